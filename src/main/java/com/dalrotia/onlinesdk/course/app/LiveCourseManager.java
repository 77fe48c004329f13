/*
 * Routes a tap on a live lesson to the right player from the lesson's living state, then records
 * the study action. live19Course opens rooms or replays through SDKUtil, VideoOnlineActivity or a
 * web page. For the PelvavexLiveSDK path, checkPelvavexLiveCourse first tries a downloaded replay
 * through isCanLocalPlayPelvavexLiveCourse. Failing that, it calls onPlayPelvavexLiveCourse, which
 * posts an auth request and passes the Xiaoyu reply to intoPelvavexLiveActivity. That method
 * starts the room, saves an IIPStudyRecord and installs a PlaybackManager callback. A single
 * shared instance is created lazily through Companion.
 */
package com.dalrotia.onlinesdk.course.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.course.live.ui.VideoOnlineActivity;
import com.dalrotia.onlinesdk.course.ui.activity.LiveClassWebActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.google.gson.Gson;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.HashMap;
import java.util.Map;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.easydialog.LoadingDialog;

import unnamed.ApiPaths;
import unnamed.DateUtils2;
import unnamed.DownloadDbManager;
import unnamed.FileUtil;
import unnamed.IipLessonUtilsKt;
import unnamed.LiveRoomLauncher;
import unnamed.ModuleRouter;
import kotlin.text.StringsKt;
import unnamed.OnlineClassSDK;
import unnamed.PlaybackManager;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.StudyRecordHelper;
import unnamed.StudyRecordManager2;
import unnamed.UserSession;
import kotlin.jvm.JvmStatic;

/**
 * 直播课相关管理类.
 *
 */
public final class LiveCourseManager {

  /**
   * Backing field for the shared instance; it stays null until the first get call, and setInstance
   * can replace or clear it at any time.
   */
  public static LiveCourseManager instance;

  /**
   * Holds the lazy accessor that both get and getInstance delegate to.
   */
  @NotNull
  public static final Companion companion = new Companion();

  @NotNull
  public static LiveCourseManager get() {
    return companion.get();
  }

  public LiveCourseManager() {
  }

  /**
   * Thin wrapper so every route below reads the state the same way from AppUtil.getLivingState.
   */
  private AppUtil.LivingState getLiveState(IIPLessonBean.IIPListBean.IIPChildrenBean item) {
    return AppUtil.getLivingState(item);
  }

  /**
   * 19视频课.
   */
  public final void live19Course(@NotNull final Context mContext,
      @NotNull final IIPLessonBean.IIPListBean.IIPChildrenBean item) {
    // Each branch below handles one living state; states with no case fall to the default toast.
    AppUtil.LivingState liveState = getLiveState(item);
    switch (liveState) {
      case END_HAVE_REPLAY:
        // A replay through the player needs all three ids; if any one is empty, the lesson can
        // only use its own playback_url or show a toast.
        if (TextUtils.isEmpty(item.getVid())
            || TextUtils.isEmpty(item.getPackage_id())
            || TextUtils.isEmpty(item.getRoom_id())) {
          //没有直播回放id,但有自定义视频id
          if (!TextUtils.isEmpty(item.getPlayback_url())) {
            Lesson lesson = new Lesson();
            lesson.setLessonOrderInfo(item.getLessonOrderInfo());
            Intent intent = new Intent(mContext, LiveClassWebActivity.class);
            // The web screen receives the replay URL, the title and a Lesson wrapping the order
            // info.
            intent.putExtra("url", item.getPlayback_url());
            // "66" is the same code this class writes as the module type for replays.
            intent.putExtra("19_live_type", "66");
            intent.putExtra("lesson", lesson);
            intent.putExtra("title", item.getName());
            // Needed because mContext may not be an Activity, and Android refuses to start an
            // activity from a non-Activity context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
          } else {
            String message = mContext.getString(R.string.nwn_living_not_have_replay);
            IipLessonUtilsKt.showToast(message);
          }
          // Returning here skips the study record below, so the web replay and the missing-replay
          // toast write no record.
          return;
        }
        //支持完美回播
        if ("2".equals(item.getPlayback_mode())) {
          SDKUtil.getInstance().toLiveRoomReplayBack(item.getVid(),
              UserSession.getSsoUserId() + "_" + item.getPackage_id() + "_" + item.getRoom_id(), "34");
        } else {
          LiveRoomLauncher mLiveManager = LiveRoomLauncher.getInstance();
          // LiveRoomLauncher remembers the lesson now playing; a tap on the same menu id returns
          // before the launch and the record, so nothing is opened twice.
          LessonOrderInfo playingLesson = mLiveManager.getLessonOrderInfo();
          if (playingLesson != null) {
            if (TextUtils.equals(playingLesson.getMenuId(), String.valueOf(item.getMenu_id()))) {
              //同一个播放直接返回
              return;
            }
          }
          // Stored before launching so the next tap can be compared against this lesson.
          mLiveManager.setLessonOrderInfo(item.getLessonOrderInfo());
          VideoOnlineActivity.Companion.launch(
              item.getLive_name(), item.getVid(),
              UserSession.getSsoUserId() + "_" + item.getPackage_id() + "_" + item.getRoom_id(), -1,
              item.getLessonOrderInfo().getOrderId(), mContext);
        }
        // Face courses keep their module type inside the other object as hw_module_type, and the
        // rest keep it on module_type; 66 marks a replay.
        LessonOrderInfo lessonOrderInfo = item.getLessonOrderInfo();
        if (lessonOrderInfo.isFaceCourse()) {
          lessonOrderInfo.getOther().setHw_module_type(String.valueOf(66));
        } else {
          lessonOrderInfo.setModule_type(String.valueOf(66));
        }
        StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "1");
        break;

      case ABOUT_TO_BEGIN:
      case ING:
      case END_ING:
        //支持直播播放
        final Lesson lesson = new Lesson();
        lesson.setLessonOrderInfo(item.getLessonOrderInfo());

        // Built up front but shown only when the launcher calls showLoading; onFinish hides it.
        LoadingDialog.Builder builder1 = new LoadingDialog.Builder(mContext);
        builder1.setCanceledOnTouchOutside(false);
        Dialog loadingDialog = builder1.setMessage("正在加载").setProgressVisible(false).getDialog();

        // The room opens only after an IM token and account id arrive; they are passed on to
        // toLivingRoom.
        LiveRoomLauncher.getInstance().requestImToken(new LiveRoomLauncher.ImTokenCallback() {

          @Override
          public void onError(@NotNull ApiException e) {
            // Only reports the error; hiding the dialog is left to onFinish.
            IipLessonUtilsKt.processApiException(e);
          }

          @Override
          public void onSuccess(@NotNull String im_token, @NotNull String im_accid) {
            SDKUtil.getInstance().toLivingRoom(item.getRoom_id(), String.valueOf(item.getMenu_id()),
                item.getRoom_id(),
                UserSession.getSsoUserId() + "_" + item.getPackage_id() + "_" + item.getRoom_id(),
                im_accid, im_token, "34");

            // Module code 6 marks live viewing, against 66 for replays above.
            LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
            if (lessonOrderInfo.isFaceCourse()) {
              lessonOrderInfo.getOther().setHw_module_type(String.valueOf(6));
            } else {
              lessonOrderInfo.setModule_type(String.valueOf(6));
            }
            StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "1");
          }

          @Override
          public void showLoading() {
            IipLessonUtilsKt.showLoadingDialog(mContext, loadingDialog);
          }

          @Override
          public void onFinish() {
            IipLessonUtilsKt.hideLoadingDialog(mContext, loadingDialog);
          }
        });
        break;
      case END_NOT_HAVE_REPLAY:
        //直播已结束,没有回放
        String message = mContext.getString(R.string.nwn_living_not_have_replay);
        IipLessonUtilsKt.showToast(message);
        break;

      case NOT_BEGIN:
        //未开始，不能播放
        String notBeginMessage = mContext.getString(R.string.nwn_living_not_begin);
        IipLessonUtilsKt.showToast(notBeginMessage);
        break;
      // Reached for any living state not listed above.
      default:
        String invalidMessage = mContext.getString(R.string.nwn_living_invalid);
        IipLessonUtilsKt.showToast(invalidMessage);
        break;
    }
  }

  /**
   * 校验直播r课程是否可以播放.
   */
  public final void checkPelvavexLiveCourse(@NotNull Activity activity,
      @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean item, int moduleType) {
    // Same state routing as live19Course, but opens the room through PelvavexLiveSDK after an auth
    // request. A downloaded replay is preferred when one exists.
    AppUtil.LivingState liveState = getLiveState(item);
    switch (liveState) {

      case ABOUT_TO_BEGIN:
      case ING:
      case END_ING:
        //支持播放
        if (moduleType == 6) {
          //直播
          onPlayPelvavexLiveCourse(activity, 1, 0,
              item.getLessonOrderInfo());
        } else {
          //互动课
          onPlayPelvavexLiveCourse(activity, 4, 0,
              item.getLessonOrderInfo());
        }
        break;
      case END_HAVE_REPLAY:
        //播放回放
        StudyHistoryBean historyBean = StudyRecordManager2.getInstance().getHistoryBean(item.getPackage_id() + item.getMenu_id());
        // Stays 0, meaning play from the start, when there is no history or the position does not
        // parse as a long.
        long lastPlay = 0;
        if (historyBean != null) {
          try {
            lastPlay = StringsKt.toLongOrNull(
                historyBean.getCurrent_position()) == null ? 0
                : StringsKt.toLongOrNull(
                    historyBean.getCurrent_position());
          } catch (NumberFormatException e) {
            //解析失败时从头播放
          }
        }
        // A downloaded copy wins and returns early, so no auth request is made. moduleType is
        // passed as the local live type, where only 9 selects interactive playback.
        if (isCanLocalPlayPelvavexLiveCourse(activity, moduleType, lastPlay,
            item.getLessonOrderInfo())) {
          return;
        }
        // 6 maps to live type 5 (recorded replay), any other value to 6 (interactive replay), both
        // resuming at lastPlay.
        if (moduleType == 6) {
          //直播回放
          onPlayPelvavexLiveCourse(activity, 5, lastPlay,
              item.getLessonOrderInfo());
        } else {
          //互动课
          onPlayPelvavexLiveCourse(activity, 6, lastPlay,
              item.getLessonOrderInfo());
        }
        break;
      case NOT_BEGIN:
        //未开始，不能播放
        String notBeginMessage = activity.getString(R.string.nwn_living_not_begin);
        IipLessonUtilsKt.showToast(notBeginMessage);
        break;
      case END_NOT_HAVE_REPLAY:
        //直播已结束,没有回放
        String message = activity.getString(R.string.nwn_living_not_have_replay);
        IipLessonUtilsKt.showToast(message);
        break;

      default:
        String invalidMessage = activity.getString(R.string.nwn_living_invalid);
        IipLessonUtilsKt.showToast(invalidMessage);
        break;
    }
  }

  /**
   * @param liveType     1：直播 4 互动直播 5 录制回放 6 互动回放
   */
  @SuppressLint("CheckResult")
  public void onPlayPelvavexLiveCourse(@NotNull Activity activity, final int liveType,
      final long lastPlayTime, @NotNull LessonOrderInfo lessonOrderInfo) {

    // Shown in onStart and hidden in both onNext and onError, so it closes whichever way the
    // request ends.
    LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
    builder.setCanceledOnTouchOutside(false);
    Dialog loadingDialog = builder.setMessage("正在加载").setProgressVisible(false).getDialog();

    // The request body carries only extend_xiaoyu and coding from the order info, serialized to
    // JSON by Gson.
    RequestParams.Builder builder1 = new RequestParams.Builder();
    builder1.add("extend_xiaoyu", lessonOrderInfo.getXiaoyuExt());
    builder1.add("coding", lessonOrderInfo.getCoding());
    String json1 = new Gson().toJson(builder1.build().getParams());
    // Posts with the SSO gateway token as a header and parses the reply into Xiaoyu, which carries
    // the student password and optional auth key.
    SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/student/authxiaoyu")
        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        .upJson(json1)
        .execute(Xiaoyu.class)
        .subscribeWith(new BaseSubscriber<Xiaoyu>() {
          @Override
          public void onStart() {
            IipLessonUtilsKt.showLoadingDialog(activity, loadingDialog);
          }

          @Override
          public void onNext(@NotNull Xiaoyu xiaoyu) {
            super.onNext(xiaoyu);
            // Hidden before the room opens, so the dialog does not sit over the launch.
            IipLessonUtilsKt.hideLoadingDialog(activity, loadingDialog);
            intoPelvavexLiveActivity(activity, xiaoyu, liveType, lessonOrderInfo, lastPlayTime);
          }

          @Override
          public void onError(@NotNull ApiException e) {
            IipLessonUtilsKt.hideLoadingDialog(activity, loadingDialog);
            IipLessonUtilsKt.processApiException(e);
          }
        });
  }

  /**
   * 是否能本地播放直播课.
   *
   * @param liveType     9 互动回放，其他为录制回放
   */
  public boolean isCanLocalPlayPelvavexLiveCourse(@Nullable Context mContext,
      final int liveType, long lastPlayTime, @NotNull LessonOrderInfo lessonOrderInfo) {
    // The download key is packageId and menuId joined with no separator, for example "12" and 34
    // give "1234". The study history lookup in checkPelvavexLiveCourse builds its key the same way.
    FileEntity fileEntity =
        DownloadDbManager.getInstance().queryFile(
            lessonOrderInfo.getPackageId() + lessonOrderInfo.getMenuId(), UserSession.getUserName());
    // An empty path means no usable download; the method returns false and the caller falls back
    // to the online request.
    if (!TextUtils.isEmpty(FileUtil.getFilePath(fileEntity))) {
      //可以本地播放
      if (liveType == 9) {
        // The cast requires mContext to be an Activity at runtime. The local file's URL is the
        // source, and no extensions or phone are passed.
        PelvavexLiveSDK.with((Activity) mContext, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), fileEntity.getUrl(), ZGLEnumVideoType.SC_PLAYBACK)
            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken())
            .extensions(null)
            .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .lastPlaybackTimeSeconds(lastPlayTime)
            .start();
      } else {
        PelvavexLiveSDK.with((Activity) mContext, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), fileEntity.getUrl(), ZGLEnumVideoType.PLAYBACK)
            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken())
            .extensions(null)
            .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .lastPlaybackTimeSeconds(lastPlayTime)
            .start();
      }
      // Local play always records as a replay, so module_type is forced to "66" before the record
      // starts.
      lessonOrderInfo.setModule_type("66");
      // Record type "4" for interactive playback and "3" otherwise, matching the live types used
      // for online replays.
      IIPStudyRecord record = liveType == 9 ? StudyRecordHelper.startRecord(lessonOrderInfo, "0", "4")
          : StudyRecordHelper.startRecord(lessonOrderInfo, "0", "3");
      // The callback gets the started record and the file URL so playback progress is tied to this
      // record.
      PlaybackManager.getInstance().setPlaybackCallback(
          LiveRoomLauncher.getInstance().createPlaybackCallback(record,
              fileEntity.getUrl()));
      return true;
    } else {
      return false;
    }
  }

  /**
   * 进入直播课播放页面.
   *
   * @param live     直播类型 1：直播 4 互动直播 5 录制回放 6 互动回放
   */
  public void intoPelvavexLiveActivity(@NotNull Activity activity, @NotNull Xiaoyu xiaoyu, int live,
      @NotNull LessonOrderInfo lessonOrderInfo, long lastPlayTime) {
    // authkey is added only when the reply has an extension with a non-empty key; source_name is
    // always "Android".
    Map<String, String> extras = new HashMap<>();
    if (xiaoyu.getExtension() != null) {
      if (!TextUtils.isEmpty(xiaoyu.getExtension().getAuthkey())) {
        extras.put("authkey", xiaoyu.getExtension().getAuthkey());
      }
    }
    extras.put("source_name", "Android");
    // Each case passes the student password as the room source; any other live value starts no
    // room, but the record steps below still run.
    switch (live) {
      case 1://直播
        PelvavexLiveSDK.with(activity, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), xiaoyu.getStudent_password(), ZGLEnumVideoType.LIVE)
            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken())
            .extensions(extras)
            .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .phone(UserSession.getLoginName()).start();
        break;
      case 4://互动直播
        PelvavexLiveSDK.with(activity, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), xiaoyu.getStudent_password(), ZGLEnumVideoType.SMALLCLASS).ssoAppId(
                OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken()).extensions(extras).quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .phone(UserSession.getLoginName()).start();
        break;
      case 5://直播回放
        PelvavexLiveSDK.with(activity, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), xiaoyu.getStudent_password(), ZGLEnumVideoType.PLAYBACK)
            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken()).extensions(extras).quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .phone(UserSession.getLoginName()).lastPlaybackTimeSeconds(lastPlayTime)
            .start();
        break;
      case 6://互动直播回放
        PelvavexLiveSDK.with(activity, UserSession.getDisplayName(),
            UserSession.getSsoUserId(), xiaoyu.getStudent_password(), ZGLEnumVideoType.SC_PLAYBACK)
            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
            .ssoToken(UserSession.getToken()).extensions(extras).quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
            .phone(UserSession.getLoginName()).lastPlaybackTimeSeconds(lastPlayTime)
            .start();
        break;
    }
    // Both start and action time are set to now; the ids come from the session and the order info.
    IIPStudyRecord studyRecord = new IIPStudyRecord();
    studyRecord.setSso_id(UserSession.getSsoUserId());
    studyRecord.setUserId(UserSession.getUserName());
    studyRecord.setAction_time(DateUtils2.getCurrentTime());
    studyRecord.setStart_time(DateUtils2.getCurrentTime());
    studyRecord.setAction("1");
    studyRecord.setIs_online("1");

    studyRecord.setErp_id(lessonOrderInfo.getOrderId());
    studyRecord.setCourse_type(lessonOrderInfo.getIipCourseType());
    studyRecord.setModule_type(lessonOrderInfo.getModule_type());
    // Set here and set again in each case below, after hw_module_type changes, so the serialized
    // other includes the new code.
    studyRecord.setOther(lessonOrderInfo.getOtherStr());
    studyRecord.setCid(lessonOrderInfo.getCid());
    studyRecord.setCoding(lessonOrderInfo.getCoding());
    studyRecord.setLessonId(lessonOrderInfo.getLesson_id());
    studyRecord.setPackage_id(lessonOrderInfo.getPackageId());
    studyRecord.setUnit_id(lessonOrderInfo.getMenuId());
    studyRecord.setCourse_id(lessonOrderInfo.getCourseId());
    studyRecord.setVersion(lessonOrderInfo.getVersion());
    studyRecord.setTrace_id(DateUtils2.generateTraceId());
    //根据直播回放类型设置参数
    switch (live) {
      case 1://直播
        studyRecord.setModule_type("6");
        studyRecord.setLive_type("3");
        lessonOrderInfo.getOther().setHw_module_type("6");
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        break;
      case 4://互动直播
        studyRecord.setModule_type("6");
        studyRecord.setLive_type("4");
        lessonOrderInfo.getOther().setHw_module_type("6");
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        break;
      case 5://直播回放
        studyRecord.setModule_type("66");
        studyRecord.setLive_type("3");
        lessonOrderInfo.getOther().setHw_module_type("66");
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        break;
      case 6://互动直播回放
        studyRecord.setModule_type("66");
        studyRecord.setLive_type("4");
        lessonOrderInfo.getOther().setHw_module_type("66");
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        break;
    }
    // Version "4" overrides whatever the switch set, so its module type is 19 for every live type.
    if (TextUtils.equals(studyRecord.getVersion(), "4")) {
      studyRecord.setModule_type(String.valueOf(19));
    }
    // Saved twice, first the record and then a ModuleRouter copy; only the copy's returned id is
    // handed to LiveRoomLauncher.
    StudyRecordManager2.getInstance().saveRecord(studyRecord);
    IIPStudyRecord iipStudyRecord = ModuleRouter.copy(studyRecord);
    long recordId = StudyRecordManager2.getInstance().saveRecord(iipStudyRecord);
    LiveRoomLauncher.getInstance().setRecordId(recordId);
    // Tells listeners the video list changed once the records are saved.
    StudyRecordHelper.notifyVideoListChanged();
    // Live rooms get a record callback; replays get a playback callback that also receives the
    // student password.
    if (live == 1 || live == 4) {
      PlaybackManager.getInstance().setPlaybackCallback(
          LiveRoomLauncher.getInstance().createRecordCallback(studyRecord));
    } else {
      PlaybackManager.getInstance().setPlaybackCallback(
          LiveRoomLauncher.getInstance().createPlaybackCallback(studyRecord,
              xiaoyu.getStudent_password()));
    }
  }

  /**
   * Lazy holder for the shared manager, reached through the static get and getInstance methods.
   */
  public static final class Companion {

    public Companion() {
    }

    /**
     * Writes the static field directly, so the value is visible to every caller.
     */
    private final void setInstance(LiveCourseManager value) {
      LiveCourseManager.instance = value;
    }

    @Nullable
    private final LiveCourseManager getInstance() {
      // Creates the manager on the first call when the field is null; later calls return the same
      // object until setInstance replaces it.
      if (LiveCourseManager.instance == null) {
        LiveCourseManager.companion.setInstance(new LiveCourseManager());
      }
      return LiveCourseManager.instance;
    }

    /**
     * Returns the value of getInstance, which is never null because a null field is filled first.
     */
    @NotNull
    @JvmStatic
    public final LiveCourseManager get() {

      return LiveCourseManager.companion.getInstance();
    }
  }

  /**
   * The shared instance, created on first use (the callers call it without a null check).
   */
  public static final LiveCourseManager getInstance() {
    return companion.get();
  }

  /**
   * Passing null clears the instance, so the next get creates a fresh manager.
   */
  public static final void setInstance(LiveCourseManager manager) {
    instance = manager;
  }
}
