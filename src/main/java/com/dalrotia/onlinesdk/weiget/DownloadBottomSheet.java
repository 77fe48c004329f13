/*
 * Presents a bottom-sheet menu of download and lesson actions for one Lesson and carries out the
 * chosen action. A caller sets up BottomListSheetBuilder (lesson, mode, tag, optional work
 * callback), calls build() to create the dialog and inflate its rows, then calls show(). Clicks go
 * to the builder's onClick, which checks network and storage permission before it queues, resumes,
 * pauses or deletes work in the LessonDownloadManager singleton, or opens the report or log
 * screens. On a non-WiFi network, queueing and resuming first ask for confirmation in an
 * AppCommonDialog. Every finishing path closes the sheet through the builder's guarded dismiss().
 */
package com.dalrotia.onlinesdk.weiget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.old.ui.LessonAppraisalActivity;
import com.dalrotia.onlinesdk.old.ui.LessonLogActivity;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;
import com.dalrotia.onlinesdk.util.AppUtil;

import common.base.BaseActivity;
import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BottomSheetDialog2;
import unnamed.DownloadFinishEvent;
import unnamed.DownloadRecord;
import unnamed.LearnPackageNavigator;
import unnamed.LessonDownloadManager;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import unnamed.DensityUtil;
import unnamed.ToastUtils5;

/**
 * Bottom-anchored dialog that records whichever content view is set into the inherited contentView
 * field, and sizes its window in onCreate.
 */
public class DownloadBottomSheet extends BottomSheetDialog2 {

    public DownloadBottomSheet(Context context) {
        super(context, R.style.dialog);

    }


    @Override
    public void setContentView(int layoutResID) {

        // The layout is inflated with no parent, so its root layout params are not applied; the
        // window size set in onCreate governs the width instead.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }


    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams layoutParams) {
        // Each overload stores the view in contentView before delegating, so that field always
        // matches what the superclass displays.
        this.contentView = view;
        super.setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.contentView = view;
        super.setContentView(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no window there is nothing to size, so the padding and layout changes below are
        // skipped.
        if (getWindow() == null) {
            return;
        }
        /* 去除默认底部距离*/
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        // Both values come from DensityUtil and are compared below to pick the shorter screen
        // side.
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeight = DensityUtil.getScreenHeight(getContext());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // The width is the smaller of the two sides, so the sheet stays portrait-width in
        // landscape; for example, 1080x2340 and 2340x1080 both give a width of 1080.
        if (screenWidth < screenHeight) {
            layoutParams.width = screenWidth;
        } else {
            layoutParams.width = screenHeight;
        }

        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Configures and owns one DownloadBottomSheet. The setters must run before build(), because
     * buildView reads lesson, mode and workCallback while it inflates the rows; show() does
     * nothing until build() has created the dialog.
     */
    public static class BottomListSheetBuilder implements android.view.View.OnClickListener {
        public Context context;
        public RelativeLayout deleteLayout, resumeDownloadLayout, downloadLayout, pauseDownloadLayout, reDownloadLayout;

        /**
         * Picks the download rows to show: 1 download; 2 delete; 3 delete and pause; 4 re-download
         * and delete; 5 resume and delete; any other value shows none of them.
         */
        public int mode = 0;
        /**
         * Copied onto every DownloadRecord this builder queues.
         */
        public String tag;
        public Lesson lesson;
        /**
         * Created only by build(); dismiss() and show() do nothing while it is null.
         */
        public DownloadBottomSheet dialog;
        /**
         * When this is null at build time, the three work rows get no click listener, so onClick
         * never reaches its unguarded workCallback call.
         */
        public LearnPackageNavigator.LessonActionListener workCallback;

        public int getLayoutId() {
            return R.layout.view_download_operate_dialog_layout;
        }

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }


        /**
         * Inflates the sheet, wires every row to this listener, and then sets each row's
         * visibility from the lesson's fields and mode. lesson must be non-null here because it is
         * dereferenced without a check.
         */
        private View buildView() {
            View view = View.inflate(context, getLayoutId(), null);
            ((TextView) view.findViewById(R.id.tv_close)).setOnClickListener(this);

            downloadLayout = (RelativeLayout) view.findViewById(R.id.ll_download);
            downloadLayout.setOnClickListener(this);
            resumeDownloadLayout = (RelativeLayout) view.findViewById(R.id.ll_resume_download);
            resumeDownloadLayout.setOnClickListener(this);
            reDownloadLayout = (RelativeLayout) view.findViewById(R.id.ll_re_download);
            reDownloadLayout.setOnClickListener(this);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.ll_delete);
            deleteLayout.setOnClickListener(this);
            pauseDownloadLayout = (RelativeLayout) view.findViewById(R.id.ll_pause_download);
            pauseDownloadLayout.setOnClickListener(this);

            RelativeLayout reportLayout = view.findViewById(R.id.ll_live_report);
            reportLayout.setOnClickListener(this);
            RelativeLayout logLayout = view.findViewById(R.id.ll_live_log);
            logLayout.setOnClickListener(this);
            RelativeLayout liveDownloadLayout = view.findViewById(R.id.ll_live_download);
            liveDownloadLayout.setOnClickListener(this);


            RelativeLayout seeAnswerLayout = view.findViewById(R.id.ll_work_see_reply);
            RelativeLayout seeRejectLayout = view.findViewById(R.id.ll_work_see_reject);
            RelativeLayout seeRedoLayout = view.findViewById(R.id.ll_work_see_redo);
            // Listeners are attached only here, so a callback set after build() has no effect on
            // these rows.
            if (workCallback != null) {
                seeAnswerLayout.setOnClickListener(this);
                seeRejectLayout.setOnClickListener(this);
                seeRedoLayout.setOnClickListener(this);
            }

            // Live download appears only when there are live sub-files and the live state is one
            // of the two ended states, whether or not a replay exists.
            if (!ListUtils4.isEmpty(lesson.getLive_sub()) && (lesson.getLivingState() == AppUtil.LivingState.END_HAVE_REPLAY || lesson.getLivingState() == AppUtil.LivingState.END_NOT_HAVE_REPLAY)) {
                liveDownloadLayout.setVisibility(View.VISIBLE);
            }

            // The report row appears only when the evaluation flag is exactly 2; otherwise it
            // keeps the visibility the layout gives it.
            if (lesson.getLesson_evaluation_flag() == 2) {
                reportLayout.setVisibility(View.VISIBLE);
            }

            // An empty but non-null logs value still shows the log row.
            if (lesson.getLogs() != null) {
                logLayout.setVisibility(View.VISIBLE);
            }


            // For any other correct_state value, the three work rows keep whatever visibility the
            // layout gives them.
            if (lesson.getCorrect_state() == 1) {//批改中
                seeRedoLayout.setVisibility(lesson.getAnswer_enable() == 1 ? View.VISIBLE : View.GONE);
                seeAnswerLayout.setVisibility(View.GONE);
                seeRejectLayout.setVisibility(View.GONE);
            } else if (lesson.getCorrect_state() == 2) {//批改完成   已点评
                seeRedoLayout.setVisibility(lesson.getAnswer_enable() == 1 ? View.VISIBLE : View.GONE);
                seeAnswerLayout.setVisibility(lesson.isHasReply() ? View.VISIBLE : View.GONE);
                seeRejectLayout.setVisibility(View.GONE);
            } else if (lesson.getCorrect_state() == 3) {//打回重做
                seeRedoLayout.setVisibility(lesson.getAnswer_enable() == 1 ? View.VISIBLE : View.GONE);
                seeRejectLayout.setVisibility(View.VISIBLE);
                seeAnswerLayout.setVisibility(View.GONE);
            }


            // All download rows are reset first, so each mode only has to switch on its own rows.
            hideAllButtons();
            switch (mode) {
                case 1:
                    downloadLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    deleteLayout.setVisibility(View.VISIBLE);
                    pauseDownloadLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    deleteLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    reDownloadLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    resumeDownloadLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    downloadLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    pauseDownloadLayout.setVisibility(View.GONE);
                    resumeDownloadLayout.setVisibility(View.GONE);
                    reDownloadLayout.setVisibility(View.GONE);
                    break;
            }

            // Runs after the mode switch, so for these lesson types it overrides mode and leaves
            // no download row visible.
            if (lesson.isNwnLesson()) {
                if ((TextUtils.equals(lesson.getLesson_type(), "9") || TextUtils.equals(lesson.getLesson_type(), "20")) && lesson.getLivingState() != AppUtil.LivingState.END_HAVE_REPLAY) {
                    //无回放  不让下载
                    hideAllButtons();
                }
            }
            return view;

        }

        /**
         * Skipped while the hosting BaseActivity is finishing, and any exception from
         * dialog.dismiss() is swallowed, so every action path can call this unconditionally.
         */
        private void dismiss() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
            }
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignore) {
                }
            }
        }

        /**
         * Checks run in this order: lesson present, network up, storage permission granted, then
         * the lesson type decides between a batch of sub-files and a single record.
         */
        private void startDownload() {
            if (lesson == null) {
                return;
            }
            if (!NetUtils.isNetworkConnected(context)) {
                ToastUtils5.show(context.getString(R.string.no_net_download));
                dismiss();
                return;
            }
            // A false return ends the action with the sheet left open.
            if (!dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
            // Type "7" lessons queue their sub_files as separate records through downloadLessons
            // rather than as one record.
            if (TextUtils.equals(lesson.getLesson_type(), "7")) {
                downloadLessons(lesson.getLessonOrderInfo(), lesson.getSub_files(), lesson);
                return;
            }
            // A lesson that is already ready just closes the sheet, with no toast and no new task.
            if (LessonFileUtils.isLessonReady(lesson)) {
                // 已经下载了
                dismiss();
                return;
            }
            DownloadRecord record = new DownloadRecord();
            record.setLesson(lesson);
            record.setTag(tag);
            record.setLessonOrderInfo(lesson.getLessonOrderInfo());
            // Any network other than WiFi, such as mobile data, goes through a confirmation dialog
            // that shows the formatted file size.
            boolean isWifi = NetUtils.getNetworkType(context) == NetUtils.NetType.WIFI;
            if (!isWifi) {
                confirmDownloadTask(record, lesson.getFileSize());
            } else {
                LessonDownloadManager.getInstance().addTaskToQueue(record);
                LessonDownloadManager.getInstance().resumeQueue();
                dismiss();
                ToastUtils5.show(context.getString(R.string.has_add_download));
            }

        }


        private void hideAllButtons() {
            reDownloadLayout.setVisibility(View.GONE);
            pauseDownloadLayout.setVisibility(View.GONE);
            resumeDownloadLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        }


        /**
         * Same finishing guard as dismiss(); calling show() twice does not re-show a dialog that
         * is already showing.
         */
        public void show() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * Dispatches on the clicked view id. Every id handled here belongs to a row wired in
         * buildView, or to the close text.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_download) {//下载
                startDownload();
            } else if (id == R.id.ll_resume_download) {//恢复下载
                // Here the permission is checked before the network, the reverse of
                // startDownload's order.
                if (!dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastUtils5.show(context.getString(R.string.no_net_download));
                    dismiss();
                } else {
                    boolean isWifi = NetUtils.getNetworkType(context) == NetUtils.NetType.WIFI;
                    if (!isWifi) {
                        confirmResumeTask(lesson, lesson.getFileSize());
                    } else {
                        LessonDownloadManager.getInstance().onStartTask(lesson.getLesson_id());
                        ToastUtils5.show(context.getString(R.string.has_resume));
                        dismiss();
                    }
                }
            } else if (id == R.id.ll_re_download) {//重新下载
                // Re-download runs the same steps as resume, onStartTask by lesson id, and differs
                // only in its WiFi toast text.
                if (!dialog.requestPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastUtils5.show(context.getString(R.string.no_net_download));
                    dismiss();
                } else {
                    boolean isWifi = NetUtils.getNetworkType(context) == NetUtils.NetType.WIFI;
                    if (!isWifi) {
                        // The mobile-network confirmation is shared with resume, so confirming
                        // here shows the resume toast.
                        confirmResumeTask(lesson, lesson.getFileSize());
                    } else {
                        LessonDownloadManager.getInstance().onStartTask(lesson.getLesson_id());
                        ToastUtils5.show(context.getString(R.string.has_redownload));
                        dismiss();
                    }
                }
            } else if (id == R.id.ll_delete) {//删除
                confirmDelete(lesson);
            } else if (id == R.id.ll_pause_download) {//暂停下载
                // Pausing needs neither a permission nor a network check.
                LessonDownloadManager.getInstance().onStopTask(lesson.getLesson_id());
                ToastUtils5.show(context.getString(R.string.has_pause));
                dismiss();
            } else if (id == R.id.tv_close) {//关掉
                dismiss();
            } else if (id == R.id.ll_live_report) {//学习报告
                dismiss();
                StudyReportBean.ListBean listBean = new StudyReportBean.ListBean();
                listBean.setType(2);
                listBean.setRoom_number(lesson.getRoom_id());
                // The title joins package name and lesson name with a hyphen, e.g. "Math" and
                // "Unit 3" give "Math-Unit 3"; getLessonOrderInfo() must be non-null here.
                listBean.setTitle(lesson.getLessonOrderInfo().getPackageName() + "-" + lesson.getLesson_name() );
                Intent intent = new Intent(context, LessonAppraisalActivity.class);
                intent.putExtra("report", listBean);
                // NEW_TASK allows startActivity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (id == R.id.ll_live_log) {//听课记录
                // Unlike the report row, this row leaves the sheet open.
                Intent intentLog = new Intent(context, LessonLogActivity.class);
                intentLog.putExtra("log",lesson.getLogs());
                context.startActivity(intentLog);
            } else if (id == R.id.ll_live_download) {
                LessonOrderInfo info = lesson.getLessonOrderInfo();
                // Coding is cleared on the order info before it is attached to each live-file
                // record.
                info.setCoding("");
                downloadLessons(info, convertLiveFiles(lesson.getLive_sub()), lesson);
            } else if (id == R.id.ll_work_see_reply//点评
                    || id == R.id.ll_work_see_reject//打回
                    || id == R.id.ll_work_see_redo) {//重做
                // The clicked view id is passed on, so the callback can tell reply, reject and
                // redo apart.
                workCallback.onSelected(context, lesson, id);
            }

        }


        /**
         * Asks before queueing a batch on a non-WiFi network; both buttons close the sheet, and
         * only OK queues the records and resumes the queue.
         */
        private void confirmBatchDownload(ArrayList<DownloadRecord> records) {
            AppCommonDialog.AppCommonDialogBuilder appCommonDialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("当前为运营商网络，是否要继续下载?")
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismiss();
                        }

                        @Override
                        public void onClickOk() {
                            LessonDownloadManager.getInstance().addTasksToQueue(records);
                            LessonDownloadManager.getInstance().resumeQueue();
                            ToastUtils5.show(context.getString(R.string.has_add_download));
                            dismiss();
                        }
                    }).build();
            appCommonDialog.show2();
        }


        /**
         * 确定删除dialog
         */
        private void confirmDelete(Lesson lesson) {
            AppCommonDialog.AppCommonDialogBuilder appCommonDialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle(context.getString(R.string.delete_download_one))
                    .setMessage("")
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismiss();
                        }

                        @Override
                        public void onClickOk() {
                            // The manager's task is destroyed before the lesson's files are
                            // deleted, and DownloadFinishEvent is posted on the default EventBus
                            // afterwards so subscribers are told about the removal.
                            LessonDownloadManager.getInstance().onDestoryTask(lesson.getLesson_id());
                            LessonFileUtils.deleteLessonFile(lesson);
                            ToastUtils5.show(context.getString(R.string.has_delete));
                            EventBus.getDefault().post(new DownloadFinishEvent());
                            dismiss();
                        }
                    }).build();

            appCommonDialog.show2();
        }


        /**
         * Turns each live file into a type "6" Lesson that shares the current lesson's order info;
         * a null or empty list gives an empty list, which downloadLessons treats as nothing to do.
         */
        private ArrayList<Lesson> convertLiveFiles(ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.LiveFile> teach_urls) {
            ArrayList<Lesson> subFiles = new ArrayList<>();
            if (ListUtils4.isEmpty(teach_urls)) {
                return subFiles;
            }

            for (IIPLessonBean.IIPListBean.IIPChildrenBean.LiveFile item : teach_urls) {
                Lesson subLesson = new Lesson();
                // The id joins sub id and teach url, so the same url under two sub ids yields two
                // distinct task ids.
                subLesson.setLesson_id(item.getSub_id() + item.getTeach_url());
                subLesson.setLesson_name(item.getTeach_name());
                subLesson.setLesson_type("6");
                subLesson.setUrl_download(item.getTeach_url());
                subLesson.setLessonOrderInfo(lesson.getLessonOrderInfo());
                AppUtil.setPdfExtension(subLesson, item.getSub_id() + "", item.getTeach_name(), "0", item.getTeach_url());
                subFiles.add(subLesson);
            }
            return subFiles;
        }


        /**
         * Setters return this for chaining; they only take effect if called before build().
         */
        public BottomListSheetBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public BottomListSheetBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Must be set before build() for the work rows to respond to clicks.
         */
        public BottomListSheetBuilder setWorkCallback(LearnPackageNavigator.LessonActionListener worckCallback) {
            this.workCallback = worckCallback;
            return this;
        }

        public BottomListSheetBuilder setLesson(Lesson lesson) {
            this.lesson = lesson;
            return this;
        }

        /**
         * Each call creates a new dialog and re-inflates the view, replacing any earlier dialog
         * reference. The view is given MATCH_PARENT width inside the window whose width onCreate
         * sets.
         */
        public BottomListSheetBuilder build() {
            dialog = new DownloadBottomSheet(context);
            View view = buildView();
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }


        /**
         * Queues every sub-file that is neither ready nor already known to the manager, tagging
         * each with the parent's id and name as its pdf package. An empty input or no network
         * returns at once and leaves the sheet open.
         */
        private void downloadLessons(LessonOrderInfo info, List<Lesson> subfiles, Lesson parent) {
            if (ListUtils4.isEmpty(subfiles)) {
                return;
            }

            if (!NetUtils.isNetworkConnected(context)) {
                ToastUtils5.show(context.getString(R.string.no_net_download));
                return;
            }
            ArrayList<DownloadRecord> records = new ArrayList<>();
            DownloadRecord record;
            for (Lesson lesson : subfiles) {
                // Skipping these keeps a repeat tap from creating duplicate tasks; for example, 3
                // sub-files with one ready and one queued give a single record.
                if (LessonFileUtils.isLessonReady(lesson) || LessonDownloadManager.getInstance().getTask(lesson.getLesson_id()) != null) {
                    continue;
                }
                // The loop mutates the passed-in Lesson objects, so the package fields stay set on
                // them.
                lesson.setPdfPackageID(parent.getLesson_id());
                lesson.setPdfPackageName(parent.getLesson_name());
                record = new DownloadRecord();
                record.setLesson(lesson);
                record.setTag(tag);
                record.setLessonOrderInfo(info);
                records.add(record);
            }
            // When every sub-file is already handled, the sheet just closes with no toast.
            if (ListUtils4.isEmpty(records)) {
                dismiss();
                return;
            }
            boolean isWifi = NetUtils.getNetworkType(context) == NetUtils.NetType.WIFI;
            if (!isWifi) {
                confirmBatchDownload(records);
            } else {
                // The WiFi branch adds the tasks without calling resumeQueue, unlike the
                // confirmation path in confirmBatchDownload.
                LessonDownloadManager.getInstance().addTasksToQueue(records);
                dismiss();
                ToastUtils5.show(context.getString(R.string.has_add_download));
            }

        }

        /**
         * 非 WiFi 网络时确认是否下载
         */
        private void confirmDownloadTask(DownloadRecord record, String fileSize) {


            AppCommonDialog.AppCommonDialogBuilder appCommonDialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("当前为运营商网络，是否要继续下载?")
                    .setMessage(AppUtil.formatFileSize(fileSize))
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismiss();
                        }

                        @Override
                        public void onClickOk() {
                            // Same queue-then-resume order as the WiFi branch of startDownload,
                            // run only after the user confirms.
                            LessonDownloadManager.getInstance().addTaskToQueue(record);
                            LessonDownloadManager.getInstance().resumeQueue();
                            dismiss();
                            ToastUtils5.show(context.getString(R.string.has_add_download));
                        }
                    }).build();

            appCommonDialog.show2();

        }


        /**
         * Shared by resume and re-download on non-WiFi networks; the message shows fileSize
         * formatted by AppUtil.
         */
        private void confirmResumeTask(Lesson lesson, String fileSize) {
            AppCommonDialog.AppCommonDialogBuilder appCommonDialog = new AppCommonDialog.AppCommonDialogBuilder(context)
                    .setTitle("当前为运营商网络，是否要继续下载?")
                    .setMessage(AppUtil.formatFileSize(fileSize))
                    .setCancelOnTouchOutside(true)
                    .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClickCancel() {
                            dismiss();
                        }

                        @Override
                        public void onClickOk() {
                            // Only OK starts the task; cancel just closes the sheet and leaves the
                            // task as it was.
                            LessonDownloadManager.getInstance().onStartTask(lesson.getLesson_id());
                            ToastUtils5.show(context.getString(R.string.has_resume));
                            dismiss();
                        }
                    }).build();
            appCommonDialog.show2();
        }
    }
}
