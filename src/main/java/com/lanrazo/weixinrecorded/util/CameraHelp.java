/*
 * Holds a single Camera: openCamera releases any previous one, opens the requested id, reads its
 * preview size and starts the preview on the holder. Frames then go to previewCallback, so
 * setPreviewCallback must be called before openCamera. width and height report the size those
 * frames have, which a frame consumer such as RecordUtil needs.
 */
package com.lanrazo.weixinrecorded.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens a camera on a preview surface and hands its NV21 preview frames to a callback.
 */
public class CameraHelp {
    public Camera camera;
    /**
     * Replaced by the id passed to openCamera.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * These defaults stay in place until a camera reports a preview size.
     */
    public int width = 1280;
    public int height = 720;
    public Camera.PreviewCallback previewCallback;

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Releases any open camera, then opens cameraId in portrait on the holder's surface.
     */
    public void openCamera(Activity activity, int cameraId, SurfaceHolder holder) {
        // Releasing first makes switching cameras a single call; it also frees the device so
        // Camera.open does not fail because it is busy.
        release();
        try {
            this.cameraId = cameraId;
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            if (size != null) {
                width = size.width;
                height = size.height;
            }
            // Rotates only the on-screen preview; the callback's byte arrays keep the sensor
            // orientation, so consumers rotate them themselves.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Uses whichever callback was set before this call; setting one later does not reach
            // an open camera.
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (camera != null) {
            // Clearing the callback first stops frames from arriving during or after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void callFocusMode() {
        if (camera != null) {
            try {
                // The focus result is not reported; RuntimeException is caught because autoFocus
                // can throw, for example when no preview is running.
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
