package unnamed;

/**
 * Whether the exercise screens offer sharing: only when the host app has set a share listener
 * (TikuSdkUtil.setShareListener).
 */
public class ShareConfig {

    public static boolean isShareEnabled() {
        return ShareManager.getInstance().getShareListener() != null;
    }
}
