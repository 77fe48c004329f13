/*
 * Shows a learner's study report screen: a weekly summary card and a list of order reports, both
 * reloaded through the presenter on pull-to-refresh or on the base refresh hook. The presenter's
 * callbacks, onWeekReportLoaded and onReportListLoaded, fill the shared lists and the views that
 * initData looked up. A week chosen from a popup is written both to the on-screen card and to an
 * off-screen share layout, so the share layout holds whichever week was shown last. Tapping share
 * asks for storage permissions, draws that off-screen layout into a bitmap, saves it as a JPEG
 * under the public DCIM folder, notifies the media scanner and opens a share dialog on the saved
 * path. Tapping a list item opens a web report screen and marks the item read.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.lib_share.fragment.ShareSelectDialogFragment;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderReportBean;
import com.dalrotia.onlinesdk.studyrecord.adapter.StudyReportAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.ShareBean;
import com.dalrotia.onlinesdk.studyrecord.bean.SrudyReportUserInfo;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportListBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;
import com.dalrotia.onlinesdk.weiget.FontTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter3;
import unnamed.FileUtils;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRationaleDialog2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ReportWeekPopup;
import unnamed.StudyReportPresenter;
import unnamed.StudyReportView;
import unnamed.ToastUtils3;
import unnamed.UserSession;

/**
 * 学习报告页面
 */
public class StudyReportActivity extends BaseOnlineActivity implements StudyReportView, OnRefreshListener {

    /**
     * Built with this activity as its view, so results come back through onWeekReportLoaded,
     * onReportListLoaded and showError; it reaches the base class through getPresenters.
     */
    public StudyReportPresenter presenter = new StudyReportPresenter(this);
    public ImageView downArrow;
    public View emptyView;
    public View shareView;

    public ShareBean shareBean;

    public SrudyReportUserInfo userInfo;

    public LinearLayout emptyLayout;
    public LinearLayout studyWeekReportInfo;
    public RecyclerView reportRecycler;

    public TextView tvWeekTimeSelect;
    public TextView tvShowPopup;
    public TextView tvMore;
    /**
     * Mirrors the arrow direction: the click handler flips it, and the popup's onDismiss sets it
     * back to false, so closing the popup by any means keeps the arrow in step.
     */
    public boolean weekPopupShown;

    public ReportWeekPopup weekPopup;

    public StudyReportAdapter reportAdapter;
    /**
     * The adapter is built over this same list object, so onReportListLoaded clears and refills it
     * in place; assigning a new list here would leave the adapter holding the old one.
     */
    public List<OrderReportBean> orderReports = new ArrayList<>(); // 首页最多显示4个
    public List<OrderReportBean> allOrderReports = new ArrayList<>(); // 点更多时展示全部
    /**
     * The same list object is handed to every new ReportWeekPopup, and popup click positions are
     * used as indexes into it.
     */
    public List<StudyWeekReportBean.StudyReportBean> weekReports = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    /**
     * Nothing in this class changes it, so every refresh requests page 1.
     */
    public int page = 1; // list 列表页请求页数,默认为1
    /**
     * Passed unchanged to loadReportList together with an empty string as the last argument.
     */
    public int reportType = -1;

    public FontTextView headerStudyTotalTime;
    public FontTextView headerStudyDates;
    public FontTextView headerFinishCourses; // 完成课节
    public FontTextView headerAttendanceNum; // 出勤次数
    public FontTextView headerNotAttendanceNum; // 缺勤次数

    // 分享
    public TextView shareUserName;
    public CircleImageView shareUserHeader;
    public TextView shareWeekTime; // 分享当前周开始结束时间
    public FontTextView shareStudyTotalTime;
    public FontTextView shareStudyDates;
    public FontTextView shareFinishCourses; // 完成课节
    public FontTextView shareAttendanceNum; // 出勤次数
    public FontTextView shareNotAttendanceNum; // 缺勤次数
    /**
     * shareIcon is loaded from the share bean's small icon and shareQrCode from its big icon in
     * showWeekReport.
     */
    public ImageView shareIcon;
    public TextView shareWords; // 寄语
    public ImageView shareQrCode; // 二维码


    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView3() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Appends to the inherited presenterList instead of replacing it, so anything already in
        // that list stays.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // headView is the weekly card and headerView the bar holding the more button; shareView is
        // never attached to the window and is only drawn into a bitmap when sharing.
        View headView = createReportCardView();
        View headerView = createHeaderView();
        emptyView = createEmptyView();
        shareView = createShareView();


        // 分享布局
        shareWeekTime = shareView.findViewById(R.id.tv_share_week_time);
        shareUserHeader = shareView.findViewById(R.id.iv_share_user_header);
        shareUserName = shareView.findViewById(R.id.tv_share_user_name);
        shareUserHeader = shareView.findViewById(R.id.iv_share_user_header);
        shareStudyTotalTime = shareView.findViewById(R.id.tv_study_total_time);
        shareStudyDates = shareView.findViewById(R.id.tv_study_dates);
        shareFinishCourses = shareView.findViewById(R.id.tv_finish_courses);
        shareAttendanceNum = shareView.findViewById(R.id.tv_attendance_num);
        shareNotAttendanceNum = shareView.findViewById(R.id.tv_not_attendance_num);
        shareIcon = shareView.findViewById(R.id.iv_icon);
        shareWords = shareView.findViewById(R.id.tv_dis);
        shareQrCode = shareView.findViewById(R.id.iv_qr_code);

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvStudyDate = findViewById(R.id.tv_study_data);
        TextView tvTestData = findViewById(R.id.tv_test_data);
        refreshLayout = findViewById(R.id.srl_refresh);

        reportRecycler = findViewById(R.id.rv_report_list);
        studyWeekReportInfo = headView.findViewById(R.id.ll_study_week_report_info);
        tvShowPopup = headView.findViewById(R.id.tv_show_popup);
        tvWeekTimeSelect = headView.findViewById(R.id.tv_week_time_select);
        downArrow = headView.findViewById(R.id.iv_down_arrow);
        headerStudyTotalTime = headView.findViewById(R.id.tv_study_total_time);
        headerStudyDates = headView.findViewById(R.id.tv_study_dates);
        headerFinishCourses = headView.findViewById(R.id.tv_finish_courses);
        headerAttendanceNum = headView.findViewById(R.id.tv_attendance_num);
        RelativeLayout rlShare = headView.findViewById(R.id.rl_share);
        headerNotAttendanceNum = headView.findViewById(R.id.tv_not_attendance_num);

        emptyLayout = headView.findViewById(R.id.ll_study_report_empty);
        tvMore = headerView.findViewById(R.id.tv_more);

        reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new StudyReportAdapter(R.layout.layout_study_report_list_item, orderReports);
        // Keeps the header and footer views visible even when the adapter shows its empty view, so
        // the weekly card stays on screen with no list data.
        reportAdapter.setHeaderFooterEmpty(true, true);

        reportRecycler.setAdapter(reportAdapter);
        // Header order matters: the weekly card is added first so it sits above the more bar, and
        // the empty view added later goes below both.
        reportAdapter.addHeaderView(headView);
        reportAdapter.addHeaderView(headerView);

        refreshLayout.setOnRefreshListener(this);
        // Starts the refresh animation and calls onRefresh, which sends the first week and list
        // requests.
        refreshLayout.autoRefresh();

        // 返回首页面
        ivBack.setOnClickListener(v -> {
            onBackPressedSupport();
        });

        // 学习数据
        tvStudyDate.setOnClickListener(v -> {
            startActivity(new Intent(StudyReportActivity.this.getSupportActivity(), StudyDataActivity.class));
        });

        // 展开更多 周学习报告
        tvWeekTimeSelect.setOnClickListener(v -> {
            // The popup is rebuilt and shown on every tap whichever way the flag goes; only the
            // arrow image depends on the flag.
            if (weekPopupShown == true) {
                weekPopupShown = false;
                downArrow.setImageResource(R.drawable.arrow_down);
            } else {
                weekPopupShown = true;
                downArrow.setImageResource(R.drawable.arrow_up);
            }

            showWeekPopup();
        });

        // 分享
        rlShare.setOnClickListener(v -> {
            // 申请读写权限
            requestSharePermission();
        });

        // 点击更多，
        tvMore.setOnClickListener(v -> {
            Intent intent = new Intent(context, StudyReportListActivity.class);
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the cast holds; the full list is sent, not just the
            // first four rows shown here.
            bundle.putSerializable("report_more", (Serializable) allOrderReports);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is used as an index into orderReports, the list the adapter was built
            // over.
            OrderReportBean report = orderReports.get(position);
            String courseName = report.getCourse_name();
            String reportName = report.getReport_name();
            String pdfUrl = report.getPdf_url();
            String reportId = report.getReport_id();
            String reportH5Url = report.getReport_h5_url();
            Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
            intent.putExtra("study_report_name", reportName);
            intent.putExtra("study_report_pdf_url", pdfUrl);
            intent.putExtra("study_report_id", reportId);
            intent.putExtra("study_report_url", reportH5Url);
            startActivity(intent);

            // The read flag is set on the local item before the server call, so the next adapter
            // refresh shows it as read without waiting for a reload.
            report.setIs_read(1);
            presenter.markReportRead(UserSession.getToken(), reportId);

        });


    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        presenter.loadWeekReport(UserSession.getToken());
        presenter.loadReportList(UserSession.getToken(), page, reportType, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadWeekReport(UserSession.getToken());
        presenter.loadReportList(UserSession.getToken(), page, reportType, "");
    }

    /**
     * 显示分享的，头部有分享学习数据
     */
    private View createShareView() {
        // Inflated with a null parent, so it has no parent view and its size comes only from the
        // measure pass in createShareBitmap.
        View shareView = LayoutInflater.from(getSupportActivity()).inflate(R.layout.layout_share_view, null);
        return shareView;
    }

    /**
     * 显示空布局的
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(this.getSupportActivity()).inflate(R.layout.layout_study_report_empty, reportRecycler);
        return emptyView;
    }

    /**
     * 头部展示周报告
     */
    private View createReportCardView() {
        View headView = LayoutInflater.from(this.getSupportActivity()).inflate(R.layout.layout_study_report_card, null);
        return headView;
    }


    /**
     * 显示学习报告列表的头部的
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this.getSupportActivity()).inflate(R.layout.layout_second_header_view, null);
        return headerView;
    }

    /**
     * 读写权限请求
     */
    private void requestSharePermission() {
        // Both storage permissions are asked for in one runtime request, with
        // PermissionRationaleDialog2 as the rationale handler.
        PermissionHelper.with(context).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationaleDialog2())
                .callback(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Permissions are checked again here; if any is missing nothing is drawn
                        // or saved and no message is shown.
                        if (PermissionHelper.hasPermissions(StudyReportActivity.this.context, permissions)) {
                            Bitmap bitmap = createShareBitmap();
                            saveBitmapToFile(bitmap);
                        }
                    }
                }).start();
    }

    /**
     * 此方法会先执行一个 measure 过程，然后在会执行 layout 过程，即对子 View 进行布局，这样可以保证子 view 不为空，同时也给他们一个坐标
     **/
    private Bitmap createShareBitmap() {
        // An UNSPECIFIED spec with size 0 lets the view choose its own size from its content;
        // layout must follow so the children get positions before draw, otherwise they would paint
        // at zero size. For example, content measuring 720 by 1280 gives a bitmap of the same 720
        // by 1280 pixels.
        shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = shareView.getMeasuredWidth();
        int height = shareView.getMeasuredHeight();
        shareView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        shareView.draw(canvas);
        return bitmap;
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            String appName = "/exampleco/";
            String childAppName = "share";
            // The folder is DCIM plus the two name parts above; if it cannot be created, opening
            // the stream throws FileNotFoundException, which is logged below, and no share dialog
            // opens.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            File fileDir = new File(path + appName, childAppName);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // Named from the current time in milliseconds, so each share writes a new file instead
            // of overwriting an earlier one.
            String name = System.currentTimeMillis() + ".jpg";
            File file = new File(fileDir, name);

            // Try-with-resources closes the stream even if compress or flush throws; quality 100
            // is the highest JPEG setting.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }

            //发送广播更新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            getSupportActivity().sendBroadcast(intent);
            // The path is rebuilt by string joining and matches the file written above;
            // showShareDialog checks that it exists before opening.
            showShareDialog(path + appName + childAppName + "/" + name, getSupportFragmentManager());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 显示分享界面
     */

    private void showShareDialog(String filePaths, FragmentManager fm) {
        // Shows a toast and opens no dialog when the path is empty or no file exists at it.
        if (TextUtils.isEmpty(filePaths) || !FileUtils.isFileExists(filePaths)) {
            ToastUtils3.showToast(getString(R.string.file_does_not_exist));
            return;
        }

        ShareSelectDialogFragment mDialog = new ShareSelectDialogFragment();
        Bundle bundle = new Bundle();
        // The path and the image MIME type reach the dialog only through its argument bundle.
        bundle.putString("file_path", filePaths);
        bundle.putString("content_type", "image/*");

        mDialog.setArguments(bundle);
        mDialog.show(fm, "shareSelectDialogFragment");
    }

    /**
     * 显示周报告
     */
    private void showWeekPopup() {
        // A new popup is built on every call, over the shared weekReports list.
        weekPopup = new ReportWeekPopup(this.getSupportActivity(), weekReports);
        weekPopup.showPopupWindow(tvShowPopup);
        // The listener is attached after the popup is shown; clicks are looked up in weekReports
        // by position.
        weekPopup.setOnReportWeekPopupListener(new ReportWeekPopup.OnReportWeekPopupListener() {
            @Override
            public void onItemClick5(BaseQuickAdapter adapter, View view, int position) {
                StudyWeekReportBean.StudyReportBean weekReport = weekReports.get(position);
                showWeekReport(weekReport);
                // Dismissing here also runs onDismiss, which resets the flag and the arrow.
                weekPopup.dismiss();
            }

            @Override
            public void onDismiss() {
                weekPopupShown = false;
                downArrow.setImageResource(R.drawable.arrow_down);
            }
        });

    }

    /**
     * 显示周报告
     */
    private void showWeekReport(StudyWeekReportBean.StudyReportBean weekReport) {
        // Switches the card from its empty state to the data state before filling it.
        studyWeekReportInfo.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        String weekStr = weekReport.getWeek();
        StudyWeekReportBean.StudyReportBean.InfoBean infoBean = weekReport.getInfo();

        tvWeekTimeSelect.setText(weekStr);

        String studyDuration = infoBean.getStudy_duration_total();
        String studyDate = infoBean.getStudy_day_total();
        String finishCourse = infoBean.getCourse_finish_total();
        String attendance = infoBean.getEffective_live_attendance();
        String notAttendance = infoBean.getLive_not_attendance();

        headerStudyTotalTime.setText(studyDuration);
        headerStudyDates.setText(studyDate);
        headerFinishCourses.setText(finishCourse);
        headerAttendanceNum.setText(attendance);
        headerNotAttendanceNum.setText(notAttendance);


        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.user_header_bg)
                .error(R.mipmap.user_header_bg);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Name and avatar are set only when user info arrived; otherwise the share layout keeps
        // what it showed before.
        if (userInfo != null) {
            shareUserName.setText(userInfo.getName());
            Glide.with(context).load(userInfo.getHead_portrait())
                    .apply(options)
                    .into(shareUserHeader);
        }

        //分享数据
        if (shareBean != null) {
            // Without share data the share layout keeps the values of the last week shown, or
            // stays blank if none was shown yet.
            String bigIcon = shareBean.getBig_icon();
            String smallIcon = shareBean.getSmall_icon();
            String words = shareBean.getWords();

            // Copies the week label set a few lines above, trimmed, so the card and the shared
            // image show the same week.
            shareWeekTime.setText(tvWeekTimeSelect.getText().toString().trim());
            shareStudyTotalTime.setText(studyDuration);
            shareStudyDates.setText(studyDate);
            shareFinishCourses.setText(finishCourse);
            shareAttendanceNum.setText(attendance);
            shareNotAttendanceNum.setText(notAttendance);

            RequestOptions options1 = new RequestOptions();
            options1.placeholder(R.mipmap.onlineclass_share_icon)
                    .error(R.mipmap.onlineclass_share_icon);
            options1.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context).load(smallIcon)
                    .apply(options1)
                    .into(shareIcon);
            shareWords.setText(words);
            // The big icon has no placeholder or error image, unlike the small icon above.
            Glide.with(context).load(bigIcon)
                    .into(shareQrCode);
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Stops the spinner on a failed request; the lists and views keep their current contents.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onWeekReportLoaded(StudyWeekReportBean data) {
        // Stored before any week is shown, because showWeekReport reads shareBean and userInfo to
        // fill the share layout.
        refreshLayout.finishRefresh();
        this.shareBean = data.getFoot();
        this.userInfo = data.getUser_info();
        List<StudyWeekReportBean.StudyReportBean> studyReport = data.getStudy_report();

        // The list is cleared and refilled in place because the popup reads this same object; for
        // example, three weeks from the server leave three entries, and the first is shown.
        if (ListUtils4.isEmpty(weekReports) == false) {
            weekReports.clear();
        }
        weekReports.addAll(studyReport);
        if (ListUtils4.isEmpty(weekReports) == false) {
            showWeekReport(weekReports.get(0));
        } else { // 显示无学习报告页面
            // With no weeks the card shows its empty layout and the week popup opens with no
            // items.
            studyWeekReportInfo.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReportListLoaded(StudyReportListBean data) {
        refreshLayout.finishRefresh();
        List<OrderReportBean> orderReport = data.getOrder_report();

        // With reports: the empty header is removed, all reports go to allOrderReports and at most
        // four to orderReports. For example, 6 reports give 6 and 4, and the more button passes
        // all 6; 3 reports give 3 and 3.
        if (ListUtils4.isEmpty(orderReport) == false) {
            reportAdapter.removeHeaderView(emptyView);
            tvMore.setVisibility(View.VISIBLE);
            if (ListUtils4.isEmpty(orderReports) == false) {
                orderReports.clear();
            }
            if (ListUtils4.isEmpty(allOrderReports) == false) {
                allOrderReports.clear();
            }
            allOrderReports.addAll(orderReport);
            if (orderReport.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    orderReports.add(orderReport.get(i));
                }
            } else {
                orderReports.addAll(orderReport);
            }

        } else {
            // With no reports only the more button is hidden; orderReports is left as it was.
            tvMore.setVisibility(View.GONE);
            // The empty view is added as a header when an empty result arrives and it is not shown yet.
            if (emptyView.getParent() == null) {
                reportAdapter.addHeaderView(emptyView);
            }
        }
        // Needed in both branches because orderReports was changed in place without any item-level
        // change calls.
        reportAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdapter() {
        // The null check covers a call that comes before initData has built the adapter.
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
    }
}
