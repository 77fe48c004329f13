package com.pelvavex.mini.model.data;

/**
 * Latest app version: where to download it, the lowest version still allowed, and whether the
 * update is forced.
 */
public class CheckUpdateEntity {

    private String downloadUrl;

    private String lastVersion;

    private String minVersion;

    private boolean force;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
