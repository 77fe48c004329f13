package unnamed;

import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;

/**
 * One entry of the share panel: its label, its icon and the platform it shares to.
 */
public class ShareInfoBean {

    public String name;
    public int icon;
    public M_SHARE_PLATFORM platform;

    public ShareInfoBean(String name, int icon, M_SHARE_PLATFORM platform) {
        this.name = name;
        this.icon = icon;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public M_SHARE_PLATFORM getPlatform() {
        return platform;
    }
}
