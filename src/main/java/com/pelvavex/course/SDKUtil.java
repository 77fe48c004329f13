/*
 * Provides a singleton entry point that a host app uses to configure and open course screens:
 * order lists, the download cache, course details, video playback, live rooms and replays. The
 * host calls initSDK once and login before anything else, since replay and live-room opening
 * require AccountUtil to report a logged-in user. Order, cache and detail screens first run a
 * key-based network login with a loading dialog and navigate only in its success callback.
 * Playback, replay and live-room methods instead validate their arguments, checking JSON payloads
 * for KAIXUE and QUMA platforms, store the sid found there, and configure the platform before
 * handing off.
 */
package com.pelvavex.course;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.pelvavex.course.request.LoginRequest;
import com.pelvavex.course.callback.LoginCallback;
import com.pelvavex.course.model.entity.LoginSDKBean;
import com.pelvavex.course.model.entity.QuMaBean;
import com.pelvavex.course_details.dialog.LoadingDialog2;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.core.http.log.AliUpLogUtils;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.module_video.mvp.ui.fragment.VideoOnlineFragment;
import com.pelvavex.router.RouterRegister;
import com.pelvavex.downloadvideo.core.CourseDownloader;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.pelvavex.router.navigation.AllOrderNavigator;
import com.pelvavex.router.navigation.CourseDetailsNavigator;
import com.pelvavex.router.navigation.LivingRoomNavigator;
import com.pelvavex.router.navigation.MyCacheNavigator;
import com.pelvavex.router.navigation.ReplayBackNavigator;
import com.pelvavex.router.navigation.VideoFragmentNavigator;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.ToastHelper;

public class SDKUtil {
    /********************************************正常使用的帮助类**************************************************/
    public volatile static SDKUtil sdkUtil;
    /**
     * Platform codes are compared with TextUtils.equals against the caller's platform argument, so
     * a null platform matches neither and falls into the strict branch that demands a realKey.
     */
    public final String KAIXUE = "8";//开学类型
    public final String QUMA = "28";//趣码类型

    /**
     * Set once initSDK has run, making later initSDK calls no-ops; it is not reset by logout.
     */
    public boolean isInit = false;

    /**
     * Validates a KAIXUE playback or replay payload: all nine keys must be present, sid must be
     * non-empty, and cid_id must split on underscore into exactly two parts. On every failure it
     * shows a toast and returns false.
     */
    private boolean checkRoomReplayBackJson(String videoId) {
        try {
            JSONObject jsonObject = new JSONObject(videoId);
            if (jsonObject.has("class_id")
                    && jsonObject.has("extend")
                    && jsonObject.has("course_id")
                    && jsonObject.has("lesson_id")
                    && jsonObject.has("id")
                    && jsonObject.has("curriculum_id")
                    && jsonObject.has("knobble_id")
                    && jsonObject.has("cid_id")
                    && jsonObject.has("sid")) {
                String sid = jsonObject.optString("sid");
                if (!TextUtils.isEmpty(sid)) {
                    // The sid is stored before cid_id is checked, so a payload that later fails
                    // the cid_id rule has still changed the stored sid.
                    AccountUtil.setSid(sid);
                } else {
                    ToastHelper.showCenteredShortToast("sid不能为空");
                    return false;
                }

                String cid_id = jsonObject.optString("cid_id");
                if (!TextUtils.isEmpty(cid_id)) {
                    // String.split drops trailing empty pieces: "12_34" gives 2 parts and passes,
                    // "12_34_5" gives 3 and "12_" gives 1, both rejected.
                    String[] split = cid_id.split("_");
                    if (split.length != 2) {
                        ToastHelper.showCenteredShortToast("cid_id格式不正确");
                        return false;
                    }
                } else {
                    ToastHelper.showCenteredShortToast("cid_id不能为空");
                    return false;
                }
                return true;
            } else {
                ToastHelper.showCenteredShortToast("videoId格式不正确");
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showCenteredShortToast("videoId格式不正确");
            return false;
        }
    }

    /**
     * Live-room variant of the KAIXUE check: seven required keys, of which only sid is checked for
     * content; a non-empty sid is stored as a side effect.
     */
    private boolean checkKaixueJson(String cid) {
        try {
            JSONObject jsonObject = new JSONObject(cid);
            if (jsonObject.has("class_id")
                    && jsonObject.has("class_lession_id")
                    && jsonObject.has("course_id")
                    && jsonObject.has("curriculum_id")
                    && jsonObject.has("extend")
                    && jsonObject.has("knobble_id")
                    && jsonObject.has("sid")) {
                String sid = jsonObject.optString("sid");
                if (!TextUtils.isEmpty(sid)) {
                    AccountUtil.setSid(sid);
                    return true;
                } else {
                    ToastHelper.showCenteredShortToast("sid不能为空");
                    return false;
                }
            } else {
                ToastHelper.showCenteredShortToast("cid格式不正确");
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showCenteredShortToast("cid格式不正确");
            return false;
        }
    }

    /**
     * Checks a QUMA payload for course_id, lesson_id and sid, storing a non-empty sid. Callers
     * later parse the same string into QuMaBean for course_id and lesson_id, which this check only
     * requires to be present, not non-empty.
     */
    private boolean checkQuMaJson(String videoId) {
        try {
            JSONObject jsonObject = new JSONObject(videoId);
            if (jsonObject.has("course_id") && jsonObject.has("lesson_id") && jsonObject.has("sid")) {
                String sid = jsonObject.optString("sid");
                if (!TextUtils.isEmpty(sid)) {
                    AccountUtil.setSid(sid);
                    return true;
                } else {
                    ToastHelper.showCenteredShortToast("sid不能为空");
                    return false;
                }
            } else {
                ToastHelper.showCenteredShortToast("cid格式不正确");
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showCenteredShortToast("cid格式不正确");
            return false;
        }
    }

    /**
     * Rejects an empty or non-numeric site id with a toast and returns without touching
     * ConfigUtils. The void return gives callers no failure signal, so they carry on with whatever
     * configuration was last applied.
     */
    private void configSDK(boolean debug, String siteId, String platform) {
        if (TextUtils.isEmpty(siteId)) {
            ToastHelper.showCenteredShortToast("站点id不能为空");
            return;
        }
        // isDigitsOnly accepts only digit characters, so "10" passes while "-1" or "1.0" are
        // refused.
        if (!TextUtils.isDigitsOnly(siteId)) {
            ToastHelper.showCenteredShortToast("站点id格式不正确");
            return;
        }
        // Apart from debug, siteId and platform, every argument is a fixed value, so the calls in
        // this class differ only in those three.
        ConfigUtils.init(
                debug,
                "1901",
                siteId,
                "1.2.11",
                "",
                "app-19",
                "wangxiao4_url_log",
                "android_wangxiao4",
                "android-19sdk",
                platform
        );
    }

    public static SDKUtil getInstance() {
        if (sdkUtil == null) {
            synchronized (SDKUtil.class) {
                if (sdkUtil == null) {
                    sdkUtil = new SDKUtil();
                }
            }
        }

        return sdkUtil;
    }


    /**
     * Shows a loading dialog, then sends the key-based login request and reports the result
     * through the callback. On success the callback runs before the dialog is dismissed; on error
     * and network failure the dialog is dismissed first.
     */
    private void loginSDK(Context context, String realKey, LoginCallback callback) {
        LoadingDialog2 loadingDialog2 = new LoadingDialog2(context);
        loadingDialog2.show();
        LoginRequest.login(Utils.getApp(), realKey)
                .subscribe(new NetObserver<LoginSDKBean>() {
                    @Override
                    public void onResponse(String msg, LoginSDKBean data) {
                        callback.onLoginSuccess();
                        loadingDialog2.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadingDialog2.dismiss();
                        callback.onLoginError(msg);
                    }

                    @Override
                    public void onNetError() {
                        // super.onNetError is kept so any handling in NetObserver still runs
                        // before the fixed network message is passed on.
                        super.onNetError();
                        loadingDialog2.dismiss();
                        callback.onLoginError("请检查网络");
                    }
                });
    }


    /********************************************暴露给用户的方法**************************************************/

    /**
     * 初始化SDK，只执行一次
     *
     * @param isDebug 是否是调试模式
     */
    public void initSDK(boolean isDebug) {
        // Each step below runs only on the first call; passing a different isDebug later has no
        // effect, because logging and router debug mode are fixed the first time.
        if (!isInit) {
            AppLog.setEnabled(isDebug);
            if (isDebug) {
                ARouter.openLog();
                ARouter.openDebug();
                ARouter.printStackTrace();
            }
            RouterRegister.register();
            CourseDownloader.init(Utils.getApp());
            ARouter.init(Utils.getApp());
            // This only configures the messaging client; initNIMSDK is the separate call that
            // initialises it.
            NIMClient.config(Utils.getApp(), null, new SDKOptions());
            //阿里云日志
            AliUpLogUtils.getInstance().init(Utils.getApp());
            //初始化数据库存储信息
            GreenDaoManager.init();
            isInit = true;
        }
    }

    public void initNIMSDK(){
        NIMClient.initSDK();
    }

    /**
     * 登录接口,所有站点均需要登录
     */
    public void login(String userName, String userPhone, String sid, String accessToken) {
        // Only userName is required; null or empty phone, sid and token are all normalised to ""
        // so AccountUtil never receives null for them.
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.showCenteredShortToast("userName不能为空");
            return;
        }
        AccountUtil.login(userName,
                TextUtils.isEmpty(userPhone) ? "" : userPhone,
                TextUtils.isEmpty(sid) ? "" : sid,
                TextUtils.isEmpty(accessToken)?"":accessToken,
                ""
        );
        // The crash reporter is tagged with the user name only when AccountUtil accepted the
        // login.
        if (AccountUtil.isLogin()) {
            CrashReport.setUserId(AccountUtil.getUserName());
        }
        // Called after the account changes in both login and logout, so the data database
        // connection follows the current account state.
        GreenDaoManager.connectToDataDb();
    }

    /**
     * 退出登录接口
     */
    public void logout() {
        AccountUtil.logout();
        GreenDaoManager.connectToDataDb();
    }

    /**
     * 所有站点都需要
     * 打开全部订单页
     */
    public void toAllOrder(@NonNull Context context, String realName, String siteId) {
        // The toast names realKey although the value checked is realName, the key sent to
        // loginSDK.
        if (TextUtils.isEmpty(realName)) {
            ToastHelper.showCenteredShortToast("realKey不能为空");
            return;
        }
        // The caller's site is applied before login so the request goes out under that site. After
        // success it is replaced by site "10", with the original siteId kept as platform, before
        // the orders screen opens.
        configSDK(ConfigUtils.isDebug(), siteId, siteId);
        loginSDK(context, realName, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                configSDK(ConfigUtils.isDebug(), "10", siteId);
                AllOrderNavigator.openAllOrders();
            }

            @Override
            public void onLoginError(String msg) {
                // Login failures only show the message; no screen is opened and the site
                // configured before login stays in place.
                ToastHelper.showCenteredShortToast(msg);
            }
        });
    }

    /**
     * 所有站点都需要
     * 打开缓存列表页面
     */
    public void toCacheActivity(@NonNull Context context, String realKey, String siteId) {
        if (TextUtils.isEmpty(realKey)) {
            ToastHelper.showCenteredShortToast("realKey不能为空");
            return;
        }
        // Same two-phase configuration as toAllOrder: caller site for the login request, then site
        // "10" once login succeeds, before the cache screen opens.
        configSDK(ConfigUtils.isDebug(), siteId, siteId);
        loginSDK(context, realKey, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                configSDK(ConfigUtils.isDebug(), "10", siteId);
                MyCacheNavigator.openMyCache();
            }

            @Override
            public void onLoginError(String msg) {
                ToastHelper.showCenteredShortToast(msg);
            }
        });
    }


    /**
     * 所有站点都需要
     * 打开详情
     *
     * @param courseId 课程id，必填
     * @param siteId   站点id
     */
    public void toCourseDetails(@NonNull Context context, String realKey, String courseId, String siteId) {
        // courseId is checked before realKey, so if both are missing only the courseId toast
        // appears.
        if (TextUtils.isEmpty(courseId)) {
            ToastHelper.showCenteredShortToast("courseId不能为空");
            return;
        }
        if (TextUtils.isEmpty(realKey)) {
            ToastHelper.showCenteredShortToast("realKey不能为空");
            return;
        }
        // Same two-phase configuration as toAllOrder, then courseId is passed unchanged to the
        // details screen.
        configSDK(ConfigUtils.isDebug(), siteId, siteId);
        loginSDK(context, realKey, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                configSDK(ConfigUtils.isDebug(), "10", siteId);
                CourseDetailsNavigator.openCourseDetails(courseId);
            }

            @Override
            public void onLoginError(String msg) {
                ToastHelper.showCenteredShortToast(msg);
            }
        });
    }

    /**
     * 所有站点都需要
     * 在播放页中播放视频
     *
     * @param platform 平台类型，8为开学，28为趣码
     */
    public void toPlay(Fragment fragment, String videoId, String realKey, String platform) {
        // Checks run in a fixed order, with the first failure ending the call: fragment, videoId,
        // platform-specific JSON check, then realKey. The JSON check runs before realKey so its
        // sid is stored even if realKey later fails.
        if (fragment == null) {
            ToastHelper.showCenteredShortToast("fragment不能为空");
            return;
        }
        if (TextUtils.isEmpty(videoId)) {
            ToastHelper.showCenteredShortToast("videoId不能为空");
            return;
        }

        //开学和趣码课程需校验参数格式
        if (TextUtils.equals(KAIXUE, platform)) {
            if (!checkRoomReplayBackJson(videoId)) {
                return;
            }
        }
        if (TextUtils.equals(QUMA, platform)) {
            if (!checkQuMaJson(videoId)) {
                return;
            }
        }

        // KAIXUE and QUMA accept a missing realKey and turn null into "". For example, with
        // platform "28", realKey null and videoId {"course_id":"1","lesson_id":"2","sid":"s"},
        // playback starts with realKey "". Any other platform needs a non-empty realKey.
        if (TextUtils.equals(KAIXUE, platform) || TextUtils.equals(QUMA, platform)) {
            if (TextUtils.isEmpty(realKey)) {
                realKey = "";
            }
        } else {
            if (TextUtils.isEmpty(realKey)) {
                ToastHelper.showCenteredShortToast("realKey不能为空");
                return;
            }
        }

        // The platform code serves as both site id and platform, so a non-numeric platform gets a
        // configSDK toast but playback is still attempted.
        configSDK(ConfigUtils.isDebug(), platform, platform);
        if (fragment instanceof VideoOnlineFragment) {
            if (TextUtils.equals(QUMA, platform)) {
                // Only QUMA passes course and lesson ids, read from the videoId JSON; other
                // platforms pass empty strings.
                QuMaBean quMaBean = GsonUtils.fromJson(videoId, QuMaBean.class);
                ((VideoOnlineFragment) fragment).playVideo(videoId, realKey, quMaBean.getCourse_id(), quMaBean.getLesson_id());
            } else {
                ((VideoOnlineFragment) fragment).playVideo(videoId, realKey, "", "");
            }
        } else {
            ToastHelper.showCenteredShortToast("fragment类型不正确");
        }
    }


    /**
     * 点播时候退出播放
     */

    public void toFinish(Fragment fragment) {
        if (fragment == null) {
            ToastHelper.showCenteredShortToast("fragment不能为空");
            return;
        }
        // Exit is handled only by VideoOnlineFragment; any other fragment type gets a toast and
        // nothing else.
        if (fragment instanceof VideoOnlineFragment) {
            ((VideoOnlineFragment) fragment).handleVideoExit();
        } else {
            ToastHelper.showCenteredShortToast("fragment类型不正确");
        }
    }


    /**
     * 打开直播回放
     */
    public void toLiveRoomReplayBack(String videoId, String realKey, String platform) {
        // Validation mirrors toPlay, except that no fragment is needed and a logged-in account is
        // required before the replay screen opens.
        if (TextUtils.isEmpty(videoId)) {
            ToastHelper.showCenteredShortToast("videoId不能为空");
            return;
        }

        //开学和趣码课程需校验参数格式
        if (TextUtils.equals(KAIXUE, platform)) {
            if (!checkRoomReplayBackJson(videoId)) {
                return;
            }
        }
        if (TextUtils.equals(QUMA, platform)) {
            if (!checkQuMaJson(videoId)) {
                return;
            }
        }

        if (TextUtils.equals(KAIXUE, platform) || TextUtils.equals(QUMA, platform)) {
            if (TextUtils.isEmpty(realKey)) {
                realKey = "";
            }
        } else {
            if (TextUtils.isEmpty(realKey)) {
                ToastHelper.showCenteredShortToast("realKey不能为空");
                return;
            }
        }

        configSDK(ConfigUtils.isDebug(), platform, platform);
        // A sid stored by the JSON check does not replace this test; the account must already be
        // logged in, otherwise only a toast is shown.
        if (AccountUtil.isLogin()) {
            ReplayBackTransmitBean replayBackTransmitBean = new ReplayBackTransmitBean();
            if (TextUtils.equals(QUMA, platform)) {
                // from19 is true only for QUMA, which also copies course and lesson ids from the
                // videoId JSON; every other platform relies on videoId alone.
                replayBackTransmitBean.setFrom19(true);
                QuMaBean quMaBean = GsonUtils.fromJson(videoId, QuMaBean.class);
                replayBackTransmitBean.setCourseId(quMaBean.getCourse_id());
                replayBackTransmitBean.setLessonId(quMaBean.getLesson_id());
            } else {
                replayBackTransmitBean.setFrom19(false);
            }
            replayBackTransmitBean.setInPack("0");
            replayBackTransmitBean.setOnline(true);
            replayBackTransmitBean.setVideoId(videoId);
            replayBackTransmitBean.setRealKey(realKey);
            // The bean is serialized to a JSON string, so the replay screen receives a string
            // rather than the object.
            ReplayBackNavigator.openReplayBack(GsonUtils.toJson(replayBackTransmitBean));
        } else {
            ToastHelper.showCenteredShortToast("请登录");
        }
    }


    /**
     * 打开直播
     *
     * @param courseId  课程id
     * @param lessonId  直播间id
     */
    public void toLivingRoom(String courseId, String lessonId, String cid, String realKey, String accId, String token, String platform) {
        // courseId, lessonId and cid must all be non-empty on every platform, even though QUMA
        // later takes course and room ids from cid instead.
        if (TextUtils.isEmpty(courseId)) {
            ToastHelper.showCenteredShortToast("courseId不能为空");
            return;
        }
        if (TextUtils.isEmpty(lessonId)) {
            ToastHelper.showCenteredShortToast("lessonId不能为空");
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            ToastHelper.showCenteredShortToast("cid不能为空");
            return;
        }

        //开学和趣码课程需校验参数格式
        if (TextUtils.equals(KAIXUE, platform)) {
            // The KAIXUE check for a live room uses checkKaixueJson, whose key set differs from
            // the one used for playback and replay.
            if (!checkKaixueJson(cid)) {
                return;
            }
        }
        if (TextUtils.equals(QUMA, platform)) {
            if (!checkQuMaJson(cid)) {
                return;
            }
        }

        // KAIXUE and QUMA treat accId, token and realKey as optional and turn null into "". Other
        // platforms need all three, checked in that order, with the first missing one named in the
        // toast.
        if (TextUtils.equals(KAIXUE, platform) || TextUtils.equals(QUMA, platform)) {
            if (TextUtils.isEmpty(accId)) {
                accId = "";
            }
            if (TextUtils.isEmpty(token)) {
                token = "";
            }
            if (TextUtils.isEmpty(realKey)) {
                realKey = "";
            }
        } else {
            if (TextUtils.isEmpty(accId)) {
                ToastHelper.showCenteredShortToast("accid不能为空");
                return;
            }
            if (TextUtils.isEmpty(token)) {
                ToastHelper.showCenteredShortToast("token不能为空");
                return;
            }
            if (TextUtils.isEmpty(realKey)) {
                ToastHelper.showCenteredShortToast("realKey不能为空");
                return;
            }
        }

        configSDK(ConfigUtils.isDebug(), platform, platform);
        if (AccountUtil.isLogin()) {
            LivingRoomTransmitBean livingRoomTransmitBean = new LivingRoomTransmitBean();
            // For QUMA the ids come from the cid JSON and the room id goes into setLivingRoomID.
            // Other platforms use the courseId and lessonId arguments with setLessonId.
            if (TextUtils.equals(QUMA, platform)) {
                livingRoomTransmitBean.setFrom19(true);
                QuMaBean quMaBean = GsonUtils.fromJson(cid, QuMaBean.class);
                livingRoomTransmitBean.setCourseId(quMaBean.getCourse_id());
                livingRoomTransmitBean.setLivingRoomID(quMaBean.getLesson_id());
            } else {
                livingRoomTransmitBean.setFrom19(false);
                livingRoomTransmitBean.setCourseId(courseId);
                livingRoomTransmitBean.setLessonId(lessonId);
            }
            // The full cid string is passed on unchanged for every platform, beside the ids taken
            // from it.
            livingRoomTransmitBean.setCid(cid);
            livingRoomTransmitBean.setRealKey(realKey);
            livingRoomTransmitBean.setAccId(accId);
            livingRoomTransmitBean.setToken(token);
            LivingRoomNavigator.openLivingRoom(GsonUtils.toJson(livingRoomTransmitBean));
        } else {
            ToastHelper.showCenteredShortToast("请登录");
        }
    }

    /**
     * Returns the fragment's isPlaying state; null or any non-VideoOnlineFragment yields false
     * after a toast, which looks the same to callers as not playing.
     */
    public boolean getVideoFragmentOnBackPressed(Fragment fragment) {
        if (fragment == null) {
            ToastHelper.showCenteredShortToast("fragment不能为空");
            return false;
        }
        if (fragment instanceof VideoOnlineFragment) {
            return ((VideoOnlineFragment) fragment).isPlaying();
        } else {
            ToastHelper.showCenteredShortToast("传参错误");
            return false;
        }
    }

    /**
     * Delegates to the router navigator; isEncode is passed through unchanged.
     */
    public Fragment getVideoFragment(boolean isEncode) {
        return VideoFragmentNavigator.getVideoFragment(isEncode);
    }
}
