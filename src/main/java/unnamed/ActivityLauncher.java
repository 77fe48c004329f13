/*
 * Builds explicit intents to the app's screens, puts the caller's data under the string keys
 * declared here, and starts each screen from the passed Activity. Every key exists twice, as an
 * EXTRA_ constant and as an instance getter that repeats the same literal, and most launch methods
 * read their keys through the INSTANCE getters. Each static $default method replaces the
 * parameters whose mask bits are set with fixed defaults, then forwards to the instance method of
 * the same name. Video detail launches can add a clip-reveal animation from a view; the other
 * launches call startActivity directly. Routing by a stored network type value, the top activity's
 * class name and starting an online chat through the Ntalker library are handled here as well.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.pelvavex.mini.App;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.AnswerHistory;
import com.pelvavex.mini.model.data.EmptyTag;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.ReportEntity;
import com.pelvavex.mini.model.data.VideoEntity;
import com.pelvavex.mini.view.column.CourseDetailsActivity;
import com.pelvavex.mini.view.column.RecommendColumnActivity;
import com.pelvavex.mini.view.exercise.ExerciseActivity;
import com.pelvavex.mini.view.exercise.ReportCardActivity;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.mine.CollectActivity;
import com.pelvavex.mini.view.search.SearchActivity;
import com.pelvavex.mini.view.transition.TransitionActivity;
import com.pelvavex.mini.view.video.VideoDetailsActivity;
import com.pelvavex.mini.view.video.VideoPlayLandActivity;
import com.pelvavex.mini.view.web.RichTextWebActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 界面启动工具
 * <p>
 * 跳转各个界面，需要时携带数据一同打开界面。
 */
public final class ActivityLauncher {

    /**
     * These codes are plain ints shared across groups, so STATE_1, STATUS_1, MODE_1 and TYPE_1 are
     * all equal to 1, and a receiver cannot tell from the value which group it came from.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;

    /**
     * LEVEL_ codes start at 1, while every other group here starts at 0.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * TYPE_ codes run from 0 to 12, and each value equals its suffix.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;

    /**
     * These keys carry no intent_ prefix and mix styles, such as the all-caps USER_ROLE beside
     * camel-case userSig; extras are matched case-sensitively, so a reader must use these exact
     * strings.
     */
    @NotNull
    public static final String USER_ID = "userid";
    @NotNull
    public static final String USER_SIG = "userSig";
    @NotNull
    public static final String USER_ROLE = "USER_ROLE";
    @NotNull
    public static final String ROOM_NUM = "roomNum";
    @NotNull
    public static final String TEACHER_ID = "teacherId";
    @NotNull
    public static final String USER_NICK_NAME = "userNickName";
    @NotNull
    public static final String LESSON_NAME = "lessonName";
    @NotNull
    public static final String MEDIA_URL = "mediaUrl";

    /**
     * Shared instance through which the launch methods reach the key getters. No method reads
     * instance state, so any instance behaves the same.
     */
    @NotNull
    public static final ActivityLauncher INSTANCE = new ActivityLauncher();

    /**
     * Each receiving screen must read its data under exactly these strings, so renaming a value
     * means changing the reader as well.
     */
    @NotNull
    public static final String EXTRA_DATA_LIST = "intent_data_list";
    @NotNull
    public static final String EXTRA_PLAY_POSITION = "intent_play_position";
    @NotNull
    public static final String EXTRA_PAGE_TYPE = "intent_page_type";
    @NotNull
    public static final String EXTRA_FROM = "intent_from";
    @NotNull
    public static final String EXTRA_PAGE = "intent_page";
    @NotNull
    public static final String EXTRA_PAGE_SIZE = "intent_page_size";
    @NotNull
    public static final String EXTRA_SHOW_TOP = "intent_show_top";
    @NotNull
    public static final String EXTRA_TAG = "intent_tag";
    @NotNull
    public static final String EXTRA_PROJECT_ID = "intent_project_id";
    @NotNull
    public static final String EXTRA_PROJECT = "intent_project";
    @NotNull
    public static final String EXTRA_SUBJECT = "intent_subject";
    @NotNull
    public static final String EXTRA_TITLE = "intent_title";
    @NotNull
    public static final String EXTRA_REPORT_ENTITY = "intent_reportentity";
    @NotNull
    public static final String EXTRA_ANSWER_LIST = "intent_answerlist";
    @NotNull
    public static final String EXTRA_ANALYSIS_TYPE = "intent_analysis_type";
    @NotNull
    public static final String EXTRA_VIDEO_ID = "intent_video_id";
    @NotNull
    public static final String EXTRA_EXERCISE_TYPE = "intent_exercise_type";
    @NotNull
    public static final String EXTRA_POSITION = "intent_position";
    @NotNull
    public static final String EXTRA_IS_LAST = "intent_is_last";
    @NotNull
    public static final String EXTRA_COVER_URL = "intent_coverurl";
    @NotNull
    public static final String EXTRA_VIDEO_URL = "intent_videourl";
    @NotNull
    public static final String EXTRA_SECTIONS = "intent_sections";
    @NotNull
    public static final String EXTRA_SECTION = "intent_section";
    @NotNull
    public static final String EXTRA_SECTION_ID = "intent_section_id";
    @NotNull
    public static final String EXTRA_DESCRIPTION = "intent_description";
    @NotNull
    public static final String EXTRA_VIDEO_COUNT = "intent_videocount";
    /**
     * Key spellings are not uniform: some are camel case, like intent_lastWatchId, and some are
     * run together in lower case, like intent_reportentity; both sides must match byte for byte.
     */
    @NotNull
    public static final String EXTRA_LAST_WATCH_ID = "intent_lastWatchId";
    @NotNull
    public static final String EXTRA_CONTENT = "intent_content";
    @NotNull
    public static final String EXTRA_ADDRESS = "intent_address";
    @NotNull
    public static final String EXTRA_LOGISTICS_COMPANY = "intent_logistics_company";
    @NotNull
    public static final String EXTRA_EMS_CODE = "intent_ems_code";
    @NotNull
    public static final String EXTRA_SHIPMENT_NUMBER = "intent_shipment_number";
    @NotNull
    public static final String EXTRA_SHIPPING_ADDRESS = "intent_shipping_address";
    @NotNull
    public static final String EXTRA_LOGISTICS_STATUS = "intent_logistics_status";
    @NotNull
    public static final String EXTRA_PAYMENT_TIME = "intent_payment_time";
    @NotNull
    public static final String EXTRA_DELIVERY_TIME = "intent_delivery_time";
    @NotNull
    public static final String EXTRA_COURSE_ID = "intent_courseid";
    @NotNull
    public static final String EXTRA_IS_RECORDED = "intent_isRecorded";
    @NotNull
    public static final String EXTRA_ALBUM_ID = "intent_albumId";
    @NotNull
    public static final String EXTRA_COLLECT_TYPE = "intent_collectType";
    @NotNull
    public static final String EXTRA_ENABLE_LOAD_DATA = "intent_enableLoadData";
    @NotNull
    public static final String EXTRA_HELP_WEB_FORM_TEACHER = "intent_help_web_form_teacher";
    @NotNull
    public static final String EXTRA_UNAVAILABLE_COUPON = "intent_unavailable_coupon";
    @NotNull
    public static final String EXTRA_AVAILABLE_COUPON = "intent_available_coupon";

    /**
     * Each getter repeats its literal instead of returning the matching EXTRA_ constant. Changing
     * a constant's value alone would leave the launch methods putting data under the old key.
     */
    @NotNull
    public final String getPlayPosition() {
        return "intent_play_position";
    }

    @NotNull
    public final String getPosition() {
        return "intent_position";
    }

    @NotNull
    public final String getProject() {
        return "intent_project";
    }

    @NotNull
    public final String getProjectId() {
        return "intent_project_id";
    }

    @NotNull
    public final String getReportEntity() {
        return "intent_reportentity";
    }

    /**
     * getSection and getSections differ by one letter and map to different keys; the launch
     * methods here use only getSectionId.
     */
    @NotNull
    public final String getSection() {
        return "intent_section";
    }

    @NotNull
    public final String getSections() {
        return "intent_sections";
    }

    @NotNull
    public final String getSectionId() {
        return "intent_section_id";
    }

    @NotNull
    public final String getShipmentNumber() {
        return "intent_shipment_number";
    }

    @NotNull
    public final String getShippingAddress() {
        return "intent_shipping_address";
    }

    @NotNull
    public final String getShowTop() {
        return "intent_show_top";
    }

    @NotNull
    public final String getSubject() {
        return "intent_subject";
    }

    @NotNull
    public final String getTag() {
        return "intent_tag";
    }

    @NotNull
    public final String getTitle() {
        return "intent_title";
    }

    @NotNull
    public final String getUnavailableCoupon() {
        return "intent_unavailable_coupon";
    }

    @NotNull
    public final String getVideoCount() {
        return "intent_videocount";
    }

    @NotNull
    public final String getVideoUrl() {
        return "intent_videourl";
    }

    @NotNull
    public final String getVideoId() {
        return "intent_video_id";
    }

    @NotNull
    public final String getAddress() {
        return "intent_address";
    }

    @NotNull
    public final String getAlbumId() {
        return "intent_albumId";
    }

    @NotNull
    public final String getAnalysisType() {
        return "intent_analysis_type";
    }

    @NotNull
    public final String getAnswerList() {
        return "intent_answerlist";
    }

    @NotNull
    public final String getAvailableCoupon() {
        return "intent_available_coupon";
    }

    @NotNull
    public final String getCollectType() {
        return "intent_collectType";
    }

    @NotNull
    public final String getContent() {
        return "intent_content";
    }

    @NotNull
    public final String getCourseId() {
        return "intent_courseid";
    }

    @NotNull
    public final String getCoverUrl() {
        return "intent_coverurl";
    }

    /**
     * openVideoDetails and openCourseDetails both put their video list under this one key.
     */
    @NotNull
    public final String getDataList() {
        return "intent_data_list";
    }

    @NotNull
    public final String getDeliveryTime() {
        return "intent_delivery_time";
    }

    @NotNull
    public final String getDescription() {
        return "intent_description";
    }

    @NotNull
    public final String getEmsCode() {
        return "intent_ems_code";
    }

    @NotNull
    public final String getEnableLoadData() {
        return "intent_enableLoadData";
    }

    /**
     * Of the launch methods here, only openExerciseWithAnswers sets this key, and always with the
     * value 1.
     */
    @NotNull
    public final String getExerciseType() {
        return "intent_exercise_type";
    }

    @NotNull
    public final String getFrom() {
        return "intent_from";
    }

    @NotNull
    public final String getHelpWebFormTeacher() {
        return "intent_help_web_form_teacher";
    }

    @NotNull
    public final String getIsRecorded() {
        return "intent_isRecorded";
    }

    @NotNull
    public final String getIsLast() {
        return "intent_is_last";
    }

    @NotNull
    public final String getLastWatchId() {
        return "intent_lastWatchId";
    }

    @NotNull
    public final String getLogisticsCompany() {
        return "intent_logistics_company";
    }

    @NotNull
    public final String getLogisticsStatus() {
        return "intent_logistics_status";
    }

    @NotNull
    public final String getPage() {
        return "intent_page";
    }

    @NotNull
    public final String getPageSize() {
        return "intent_page_size";
    }

    @NotNull
    public final String getPageType() {
        return "intent_page_type";
    }

    @NotNull
    public final String getPaymentTime() {
        return "intent_payment_time";
    }

    /**
     * Bit 2 of mask turns image into an empty string and bit 4 does the same for video; mask 4,
     * for example, keeps the cover and sends an empty video address. The trailing obj argument is
     * not read.
     */
    public static void openVideoPlayLand$default(ActivityLauncher launcher, Activity activity, String image, String video, int mask, Object obj) {
        launcher.openVideoPlayLand(activity, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : video);
    }

    /**
     * 前往专业视频播放详情界面 - 带揭露动画
     *
     * @param activity      上下文实例
     * @param animationView 揭露动画的起始视图
     * @param project       专业
     */
    public final void openProjectVideoDetails(@NotNull Activity activity, @NotNull View animationView, @NotNull Project project) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // Page type is fixed at 1 here, while openVideoDetails takes it as a parameter whose
        // bridge default is 0.
        intent.putExtra(INSTANCE.getPageType(), 1);
        intent.putExtra(INSTANCE.getProject(), project);
        // The reveal starts from a clip rectangle at the view's top-left corner, spanning the
        // view's current size; before layout both sizes are 0, so it starts from an empty
        // rectangle.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeClipRevealAnimation(animationView, 0, 0, animationView.getWidth(), animationView.getHeight());
        // The options only take effect when passed as a bundle with the start call, which is why
        // ContextCompat is used instead of a plain startActivity.
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * 前往课程全屏播放界面
     *
     * @param activity 上下文实例
     * @param image    封面
     * @param video    视频地址
     */
    public final void openVideoPlayLand(@NotNull Activity activity, @NotNull String image, @NotNull String video) {
        Intent intent = new Intent(activity, VideoPlayLandActivity.class);
        // openVideoPlayLand$default fills omitted values with empty strings, so the receiver
        // always finds both keys, possibly holding "".
        intent.putExtra(INSTANCE.getCoverUrl(), image);
        intent.putExtra(INSTANCE.getVideoUrl(), video);
        activity.startActivity(intent);
    }

    /**
     * 根据网络类型前往过渡界面或登录界面
     *
     * @param activity 上下文实例
     */
    public final void openLoginOrTransition(@NotNull Activity activity) {
        // Checked exceptions from the network type lookup are rethrown unchanged
        try {
            // Both the lookup and the start calls sit inside the try, so whatever they throw
            // reaches the catch below.
            PreferenceHelper helper = PreferenceHelper.getInstance(activity);
            String networkType = helper.getNetworkInfo(activity).getString("networkType");
            // equals is called on the literal, so a null network type causes no exception and
            // falls through to the login screen; only "1" and "3" lead to TransitionActivity.
            if ("1".equals(networkType) || "3".equals(networkType)) {
                activity.startActivity(new Intent(activity, TransitionActivity.class));
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        } catch (Throwable throwable) {
            // The throwable is passed on as-is, not wrapped. The throw keyword only tells the
            // compiler that this path ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * 前往登录界面
     *
     * @param activity 上下文实例
     */
    public final void startLogin(@NotNull Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 当前界面名，返回主界面前的来源页
     */
    @Nullable
    public static String getFromPage() {
        // Reads the top activity from the application object at call time; if that activity is
        // LoginActivity, the result is "LoginActivity".
        Activity top = App.Companion.getApp().getTopActivity();
        // Returns null when no top activity is recorded, so callers must handle a missing source
        // page.
        return top == null ? null : top.getClass().getSimpleName();
    }

    /**
     * Bridge for openVideoDetails defaults, keyed by the bits of mask: 2 pageType 0, 4 view null, 8
     * list null, 16 playPosition -1, 32 tag null, 64 from 0, 128 page 1, 256 pageSize 10, 512
     * projectId -1, 1024 sectionId 0. Passing only activity and pageType gives mask 2044, which
     * sets every bit from 4 to 1024. That yields page 1 of size 10 with no list, no tag and no
     * animation.
     */
    public static void openVideoDetails$default(ActivityLauncher launcher, Activity activity, int pageType, View animationView, ArrayList dataList, int playPosition, EmptyTag tag, int from, int page, int pageSize, int projectId, int sectionId, int mask, Object obj) {
        launcher.openVideoDetails(activity, (mask & 2) != 0 ? 0 : pageType, (mask & 4) != 0 ? null : animationView, (mask & 8) != 0 ? null : dataList, (mask & 16) != 0 ? -1 : playPosition, (mask & 32) != 0 ? null : tag, (mask & 64) != 0 ? 0 : from, (mask & 128) != 0 ? 1 : page, (mask & 256) != 0 ? 10 : pageSize, (mask & 512) != 0 ? -1 : projectId, (mask & 1024) != 0 ? 0 : sectionId);
    }

    /**
     * 前往视频播放详情界面 - 带揭露动画
     *
     * @param activity      上下文实例
     * @param pageType      实例pageType
     * @param animationView 揭露动画的起始视图，为空时不带动画
     * @param dataList      视频列表
     * @param playPosition  视频播放位置
     * @param tag           标签
     * @param from          界面来源
     * @param page          视频播放列表页码
     * @param pageSize      视频播放列表每页数量
     * @param projectId     专业ID
     * @param sectionId     课程ID
     */
    public final void openVideoDetails(@NotNull Activity activity, int pageType, @Nullable View animationView, @Nullable ArrayList<VideoEntity> dataList, int playPosition, @Nullable EmptyTag tag, int from, int page, int pageSize, int projectId, int sectionId) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        // A null list is left out, so the receiver sees the key absent, not mapped to null.
        if (dataList != null) {
            intent.putExtra(INSTANCE.getDataList(), dataList);
        }
        // These seven values are always put, defaults included, such as playPosition -1, page 1,
        // pageSize 10 and projectId -1. The receiver can spot an omitted value only by its value,
        // never by a missing key.
        intent.putExtra(INSTANCE.getPlayPosition(), playPosition);
        intent.putExtra(INSTANCE.getPageType(), pageType);
        intent.putExtra(INSTANCE.getFrom(), from);
        intent.putExtra(INSTANCE.getPage(), page);
        intent.putExtra(INSTANCE.getPageSize(), pageSize);
        intent.putExtra(INSTANCE.getProjectId(), projectId);
        intent.putExtra(INSTANCE.getSectionId(), sectionId);
        // Like the list, a null tag leaves its key absent.
        if (tag != null) {
            intent.putExtra(INSTANCE.getTag(), tag);
        }
        // With a view, the start goes through ContextCompat with a clip-reveal bundle built from
        // the view's full bounds. Without one, the screen opens with the default transition.
        if (animationView != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeClipRevealAnimation(animationView, 0, 0, animationView.getWidth(), animationView.getHeight());
            ContextCompat.startActivity(activity, intent, options.toBundle());
            // Returning here stops the plain start below from opening the same screen a second
            // time.
            return;
        }
        activity.startActivity(intent);
    }

    public static void openRecommendColumn$default(ActivityLauncher launcher, Activity activity, int pageType, int projectId, int mask, Object obj) {
        // pageType has no default bit; only bit 4 replaces projectId with 0, so a call with mask 4
        // opens the list for project 0 with the given page type.
        launcher.openRecommendColumn(activity, pageType, (mask & 4) != 0 ? 0 : projectId);
    }

    /**
     * 前往专栏推荐阅读列表界面
     *
     * @param activity  上下文实例
     * @param pageType  实例pageType
     * @param projectId 专业ID
     */
    public final void openRecommendColumn(@NotNull Activity activity, int pageType, int projectId) {
        Intent intent = new Intent(activity, RecommendColumnActivity.class);
        // The project id is always put, so the default 0 arrives as a real value, not a missing
        // key.
        intent.putExtra(INSTANCE.getProjectId(), projectId);
        intent.putExtra(INSTANCE.getPageType(), pageType);
        activity.startActivity(intent);
    }

    public static void openCourseDetails$default(ActivityLauncher launcher, Activity activity, int sectionId, String title, String description, int videoCount, ArrayList dataList, int lastWatchId, int mask, Object obj) {
        // Passing only activity gives mask 126, which sets bits 2 to 64 and yields section 0,
        // empty title and description, zero videos, a new empty list and lastWatchId 0.
        launcher.openCourseDetails(activity, (mask & 2) != 0 ? 0 : sectionId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? 0 : videoCount, (mask & 32) != 0 ? new ArrayList() : dataList, (mask & 64) != 0 ? 0 : lastWatchId);
    }

    /**
     * 前往课程简介界面
     *
     * @param activity 上下文实例
     * @param sectionId 课程ID
     * @param title 专题名称
     * @param description 课程描述
     * @param videoCount 视频数量
     * @param dataList 视频列表
     * @param lastWatchId 上次观看的视频ID
     */
    public final void openCourseDetails(@NotNull Activity activity, int sectionId, @NotNull String title, @NotNull String description, int videoCount, @NotNull ArrayList<VideoEntity> dataList, int lastWatchId) {
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra(INSTANCE.getSectionId(), sectionId);
        intent.putExtra(INSTANCE.getTitle(), title);
        intent.putExtra(INSTANCE.getDescription(), description);
        intent.putExtra(INSTANCE.getVideoCount(), videoCount);
        // The list is put without a null check; the bridge supplies a fresh empty list rather than
        // null, so a default call still sends the key with zero entries.
        intent.putExtra(INSTANCE.getDataList(), dataList);
        intent.putExtra(INSTANCE.getLastWatchId(), lastWatchId);
        activity.startActivity(intent);
    }

    /**
     * 前往课程搜索界面
     *
     * @param activity 上下文实例
     */
    public final void openSearch(@NotNull Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    public static void openReportCard$default(ActivityLauncher launcher, Activity activity, int videoId, String title, ReportEntity report, int mask, Object obj) {
        // Bit 8 makes report null, and openReportCard then leaves the report key out of the intent
        // entirely.
        launcher.openReportCard(activity, (mask & 2) != 0 ? 0 : videoId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? null : report);
    }

    /**
     * 前往课程成绩报告界面
     *
     * @param activity 上下文实例
     * @param videoId  视频ID
     * @param title    视频标题
     * @param report   成绩报告数据
     */
    public final void openReportCard(@NotNull Activity activity, int videoId, @NotNull String title, @Nullable ReportEntity report) {
        Intent intent = new Intent(activity, ReportCardActivity.class);
        intent.putExtra(INSTANCE.getVideoId(), videoId);
        intent.putExtra(INSTANCE.getTitle(), title);
        // Only a non-null report is attached; video id and title are always put, with 0 and "" as
        // the bridge defaults.
        if (report != null) {
            intent.putExtra(INSTANCE.getReportEntity(), report);
        }
        activity.startActivity(intent);
    }

    public static void openExercise$default(ActivityLauncher launcher, Activity activity, int videoId, String title, int mask, Object obj) {
        // Bits 2 and 4 give video id 0 and an empty title.
        launcher.openExercise(activity, (mask & 2) != 0 ? 0 : videoId, (mask & 4) != 0 ? "" : title);
    }

    /**
     * 前往测试题界面
     *
     * @param activity 上下文实例
     * @param videoId  视频ID
     * @param title    视频标题
     */
    public final void openExercise(@NotNull Activity activity, int videoId, @NotNull String title) {
        // This launch and openExerciseWithAnswers open the same screen; this one puts only the
        // video id and title, leaving out the answer list, analysis type, exercise type and
        // position.
        Intent intent = new Intent(activity, ExerciseActivity.class);
        intent.putExtra(INSTANCE.getVideoId(), videoId);
        intent.putExtra(INSTANCE.getTitle(), title);
        activity.startActivity(intent);
    }

    public static void openExerciseWithAnswers$default(ActivityLauncher launcher, Activity activity, int videoId, String title, ArrayList answerList, int outPosition, int outType, int mask, Object obj) {
        // Bit 8 gives a new empty answer list and bits 16 and 32 give position 0 and type 0, so
        // the answer list key is always present.
        launcher.openExerciseWithAnswers(activity, (mask & 2) != 0 ? 0 : videoId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? new ArrayList() : answerList, (mask & 16) != 0 ? 0 : outPosition, (mask & 32) != 0 ? 0 : outType);
    }

    /**
     * 根据传入数据直接跳转到测试题分析界面
     *
     * @param activity    上下文实例
     * @param videoId     视频ID
     * @param title       视频标题
     * @param answerList  测试问答记录列表
     * @param outPosition 分析界面外部跳转位置
     * @param outType     分析界面外部跳转类型
     */
    public final void openExerciseWithAnswers(@NotNull Activity activity, int videoId, @NotNull String title, @NotNull ArrayList<AnswerHistory> answerList, int outPosition, int outType) {
        Intent intent = new Intent(activity, ExerciseActivity.class);
        intent.putExtra(INSTANCE.getVideoId(), videoId);
        intent.putExtra(INSTANCE.getTitle(), title);
        intent.putExtra(INSTANCE.getAnswerList(), answerList);
        // outType goes under the analysis type key and outPosition under the position key, while
        // the exercise type is fixed at 1 on every call.
        intent.putExtra(INSTANCE.getAnalysisType(), outType);
        intent.putExtra(INSTANCE.getExerciseType(), 1);
        intent.putExtra(INSTANCE.getPosition(), outPosition);
        activity.startActivity(intent);
    }

    public static void openRichTextWeb$default(ActivityLauncher launcher, Activity activity, String title, String content, int mask, Object obj) {
        // Bits 2 and 4 turn the title and content into empty strings.
        launcher.openRichTextWeb(activity, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : content);
    }

    /**
     * 打开富文本界面
     *
     * @param activity 上下文实例
     * @param title    页面标题
     * @param content  网页内容
     */
    public final void openRichTextWeb(@NotNull Activity activity, @NotNull String title, @NotNull String content) {
        Intent intent = new Intent(activity, RichTextWebActivity.class);
        intent.putExtra(INSTANCE.getTitle(), title);
        intent.putExtra(INSTANCE.getContent(), content);
        activity.startActivity(intent);
    }

    public static void openCollect$default(ActivityLauncher launcher, Activity activity, int from, int mask, Object obj) {
        // Bit 2 gives a source of 0.
        launcher.openCollect(activity, (mask & 2) != 0 ? 0 : from);
    }

    /**
     * 前往收藏界面
     *
     * @param activity 上下文实例
     * @param from     由哪个界面跳转至此
     */
    public final void openCollect(@NotNull Activity activity, int from) {
        Bundle bundle = new Bundle();
        // This key is a literal, not EXTRA_FROM ("intent_from"), so the collect screen must read
        // "intent_extra_from".
        bundle.putInt("intent_extra_from", from);
        Intent intent = new Intent(activity, CollectActivity.class);
        // putExtras copies the bundle's entries into the intent's own extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @UmengEvent("btn_coursedetail_online_service")
    public final void openOnlineService(@NotNull Context context, @NotNull String serviceId, @NotNull String title) {
        // Only the page title and the service id vary per call; every other chat parameter is
        // fixed here.
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = title;
        chatParamsBody.clickurltoshow_type = 1;
        ItemParamsBody itemParamsBody = chatParamsBody.itemparams;
        itemParamsBody.clientgoodsinfo_type = 1;
        itemParamsBody.appgoodsinfo_type = 1;
        // The item's goods id is a fixed string, so each chat opened here carries the same item
        // reference.
        itemParamsBody.goods_id = "ntalker_test";
        itemParamsBody.clicktoshow_type = 0;
        // The call receives the caller's context, which need not be an Activity, unlike the other
        // launchers here.
        Ntalker.getBaseInstance().startChat(context, serviceId, "", chatParamsBody);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
