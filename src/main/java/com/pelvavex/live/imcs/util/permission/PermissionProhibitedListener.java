package com.pelvavex.live.imcs.util.permission;

/**
 * Told of a permission the user refused for good ("don't ask again").
 */
public interface PermissionProhibitedListener {
    void onProhibited(String permission);
}
