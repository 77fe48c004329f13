/*
 * Shows a mock exam score report whose list, header and data binding are supplied by subclasses
 * through abstract hooks. initView reads the intent extras, builds the RecyclerView with the
 * subclass adapter and header plus a hidden manual-correction footer, and registers with EventBus
 * (onDestroy unregisters). initData reads a saved compare position from the local box store, then
 * loadReport fetches either the manual-correction report or the mock report. On success the header
 * is filled, the subclass hooks run, the download button is configured, and for non-manual reports
 * the purchase status is fetched to show the footer. A collapsing app bar listener fades the
 * toolbar from transparent to white.
 */
package com.dalrotia.practice.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.MockReportBean;
import com.dalrotia.practice.bean.MockReportPositionCompare;
import com.dalrotia.practice.bean.MockReportPositionCompare_;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.MockObjectiveReportSdkHeader;
import com.dalrotia.view.widget.IconfontView;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.FileUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ManualCorrectTask;
import unnamed.DownloadEvent;
import unnamed.ViewVisibilityUtils;
import unnamed.AppConfig;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public abstract class BaseMockSdkReportActivity extends EBaseActivity implements OnRefreshListener {
    /**
     * onActivityResult matches this code; on RESULT_OK the returned position values replace the
     * compare fields and the report reloads with them.
     */
    private static final int COMPARE_REQUEST = 1000;
    /**
     * Set from intent extras in initView; recordSubId and mockSubjectId go to getMockReport, and
     * recordSubId also feeds the comment page and the correction task.
     */
    public String recordSubId, mockSubjectId, paperId;
    /**
     * Chooses the endpoint in loadReport and skips the purchase-status request when true.
     */
    public boolean isManualCorrect;
    public String manualCorrectRecordId;
    /**
     * Model handed to eDownLoadView; downloadInit fills it from mockReport after each successful
     * load.
     */
    public OldExamListItemBean examListItem = new OldExamListItemBean();
    /**
     * Null until the first successful load; CorrectClickListener reads it at click time.
     */
    public MockReportBean mockReport;
    @BindView(R2.id.pageBack)
    public IconfontView pageBack;
    @BindView(R2.id.ivReportBg)
    public ImageView ivReportBg;
    @BindView(R2.id.tvMore)
    public TextView tvMore;
    @BindView(R2.id.titleIconMore)
    public ImageView titleIconMore;
    @BindView(R2.id.toolbarLayout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R2.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.titleBar)
    public Toolbar titleBar;
    @BindView(R2.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R2.id.emptyView)
    public EViewErrorView emptyView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.eDownLoadView)
    public EDownLoadView eDownLoadView;
    @BindView(R2.id.rlMore)
    public RelativeLayout rlMore;
    @BindView(R2.id.blockList)
    public RecyclerView blockList;
    @BindView(R2.id.tvAllAnalysis)
    public TextView tvAllAnalysis;
    @BindView(R2.id.tvErrorAnalysis)
    public TextView tvErrorAnalysis;
    @BindView(R2.id.tvScanAnalysis)
    public TextView tvScanAnalysis;
    @BindView(R2.id.teacherCorrecting)
    public TextView teacherCorrecting;
    @BindView(R2.id.flTitle)
    public FrameLayout flTitle;
    @BindView(R2.id.llReportBottom)
    public LinearLayout llReportBottom;
    @BindView(R2.id.mockReportHeader)
    public MockObjectiveReportSdkHeader mockReportHeader;
    /**
     * Created by the subclass in initView; showPurchaseStatus does nothing while it is still null.
     */
    public BaseQuickAdapter adapter;
    public String examId;
    public String mockUnitId;
    public String downloadUrl;
    /**
     * Sent with getMockReport and passed with comparePosition to the header; filled from the box
     * store or from the compare screen's result.
     */
    public String comparePositionId;
    public int comparePosition;
    /**
     * True while the app bar is fully expanded, so the more icon is switched to black only on the
     * first frame after leaving that state rather than on every scroll step.
     */
    public boolean titleTextWhite = false;

    /**
     * Inflated in initView and kept hidden until a purchase status arrives that shows it.
     */
    public View manualCorrectFooter = null;
    public CorrectPurchaseStatusResponseBean purchaseStatus;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_mock_sdk_report_layout;
    }

    @Override
    public void initData() {
        // The compare lookup comes first so comparePositionId is set before getMockReport sends
        // it; onNewIntent and the error view's retry also come through here.
        loadComparePosition();
        loadReport(true);
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // flTitle is padded below a transparent status bar; the offset listener later recolors
        // that bar as the app bar collapses.
        mImmersionBar.titleBar(flTitle, false).transparentStatusBar().init();
    }

    @Override
    public void initListener() {
        pageBack.setOnClickListener(v -> finish());
        // Maps the collapse distance to a fraction over the first 48dp. Example: with 48dp equal
        // to 144px, an offset of -72 gives 0.5, so the toolbar is half-transparent white; -300 is
        // clamped to -144 and gives 1.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset <= -DisplayUtils.dpToPxFloat(48.0F)) {
                verticalOffset = -DisplayUtils.dpToPxFloat(48.0F);
            }
            float offset = Math.abs((float) -verticalOffset / DisplayUtils.dpToPxFloat(48.0F));
            // Interpolates from 0 (fully transparent) to opaque white, so the bar is invisible
            // when expanded and solid when collapsed.
            Integer evaluate = ArgbEvaluatorCompat.getInstance().evaluate(offset, 0, 0xffffffff);
            // Status bar icons turn dark as soon as any collapse starts, scaled by the fraction,
            // and stay light when fully expanded.
            if (offset > 0) {
                mImmersionBar.statusBarColorInt(evaluate).statusBarDarkFont(true, offset).init();
            } else {
                mImmersionBar.statusBarColorInt(evaluate).statusBarDarkFont(false).init();
            }
            titleBar.setBackgroundColor(evaluate);
            // This tint starts from fully transparent, so at fraction 0 the text would vanish; the
            // branch below overrides it with white in that case.
            Integer color = ArgbEvaluatorCompat.getInstance().evaluate(offset, 0, getResources().getColor(R.color.c2a2e3d));
            tvPageTitle.setTextColor(color);
            pageBack.setTextColor(color);
            eDownLoadView.setTextColor(color);
            tvMore.setTextColor(color);
            // Fully expanded: the title row sits on the report background image, so text and icon
            // switch to their white variants.
            if (offset == 0) {
                titleTextWhite = true;
                pageBack.setTextColor(getResources().getColor(R.color.white));
                tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                eDownLoadView.setTextColor(getResources().getColor(R.color.white));
                tvMore.setTextColor(getResources().getColor(R.color.white));
                titleIconMore.setImageResource(R.mipmap.icon_report_more_white);
            } else {
                if (titleTextWhite) {
                    titleIconMore.setImageResource(R.mipmap.icon_report_more_black);
                }
                titleTextWhite = false;
            }
            // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
            // the download view is white only in the expanded state.
            eDownLoadView.setWhite(verticalOffset >= 0);
        });
    }

    @Override
    public void initView() {
        // greenrobot EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(mActivity))
            EventBus.getDefault().register(mActivity);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));
        // Without extras the activity finishes and none of the list, adapter or footer is set up.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordSubId = extras.getString("record_sub_id", "");
            String reportTitle = extras.getString("page_name", "");
            paperId = extras.getString("paper_id", "");
            mockSubjectId = extras.getString("mock_subject_id", "");
            isManualCorrect = extras.getBoolean("is_manual_correct", false);
            // No default, so this may be null; it is only sent to the manual-correction endpoint.
            manualCorrectRecordId = extras.getString("manual_correct_record_id");
            examId = extras.getString("exam_id", "");
            mockUnitId = extras.getString("mock_unit_id", "");
            // The resolved examId is what the header and loadComparePosition use.
            examId = AppConfig.resolveExamId(examId);
            String examName = extras.getString("examName", "");
            mockReportHeader.setTargetInfo(examId, examName);
            rlMore.setVisibility(View.GONE);
            tvPageTitle.setText(reportTitle);
            blockList.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = createAdapter();
            blockList.setAdapter(adapter);
            // The header is added before the footer, and the footer is added last so it sits below
            // all list items.
            adapter.addHeaderView(createHeaderView());
            manualCorrectFooter = View.inflate(mActivity, R.layout.exercise_activity_mock_detail_manual_correction, null);
            manualCorrectFooter.setVisibility(View.GONE);
            adapter.addFooterView(manualCorrectFooter);

        } else {
            finish();
        }
    }

    @NonNull
    public abstract BaseQuickAdapter createAdapter();


    @NonNull
    public abstract View createHeaderView();

    /**
     * 初始化下载功能
     */
    private void downloadInit() {
        // Returns silently before the first successful load.
        if (this.mockReport == null)
            return;
        downloadUrl = this.mockReport.getCdn_download_url();
        examListItem.setDownload_url(downloadUrl);
        // paperId must be numeric when non-empty, since Integer.valueOf throws
        // NumberFormatException otherwise.
        if (!TextUtils.isEmpty(paperId)) {
            examListItem.setPaper_id((Integer.valueOf(paperId)));
        }
        examListItem.setPdf_size(FileUtils.formatSize(this.mockReport.getPdf_size()));
        // The three titles are joined with no separator.
        examListItem.setApp_name(this.mockReport.getMock_title() + this.mockReport.getMock_sub_title() + this.mockReport.getMock_subject_title());
        examListItem.setDifficulty(this.mockReport.getDifficulty());
        examListItem.setMockSubjectId(mockReport.getMock_subject_id());
        examListItem.setPaper_pattern(this.mockReport.getPaper_pattern());
        if (isManualCorrect)
            examListItem.setMyManualPdf(true);
        //是否显示下载
        if (this.mockReport != null && !TextUtils.isEmpty(downloadUrl)) {
            ViewVisibilityUtils.updateVisibilityStrict(eDownLoadView);
        } else {
            eDownLoadView.setVisibility(View.GONE);
        }
        // Runs even when the button is hidden, so the item and its state stay current for the next
        // load.
        initDownloadView();
    }

    public void initDownloadView() {
        eDownLoadView.setOldExamListItemBean(examListItem);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        // Clicks on the other-channel option go to startDownload, which posts a DownloadEvent
        // instead of downloading here.
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                startDownload();

            }
        });
    }

    /**
     * 下载功能
     */
    public void startDownload() {
        OldExamListItemBean downLoadModel = examListItem;
        if (downLoadModel != null) {
            String download_url = downloadUrl;
            if (!TextUtils.isEmpty(download_url)) {
                DownloadEvent downloadEvent = new DownloadEvent();
                downloadEvent.setPdfSize(downLoadModel.getPdf_size());
                downloadEvent.setDownloadUrl(downLoadModel.getDownload_url());
                // With origin 1 the paper name comes from the list item; otherwise it comes from
                // PracticeRecordStore.
                if (AppConfig.getOrigin() == 1) {
                    downloadEvent.setPaperName(downLoadModel.getName());
                } else
                    downloadEvent.setPaperName(PracticeRecordStore.getInstance().getPaperName());
                downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty version becomes -1; otherwise the string is parsed, so "3" gives 3, and
                // a non-numeric value would throw.
                downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                //设置类型为试卷
                downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                // The download is carried out by whichever EventBus subscriber takes
                // DownloadEvent; this activity only describes it.
                EventBus.getDefault().post(downloadEvent);
            } else {

                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }

    }

    /**
     * Sets the header's second title to the manual-correction wording or the score-report wording,
     * depending on isManualCorrect.
     */
    public void updateReportTitle() {
        if (isManualCorrect) {
            mockReportHeader.title2.setText(getString(R.string.exercise_manual_correct_report));
        } else {
            mockReportHeader.title2.setText(getString(R.string.exercise_mock_score_report));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case COMPARE_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Assumes the result intent carries extras; the new id is then sent by the
                    // reload below.
                    comparePosition = data.getExtras().getInt("isPosition");
                    comparePositionId = data.getExtras().getString("userPositionId");
                    loadReport(true);
                }
                break;
            default:
        }
    }

    /**
     * Requests only when the report has a goods SPU id that is neither empty nor "0"; otherwise
     * the footer keeps its current visibility.
     */
    public void loadPurchaseStatus() {

        if (mockReport != null && !TextUtils.isEmpty(mockReport.getPay_goods_spu_id()) && !"0".equals(mockReport.getPay_goods_spu_id())) {
            callEnqueue(getPelvavexApi().getPurchaseStatus(mockReport.getPay_goods_spu_id()), new JsonResponseHandler() {
                @Override
                public void onSuccess(Call<String> call, int statusCode, String msg, String response) {
                    if (statusCode == 0 && !TextUtils.isEmpty(response)) {
                        // Stored so the EventBus handler and refreshPurchaseView share the latest
                        // status.
                        purchaseStatus = JsonUtils.fromJson(response, CorrectPurchaseStatusResponseBean.class);

                        refreshPurchaseView();
                    } else {
                        manualCorrectFooter.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    super.onFailed(errorCode, errorMsg);
                    if (manualCorrectFooter != null)
                        manualCorrectFooter.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A status posted elsewhere on EventBus is handled on the main thread and replaces the fetched
     * one, redrawing the footer the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean body) {
        purchaseStatus = body;
        refreshPurchaseView();
    }

    /**
     * An enabled_type list containing "3" puts the footer in use-correction mode; an empty list or
     * any other content shows purchase mode with the sold count; a null status hides the footer.
     */
    private void refreshPurchaseView() {
        if (purchaseStatus != null) {
            if (!ListUtils4.isEmpty(purchaseStatus.getEnabled_type())) {
                if (purchaseStatus.getEnabled_type().contains("3")) {
                    showPurchaseStatus(true, purchaseStatus.getSold_num());
                } else {
                    showPurchaseStatus(false, purchaseStatus.getSold_num());
                }
            } else {
                showPurchaseStatus(false, purchaseStatus.getSold_num());
            }
        } else {
            manualCorrectFooter.setVisibility(View.GONE);
        }

    }

    private void loadComparePosition() {
        // Key is examId when non-empty, else exam id + user id + "1"; for example exam "12" and
        // user "34" give "12341".
        String compareName = !TextUtils.isEmpty(examId) ? examId : AppConfig.getExamId() + AppConfig.getUserId() + "1";
        MockReportPositionCompare reportPositionCompare = BoxStoreManager2.getInstance()
                .findOneBy(MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);
        if (reportPositionCompare != null) {
            comparePositionId = reportPositionCompare.getComparePositionId();
            comparePosition = reportPositionCompare.getComparePosition();
        } else {
            // With no stored entry the id becomes empty and comparePosition keeps its current
            // value, 0 on a fresh activity.
            comparePositionId = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the compare lookup and report load re-run; fields read from extras in initView keep
        // their earlier values.
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh reloads without the loading dialog; both callbacks of loadReport finish
        // the refresh indicator.
        loadReport(false);
    }

    public void showCommentDialog() {
        CommentArgument argument = new CommentArgument(2, recordSubId, 1, String.valueOf(0));
        // Opens the overall comment page for recordSubId.
        PageLauncher.openCommentPage(mActivity, argument, "整体点评");
    }

    /**
     * Both callbacks dismiss the dialog and finish the refresh indicator. On success the steps run
     * in a fixed order: header data, onReportLoaded, bindReportData, download setup, then the
     * purchase status for non-manual reports, so both hooks can rely on mockReport being set. A
     * non-zero status or an empty body shows the error view with code 3 and toasts the server
     * message.
     */
    private void loadReport(boolean isShowDialog) {
        if (isShowDialog)
            showLoadingDialog();
        callEnqueue(isManualCorrect ? getPelvavexApi().getManualCorrectReport(manualCorrectRecordId) : getPelvavexApi().getMockReport(recordSubId, mockSubjectId, comparePositionId, AppConfig.getChannel(), "4.14.1"), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String response) {
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                if (statusCode == 0 && !TextUtils.isEmpty(response)) {
                    emptyView.setVisibility(View.GONE);
                    // Replaces any earlier report, so later clicks and downloads use the newest
                    // data.
                    mockReport = JsonUtils.fromJson(response, MockReportBean.class);
                    mockReportHeader.setIsManualCorrect(isManualCorrect);
                    mockReportHeader.setReportData(comparePosition, mockReport);
                    onReportLoaded();
                    bindReportData();
                    downloadInit();

                    if (!isManualCorrect)
                        loadPurchaseStatus();


                } else {
                    showErrorView(3);
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                showErrorView(errorCode);

            }
        });

    }


    /**
     * Retry goes through initData, so the compare position is read again and the loading dialog is
     * shown.
     */
    private void showErrorView(int errorCode) {
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig
                .Builder().setErrorCode(errorCode).setRetryClickListener(v -> {
                    initData();
                });
        emptyView.setConfig(builder.build());
    }

    /**
     * Called after onReportLoaded with mockReport already replaced by the new response.
     */
    public abstract void bindReportData();

    /**
     * Called first among the subclass hooks, right after the header has received the report.
     */
    public abstract void onReportLoaded();

    /**
     * In use mode the tip gets a highlighted span and the sold count is hidden; in purchase mode
     * the count is shown. A new click listener captures the mode each time.
     */
    public void showPurchaseStatus(boolean enabled_3, int sold_num) {
        if (adapter == null)
            return;
        manualCorrectFooter.setVisibility(View.VISIBLE);
        TextView tvCorrectBuyStatus = manualCorrectFooter.findViewById(R.id.tv_correct_buy_status);
        TextView tvBuyNum = manualCorrectFooter.findViewById(R.id.tv_buy_num);
        TextView tvCorrectStatusTip = manualCorrectFooter.findViewById(R.id.tv_correct_status_tip);
        if (enabled_3) {
            tvCorrectBuyStatus.setText(getString(R.string.exercise_use_manual_correction));
            String string = getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder integralStringBuilder = new SpannableStringBuilder(string);
            ForegroundColorSpan integralColorSpan = new ForegroundColorSpan(Color.parseColor("#ff9640"));
            // Colors the run from 11 to 3 characters before the end of the resource string; with a
            // 30-character string that is characters 19 to 27. A string shorter than 11 characters
            // would make setSpan throw.
            integralStringBuilder.setSpan(integralColorSpan, string.length() - 11, string.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCorrectStatusTip.setText(integralStringBuilder);
            tvBuyNum.setVisibility(View.GONE);
        } else {

            tvCorrectStatusTip.setText(getString(R.string.exercise_one_one_correction));
            tvCorrectBuyStatus.setText(getString(R.string.exercise_get_manual_correction));
            tvBuyNum.setVisibility(View.VISIBLE);
            // For example, sold_num 120 gives "已售120份".
            tvBuyNum.setText("已售" + sold_num + "份");

        }
        tvCorrectBuyStatus.setOnClickListener(new CorrectClickListener(enabled_3));

    }


    /**
     * In use mode it starts a ManualCorrectTask with the mock id, mock-exam origin, recordSubId
     * and type "3"; otherwise it opens the purchase detail page for the report's SPU id.
     */
    private class CorrectClickListener implements View.OnClickListener {
        private boolean enabled_3;

        public CorrectClickListener(boolean enabled) {
            enabled_3 = enabled;
        }

        @Override
        public void onClick(View v) {
            if (enabled_3) {
                MyCorrectUsableParamBean bean = new MyCorrectUsableParamBean();
                bean.setMockId(String.valueOf(mockReport.getMock_id()));
                bean.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                bean.setRecord_id(recordSubId);
                bean.setType("3");
                bean.setCorrect_tip_hidden(false);
                ManualCorrectTask task = new ManualCorrectTask((EBaseActivity) mActivity, bean);
                task.start(task);
            } else {
                PageLauncher.openYoukeBuyDetail(mActivity, mockReport.getPay_goods_spu_id());
            }
        }

    }
}
