/*
 * Records one segment. start() opens the H.264 encoder and the output file, starts a thread
 * writing raw microphone PCM, and returns a listener that feeds camera frames into encodeFrame.
 * stop() clears the volatile recording flag, which ends the audio loop. It then takes the same
 * lock as encodeFrame, sends end-of-stream, drains the encoder and closes the video file. start
 * must succeed, returning a non-null listener, before frames or stop mean anything.
 */
package com.lanrazo.weixinrecorded.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records one segment: the camera's NV21 frames, rotated, are encoded to a raw H.264 file, and the
 * microphone to a 44.1 kHz mono 16-bit PCM file.
 */
public class RecordUtil {

    /**
     * Handed to the frame source; each call passes one NV21 frame that is width x height,
     * unrotated.
     */
    public interface OnPreviewFrameListener {
        void onPreviewFrame(byte[] data);
    }

    public String videoPath;
    public String audioPath;
    public int width;
    public int height;
    public int rotation;
    public boolean isFront;
    /**
     * Volatile because stop writes it on one thread while the audio thread polls it.
     */
    public volatile boolean recording;
    public MediaCodec encoder;
    public FileOutputStream videoOut;
    /**
     * Base time for presentation timestamps, which are counted in microseconds from start.
     */
    public long startNanos;

    public RecordUtil(String videoPath, String audioPath, int width, int height, int rotation, boolean isFront) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.isFront = isFront;
    }

    /**
     * Starts the encoder and the microphone; frames passed to the returned listener are recorded
     * until stop.
     */
    public OnPreviewFrameListener start() {
        try {
            videoOut = new FileOutputStream(videoPath);
            // Rotated by 90 or 270 degrees, so the encoded frame is height x width.
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", height, width);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // At 1280x720 this is 2,764,800 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 3);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            // A key frame roughly every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType("video/avc");
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
            if (videoOut != null) {
                try {
                    videoOut.close();
                } catch (Exception ignored) {
                }
                videoOut = null;
            }
            return null;
        }
        // Set only after the encoder is running, so the audio thread and encodeFrame never see
        // recording true without an encoder.
        recording = true;
        startNanos = System.nanoTime();
        new Thread(this::recordAudio).start();
        // The returned listener is this object's encodeFrame, so frames only count between start
        // and stop.
        return this::encodeFrame;
    }

    public void stop() {
        // Cleared before taking the lock, so a waiting encodeFrame call returns early and the
        // audio loop exits.
        recording = false;
        // The lock is shared with the synchronized encodeFrame, so the encoder is not released
        // while a frame is being queued.
        synchronized (this) {
            try {
                if (encoder != null) {
                    int inIndex = encoder.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        // An empty buffer flagged end-of-stream makes the encoder flush the frames
                        // it still holds.
                        encoder.queueInputBuffer(inIndex, 0, 0, (System.nanoTime() - startNanos) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        int outIndex;
                        // Drains until the end-of-stream buffer comes out or a 10 ms wait yields
                        // nothing.
                        while ((outIndex = encoder.dequeueOutputBuffer(info, 10000)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
                            // Negative status codes other than try-again, such as a format change,
                            // carry no data and are skipped.
                            if (outIndex < 0) {
                                continue;
                            }
                            writeOutput(outIndex, info);
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                break;
                            }
                        }
                    }
                    // Runs even if no input buffer was free for end-of-stream; in that case the
                    // remaining output is not drained.
                    encoder.stop();
                    encoder.release();
                    encoder = null;
                }
                if (videoOut != null) {
                    videoOut.close();
                    videoOut = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Runs on the frame source's thread and holds the lock stop() uses.
     */
    private synchronized void encodeFrame(byte[] nv21) {
        if (!recording || encoder == null) {
            return;
        }
        try {
            byte[] frame = rotateToNv12(nv21);
            // If no input buffer frees up within 10 ms, this frame is dropped but ready output is
            // still drained.
            int inIndex = encoder.dequeueInputBuffer(10000);
            if (inIndex >= 0) {
                ByteBuffer in = encoder.getInputBuffer(inIndex);
                in.clear();
                in.put(frame);
                // The presentation time is microseconds since start, which keeps timestamps
                // increasing across calls.
                encoder.queueInputBuffer(inIndex, 0, frame.length, (System.nanoTime() - startNanos) / 1000, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outIndex;
            // The zero timeout writes only output that is already ready; a status code ends the
            // loop.
            while ((outIndex = encoder.dequeueOutputBuffer(info, 0)) >= 0) {
                writeOutput(outIndex, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Writes one encoded output buffer to the video file and hands the buffer back. */
    private void writeOutput(int outIndex, MediaCodec.BufferInfo info) throws IOException {
        ByteBuffer out = encoder.getOutputBuffer(outIndex);
        // Copies info.size bytes starting at info.offset. Every buffer is written, including any
        // codec-config buffer the encoder emits first.
        byte[] bytes = new byte[info.size];
        out.position(info.offset);
        out.get(bytes);
        videoOut.write(bytes);
        // The buffer must be handed back, or the encoder runs out of output buffers.
        encoder.releaseOutputBuffer(outIndex, false);
    }

    /**
     * Rotates an NV21 frame by rotation degrees (90 or 270; the front camera's image is also
     * mirrored by that) and swaps V/U into NV12 order for the encoder.
     */
    private byte[] rotateToNv12(byte[] nv21) {
        int w = width, h = height;
        // NV12 is w*h luma bytes plus w*h/2 interleaved chroma bytes, for example 1,382,400 bytes
        // at 1280x720.
        byte[] out = new byte[w * h * 3 / 2];
        // Any value other than 90 takes the 270-degree path.
        boolean clockwise = rotation == 90;
        int i = 0;
        // Each source column x becomes one output row of length h. For clockwise rotation, output
        // (x, y) = source (h-1-y, x). With w=4 and h=2, output byte 0 is nv21[4].
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int sx = clockwise ? x : w - 1 - x;
                int sy = clockwise ? h - 1 - y : y;
                out[i++] = nv21[sy * w + sx];
            }
        }
        // Chroma has one V/U byte pair per 2x2 block, so x steps by two over half-height rows.
        for (int x = 0; x < w; x += 2) {
            for (int y = 0; y < h / 2; y++) {
                // The counter-clockwise start uses w-2-x to keep each pair aligned. With w=4, x=0
                // reads column 2 and x=2 reads column 0.
                int sx = clockwise ? x : w - 2 - x;
                int sy = clockwise ? h / 2 - 1 - y : y;
                int src = w * h + sy * w + sx;
                // NV21 stores V before U; writing src+1 first gives NV12's U-then-V order.
                out[i++] = nv21[src + 1];
                out[i++] = nv21[src];
            }
        }
        return out;
    }

    private void recordAudio() {
        // 44.1 kHz mono 16-bit PCM is 88,200 bytes per second.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try (FileOutputStream audioOut = new FileOutputStream(audioPath)) {
            // Math.max keeps the buffer at least 4096 bytes, about 46 ms of audio. It also guards
            // against the negative error codes getMinBufferSize can return.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096));
            audioRecord.startRecording();
            byte[] buffer = new byte[Math.max(bufferSize, 4096)];
            // Polls the volatile flag, so the loop ends after the read in progress once stop
            // clears it.
            while (recording) {
                int len = audioRecord.read(buffer, 0, buffer.length);
                if (len > 0) {
                    audioOut.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The recorder is released here and the file is closed by try-with-resources, even on
            // failure.
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }
}
