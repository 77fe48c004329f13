package com.pelvavex.live.cameraview.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Results of the camera screen: a photo file, a video file, or an error.
 */
public interface FlowCameraListener {
    void captureSuccess(@NonNull File file);

    void recordSuccess(@NonNull File file);

    void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
}
