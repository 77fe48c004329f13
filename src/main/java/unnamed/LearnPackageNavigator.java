/*
 * Opens the screen that matches a learning-package catalog entry or lesson: PDF viewers, paper
 * covers and reports, practice, video playback, live rooms and live replays. openCatalogItem
 * dispatches on the entry's module type. Live entries pass through openLivingCourse, which checks
 * the live state and then enters a room, opens a web replay or hands off to dispatchLiving;
 * dispatchLiving either plays a downloaded replay or passes the lesson to the caller's
 * LessonLaunchCallback. Before a paper opens, launchPaper fills the shared PracticeRecordStore
 * singleton, and several paths log a study action through StudyRecordHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.exercise.bean.OtherChanelBean;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.app.LoginOutManager;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.bean.PDFLesson;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.course.ui.activity.LiveClassWebActivity;
import com.dalrotia.onlinesdk.learningpackage.beans.LearnPackageDetailCatalog;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.onlinesdk.weiget.DownloadBottomSheet;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.ArrayList;

import lib_smart_http.exception.ApiException;

/**
 * @Description: 学习包导航
 */
@Deprecated
public class LearnPackageNavigator {

    public LearnPackageNavigator() {

    }

    public static LearnPackageNavigator getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when this holder class first initializes, on the first getInstance
     * call; the field is public and not final, so it can be reassigned, and the public constructor
     * allows other instances too.
     */
    public static class InstanceHolder {
        public static LearnPackageNavigator instance = new LearnPackageNavigator();
    }

    /**
     * Shows only a dialog that exists and is not already showing, starting its animation first;
     * any exception from these calls is swallowed so a failed show never reaches the caller.
     */
    public void showLoadingDialog(LoadingDialog loadingDialog) {
        try {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.startAnimation();
                loadingDialog.show();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Null is ignored and exceptions are swallowed, so onFinish can call this even when the dialog
     * was never shown.
     */
    public void dismissLoadingDialog(LoadingDialog loadingDialog) {
        try {
            if (loadingDialog != null) {
                loadingDialog.stopAndDismiss();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Copies the menu id, course type, package id and extendXiaoYu value from the catalog into the
     * same order object and returns it, with version reset to "0". A null order yields null, and a
     * null catalog returns the order untouched.
     */
    public LessonOrderInfo fillOrderInfo(LessonOrderInfo orderInfo, LearnPackageDetailCatalog catalog) {
        if (orderInfo == null) {
            return null;
        }
        if (catalog == null) {
            return orderInfo;
        }
        orderInfo.setMenuId(catalog.getMenu_id());
        orderInfo.setIipCourseType(catalog.getIipCourseType());
        orderInfo.setPackageId(catalog.getPackageId());
        orderInfo.setXiaoyuExt(catalog.getExtendXiaoYu());
        orderInfo.setVersion("0");
        return orderInfo;
    }

    /**
     * On the other-channel path, builds the login bean from the app id and the current user,
     * starts that login and registers a LoginCallback that reports the result to the given
     * callback, if any. Otherwise it requests token data with the login name.
     */
    public void fetchToken(final TokenCallback callback) {
        if (OnlineClassSDK.instance.getOnlineClassParams().isOtherChannel()) {
            OtherChanelBean bean = new OtherChanelBean();
            bean.setApp_id(AppConfig.getAppId());
            bean.setPhone(UserSession.getUserName());
            bean.setSso_id(UserSession.getSsoUserId());
            AppConfig.loginWithOtherChannel(bean);

            AppConfig.setLoginCallback(new AppConfig.LoginCallback() {
                @Override
                public void onLoginFailed() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onLoginSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            TikuSdkUtil.getTokenData(UserSession.getLoginName());
        }
    }

    /**
     * Returns at once when either argument is null. The module type picks the target: 1 builds a
     * PDF lesson, 4 a paper, 5 a practice, 2 a video, and 6 and 9 a live course; any other type
     * does nothing.
     */
    public void openCatalogItem(final Context context, final LearnPackageDetailCatalog catalog, final LessonOrderInfo orderInfo, final LessonLaunchCallback callback) {

        if (catalog == null || orderInfo == null) {
            return;
        }
        switch (catalog.getModule_type()) {
            case 1:
                // The catalog url serves as both the lesson id and the download url of the PDF
                // lesson.
                Lesson lesson = new Lesson();
                lesson.setLesson_id(catalog.getUrl());
                lesson.setUrl_download(catalog.getUrl());
                lesson.setLesson_name(catalog.getName());
                lesson.setDownloadEnable(catalog.getDownload_enable());
                lesson.setLessonOrderInfo(orderInfo);
                openPdf(lesson, context);
                break;
            case 4:
                launchPaper(catalog, catalog.getName(), catalog.getCover(), context, orderInfo);
                break;
            case 5:
                openPractice(context, catalog, orderInfo);
                break;
            case 2:
                // The player receives a one-item list holding only this lesson.
                Lesson playLesson = ModuleRouter.catalogToLesson(catalog);
                playLesson.setLessonOrderInfo(orderInfo);
                ArrayList<Lesson> lessonArrayList = new ArrayList<>();
                lessonArrayList.add(playLesson);
                CoursePlayVideoActivity.launchWithLessons(context, playLesson, lessonArrayList);
                break;
            case 6:
                // Both live cases copy the extendXiaoYu value onto the order first, so the live
                // flow carries it.
                orderInfo.setXiaoyuExt(catalog.getExtendXiaoYu());
                // Operator 1 opens in mode 1 and operator 2 in mode 2; any other operator value
                // does nothing.
                if (catalog.getOperator() == 1) {
                    openLivingCourse(context, catalog, 1, orderInfo, callback, null);
                } else if (catalog.getOperator() == 2) {
                    openLivingCourse(context, catalog, 2, orderInfo, callback, null);
                }
                break;
            case 9:
                orderInfo.setXiaoyuExt(catalog.getExtendXiaoYu());
                openLivingCourse(context, catalog, 4, orderInfo, callback, null);
                break;
        }
    }

    public void openLessonDefault(final Context context, final Lesson lesson, final LessonOrderInfo orderInfo) {
        openLesson(context, lesson, orderInfo, null);
    }

    /**
     * Attaches the order to the lesson before validating, so the lesson is changed even when a
     * later check returns early. It also returns without showing anything when the lesson type,
     * package id or package name is empty.
     */
    public void openLesson(final Context context, final Lesson lesson, final LessonOrderInfo orderInfo, LessonActionListener listener) {
        if (lesson == null) {
            return;
        }

        if (orderInfo == null) {
            return;
        }
        lesson.setLessonOrderInfo(orderInfo);

        if (TextUtils.isEmpty(lesson.getLesson_type())
                || TextUtils.isEmpty(orderInfo.getPackageId())
                || TextUtils.isEmpty(orderInfo.getPackageName())) {
            return;
        }

        // The sheet's mode comes from the lesson's current download state; the listener may be
        // null, which is what openLessonDefault passes.
        new DownloadBottomSheet.BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setWorkCallback(listener)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build()
                .show();
    }

    public void openPdf(final Lesson lesson, final Context context) {
        PdfLessonOpener.INSTANCE.openLesson(context, null, lesson);
    }

    private void openPdfViewer(final Context context, final ArrayList<Lesson> lessons, final String name, final String packageId, final LessonOrderInfo orderInfo, final Boolean canDownload) {
        // Version "4" maps to 0, and anything else, or a null order, maps to 1. Rows are
        // selectable only when downloading is allowed and the mapped value is not 0, so an order
        // at version "4" never gets selectable rows.
        int version = (orderInfo != null && orderInfo.getVersion().equals("4")) ? 0 : 1;
        new BottomListSheet.Builder(context, canDownload)
                .setListener(new BottomListSheet.Builder.ItemListener() {
                    @Override
                    public void onMenuClick(View rootView, int position, Lesson lesson) {
                        lesson.setPdfPackageID(packageId);
                        lesson.setPdfPackageName(name);
                        LearnPackageNavigator.getInstance().openLessonDefault(context, lesson, orderInfo);
                    }

                    @Override
                    public void onDownloadClick(View rootView, int position, Lesson lesson) {
                        // Builds a fresh PDFLesson of type "6" whose download flag is 1 or 0 from
                        // canDownload. It also writes the row's PDF info onto the shared order
                        // object, which every later row tap sees.
                        PDFLesson pdfLesson = new PDFLesson();
                        pdfLesson.setPdfName(lesson.getLesson_name());
                        pdfLesson.setPdfUrl(lesson.getUrl_download());
                        pdfLesson.setPdfType("6");
                        if (canDownload) {
                            pdfLesson.setCanDownload(1);
                        } else {
                            pdfLesson.setCanDownload(0);
                        }
                        orderInfo.setPackagePdfInfo(lesson.getIipPdfInfo());
                        pdfLesson.setLessonOrderInfo(orderInfo);
                        PdfLessonOpener.INSTANCE.openLesson(context, pdfLesson, null);
                    }
                })
                .setTitle(name)
                .setOrderInfo(orderInfo)
                .setPdfPackageId(packageId)
                .setPdfPackageName(name)
                .setSelectable(canDownload && version != 0)
                .addLessons(lessons)
                .build()
                .show();
    }

    /**
     * Only paper patterns 1, 2 and 3 are handled; others show the not-supported toast and record
     * nothing.
     */
    private void launchPaper(LearnPackageDetailCatalog itemCatalog, String name, String cover, Context context, final LessonOrderInfo orderInfo) {
        if (itemCatalog.getPaper_pattern() == 1 || itemCatalog.getPaper_pattern() == 2 || itemCatalog.getPaper_pattern() == 3) {
            // Fills the shared PracticeRecordStore before any screen opens, so the opened screen
            // can read these values back.
            PracticeRecordStore.getInstance().setLessonType(1);
            PracticeRecordStore.getInstance().setShowStatus(itemCatalog.getAnswer_enable());
            PracticeRecordStore.getInstance().setExamIdValue(String.valueOf(itemCatalog.getExam_id()));
            PracticeRecordStore.getInstance().setPaperName(itemCatalog.getName());
            PracticeRecordStore.getInstance().setAppShow(name);
            PracticeRecordStore.getInstance().setVersion(orderInfo.getPackageId());
            PracticeRecordStore.getInstance().setSubmitTime(cover);
            PracticeRecordStore.getInstance().setCoding(String.valueOf(itemCatalog.getNwn_exam_id()));
            PracticeRecordStore.getInstance().setAnswerEnable(2);

            if (itemCatalog.getPaper_pattern() == 1 || itemCatalog.getPaper_pattern() == 3) {
                // For patterns 1 and 3 the show status picks the screen: 0 or 2 opens the cover, 3
                // shows the correcting toast, and 1 opens the report. Any other status opens
                // nothing but still records the action below.
                if (itemCatalog.getShow_status() == 0 || itemCatalog.getShow_status() == 2) {
                    PageLauncher.openCoverActivity(context, Integer.valueOf(itemCatalog.getExam_id()), itemCatalog.getSubmit_time(), itemCatalog.getExam_id(), "");
                } else if (itemCatalog.getShow_status() == 3) {
                    ToastUtils5.showToast(context.getResources().getString(R.string.nwn_paper_correcting));
                } else if (itemCatalog.getShow_status() == 1) {
                    PageLauncher.openPaperReportWithPart(context, itemCatalog.getExam_id(), "学习包", itemCatalog.getApp_show(), itemCatalog.getIs_correct() == 1, itemCatalog.getAnswer_enable(), "");
                }
            } else if (itemCatalog.getPaper_pattern() == 2) {
                openCatalog(context, itemCatalog);
            } else {
                ToastUtils5.showToast(context.getString(R.string.not_support));
            }
            // Runs for every pattern from 1 to 3, whether or not a screen was opened.
            StudyRecordHelper.recordAction(orderInfo, "1", "1", "0");
        } else {
            ToastUtils5.showToast(context.getString(R.string.not_support));
        }
    }

    /**
     * Used for teacher-corrected papers: status 0 and 2 both open the notes screen directly, 3
     * shows the correcting toast, 1 opens the report, and any other status does nothing.
     */
    private void launchCatalog(LearnPackageDetailCatalog catalog, Context context) {
        if (catalog.getShow_status() == 0) {
            openShenLunNotes(context, buildShenLunArgument(catalog));
        } else if (catalog.getShow_status() == 2) {
            openShenLunNotes(context, buildShenLunArgument(catalog));
        } else if (catalog.getShow_status() == 3) {
            ToastUtils3.showToast(context.getString(R.string.nwn_paper_correcting));
        } else if (catalog.getShow_status() == 1) {
            PageLauncher.openPaperReportWithPart(context, catalog.getExam_id(), "学习包", catalog.getApp_show(), catalog.getIs_correct() == 1, catalog.getAnswer_enable(), "");
        }
    }

    private void openCatalog(Context context, LearnPackageDetailCatalog catalog) {
        // An is_correct of 1 goes to launchCatalog; any other value goes to openPaperByStatus,
        // which differs only for status 0.
        if ((catalog.getIs_correct() == 1)) {
            launchCatalog(catalog, context);
        } else {
            openPaperByStatus(catalog, context);
        }
    }

    /**
     * An empty PDF list shows a toast and opens nothing. Otherwise the children become lessons and
     * open in the PDF sheet, with the id turned into text by concatenation, e.g. 12 becomes "12".
     */
    public void openIipPdf(final Context context, final IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        if (ListUtils4.isEmpty(iipChildrenBean.getPdf_info())) {
            ToastUtils3.showToast(context.getString(R.string.nwn_jiangyi_dir_content_empty));
            return;
        }
        ArrayList<Lesson> lessons = IipLessonUtilsKt.covertLessonList(iipChildrenBean, iipChildrenBean.getLessonOrderInfo());
        openPdfViewer(context, lessons, iipChildrenBean.getName(), "" + iipChildrenBean.getId(), iipChildrenBean.getLessonOrderInfo(), IipLessonUtilsKt.isCanDownloadFdfPackage(iipChildrenBean));
    }

    /**
     * Receives the lesson built from the order, the session token, the mode, the order's coding
     * and the last saved playback position whenever dispatchLiving does not start playback itself.
     */
    public interface LessonLaunchCallback {
        void onLaunch(Lesson lesson, String token, int mode, String coding, long lastPlaybackPosition);
    }

    public interface LessonActionListener {
        void onSelected(Context context, Lesson lesson, int postion);
    }

    public interface TokenCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * Builds a lesson carrying only the order, used as the replay extra, and routes on the live
     * state computed from the catalog. Mode 2 opens rooms and replays from the catalog's own urls,
     * while modes 1 and 4 hand off to dispatchLiving; the item is only passed on.
     */
    private void openLivingCourse(final Context context, final LearnPackageDetailCatalog catalog, final int mode, final LessonOrderInfo orderInfo, final LessonLaunchCallback callback, final StudyBean.StudyRecordList.StudyRecordListItem item) {
        Lesson lesson = new Lesson();
        lesson.setLessonOrderInfo(orderInfo);
        AppUtil.LivingState state = AppUtil.getLivingState(catalog);

        if (state == AppUtil.LivingState.NOT_BEGIN || state == AppUtil.LivingState.ABOUT_TO_BEGIN) {
            // 直播未开始
            ToastUtils3.showToast(context.getString(R.string.nwn_living_not_begin));
        } else if (state == AppUtil.LivingState.ING) {
            // 直播中
            if (mode == 2) {
                // An empty live url is treated like a live that has not begun.
                if (TextUtils.isEmpty(catalog.getLive_url())) {
                    ToastUtils3.showToast(context.getString(R.string.nwn_living_not_begin));
                } else {
                    final LoadingDialog loadingDialog = new LoadingDialog(context);
                    // The token request drives the loading dialog through showLoading and
                    // onFinish. On success the room is entered with a user id made of the sso id,
                    // package id and room id joined by underscores, e.g. "u1_p2_r3", and then a
                    // study action is recorded. Errors go to the login-out manager.
                    LiveRoomLauncher.getInstance().requestImToken(new LiveRoomLauncher.ImTokenCallback() {
                        @Override
                        public void showLoading() {
                            showLoadingDialog(loadingDialog);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoadingDialog(loadingDialog);
                        }

                        @Override
                        public void onSuccess(String token, String privateKey) {
                            SDKUtil.getInstance().toLivingRoom(
                                    catalog.getRoom_id(), catalog.getMenu_id(), catalog.getRoom_id(), UserSession.getSsoUserId() + "_" + orderInfo.getPackageId() + "_" + catalog.getRoom_id(),
                                    privateKey, token, "34"
                            );
                            StudyRecordHelper.recordAction(orderInfo, "1", "1", "1");
                        }

                        @Override
                        public void onError(ApiException e) {
                            LoginOutManager.INSTANCE.processApiException(e);
                        }
                    });
                }
            } else if (mode == 1) {
                // While the course is live, modes 1 and 4 pass through unchanged; after it ends
                // with a replay, they become 5 and 6.
                dispatchLiving(context, 1, orderInfo, callback, item);
            } else if (mode == 4) {
                dispatchLiving(context, 4, orderInfo, callback, item);
            }
        } else if (state == AppUtil.LivingState.END_NOT_HAVE_REPLAY) {
            ToastUtils3.showToast(context.getString(R.string.nwn_living_not_have_replay));
        } else if (state == AppUtil.LivingState.END_HAVE_REPLAY) {
            // Mode 2 replays open in the web activity from the playback url, or show the no-replay
            // toast when that url is empty.
            if (mode == 2) {
                if (TextUtils.isEmpty(catalog.getPlayback_url())) {
                    ToastUtils3.showToast(context.getString(R.string.nwn_living_not_have_replay));
                } else {
                    Intent intent = new Intent(context, LiveClassWebActivity.class);
                    intent.putExtra("url", catalog.getPlayback_url());
                    intent.putExtra("19_live_type", "66");
                    intent.putExtra("lesson", lesson);
                    intent.putExtra("title", catalog.getName());
                    // The new-task flag lets startActivity run from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (mode == 1) {
                dispatchLiving(context, 5, orderInfo, callback, item);
            } else if (mode == 4) {
                dispatchLiving(context, 6, orderInfo, callback, item);
            }
        } else {
            // Any other state, including null, shows the invalid-live toast.
            ToastUtils3.showToast(context.getString(R.string.nwn_living_invalid));
        }
    }

    /**
     * Looks up the last playback position under a key built from the study item when one is given,
     * or else from the order's package id and menu id. Modes 5 and 6 with a local file start the
     * live SDK player and attach a playback callback holding a new study record. Every other case
     * hands the lesson to callback.onLaunch.
     */
    public void dispatchLiving(Context context, int mode, LessonOrderInfo orderInfo, LessonLaunchCallback callback, StudyBean.StudyRecordList.StudyRecordListItem item) {
        long lastTime = 0;
        if (item != null) {
            lastTime = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(item.getPackage_id() + item.getUnit_id());
        } else {
            // The package id is a String, so this concatenates, e.g. package "12" and menu "7"
            // give "127".
            lastTime = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(orderInfo.getPackageId() + orderInfo.getMenuId());
        }

        // modes 5 and 6 play a downloaded replay when the local file exists
        if (mode == 6 || mode == 5) {
            // The downloaded file is looked up under the same package-plus-menu key together with
            // the current user name.
            FileEntity fileEntity = DownloadDbManager.getInstance().queryFile(orderInfo.getPackageId() + orderInfo.getMenuId(), UserSession.getUserName());
            if (!TextUtils.isEmpty(FileUtil.getFilePath(fileEntity))) {
                if (mode == 6) {
                    // On this path the cast requires the context to be an Activity. Mode 6 plays
                    // as SC_PLAYBACK and mode 5 as PLAYBACK, both resuming at lastTime.
                    PelvavexLiveSDK.with((Activity) context, UserSession.getDisplayName(), UserSession.getSsoUserId(), fileEntity.getUrl(), ZGLEnumVideoType.SC_PLAYBACK)
                            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                            .ssoToken(UserSession.getToken())
                            .extensions(null)
                            .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                            .lastPlaybackTimeSeconds(lastTime)
                            .phone(UserSession.getLoginName())
                            .start();
                } else {
                    PelvavexLiveSDK.with((Activity) context, UserSession.getDisplayName(), UserSession.getSsoUserId(), fileEntity.getUrl(), ZGLEnumVideoType.PLAYBACK)
                            .ssoAppId(OnlineClassSDK.instance.getOnlineClassParams().getSsoAppId())
                            .ssoToken(UserSession.getToken())
                            .extensions(null)
                            .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                            .lastPlaybackTimeSeconds(lastTime)
                            .phone(UserSession.getLoginName())
                            .start();
                }
                // Mode 6 starts a record of type "4" and mode 5 one of type "3"; the callback set
                // below receives this record and the file url.
                IIPStudyRecord record = null;
                if (mode == 6) {
                    record = StudyRecordHelper.startRecord(orderInfo, "0", "4");
                } else {
                    record = StudyRecordHelper.startRecord(orderInfo, "0", "3");
                }
                PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(record, fileEntity.getUrl()));
                // Returning here keeps a local replay from also reaching callback.onLaunch.
                return;
            }
        }
        // Reached for modes other than 5 and 6, or when no local file path exists.
        callback.onLaunch(ModuleRouter.orderInfoToLesson(orderInfo), UserSession.getToken(), mode, orderInfo.getCoding(), lastTime);
    }

    /**
     * Used for papers that are not teacher-corrected; it differs from launchCatalog only at status
     * 0, which goes to the before-notes page through PageLauncher.
     */
    private void openPaperByStatus(LearnPackageDetailCatalog catalog, Context context) {
        if (catalog.getShow_status() == 0) {
            PageLauncher.openShenLunNotesBefore(context, buildShenLunArgument(catalog));
        } else if (catalog.getShow_status() == 2) {
            openShenLunNotes(context, buildShenLunArgument(catalog));
        } else if (catalog.getShow_status() == 3) {
            ToastUtils3.showToast(context.getString(R.string.nwn_paper_correcting));
        } else if (catalog.getShow_status() == 1) {
            PageLauncher.openPaperReportWithPart(context, catalog.getExam_id(), "学习包", catalog.getApp_show(), catalog.getIs_correct() == 1, catalog.getAnswer_enable(), "");
        }
    }

    private void openShenLunNotes(Context context, ShenLunNotesBeforeArgument argument) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("shenlun_notesbefore_arg", argument);
        // The argument and origin 2 travel as extras to CoverActivity; setFlags replaces any
        // earlier flags with the new-task flag.
        intent.putExtra("origin", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ShenLunNotesBeforeArgument buildShenLunArgument(LearnPackageDetailCatalog catalog) {
        ShenLunNotesBeforeArgument argument = new ShenLunNotesBeforeArgument();
        argument.setPaperId(catalog.getExam_id());
        argument.setPaperNameReceivedFromOut(catalog.getName());
        argument.setSubmitTime(catalog.getSubmit_time());
        // Teacher correction is true only when is_correct equals 1.
        argument.setTeacherCorrect(catalog.getIs_correct() == 1);
        return argument;
    }

    public void openPractice(Context context, LearnPackageDetailCatalog item, LessonOrderInfo orderInfo) {
        // Stores the catalog's nwn exam id as the shared coding before opening the practice, then
        // records a study action.
        PracticeRecordStore.getInstance().setCoding(item.getNwn_exam_id());
        PracticeNavigator.openPractice(context, item.getPractice_id(), orderInfo.getPackageId(), item.getName(), false, "", 0);
        StudyRecordHelper.recordAction(orderInfo, "1", "1", "0");
    }

}
