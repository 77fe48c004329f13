package com.pelvavex.live.cameraview.listener;

/**
 * A tap on one of the camera screen's buttons.
 */
public interface ClickListener {
    void onClick();
}
