package unnamed;

import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;

/**
 * What to share and where: shareType 0 shares a link card (url, title, description) to a
 * platform, 1 hands the url on unchanged, 2 shares plain content to a platform.
 */
public class ShareInfo {

    public int shareType;
    public M_SHARE_PLATFORM platform;
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareContent;

    public ShareInfo() {
    }

    public ShareInfo(int shareType, M_SHARE_PLATFORM platform) {
        this.shareType = shareType;
        this.platform = platform;
    }

    public void setUrl(String url) {
        this.shareUrl = url;
    }

    public void setTitle(String title) {
        this.shareTitle = title;
    }

    /** Type 2 shares a local image: its path travels as the content. */
    public void setImagePath(String path) {
        this.shareContent = path;
    }

    public String getUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return shareTitle;
    }
}
