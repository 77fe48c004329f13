/*
 * Launches lessons through a shared singleton. enterLesson checks lesson status, then sends a live
 * class to the in-app room or a web page, and a playback to a web page, a replay room or
 * VideoOnlineActivity. playPlaybackWithMode starts a downloaded video through PelvavexLiveSDK and
 * registers two callbacks. A PlaybackManager progress callback copies the SDK position into the
 * study record and history. A quit callback marks the record found by recordId with action 5 and
 * stops PlaybackManager, so setRecordId must run before a quit arrives for the record to change.
 * The in-app live room first fetches an IM token over HTTP and opens only on success.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.app.LoginOutManager;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.ui.VideoOnlineActivity;
import com.dalrotia.onlinesdk.course.ui.activity.LiveClassWebActivity;
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity;
import com.dalrotia.onlinesdk.login.bean.ImTokenBean;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.google.gson.Gson;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackUpdateBean;
import com.pelvavex.live.util.PelvavexLiveSDK;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import ui.easydialog.LoadingDialog;

/**
 * 处理回放视频或者直播间的IIP业务逻辑
 */
public class LiveRoomLauncher {
    /**
     * Id of the study record the quit handlers load; only setRecordId writes it here. If no record
     * matches, the handlers still stop PlaybackManager.
     */
    public long recordId;

    public static class Holder {
        /**
         * Created when Holder is first initialized, which is normally the first getInstance call.
         */
        public static LiveRoomLauncher instance = new LiveRoomLauncher();
    }

    public static LiveRoomLauncher getInstance() {
        return Holder.instance;
    }

    /**
     * Both helpers ignore a null dialog and check isShowing first, so repeated show or dismiss
     * calls do nothing.
     */
    public void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The constructor is public, but playPlaybackWithMode gets its callbacks through getInstance.
     * Those callbacks therefore read the singleton's recordId, not the fields of any other
     * instance.
     */
    public LiveRoomLauncher() {
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }


    /**
     * 保存播放进度
     */
    private void saveRecordProgress(long currentProgress, long totalProgress) {
        // Position and total are stored as decimal strings of the seconds given, so 125 and 3600
        // become "125" and "3600". PlaybackManager is stopped and the list refreshed even when no
        // record exists.
        IIPStudyRecord record = StudyRecordManager2.getInstance().getRecord(recordId);
        if (record != null) {
            record.setAction("5");
            record.setCurrent_position(currentProgress + "");
            record.setTotal_length(totalProgress + "");
            record.setAction_time(DateUtils2.now());
            StudyRecordManager2.getInstance().updateRecord(record);
        }
        PlaybackManager.getInstance().stop();
        StudyRecordHelper.notifyVideoListChanged();
    }

    private void stopStudyRecord() {
        // Writes only action and time, so position and total keep whatever the last progress save
        // wrote.
        IIPStudyRecord record = StudyRecordManager2.getInstance().getRecord(recordId);
        if (record != null) {
            record.setAction("5");
            record.setAction_time(DateUtils2.now());
            StudyRecordManager2.getInstance().updateRecord(record);
        }
        PlaybackManager.getInstance().stop();
        StudyRecordHelper.notifyVideoListChanged();
    }


    /**
     * Passed to PelvavexLiveSDK at launch. A live quit closes the record without progress; a playback
     * quit saves end time and total in seconds.
     */
    public PelvavexLiveSDK.OnQuitCallback createQuitCallback() {
        return new PelvavexLiveSDK.OnQuitCallback() {
            @Override
            public void onLiveCallback(String lastLiveId) {
                Log.d("LiveRoom", "onLiveCallback");
                stopStudyRecord();
            }

            @Override
            public void onPlaybackCallback(String playbackId, long endTimeInSeconds, long offset, long totalTimeInSeconds) {
                Log.d("LiveRoom", "onPlaybackCallback");
                // The offset argument is ignored; only end time and total reach the record.
                saveRecordProgress(endTimeInSeconds, totalTimeInSeconds);
            }
        };
    }

    public PlaybackManager.PlaybackCallback createRecordCallback(final IIPStudyRecord studyRecord) {
        return new PlaybackManager.PlaybackCallback() {

            @Override
            public void onProgress() {
                // A null record makes this a no-op; otherwise only the action time is refreshed
                // before the whole record is saved.
                if (studyRecord == null) {
                    return;
                }
                studyRecord.setAction_time(DateUtils2.now());
                StudyRecordManager2.getInstance().saveRecord(studyRecord);
            }
        };
    }


    public PlaybackManager.PlaybackCallback createPlaybackCallback(final IIPStudyRecord studyRecord, final String videoId) {
        return new PlaybackManager.PlaybackCallback() {


            @Override
            public void onProgress() {
                if (studyRecord == null) {
                    return;
                }
                studyRecord.setAction_time(DateUtils2.now());
                // The SDK position is looked up by videoId on each progress call. With an empty id
                // or no update bean, the record is still saved with the new time and its old
                // position.
                if (!TextUtils.isEmpty(videoId)) {
                    ZGLPlaybackUpdateBean playbackUpdateBean = PelvavexLiveSDK.getPlaybackUpdateBean(videoId);
                    if (playbackUpdateBean != null) {
                        studyRecord.setCurrent_position(playbackUpdateBean.getCurrentSeconds() + "");
                        studyRecord.setTotal_length(playbackUpdateBean.getTotalSeconds() + "");
                        // The history key is the package id followed directly by the unit id with
                        // no separator, so "12" and "7" give "127".
                        saveStudyHistory(studyRecord.getPackage_id() + studyRecord.getUnit_id(), playbackUpdateBean.getCurrentSeconds() + "", playbackUpdateBean.getTotalSeconds() + "");
                    }
                }
                StudyRecordManager2.getInstance().saveRecord(studyRecord);
            }
        };
    }

    private void saveStudyHistory(String lesson_id, String current, String total) {
        if (TextUtils.isEmpty(lesson_id)) {
           return;
        }
        // An existing history for the key is updated in place; otherwise a new bean is filled in.
        // An empty key has already returned without saving.
        StudyHistoryBean studyHistory = StudyRecordManager2.getInstance().getStudyHistory(lesson_id);
        if (studyHistory == null) {
            studyHistory = new StudyHistoryBean();
        }
        try {
            // Percent changes only when both strings parse as int. For non-numeric or out-of-range
            // values, the old percent or a new bean's default remains, while position and total
            // are still overwritten.
            int offnum = Integer.parseInt(current);
            int totalInt = Integer.parseInt(total);
            studyHistory.setPercent(AppUtil.formatPercent(offnum, totalInt));
        } catch (NumberFormatException igonre) {

        }
        studyHistory.setCurrent_position(current);
        studyHistory.setTotalPosit(total);
        studyHistory.setLesson_id(lesson_id);
        studyHistory.setUserId(UserSession.getUserName());
        StudyRecordManager2.getInstance().saveStudyHistory(studyHistory);
    }


    /**
     * Order info of the lesson treated as current. setLessonOrderInfo or the VideoOnlineActivity
     * path of enterLesson sets it, and isCurrentLesson and that path compare against it.
     */
    public LessonOrderInfo lessonOrderInfo;

    public LessonOrderInfo getLessonOrderInfo() {
        return lessonOrderInfo;
    }


    public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public boolean isCurrentLesson(String videoId, String menuId) {
        if (TextUtils.isEmpty(videoId)) {
            return false;
        }
        if (lessonOrderInfo == null) {
            return false;
        }
        // Both ids must match, and TextUtils.equals treats two nulls as equal, so a null menuId
        // matches a stored null.
        return TextUtils.equals(lessonOrderInfo.getVideoId(), videoId) && TextUtils.equals(lessonOrderInfo.getMenuId(), menuId);
    }

    public boolean checkLessonStatus(Context context, Lesson lesson) {
        // A true result means the lesson is blocked and a toast has been shown, with one message
        // for not started and one for ended. Any other status text returns false.
        String lessonStatusText = AppUtil.getLessonStatusText(lesson);
        if (TextUtils.equals(lessonStatusText, "未开始")) {
            ToastUtils5.show(context.getString(R.string.live_no_start));
            return true;
        } else if (TextUtils.equals(lessonStatusText, "已结束")) {
            ToastUtils5.show("已结束");
            return true;
        }
        return false;
    }

    public boolean playPlayback(Activity activity, String lesson_id, LessonOrderInfo lessonOrderInfo, long startOffsetSec) {
        // Mode 5 takes the PLAYBACK branch below and starts a record of type "3".
        return playPlaybackWithMode(activity, lesson_id, 5, lessonOrderInfo, startOffsetSec);
    }

    public boolean playPlaybackWithMode(Activity activity, String lesson_id, int mode, LessonOrderInfo lessonOrderInfo, long startOffsetSec) {
        // The local path only shows whether the lesson was downloaded. With no path, nothing
        // launches and false is returned; the SDK itself is given the entity's URL.
        FileEntity file_entity = DownloadDbManager.getInstance().queryFile(lesson_id, UserSession.getUserName());
        String downloadUrl = FileUtil.getFilePath(file_entity);
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        // Mode 6 launches as SC_PLAYBACK and any other mode as PLAYBACK. The two chains are
        // otherwise identical and resume at startOffsetSec seconds.
        if (mode == 6) {
            PelvavexLiveSDK.with(activity, UserSession.getDisplayName(), UserSession.getSsoUserId(), file_entity.getUrl(), ZGLEnumVideoType.SC_PLAYBACK)
                    .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                    .ssoToken(UserSession.getToken())
                    .extensions(null)
                    .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                    .lastPlaybackTimeSeconds(startOffsetSec)
                    .phone(UserSession.getLoginName())
                    .start();
        } else {
            PelvavexLiveSDK.with(activity, UserSession.getDisplayName(), UserSession.getSsoUserId(), file_entity.getUrl(), ZGLEnumVideoType.PLAYBACK)
                    .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                    .ssoToken(UserSession.getToken())
                    .extensions(null)
                    .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                    .lastPlaybackTimeSeconds(startOffsetSec)
                    .phone(UserSession.getLoginName())
                    .start();
        }
        // The record starts after the SDK start call. The progress callback receives the same URL
        // as its video id, so it reads this video's position.
        IIPStudyRecord record = StudyRecordHelper.startRecord(lessonOrderInfo, "0", mode == 6 ? "4" : "3");
        PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(record, file_entity.getUrl()));
        return true;

    }

    public void enterLesson(Activity activity, Lesson lesson, boolean hwLiveToInAppRoom) {

        // Blocked lessons stop here. A lesson that is neither live nor playback falls through
        // every branch, and nothing opens.
        if (checkLessonStatus(activity, lesson)) {
            return;
        }
        boolean liveNow = AppUtil.isLiveNow(lesson);
        if (liveNow) {
            //调用直播间
            if (hwLiveToInAppRoom) {
                //跳转到app内部直播间，而非web
                enterLivingRoom(activity, lesson);
            } else {
                // With an empty live URL nothing opens; "6" is passed as the live type.
                String lessonUrl = lesson.getUrl_liveshow();
                if (!TextUtils.isEmpty(lessonUrl)) {
                    Intent intent = new Intent(activity, LiveClassWebActivity.class);
                    String title = lesson.getLesson_name();
                    intent.putExtra("url", lessonUrl);
                    intent.putExtra("19_live_type", "6");
                    intent.putExtra("lesson", lesson);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                }
            }
        } else if (AppUtil.isPlayback(lesson)) {
            // Falls back to the web page when in-app entry is off or vid, course id or room id is
            // empty. The activity starts even with an empty URL, just without the url and type
            // extras.
            if (!hwLiveToInAppRoom || TextUtils.isEmpty(lesson.getVid()) || TextUtils.isEmpty(lesson.getCourse_id()) || TextUtils.isEmpty(lesson.getRoom_id())) {
                String lessonUrl = lesson.getUrl_online();
                Intent intent = new Intent(activity, LiveClassWebActivity.class);
                String title = lesson.getLesson_name();
                if (!TextUtils.isEmpty(lessonUrl)) {
                    intent.putExtra("url", lessonUrl);
                    intent.putExtra("19_live_type", "66");
                }
                intent.putExtra("lesson", lesson);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            } else {
                LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
                if (lessonOrderInfo != null) {
                    // Face courses get "66" on their other info, and the rest get it on the order
                    // info itself, before the action is recorded below.
                    if (lessonOrderInfo.isFaceCourse()) {
                        lessonOrderInfo.getOther().setHw_module_type("66");
                    } else {
                        lessonOrderInfo.setModule_type("66");
                    }
                }
                if (TextUtils.equals(lesson.getPlayback_mode(),"2")) {
                    // The room key joins sso user id, course id and room id with underscores, for
                    // example "u1_c2_r3".
                    SDKUtil.getInstance().toLiveRoomReplayBack(lesson.getVid(), UserSession.getSsoUserId() + "_" + lesson.getCourse_id() + "_" + lesson.getRoom_id(),"34");
                } else {
                    if (this.lessonOrderInfo != null) {
                        // When the stored menu id equals this lesson's id, the method returns
                        // before any action is recorded.
                        if (TextUtils.equals(this.lessonOrderInfo.getMenuId(), lesson.getLesson_id())) {
                            // this lesson is already the current one
                            return;
                        }
                    }
                    // Stored before launch, so a later call for the same lesson id is stopped by
                    // the check above.
                    this.lessonOrderInfo = lesson.getLessonOrderInfo();

                    VideoOnlineActivity.Companion.launch(lesson.getLesson_name(), lesson.getVid(), UserSession.getSsoUserId() + "_" + lesson.getCourse_id() + "_" + lesson.getRoom_id(), -1, lesson.getSystem_order(), activity);
                }
                // Recorded for both in-app replay paths, with the order info already tagged "66";
                // a null order info is passed on unchanged.
                StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "1");
            }
        }
    }

    public void openWebLesson(Lesson lesson,Activity activity) {
        Intent intent = new Intent(activity, WebsActivity.class);
        Bundle bundle = new Bundle();
        String title = lesson.getLesson_name();
        bundle.putString("title", title);
        bundle.putString("url", lesson.getUrl_link());
        bundle.putSerializable("lesson", lesson);
        intent.putExtras(bundle);
        // Opens the page in a new task, with no lesson status check first, unlike enterLesson.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    public void enterLivingRoom(Context context, final Lesson lesson) {
        //调用直播间
        final Dialog dialog = new LoadingDialog.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setMessage("正在加载")
                .setProgressVisible(false)
                .getDialog();
        // The dialog is built here but shown only when the request starts, and dismissed in
        // onFinish, which follows both success and error.
        requestImToken(new ImTokenCallback() {
            @Override
            public void onSuccess(String imToken, String imAccid) {
                // Passes the room id twice, the lesson id, the same underscore-joined key used for
                // replays, and the IM account and token just received.
                SDKUtil.getInstance().toLivingRoom(lesson.getRoom_id(), lesson.getLesson_id(),
                        lesson.getRoom_id(), UserSession.getSsoUserId() + "_" + lesson.getCourse_id() + "_"
                                + lesson.getRoom_id(), imAccid, imToken,"34");
                LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
                if (lessonOrderInfo != null) {
                    if(lessonOrderInfo.isFaceCourse()){
                        // Live entries are tagged "6", while playback entries are tagged "66".
                        lessonOrderInfo.getOther().setHw_module_type("6");
                    }else {
                        lessonOrderInfo.setModule_type("6");
                    }
                }
                StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "1");
            }

            @Override
            public void showLoading() {
                showDialog(dialog);
            }

            @Override
            public void onFinish() {
                dismissDialog(dialog);
            }

            @Override
            public void onError(ApiException apiException) {
                // On failure the error goes to LoginOutManager, and no room opens.
                LoginOutManager.INSTANCE.processApiException(apiException);
            }
        });

    }

    /**
     * The disposable returned by subscribeWith is not kept, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    public void requestImToken(final ImTokenCallback callback) {
        // Date, content type and sso id are request params serialized with Gson into the JSON
        // body; the gateway token is set as a header.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.formatNow());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("sso_id", UserSession.getSsoUserId());
        String json = new Gson().toJson(builder.build().getParams());
        String url = ApiPaths.STUDY_BASE_URL + "/api/v2/user/19/im/login";
        SmartHttp.post(url)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json)
                .execute(ImTokenBean.class)
                .subscribeWith(new BaseSubscriber<ImTokenBean>() {
                    @Override
                    public void onError(ApiException message) {
                        callback.onError(message);
                        callback.onFinish();
                    }

                    @Override
                    public void onStart() {
                        callback.showLoading();
                    }

                    @Override
                    public void onNext(ImTokenBean imTokenBean) {
                        super.onNext(imTokenBean);
                        callback.onSuccess(imTokenBean.getIm_token(), imTokenBean.getIm_accid());
                        callback.onFinish();
                    }

                });
    }

    /**
     * Calls arrive as showLoading first, then onSuccess or onError, then onFinish.
     */
    public interface ImTokenCallback {

        void onSuccess(String imToken, String imAccount);

        void showLoading();

        void onFinish();

        void onError(ApiException message);
    }
}
