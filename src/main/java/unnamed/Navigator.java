package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The video feed's argument keys (the ones VideoDetailsActivity passes under ActivityLauncher's
 * names) and the pages the feed opens.
 */
public final class Navigator {
    public static final String KEY_FROM_TYPE = ActivityLauncher.EXTRA_VIDEO_COUNT;
    public static final String KEY_VIDEO_LIST = ActivityLauncher.EXTRA_PROJECT_ID;
    public static final String KEY_FROM_TAG = ActivityLauncher.EXTRA_IS_RECORDED;
    public static final String KEY_ALBUM_ID = ActivityLauncher.EXTRA_ANALYSIS_TYPE;
    public static final String KEY_PAGE = ActivityLauncher.EXTRA_SECTIONS;
    public static final String KEY_POSITION = ActivityLauncher.EXTRA_ADDRESS;
    public static final String KEY_COLUMN_ID = ActivityLauncher.EXTRA_SHIPPING_ADDRESS;
    public static final String KEY_LIST_TYPE = ActivityLauncher.EXTRA_COLLECT_TYPE;
    public static final String KEY_ENABLE_REFRESH = ActivityLauncher.EXTRA_ENABLE_LOAD_DATA;
    public static final String KEY_START_PAGE = "intent_start_page";
    public static final String KEY_SHOW_TITLE_BAR = ActivityLauncher.EXTRA_SHOW_TOP;

    private Navigator() {
    }

    /** Opens the course an ad of the feed points at. */
    public static void openCourseDetail(Activity activity, int courseId, int courseType, String courseTitle) {
        ActivityLauncher.INSTANCE.openCourseDetails(activity, courseId, courseTitle, "", 0, new ArrayList<>(), 0);
    }

    /** Opens the report of an answered exercise of a video. */
    public static void showExerciseResult(Activity activity, int videoId, String title) {
        ActivityLauncher.INSTANCE.openReportCard(activity, videoId, title, null);
    }

    /** Opens the exercise of a video. */
    public static void startExercise(Activity activity, int videoId, String title) {
        ActivityLauncher.INSTANCE.openExercise(activity, videoId, title);
    }
}
