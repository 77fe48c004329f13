/*
 * Holds process-wide share settings in a lazily created singleton: image and video enable flags, a
 * bypass flag, a pending-share flag, and image, video and current paths. The image and video paths
 * exclude each other, since setting one empties the other. Only setImagePath also copies its path
 * into currentPath.
 */
package unnamed;

public class ShareSettings {
    public static ShareSettings instance = null;
    public String currentPath = "";
    public boolean imageEnabled = true;
    public boolean videoEnabled = true;
    public boolean bypassCheck = false;
    public String imagePath = "";
    public String videoPath = "";
    public boolean pendingShare = false;

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImageEnabled(boolean enabled) {
        this.imageEnabled = enabled;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public boolean isImageEnabled() {
        return this.imageEnabled;
    }

    public boolean isVideoEnabled() {
        return this.videoEnabled;
    }

    /**
     * Drops the shared instance, so the next getInstance call builds a new one with default
     * values. References already held still point to the old object.
     */
    public void clearInstance() {
        instance = null;
    }

    public String getCurrentPath() {
        return this.currentPath;
    }

    public boolean isBypassCheck() {
        return this.bypassCheck;
    }

    public boolean isPendingShare() {
        return this.pendingShare;
    }

    public void setImagePath(String path) {
        this.imagePath = path;
        this.videoPath = "";
        this.currentPath = this.imagePath;
    }

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    /**
     * Leaves currentPath unchanged, unlike setImagePath.
     */
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.imagePath = "";
    }

    public void setBypassCheck(boolean bypassCheck) {
        this.bypassCheck = bypassCheck;
    }

    public void setCurrentPath(String path) {
        this.currentPath = path;
    }

    public void setPendingShare(boolean pendingShare) {
        this.pendingShare = pendingShare;
    }

    public static ShareSettings getInstance() {
        if (instance == null) {
            instance = new ShareSettings();
        }
        return instance;
    }

    /**
     * True when both image and video are enabled, or when bypassCheck is set. For example, image
     * on, video off and no bypass gives false, while turning bypass on makes it true.
     */
    public boolean isShareable() {
        return (this.imageEnabled && this.videoEnabled) || this.bypassCheck;
    }
}
