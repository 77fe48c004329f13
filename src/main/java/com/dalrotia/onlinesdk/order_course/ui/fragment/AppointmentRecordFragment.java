/*
 * Shows the appointment records for the course chosen through a SelectCourseEvent, and routes taps
 * on them to cancelling, live or replay playback, lesson catalogs and batch PDF downloads.
 * Pull-to-refresh and several EventBus events all lead to requestAppointments, which asks
 * AppointmentRecordPresenter to load records; onRecordsLoaded then refills recordList, the list
 * handed to AppointmentRecordAdapter. courseDetail and lessonOrderInfo are shared state: until a
 * course is selected, loads and clicks do nothing, and each click writes its ids into
 * lessonOrderInfo before passing it to LearnPackageNavigator. The fragment passes itself as the
 * launch callback; onLaunch forwards to XiaoyuPresenter, and onXiaoyuAuthorized starts the player
 * at the saved position.
 */
package com.dalrotia.onlinesdk.order_course.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.learningpackage.beans.LearnPackageDetailCatalog;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.old.ui.LessonLogActivity;
import com.dalrotia.onlinesdk.order_course.adapter.AppointmentRecordAdapter;
import com.dalrotia.onlinesdk.order_course.bean.AddAppointmentBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentRecord;
import com.dalrotia.onlinesdk.weiget.AppCommonDialog;
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;
import com.dalrotia.practice.event.shenlun.Back2PaperListEvent;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.wegit.SimpleItemDecorationNoChild;

import unnamed.AppointmentRecordView;
import unnamed.AddAppointmentView;
import unnamed.LearnPackageNavigator;
import unnamed.XiaoyuPlayLauncher;
import unnamed.AppointmentRecordPresenter;
import unnamed.AppointmentPresenter;
import unnamed.DownloadRecord;
import unnamed.LessonDownloadManager;
import unnamed.XiaoyuPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.LessonDownloadView;
import unnamed.LessonFileUtils;
import unnamed.ToastHelper;
import unnamed.BasePresenter3;
import unnamed.ModuleRouter;
import unnamed.ListUtil;
import unnamed.LessonStatusManager;
import unnamed.AddAppointmentEvent;
import unnamed.CancelAppointmentEvent;
import unnamed.SelectCourseEvent;
import unnamed.RefreshRecordEvent;
import unnamed.CancelSuccessEvent;

/**
 * 预约记录
 */

public class AppointmentRecordFragment extends BaseCommonListFragment implements AppointmentRecordView, AddAppointmentView, LessonDownloadView, LearnPackageNavigator.LessonLaunchCallback {
    /**
     * Values of getCurrent_class_status handled by the row click switch; any other value makes a
     * tap do nothing.
     */
    public static final int STATUS_LIVING = 1;
    public static final int STATUS_NOT_BEGIN = 2;
    public static final int STATUS_NO_REPLAY = 3;
    public static final int STATUS_REPLAY = 4;
    /**
     * Loads the record list; registered through getPresenters together with cancelPresenter.
     */
    public AppointmentRecordPresenter listPresenter = new AppointmentRecordPresenter(this);
    /**
     * Used in this fragment only for cancelAppointment; the AddAppointmentView callbacks below
     * handle its replies, and onAddAppointmentSuccess reports a cancellation.
     */
    public AppointmentPresenter cancelPresenter = new AppointmentPresenter(this);
    /**
     * Backing list for the adapter; click positions index into it, so it is refilled in place
     * rather than replaced, as this instance is the one passed to the adapter.
     */
    public List<MultiItemEntity> recordList = new ArrayList<>();
    /**
     * Set only by onSelectCurrentCourse; while null, loading and every item click are skipped.
     */
    public AppointmentCourseDetailBean courseDetail;
    public AppointmentRecordAdapter adapter;
    public SimpleAlertDialog operationDialog;
    /**
     * Shared across clicks: course fields come from onSelectCurrentCourse, item fields are
     * overwritten per click, and fields one kind of click does not set keep their earlier values.
     */
    public LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
    /**
     * Built with this fragment as its view, for authorizing playback in onLaunch.
     */
    public XiaoyuPresenter downloadPresenter = new XiaoyuPresenter(this);

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycle_layout;
    }

    @Override
    public void getStart() {
        // Shows the default loading view when the base class starts.
        showDefaultLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack2PaperListEvent(Back2PaperListEvent event) {
        // Reloads the records; a no-op while no course is selected.
        requestAppointments();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the refresh layout's refresh, whose listener from initView4 calls
        // requestAppointments, so the first load happens on lazy init.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showEmpty() {
        emptyLayout.setCustomImg(R.drawable.no_data);
        emptyLayout.setNoDataContent("还未预约课程，请先去预约");
        super.showEmpty();
    }

    @Override
    public void showError(String message) {
        // The message argument is ignored; a fixed retry toast is shown.
        ToastHelper.show("加载失败，请刷新重试");
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        RecyclerView recyclerView = view.findViewById(R.id.rc_base_recycle);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SimpleItemDecorationNoChild(context, R.color.line_small, R.dimen.dpsize_0_5));
        adapter = new AppointmentRecordAdapter(recordList);
        recyclerView.setAdapter(adapter);
        // The cast picks the refresh-only listener type for the lambda; every pull reloads records
        // for the current courseDetail.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            requestAppointments();
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are ignored until a SelectCourseEvent has set courseDetail.
                if (courseDetail == null) {
                    return;
                }
                // Elements are MultiItemEntity, so the tapped row is dispatched by its concrete
                // type.
                if (recordList.get(position) instanceof AppointmentRecord.RecordListBean) {
                    AppointmentRecord.RecordListBean recordListBean = (AppointmentRecord.RecordListBean) recordList.get(position);
                    int appointId = recordListBean.getAppointment_id();
                    int viewId = view.getId();
                    if (viewId == R.id.tv_cancel_order) {//取消预约
                        // Sends the appointment id as a string plus the record's deduction flag;
                        // the result comes back through the AddAppointmentView callbacks.
                        cancelPresenter.cancelAppointment(String.valueOf(appointId), recordListBean.getIs_deduction());
                    } else if (viewId == R.id.iv_icon_menu) {//更多点击
                        // Only one operation dialog at a time: a tap while it is showing is
                        // ignored.
                        if (operationDialog == null || !operationDialog.isShowing()) {
                            showOperationDialog(recordListBean);
                        }
                    }
                } else if (recordList.get(position) instanceof LearnPackageDetailCatalog) {
                    LearnPackageDetailCatalog catalog = (LearnPackageDetailCatalog) recordList.get(position);
                    // The returned info replaces the shared lessonOrderInfo, so later clicks start
                    // from it.
                    lessonOrderInfo = LearnPackageNavigator.getInstance().fillOrderInfo(lessonOrderInfo, catalog);
                    // Module type 1 opens practice, 2 a lesson converted from the catalog, 4 a
                    // lesson from buildNwnLesson; other types do nothing.
                    switch (catalog.getModule_type()) {
                        case 1:
                            LearnPackageNavigator.getInstance().openPractice(_mActivity, catalog, lessonOrderInfo);
                            break;
                        case 2:
                            LearnPackageNavigator.getInstance().openLessonDefault(_mActivity, ModuleRouter.catalogToLesson(catalog), lessonOrderInfo);
                            break;
                        case 4:
                            LearnPackageNavigator.getInstance().openLessonDefault(_mActivity, ModuleRouter.buildNwnLesson(catalog), lessonOrderInfo);
                            break;
                    }
                }

            }
        });
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (courseDetail == null) {
                return;
            }
            if (recordList.get(position) instanceof AppointmentRecord.RecordListBean) {
                AppointmentRecord.RecordListBean item = (AppointmentRecord.RecordListBean) recordList.get(position);
                if (item == null) {
                    return;
                }
                // Record ids are ints turned into strings; record rows fix the course type to 2
                // and the version to 0.
                lessonOrderInfo.setPackageId(String.valueOf(item.getPackage_id()));
                lessonOrderInfo.setMenuId(String.valueOf(item.getUnit_id()));
                lessonOrderInfo.setXiaoyuExt(item.getExtend_xiaoyu());
                lessonOrderInfo.setIipCourseType("2");
                lessonOrderInfo.setVersion("0");
                // Example: status 1 opens with type 4 and status 4 opens with type 6, while 2 and
                // 3 only show a toast.
                switch (item.getCurrent_class_status()) {
                    case STATUS_LIVING:
                        openCourse(4, lessonOrderInfo);
                        break;
                    case STATUS_NOT_BEGIN:
                        ToastHelper.show(getString(R.string.nwn_living_not_begin));
                        break;
                    case STATUS_NO_REPLAY:
                        ToastHelper.show(getString(R.string.nwn_living_not_have_replay));
                        break;
                    case STATUS_REPLAY:
                        openCourse(6, lessonOrderInfo);
                        break;
                }
            } else if (recordList.get(position) instanceof LearnPackageDetailCatalog) {
                LearnPackageDetailCatalog item = (LearnPackageDetailCatalog) recordList.get(position);
                // Catalog rows supply their own course type and menu id, unlike record rows.
                lessonOrderInfo.setPackageId(item.getPackageId());
                lessonOrderInfo.setIipCourseType(item.getIipCourseType());
                lessonOrderInfo.setMenuId(item.getMenu_id());
                lessonOrderInfo.setVersion("0");
                // The fragment is passed as the LessonLaunchCallback, which is how onLaunch can be
                // reached.
                LearnPackageNavigator.getInstance().openCatalogItem(_mActivity, item, lessonOrderInfo, AppointmentRecordFragment.this);

            }
        });
    }

    private void openCourse(int type, LessonOrderInfo lessonOrderInfo) {
        // Passes this fragment as the launch callback and null as the last argument.
        LearnPackageNavigator.getInstance().dispatchLiving(_mActivity, type, lessonOrderInfo, this, null);
    }

    private void showOperationDialog(AppointmentRecord.RecordListBean recordListBean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_bottom, null);
        RelativeLayout logLayout = contentView.findViewById(R.id.ll_re_see_log);
        // The log row is hidden when there are no logs or the main problem text is empty.
        if (recordListBean.getLogs() == null || TextUtils.isEmpty(recordListBean.getLogs().getMain_problem())) {
            logLayout.setVisibility(View.GONE);
        }
        logLayout.setOnClickListener(view -> {
            // operationDialog is assigned below before the dialog is shown, so it is set by the
            // time this row can be tapped.
            operationDialog.dismissIfAlive();
            Intent intent = new Intent(context, LessonLogActivity.class);
            // The whole logs object goes to LessonLogActivity as the "log" extra.
            intent.putExtra("log", recordListBean.getLogs());
            startActivity(intent);
        });
        RelativeLayout downloadFile = contentView.findViewById(R.id.ll_file_download);
        // The download row appears only when the record has batch PDFs.
        downloadFile.setVisibility(ListUtil.isEmpty(recordListBean.getBatch_download()) ? View.GONE : View.VISIBLE);
        downloadFile.setOnClickListener(view -> {
            dismissDialog(operationDialog);
            // Uses courseDetail as it is at tap time, not when the dialog was built.
            downloadBatch(recordListBean, courseDetail);
        });

        SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder(context);
        builder.setContentView2(contentView)
                .setCancelOnTouchOutside(true)
                .setBottomSheet(true)
                .setOnClickListener2(R.id.tv_close, v -> {
                    dismissDialog(operationDialog);
                });
        // Rebuilt on every open, so the field refers to the latest dialog.
        operationDialog = builder.build();
        showDialog(operationDialog);

    }

    /**
     * 下载批量pdf
     */
    private void downloadBatch(AppointmentRecord.RecordListBean recordListBean, AppointmentCourseDetailBean courseDetail) {
        // Without a record or a selected course there is nothing to build download records from.
        if (recordListBean == null || courseDetail == null) {
            return;
        }
        if (ListUtil.isEmpty(recordListBean.getBatch_download())) {
            return;
        }

        ArrayList<DownloadRecord> downloads = new ArrayList<>();
        // Each PDF becomes a Lesson; the teach URL serves as both lesson id and download URL, so
        // the queue lookup below is keyed by that URL.
        for (AppointmentRecord.RecordListBean.DownloadPdf downloadPdf : recordListBean.getBatch_download()) {//加载批量下载
            Lesson lesson = new Lesson();
            lesson.setLesson_name(downloadPdf.getTeach_name());
            lesson.setCourse_type("nwn");
            lesson.setLesson_type("6");
            lesson.setLesson_id(downloadPdf.getTeach_url());
            lesson.setParent_id(String.valueOf(recordListBean.getPackage_id()));
            lesson.setRecord_id(String.valueOf(recordListBean.getPackage_id()));
            lesson.setUrl_download(downloadPdf.getTeach_url());

            // The record's package id and unit name group the PDFs as one package.
            lesson.setPdfPackageID(String.valueOf(recordListBean.getPackage_id()));
            lesson.setPdfPackageName(recordListBean.getUnit_name());

            // Example: with three PDFs where one is already on disk and one already queued, only
            // one DownloadRecord is built.
            if (LessonFileUtils.isLessonReady(lesson)) {//当前文件是否已经下载
                continue;
            }
            if (LessonDownloadManager.getInstance().getTask(lesson.getLesson_id()) != null) {//下载队列包含课程
                continue;
            }
            // Each record gets its own LessonOrderInfo rather than the shared field, with blank
            // coding and cid and version 0.
            LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
            lessonOrderInfo.setPackageName(courseDetail.getPackage_name());
            lessonOrderInfo.setVersion("0");
            lessonOrderInfo.setCoding("");
            lessonOrderInfo.setPackageUrl(courseDetail.getPackage_Url());
            lessonOrderInfo.setCid("");
            DownloadRecord downloadRecord = new DownloadRecord();
            downloadRecord.setLesson(lesson);
            downloadRecord.setCoding(courseDetail.getCoding());
            downloadRecord.setOrderInfo(lessonOrderInfo);
            downloads.add(downloadRecord);
        }
        // If every PDF was skipped, nothing is queued and no message is shown.
        if (ListUtil.isEmpty(downloads)) {
            dismissLoadingDialog();
            return;
        }

        // On any network type other than Wi-Fi the user is asked before queueing.
        if (NetUtils.getNetType(context) != NetUtils.NetType.WIFI) {
            showWifiDownloadDialog(downloads);
        } else {
            // On Wi-Fi the tasks are queued directly and the user is told they were added.
            LessonDownloadManager.getInstance().addTasksToQueue(downloads);
            dismissLoadingDialog();
            ToastHelper.show(context.getString(R.string.has_add_download));
        }
    }

    /**
     * 非wifi网络时提示是否继续下载
     */
    private void showWifiDownloadDialog(ArrayList<DownloadRecord> downloads) {
        new AppCommonDialog.AppCommonDialogBuilder(context)
                .setMessage("当前为运营商网络，是否要继续下载?")
                .setTitle("")
                .setCancelOnTouchOutside(true)
                .setClickListener(new AppCommonDialog.AppCommonDialogBuilder.ButtonClickListener() {
                    @Override
                    public void onClickCancel() {
                        // Cancelling queues nothing and only clears the loading dialog.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onClickOk() {
                        LessonDownloadManager.getInstance().addTasksToQueue(downloads);
                        // After adding, the queue is resumed so the confirmed downloads start.
                        LessonDownloadManager.getInstance().resumeQueue();
                        ToastHelper.show(context.getString(R.string.has_add_download));
                        dismissLoadingDialog();
                    }
                }).build().show2();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Re-runs the pull-to-refresh path, which reloads the records.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRecordsLoaded(ArrayList<AppointmentRecord.RecordListBean> recordList) {
        // Clear then addAll keeps the adapter's list instance; an empty result empties the list.
        this.recordList.clear();
        this.recordList.addAll(recordList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed(int error) {
        dismissLoadingDialog();
        // Codes 1 and 2 share one message and 1009 shows the network error; any other code only
        // closes the loading dialog.
        switch (error) {
            case 1:
            case 2:
                ToastHelper.show(getString(R.string.app_live_out));
                break;
            case 1009:
                ToastHelper.show(getString(R.string.net_error));
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.show(message);
    }

    @Override
    public void onAddAppointmentSuccess(AddAppointmentBean data, String orderId) {
        // Reached after a cancellation here: it posts CancelSuccessEvent and
        // CancelAppointmentEvent with the order id; refreshAppointmentCandelStatus subscribes to
        // the latter, so a registered instance reloads its list.
        dismissLoadingDialog();
        EventBus.getDefault().post(new CancelSuccessEvent());
        EventBus.getDefault().post(new CancelAppointmentEvent(orderId));

        ToastHelper.show("取消成功");
    }

    @Override
    public void onEditAppointment(AddAppointmentBean data, String orderId) {

    }

    @Override
    public void showAppointmentResult(int status, String errorMsg, String systemOrderNum, String orderId) {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    /**
     * 选择课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCurrentCourse(SelectCourseEvent event) {
        // A null detail clears the selection but leaves the earlier lessonOrderInfo values in
        // place.
        courseDetail = event.getCourseDetail();
        if (courseDetail != null) {
            lessonOrderInfo.setCoding(courseDetail.getCoding());
            lessonOrderInfo.setOrderId(courseDetail.getSystem_order_num());
            lessonOrderInfo.setPackageUrl(courseDetail.getPackage_Url());
            lessonOrderInfo.setPackageName(courseDetail.getPackage_name());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecordEvent event) {
        requestAppointments();
    }

    /**
     * 预约成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentAddStatus(AddAppointmentEvent event) {
        // Null events are ignored; otherwise the list is reloaded after a new appointment.
        if (event != null) {
            requestAppointments();
        }
    }

    /**
     * 取消成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentCandelStatus(CancelAppointmentEvent event) {
        // Null events are ignored; otherwise the list is reloaded after a cancellation.
        if (event != null) {
            requestAppointments();
        }
    }

    /**
     * 请求数据
     */
    private void requestAppointments() {
        if (courseDetail != null) {
            // The order number is turned into a string; while no course is selected nothing is
            // requested and the list stays as is.
            listPresenter.loadRecords(courseDetail.getPackage_id(), "" + courseDetail.getSystem_order_num(), courseDetail.getCoding());
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the base loading state and also the default loading view.
        showDefaultLoading();
    }

    @Override
    public void onApiError(int errCode) {
        super.onApiError(errCode);
        dismissLoadingDialog();
        // Any API error closes the loading dialog and shows the same retry toast as showError.
        ToastHelper.show("加载失败，请刷新重试");
    }

    @Override
    public void onXiaoyuAuthorized(Xiaoyu xy, int lessonType, Lesson lesson) {
        dismissLoadingDialog();
        LessonStatusManager courseUtil = LessonStatusManager.Companion.getInstance();
        // Resumes from the last saved play position for this lesson id.
        long evenTime = courseUtil.getLastPlayCurrent(lesson.getLesson_id());
        XiaoyuPlayLauncher.launch(getActivity(), xy, lessonType, lesson, evenTime);
    }

    @Override
    public void onLaunch(Lesson lesson, String url, int currentTime, String version, long lastModifyTime) {
        // Only the lesson, URL, time and version are forwarded; lastModifyTime is not used.
        if (downloadPresenter != null)
            downloadPresenter.authorizeXiaoyu(lesson, url, currentTime, version);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Appends the list and cancel presenters to the base class's items list and returns that
        // list.
        items.add(listPresenter);
        items.add(cancelPresenter);
        return items;
    }
}
