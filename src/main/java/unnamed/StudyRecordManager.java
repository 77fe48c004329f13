/*
 * Opens a study record entry from the history list, choosing a path by the record's version: 0 and
 * 3 hand off to NewIIPManager, while 1 and 2 rebuild a Lesson and its LessonOrderInfo from the
 * record and dispatch on lesson type to a live room, a PDF viewer, a replay player or a recorded
 * video. A recorded video takes a second request that loads the course catalog into two shared
 * lists, caches it in StorageUtil under the course key, and finds the record's lesson by id before
 * starting CoursePlayVideoActivity. The record being opened is kept in currentLessonInfo from
 * startStudy until that reply arrives. The single instance sits in a static field that Companion
 * creates lazily.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.app.NewIIPManager;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.PDFInfo2;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.old.bean.LessonCatalog;
import com.dalrotia.onlinesdk.old.bean.LessonObj;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.google.gson.Gson;

import common.utils.NetUtils;

import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.easydialog.LoadingDialog;

/**
 * A singleton Class for an activity to use.
 *
 */
public final class StudyRecordManager {
    /**
     * Created on the first Companion.getInstanceOrNull call and replaceable through setInstance.
     */
    @Nullable
    private static StudyRecordManager instance;
    @NotNull
    public static final Companion Companion = new Companion();

    public static StudyRecordManager getInstance() {
        return Companion.getInstance();
    }
    /**
     * Catalog result handed to the catalog subscriber: heading placeholders from addCatalog
     * followed by each catalog's lessons, in server order. It is cleared when a catalog request
     * starts.
     */
    private final ArrayList<Lesson> lessonArrayList = new ArrayList<>();
    /**
     * Receives the same entries as lessonArrayList; this is the list written to StorageUtil under
     * the course key.
     */
    private final ArrayList<Lesson> lessonsList = new ArrayList<>();
    /**
     * The record last opened through a version 1 or 2 entry; the catalog reply reads it to pick
     * the lesson to play and its cid.
     */
    private StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo currentLessonInfo;

    /**
     * Entries with a version other than 0 to 3 do nothing.
     */
    public void startStudy(@NotNull final Activity ctx, @NotNull final StudyBean.StudyRecordList.StudyRecordListItem item) {
        switch (item.getVersion()) {
            // Version 0 needs a network before anything else; when auth is enabled, the token
            // fetch's callback decides whether doIIPOperate runs.
            case 0:
                if (!NetUtils.isNetworkAvailable(ctx)) {
                    ToastUtils5.show(ctx.getString(R.string.no_net));
                    return;
                }
                if (OnlineClassSDK.INSTANCE.getConfig().isAuthEnabled()) {
                    LearnPackageNavigator.getInstance().fetchToken(new LearnPackageNavigator.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils5.show(ctx.getString(R.string.data_err));
                        }

                        @Override
                        public void onFailure() {
                            doIIPOperate(item, ctx);
                        }
                    });
                } else {
                    doIIPOperate(item, ctx);
                }
                break;
            case 1:
            case 2:
                StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo info = item.getLesson_info();
                // Versions 1 and 2 need lesson_info with a lesson type, because
                // processLessonByType dispatches on it; otherwise a data error toast is shown.
                if (info == null || TextUtils.isEmpty(info.getLesson_type())) {
                    ToastUtils5.show(ctx.getString(R.string.data_err));
                    return;
                }
                LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
                Lesson lesson = new Lesson();
                // Version 1 identifies the course by cid and keeps the record's course type.
                // Version 2 carries the package and order fields and forces course type 3, which
                // later makes the catalog lookup use course_id instead of cid.
                if (item.getVersion() == 1) {
                    lessonOrderInfo.setCid(info.getCid());
                    lessonOrderInfo.setCourseId(info.getCourse_id());
                    lessonOrderInfo.setVersion("1");
                    lesson.setCourse_type(info.getCourse_type());
                } else {
                    lessonOrderInfo.setCourseId(info.getCourse_id());
                    lessonOrderInfo.setCoding(item.getCoding());
                    lessonOrderInfo.setOrderId(item.getSystem_order());
                    lessonOrderInfo.setPackageName(item.getPackage_name());
                    lessonOrderInfo.setPackageId(item.getPackage_id());
                    lessonOrderInfo.setPackageUrl(item.getCover());
                    lessonOrderInfo.setVersion("2");
                    lesson.setCourse_type("3");
                }
                lesson.setCid(info.getCid());
                lesson.setCourse_id(info.getCourse_id());
                lesson.setRecord_id(info.getRecord_id());
                lesson.setLesson_name(info.getLesson_name());
                lesson.setUrl_download(info.getUrl_download());
                lesson.setLesson_type(info.getLesson_type());
                lesson.setPassword_s(info.getPassword_s());
                lesson.setPassword_w(info.getPassword_w());
                lesson.setStart_time(info.getStart_time());
                lesson.setEnd_time(info.getEnd_time());
                lesson.setExtend_xiaoyu(info.getExtend_xiaoyu());
                lesson.setOffline_code(info.getOffline_code());
                lesson.setUrl_liveshow(info.getUrl_liveshow());
                lesson.setUrl_online(info.getUrl_online());
                lesson.setUrl_link(info.getUrl_link());
                // For a type 7 PDF, the viewer gets a PDFInfo2 JSON in extension built from the
                // lesson id, name and download URL, while the Lesson and its order info take the
                // record id as their lesson id.
                if (TextUtils.equals(info.getLesson_type(), "7")) {// pdf
                    PDFInfo2 pdfInfo = new PDFInfo2();
                    pdfInfo.setID(info.getLesson_id());
                    pdfInfo.setName(info.getLesson_name());
                    pdfInfo.setUrl(info.getUrl_download());
                    lesson.setExtension(GsonUtils.toJson(pdfInfo));
                    lesson.setLesson_id(info.getRecord_id());
                    lessonOrderInfo.setLesson_id(info.getRecord_id());
                } else {
                    lesson.setLesson_id(info.getLesson_id());
                    lessonOrderInfo.setLesson_id(info.getLesson_id());
                }
                lesson.setLessonOrderInfo(lessonOrderInfo);
                // Must be set before processLessonByType, because the catalog reply for recorded
                // videos reads it to find the lesson.
                currentLessonInfo = info;
                processLessonByType(lesson, info, ctx);
                break;
            // Version 3 builds its order info without order id or coding; course type 5 units go
            // to getWorkInfo and all others to getServerOutItemInfo.
            case 3:
                LessonOrderInfo lessonOrderInfoIip = new LessonOrderInfo();
                lessonOrderInfoIip.setPackageId(item.getPackage_id());
                lessonOrderInfoIip.setMenuId(item.getUnit_id());
                lessonOrderInfoIip.setIipCourseType(item.getUnit_course_type());
                lessonOrderInfoIip.setVersion("3");
                lessonOrderInfoIip.setModule_type(item.getUnit_type());
                lessonOrderInfoIip.setOther(GsonUtils.fromJson(item.getOther(), LessonOrderInfo.Other.class));
                if ("5".equals(item.getUnit_course_type())) {
                    doIipWithOrder(ctx, item, lessonOrderInfoIip);
                } else {
                    NewIIPManager.Companion.getInstance().getServerOutItemInfo(ctx, item.getPackage_id(), item.getUnit_id(), lessonOrderInfoIip);
                }
                break;
        }
    }

    /**
     * Version 0 path: builds order info with version "0", then NewIIPManager searches the
     * package's lessons and the listener shows the full list for the record's unit.
     */
    private void doIIPOperate(@NotNull StudyBean.StudyRecordList.StudyRecordListItem item, @NotNull final Activity _mActivity) {
        LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
        lessonOrderInfo.setPackageId(item.getPackage_id());
        lessonOrderInfo.setMenuId(item.getUnit_id());
        lessonOrderInfo.setIipCourseType(item.getUnit_course_type());
        lessonOrderInfo.setOrderId(item.getSystem_order());
        lessonOrderInfo.setCoding(item.getCoding());
        lessonOrderInfo.setVersion("0");
        lessonOrderInfo.setOther(GsonUtils.fromJson(item.getOther(), LessonOrderInfo.Other.class));

        // The package id is parsed as an int and replaced by 0 when it is not numeric: "12" gives
        // 12, "12a" gives 0.
        NewIIPManager.Companion.getInstance().doSearchIIpLesson(new NewIIPManager.NewIIpChildListInterface() {
            @Override
            public void onIIpListLoaded(@NotNull Context context, @NotNull ArrayList<MultiItemEntity> iipList) {
                // A missing hw_course_id is passed on as an empty string.
                NewIIPManager.Companion.getInstance().showAllIIpLessonDataList(context, item.getUnit_id(), lessonOrderInfo.getOther().getHw_course_id() == null ? "" : lessonOrderInfo.getOther().getHw_course_id(), item.getUnit_course_type(), item.getParentUnitType(), iipList);
            }
        }, item.getSystem_order(), kotlin.text.StringsKt.toIntOrNull(item.getPackage_id()) == null ? 0 : kotlin.text.StringsKt.toIntOrNull(item.getPackage_id()), _mActivity, lessonOrderInfo, false);
    }

    /**
     * Course type 5 units of version 3 records go straight to getWorkInfo with the prepared order
     * info.
     */
    private void doIipWithOrder(Activity ctx, @NotNull StudyBean.StudyRecordList.StudyRecordListItem item, @NotNull final LessonOrderInfo lessonOrderInfo) {
        NewIIPManager.Companion.getInstance().getWorkInfo(ctx, item.getPackage_id(), item.getUnit_id(), lessonOrderInfo);
    }

    /**
     * Dispatches on lesson type; types other than 2, 6, 7, 0, 3 and 9 do nothing.
     */
    private void processLessonByType(Lesson lesson, StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo info, Activity ctx) {
        String lessonType = info.getLesson_type();
        if (lessonType == null) {
            return;
        }
        switch (lessonType) {
            case "2"://直播间
                LiveRoomLauncher.getInstance().openWebLesson(lesson, ctx);
                break;
            case "6":// pdf
            case "7":
                LearnPackageNavigator.getInstance().openPdf(lesson, ctx);
                break;
            // Recorded video needs the network and the catalog. Course type 3 (every version 2
            // record) uses course_id as the key and other types use cid; for example, course type
            // 1 with cid C requests the catalog by cid C.
            case "0"://录播
                if (!NetUtils.isNetworkAvailable(ctx)) {
                    ToastUtils5.show(ctx.getString(R.string.no_net));
                    return;
                }
                String parCid;
                if (TextUtils.equals(lesson.getCourse_type(), "3")) {
                    parCid = lesson.getCourse_id();
                } else {
                    parCid = lesson.getCid();
                }
                getLessonWithCatalog(ctx, lesson.getLessonOrderInfo(), parCid, lesson.getCourse_type());
                break;
            case "3"://直播
                LiveRoomLauncher.getInstance().enterLesson(ctx, lesson, false);
                break;
            // Type 9 first lets LiveRoomLauncher handle the lesson status and then stored
            // playback, returning when either reports true; only after that does it check the
            // network and request player credentials.
            case "9":
                if (LiveRoomLauncher.getInstance().checkLessonStatus(ctx, lesson)) {
                    return;
                }
                // Saved position for this lesson, used both by playPlayback and by the replay case
                // below.
                long currentPlay = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(lesson.getLesson_id());
                if (LiveRoomLauncher.getInstance().playPlayback(ctx, lesson.getLesson_id(),
                        lesson.getLessonOrderInfo(), currentPlay)) return;

                if (!NetUtils.isNetworkAvailable(ctx)) {
                    ToastUtils5.show(ctx.getString(R.string.no_net));
                    return;
                }
                // Live lessons start at position 0 in mode 1, and playbacks resume at the saved
                // position in mode 5; a lesson that is neither is left unopened.
                if (AppUtil.isLiveNow(lesson)) {// 是否直播中
                    getPassWordXiaoYu(lesson, AccountHelper.getUserTicket(), 1, ctx, 0L);
                } else if (AppUtil.isPlayback(lesson)) {
                    getPassWordXiaoYu(lesson, AccountHelper.getUserTicket(), 5, ctx, currentPlay);
                }
                break;
        }
    }

    /**
     * Requests player credentials for the lesson's extend_xiaoyu value, shows a loading dialog
     * while the request runs, and launches the player with the reply, the live mode and the start
     * position.
     */
    @SuppressLint("CheckResult")
    public void getPassWordXiaoYu(@NotNull final Lesson lesson, @NotNull String ticket, final int live, @NotNull final Activity _mActivity, long lastPlayCurrent) {
        // Without an extend_xiaoyu value there is nothing to authorize, so no dialog is shown and
        // no request is made.
        if (TextUtils.isEmpty(lesson.getExtend_xiaoyu())) {
            return;
        }

        // An outside touch cannot dismiss the dialog; it is shown in onStart and hidden on either
        // reply.
        final Dialog dialog = new LoadingDialog.Builder(_mActivity).setCanceledOnTouchOutside(false).setMessage("正在加载").setProgressVisible(false).getDialog();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("extend_xiaoyu", lesson.getExtend_xiaoyu());
        builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
        builder.add("Content-Type", "application/json; charset=utf-8");

        Gson gson = new Gson();
        String json = gson.toJson(builder.build().getParams());

        // The gateway token header is read from AccountHelper at call time.
        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/student/authxiaoyu")
                .headers("x-dalrotia-sso-gateway-token", AccountHelper.getUserTicket())
                .upJson(json).execute(Xiaoyu.class)
                .subscribeWith(new BaseSubscriber<Xiaoyu>() {
                    // On error only the dialog is hidden, and no message is shown.
                    @Override
                    public void onError(@NotNull ApiException e) {
                        IipLessonUtilsKt.hideLoadingDialog(_mActivity, dialog);
                    }

                    @Override
                    public void onStart() {
                        IipLessonUtilsKt.showLoadingDialog(_mActivity, dialog);
                    }

                    @Override
                    public void onNext(@NotNull Xiaoyu xiaoyu) {
                        super.onNext(xiaoyu);
                        IipLessonUtilsKt.hideLoadingDialog(_mActivity, dialog);
                        XiaoyuPlayLauncher.launch(_mActivity, xiaoyu, live, lesson, lastPlayCurrent);
                    }
                });
    }

    /**
     * Loads the course catalog for parCid, collects every recorded-video lesson with the given
     * order info for the download list, and opens the record's lesson once it is found.
     */
    @SuppressLint("CheckResult")
    private void getLessonWithCatalog(final Activity _mActivity, final LessonOrderInfo lessonOrderInfo, final String parCid, final String courseType) {
        // A missing key or course type ends the call with nothing shown.
        if (TextUtils.isEmpty(parCid) || TextUtils.isEmpty(courseType)) return;
        // Collects only type 0 lessons; handed to DownloadManager2 when the player is about to
        // open.
        final ArrayList<Lesson> lessons = new ArrayList<>();

        RequestParams.Builder builder = new RequestParams.Builder();
        // Course type 3 keys the request by course_id, and every other type by cid.
        builder.add(TextUtils.equals(courseType, "3") ? "course_id" :
                "cid", parCid);
        builder.add("course_type", courseType);
        builder.add("is_buy", "0");
        builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
        builder.add("Content-Type", "application/json; charset=utf-8");

        Gson gson = new Gson();
        String json = gson.toJson(builder.build().getParams());
        SmartHttp.post(ApiPaths.loginBaseUrl + "/newapi/lesson/mixedlesson")
                .headers("x-dalrotia-sso-gateway-token", AccountHelper.getUserTicket())
                .upJson(json).execute(LessonObj.class)
                .map(new Function<LessonObj, ArrayList<Lesson>>() {
                    @Override
                    public ArrayList<Lesson> apply(@NotNull LessonObj lessonObj) {
                        final List<LessonCatalog> listLesson = lessonObj.getLesson_list();
                        if (!ListUtils4.isEmpty(listLesson)) {
                            for (LessonCatalog lessonCatalog : listLesson) {
                                addCatalog(lessonCatalog.getCatalog_name());
                                List<Lesson> list = lessonCatalog.getList();
                                if (!ListUtils4.isEmpty(list)) {
                                    for (Lesson l : list) {
                                        // Only recorded lessons get the order info here; the
                                        // matched lesson gets it again in onNext.
                                        if (TextUtils.equals(l.getLesson_type(), "0")) {
                                            l.setLessonOrderInfo(lessonOrderInfo);
                                            lessons.add(l);
                                        }
                                    }
                                    lessonArrayList.addAll(list);
                                    lessonsList.addAll(list);
                                }
                            }
                            // Cached under the course key as JSON, headings included, only when
                            // the catalog list is non-empty.
                            StorageUtil.getInstance(OnlineClassSDK.INSTANCE.getContext()).put(parCid, (Serializable) lessonsList);
                            // Both branches return the field list itself, so the subscriber
                            // receives the same object the field holds.
                            return lessonArrayList;
                        }
                        return lessonArrayList;
                    }
                }).subscribeWith(new BaseSubscriber<ArrayList<Lesson>>() {
            @Override
            public void onNext(@NotNull ArrayList<Lesson> lessonArrayList) {
                super.onNext(lessonArrayList);
                if (!ListUtils4.isEmpty(lessonArrayList)) {
                    // The lesson is found by matching lesson ids against currentLessonInfo; if
                    // nothing matches, nothing opens.
                    final Lesson targetLesson = findLessonInList(_mActivity, lessonArrayList, currentLessonInfo);
                    if (targetLesson != null) {
                        targetLesson.setLessonOrderInfo(lessonOrderInfo);
                        gotoShowOldLesson(_mActivity, targetLesson, lessons, currentLessonInfo);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Clearing here drops the previous request's catalog, so results do not pile up
                // across calls.
                lessonArrayList.clear();
                lessonsList.clear();
            }

            // Errors are ignored, with no toast or retry.
            @Override
            public void onError(@NotNull ApiException e) {

            }
        });
    }

    /**
     * Placeholder row for a catalog heading: a Lesson with only a name and type 1002, so it is
     * never collected as a recorded lesson. A blank name adds nothing.
     */
    private void addCatalog(String catalog_name) {
        if (TextUtils.isEmpty(catalog_name)) {
            return;
        }
        final Lesson lesson = new Lesson();
        lesson.setLesson_name(catalog_name);
        lesson.setLesson_type("1002");
        lessonArrayList.add(lesson);
        lessonsList.add(lesson);
    }

    /**
     * Returns the first lesson whose id equals the record's lesson id, or null when none does.
     */
    private Lesson findLessonInList(Activity _mActivity, ArrayList<Lesson> lessons, StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo mCurrentRecordListItem2) {
        if (ListUtils4.isEmpty(lessons)) {
            ToastUtils5.show(_mActivity.getString(R.string.has_expire));
        }
        for (final Lesson le : lessons) {
            if (TextUtils.equals(le.getLesson_id(), mCurrentRecordListItem2.getLesson_id())) {
                return le;
            }
        }
        return null;
    }

    /**
     * Opens the video player for version 1 and 2 lessons, preferring a downloaded file over the
     * online URL; other versions do nothing.
     */
    private void gotoShowOldLesson(Activity _mActivity, Lesson lesson, ArrayList<Lesson> lessons, StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo mCurrentRecordListItem) {
        if (lesson == null || TextUtils.isEmpty(lesson.getLesson_type())) {
            return;
        }

        LessonOrderInfo orderInfo = lesson.getLessonOrderInfo();
        final Intent i = new Intent(_mActivity, CoursePlayVideoActivity.class);
        // The recorded-lesson list goes to DownloadManager2 before any check, so it is updated
        // even when the lesson is not then opened.
        DownloadManager2.getInstance().setLessonList(lessons);
        if (TextUtils.equals(orderInfo.getVersion(), "1")) {
            // Version 1 also needs a matching cid record in StudyRecordManager2; an empty result
            // shows has_expire and stops.
            if (ListUtils4.isEmpty(StudyRecordManager2.getInstance().findByCid(mCurrentRecordListItem.getCid()))) {
                ToastUtils5.show(_mActivity.getString(R.string.has_expire));
                return;
            }
            // A ready local file sets localPath from the lesson id; otherwise the online URL is
            // used, and with neither the player is not started.
            if (LessonFileUtils.isLessonReady(lesson)) {
                lesson.setLocalPath(LessonFileUtils.getFullFilePath(lesson.getLesson_id()));
                i.putExtra("video_info", lesson);
                _mActivity.startActivity(i);
            } else if (!TextUtils.isEmpty(lesson.getUrl_online())) {
                i.putExtra("video_info", lesson);
                _mActivity.startActivity(i);
            }
        } else if (TextUtils.equals(orderInfo.getVersion(), "2")) {
            // Version 2 skips the cid check but otherwise follows the same local-then-online
            // order.
            if (LessonFileUtils.isLessonReady(lesson)) {
                lesson.setLocalPath(LessonFileUtils.getFullFilePath(lesson.getLesson_id()));
                i.putExtra("video_info", lesson);
                _mActivity.startActivity(i);
            } else if (!TextUtils.isEmpty(lesson.getUrl_online())) {
                i.putExtra("video_info", lesson);
                _mActivity.startActivity(i);
            }
        }
    }

    public static final class Companion {
        /**
         * Creates the instance on the first call and returns the stored one on later calls.
         */
        @Nullable
        public final StudyRecordManager getInstanceOrNull() {
            if (instance == null) {
                instance = new StudyRecordManager();
            }
            return instance;
        }

        @NotNull
        public final StudyRecordManager getInstance() {
            StudyRecordManager sm = getInstanceOrNull();
            if (sm == null) {
                throw new NullPointerException();
            }
            return sm;
        }

        /**
         * Replaces the shared instance; null makes the next getInstance create a new one.
         */
        public final void setInstance(@Nullable StudyRecordManager manager) {
            instance = manager;
        }
    }
}
