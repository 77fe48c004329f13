package com.pelvavex.live.imcs.util.permission;

/**
 * Outcome of a permission request: all granted, or at least one refused.
 */
public interface RequestPermissionCallback {
    void onGranted();

    void onDenied();
}
