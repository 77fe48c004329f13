/*
 * Holds one share action: its type and platform are fixed when it is built, while the link and
 * title are filled in afterwards through the setters and stay null until then.
 */
package unnamed;

import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;

/**
 * 一次分享动作：type 0 分享到平台，1 复制链接；平台、链接、标题
 */
public class ShareActionInfo {
    private final int type;
    private final M_SHARE_PLATFORM platform;
    /**
     * Mutable, unlike type and platform, so the link can be attached once it is known.
     */
    private String url;
    private String title;

    public ShareActionInfo(int type, M_SHARE_PLATFORM platform) {
        this.type = type;
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public M_SHARE_PLATFORM getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
