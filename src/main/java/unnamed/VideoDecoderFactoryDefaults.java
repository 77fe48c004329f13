package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoDecoder;

/** Default implementation of createNativeVideoDecoder: no native decoder is available. */
public final class VideoDecoderFactoryDefaults {
  /**
   * Called from native code, so the name and signature must stay unchanged.
   */
  @CalledByNative
  public static long $default$createNativeVideoDecoder(VideoDecoder decoder) {
    return 0;
  }
}
