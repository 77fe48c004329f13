/*
 * Static default bodies for AnalyticsListener callbacks, each taking the listener first and then
 * the callback's own parameters. All of them return at once except onIsLoadingChanged, which
 * forwards its event time and flag to the listener's onLoadingChanged, so a listener overriding
 * only that older callback still receives loading changes routed through here. The class holds no
 * fields, so nothing is recorded between calls, and the empty bodies never touch their arguments,
 * so passing null to them raises nothing.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public final class AnalyticsListenerDefaults {
    public static void $default$onIsLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean n) {
        // The only dereference in the class: a null listener throws NullPointerException here.
        listener.onLoadingChanged(eventTime, n);
    }

    /**
     * No-op; the attributes are neither stored nor forwarded.
     */
    public static void $default$onAudioAttributesChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    /**
     * The audio callbacks from here through onAudioUnderrun are empty; the decoder name, times,
     * session id and counts they receive are discarded.
     */
    public static void $default$onAudioDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String s, long n) {
    }

    public static void $default$onAudioDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void $default$onAudioInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    public static void $default$onAudioPositionAdvancing(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long n) {
    }

    public static void $default$onAudioSessionId(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    /**
     * The int and two longs are dropped unchecked, so zero or negative figures cause no error.
     */
    public static void $default$onAudioUnderrun(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, long n2, long n3) {
    }

    /**
     * Bandwidth figures are ignored as well; no estimate is kept anywhere.
     */
    public static void $default$onBandwidthEstimate(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, long n2, long n3) {
    }

    /**
     * The four deprecated decoder callbacks take an extra int ahead of the usual arguments; their
     * bodies are empty, and nothing here links them to the newer audio or video variants.
     */
    @Deprecated
    public static void $default$onDecoderDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void $default$onDecoderEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void $default$onDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, String s, long n2) {
    }

    @Deprecated
    public static void $default$onDecoderInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, Format format) {
    }

    /**
     * MediaLoadData is not read, so no per-load state builds up.
     */
    public static void $default$onDownstreamFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void $default$onDrmKeysLoaded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void $default$onDrmKeysRemoved(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void $default$onDrmKeysRestored(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void $default$onDrmSessionAcquired(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The DRM error is neither logged nor rethrown; it is discarded.
     */
    public static void $default$onDrmSessionManagerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception ex) {
    }

    public static void $default$onDrmSessionReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Dropped-frame count and elapsed time are discarded; no running total exists.
     */
    public static void $default$onDroppedVideoFrames(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, long n2) {
    }

    public static void $default$onIsPlayingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2) {
    }

    public static void $default$onLoadCanceled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void $default$onLoadCompleted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException and the boolean are ignored, so a load error has no effect from this
     * default.
     */
    public static void $default$onLoadError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException ex, boolean b2) {
    }

    public static void $default$onLoadStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Deprecated target of the forward in onIsLoadingChanged; its own body is empty, so the chain
     * stops here when it runs.
     */
    @Deprecated
    public static void $default$onLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2) {
    }

    /**
     * The playback callbacks from here to onPlayerError ignore their int reason and state codes,
     * so no range check is applied to them.
     */
    public static void $default$onMediaItemTransition(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int n) {
    }

    public static void $default$onMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    public static void $default$onPlayWhenReadyChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2, int n) {
    }

    public static void $default$onPlaybackParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void $default$onPlaybackStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    public static void $default$onPlaybackSuppressionReasonChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    /**
     * The ExoPlaybackException is dropped, not rethrown.
     */
    public static void $default$onPlayerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, ExoPlaybackException ex) {
    }

    /**
     * Deprecated combined callback; empty, and it does not call onPlayWhenReadyChanged or
     * onPlaybackStateChanged.
     */
    @Deprecated
    public static void $default$onPlayerStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2, int n) {
    }

    public static void $default$onPositionDiscontinuity(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    public static void $default$onRenderedFirstFrame(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Surface surface) {
    }

    public static void $default$onRepeatModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    /**
     * Deprecated seek callback; empty, like onSeekStarted just after it.
     */
    @Deprecated
    public static void $default$onSeekProcessed(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void $default$onSeekStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void $default$onShuffleModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2) {
    }

    public static void $default$onSkipSilenceEnabledChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean b2) {
    }

    /**
     * Width and height are ignored, zero or negative included.
     */
    public static void $default$onSurfaceSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, int n2) {
    }

    public static void $default$onTimelineChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n) {
    }

    /**
     * Neither array is read, so empty and populated ones are treated alike.
     */
    public static void $default$onTracksChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    public static void $default$onUpstreamDiscarded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The video callbacks from here to the end mirror the audio ones: empty bodies reading none of
     * their arguments.
     */
    public static void $default$onVideoDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String s, long n) {
    }

    public static void $default$onVideoDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoFrameProcessingOffset(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long n, int n2) {
    }

    public static void $default$onVideoInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * The float is ignored along with the three ints, so NaN or zero causes no error.
     */
    public static void $default$onVideoSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int n, int n2, int n3, float n4) {
    }

    public static void $default$onVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, float n) {
    }
}
