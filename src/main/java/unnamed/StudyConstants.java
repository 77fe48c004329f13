package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Values repeat across groups. SCENE_4, STEP_4 and MODE_4 are all 4, so a constant from the wrong
 * group compares equal without any error.
 */
public final class StudyConstants {
    /**
     * CATEGORY and STATUS values are strings, so compare them with equals. "1" never equals the
     * int 1.
     */
    @NotNull
    public static final String CATEGORY_1 = "1";
    public static final int INDEX_1 = 1;
    @NotNull
    public static final String STATUS_0 = "0";
    @NotNull
    public static final String STATUS_1 = "1";
    @NotNull
    public static final String STATUS_2 = "2";
    public static final int SCENE_1 = 1;
    public static final int SCENE_2 = 2;
    public static final int SCENE_4 = 4;
    public static final int SCENE_5 = 5;
    public static final int SCENE_6 = 6;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int KIND_19 = 19;
    public static final int KIND_20 = 20;
    public static final int KIND_21 = 21;
    public static final int KIND_22 = 22;
    public static final int KIND_9 = 9;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_15 = 15;
    public static final int TYPE_99 = 99;
    /**
     * The STATE values skip 2, 3 and 6, so do not assume a contiguous range.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    public static final int STATE_14 = 14;
    public static final int STATE_15 = 15;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    /**
     * MODE_66 lies outside the 1 to 7 run of the other modes.
     */
    public static final int MODE_66 = 66;
    public static final int MODE_7 = 7;
    public static final int CODE_90 = 90;
    public static final int CODE_91 = 91;
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;
    /**
     * These request codes are all distinct, and any new one should stay distinct from them.
     */
    public static final int REQUEST_CODE_10085 = 10085;
    public static final int REQUEST_CODE_10086 = 10086;
    public static final int REQUEST_CODE_10000 = 10000;
    public static final int REQUEST_CODE_10001 = 10001;
    public static final int INDEX_0 = 0;
    /**
     * Must match the fully qualified name of the named class exactly. Moving or renaming that
     * class does not update this string.
     */
    @NotNull
    public static final String COURSE_SUPPORT_FRAGMENT_CLASS = "com.dalrotia.onlinesdk.course.ui.fragment.CourseSupportFragment";
    @NotNull
    public static final String CATEGORY_5 = "5";
    @NotNull
    public static final String CATEGORY_2 = "2";
    @NotNull
    public static final String CATEGORY_4 = "4";
    @NotNull
    public static final String STATUS_4 = "4";
    @NotNull
    public static final String FROM_WHERE = "FROM_WHERE";
    @NotNull
    public static final StudyConstants INSTANCE = new StudyConstants();
    /**
     * These plain string keys only match if the writer and the reader use the same constant.
     */
    @NotNull
    public static final String LESSON_FROM = "lesson_from";
    @NotNull
    public static final String MATCHING_DETAIL = "matching_detail";
    @NotNull
    public static final String PDF_LESSON = "pdf_lesson";
    @NotNull
    public static final String STUDY_MAIN_FRAGMENT_CLASS = "com.dalrotia.onlinesdk.course.study.ui.fragment.StudyMainFragment";
    @NotNull
    public static final String STUDY_REPORT = "study_report";
    @NotNull
    public static final String STUDY_REPORT_ID = "study_report_id";
    @NotNull
    public static final String STUDY_REPORT_NAME = "study_report_name";
    @NotNull
    public static final String STUDY_REPORT_PDF_URL = "study_report_pdf_url";
    @NotNull
    public static final String STUDY_REPORT_URL = "study_report_url";
}
