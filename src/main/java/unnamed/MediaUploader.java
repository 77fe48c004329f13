package unnamed;

import com.lanrazo.weixinrecorded.util.VideoManager;

/**
 * Hands a recorded voice or video file to the media service (through {@link VideoManager}), which
 * answers with the created media's id.
 */
public final class MediaUploader {

    private MediaUploader() {
    }

    public static void upload(String filePath, VideoManager.MediaCreateResultListener listener) {
        VideoManager.getInstance().mediaCreate("", filePath, "", listener);
    }
}
