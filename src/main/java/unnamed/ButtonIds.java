/*
 * Defines seventeen public string constants whose values are each the lowercase form of the
 * constant's own name; callers use them as fixed identifiers, and the class holds no other state
 * or behavior.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ButtonIds {
    /**
     * PAGE_START is the only constant without the BTN_ prefix; all the others have a BTN_ name and
     * a value starting with "btn_", so a new one should follow that pattern.
     */
    @NotNull public static final String PAGE_START = "page_start";
    @NotNull public static final String BTN_COMMENT = "btn_comment";
    @NotNull public static final String BTN_COMMENT_LIKE = "btn_comment_like";
    @NotNull public static final String BTN_LIKE = "btn_like";
    @NotNull public static final String BTN_FOLLOW = "btn_follow";
    @NotNull public static final String BTN_COLLECT = "btn_collect";
    @NotNull public static final String BTN_ZHUIKE = "btn_zhuike";
    @NotNull public static final String BTN_SEARCH = "btn_search";
    @NotNull public static final String BTN_EXAM = "btn_exam";
    @NotNull public static final String BTN_SUBMIT_ANSWER = "btn_submit_answer";
    @NotNull public static final String BTN_ERROR_ANALYZE = "btn_error_analyze";
    @NotNull public static final String BTN_ALL_ANALYZE = "btn_all_analyze";
    @NotNull public static final String BTN_RE_EXERCISE = "btn_re_exercise";
    @NotNull public static final String BTN_CHAPTER_DETAIL = "btn_chapter_detail";
    @NotNull public static final String BTN_COURSEDETAIL_ONLINE_SERVICE = "btn_coursedetail_online_service";
    @NotNull public static final String BTN_COURSEDETAIL_SERVICE = "btn_coursedetail_service";
    @NotNull public static final String BTN_STUDY_DETAIL_LIVE = "btn_study_detail_live";
}
