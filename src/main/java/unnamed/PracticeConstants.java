/*
 * Preference keys for the practice screens' one-time guides, first download, draft paper, upload
 * hint and saved user. Several constants are aliases of the same string, so they share one stored
 * value.
 */
package unnamed;

/**
 * 做题相关的本地存储键
 */
public class PracticeConstants {
    public static final String KEY_PRACTICE_GUIDE = "practice_guide";
    public static final String KEY_LEARN_PRACTICE_GUIDE = "learn_practice_guide";
    /**
     * GUIDE_PRACTICE_KEY and guideShownKey equal KEY_PRACTICE_GUIDE, so changing that text changes
     * all three.
     */
    public static final String GUIDE_PRACTICE_KEY = KEY_PRACTICE_GUIDE;
    public static final String GUIDE_LEARN_KEY = KEY_LEARN_PRACTICE_GUIDE;
    public static final String guideShownKey = KEY_PRACTICE_GUIDE;
    public static final String KEY_SHOW_PRACTICE_GUIDE = KEY_LEARN_PRACTICE_GUIDE;
    public static final String KEY_SHOW_GUIDE = "evaluate_practice_guide";
    public static final String KEY_FIRST_DOWNLOAD = "first_download";
    public static final String DRAFT_PAPER_FIRST_OPEN = "draft_paper_first_open";
    public static final String KEY_SSO_UPLOAD_SKIPPED = "sso_upload_skipped";
    public static final String KEY_HIDE_SSO_UPLOAD_HINT = KEY_SSO_UPLOAD_SKIPPED;
    public static final String KEY_USER = "user";
}
