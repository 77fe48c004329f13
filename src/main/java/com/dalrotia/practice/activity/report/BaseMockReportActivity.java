/*
 * Base screen for a mock exam score report. It reads record and paper identifiers from the
 * launching intent and looks up a stored position comparison. It then fetches either a manually
 * corrected report or a mock report, parses it into a MockReportBean and hands it to subclasses
 * through bindReportData and setupReportViews. Subclasses supply the list adapter and header view.
 * This class adds a hidden footer for manual correction purchase status, fills oldExamBean for the
 * PDF download view, and fades the title bar colors as the app bar collapses. Pull-to-refresh, the
 * error view's retry, a new intent and a returned comparison choice all reload the report.
 */
package com.dalrotia.practice.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalrotia.practice.bean.MockReportBean;
import com.dalrotia.practice.bean.MockReportPositionCompare;
import com.dalrotia.practice.bean.MockReportPositionCompare_;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.MockObjectiveReportHeader;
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

/**
 * Implements OnRefreshListener so the SmartRefreshLayout pull gesture calls onRefresh, which
 * reloads without the blocking loading dialog.
 */
public abstract class BaseMockReportActivity extends EBaseActivity implements OnRefreshListener {

    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R2.id.collapsing_bar_layout)
    public CollapsingToolbarLayout toolbarLayout;

    @BindView(R2.id.iv_image_back)
    public IconfontView pageBack;

    @BindView(R2.id.score_report_aty_title)
    public TextView tvPageTitle;

    @BindView(R2.id.rl_download)
    public EDownLoadView eDownLoadView;

    @BindView(R2.id.ic_more)
    public ImageView titleIconMore;


    @BindView(R2.id.rl_more)
    public RelativeLayout rlMore;

    @BindView(R2.id.tv_more)
    public TextView tvMore;

    @BindView(R2.id.iv_card_scroll)
    public ImageView ivReportBg;


    @BindView(R2.id.ll_report_bottom)
    public LinearLayout llReportBottom;

    @BindView(R2.id.tv_error_analysis)
    public TextView tvErrorAnalysis;

    @BindView(R2.id.tv_all_analysis)
    public TextView tvAllAnalysis;

    @BindView(R2.id.tv_scan_analysis)
    public TextView tvScanAnalysis;

    @BindView(R2.id.rv_list)
    public RecyclerView blockList;

    @BindView(R2.id.fl_title)
    public FrameLayout flTitle;

    @BindView(R2.id.tv_teacher_correcting)
    public TextView teacherCorrecting;

    @BindView(R2.id.toolbar)
    public Toolbar titleBar;

    /**
     * Download descriptor handed to eDownLoadView. It is created once and downloadInit overwrites
     * its fields after each successful report load, so it is never null.
     */
    public OldExamListItemBean oldExamBean = new OldExamListItemBean();


    @BindView(R2.id.mock_report_head)
    public MockObjectiveReportHeader mockReportHeader;

    @BindView(R2.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    @BindView(R2.id.empty_view)
    public EViewErrorView emptyView;

    /**
     * Identifies the submitted mock record. It is sent with the mock report request and reused as
     * the record id when starting a manual correction.
     */
    public String recordSubId;
    public BaseQuickAdapter adapter;
    public String examId;

    /**
     * Read from the launching extras. True switches the request to the manual correct report
     * endpoint, sets the header title, marks the PDF as the manual one and skips the purchase
     * status request.
     */
    public boolean isManualCorrect;
    public String manualCorrectRecordId;
    public String paperId;
    public String mockSubjectId;
    /**
     * 标题
     */
    public boolean isTitleIconWhite = false;
    /**
     * Last purchase status, set either by requestPurchaseStatus or by an EventBus post. Null hides
     * the correction footer.
     */
    public CorrectPurchaseStatusResponseBean purchaseStatus;

    /**
     * Footer inflated in initView and added to the adapter. It stays GONE until showPurchaseStatus
     * makes it visible.
     */
    public View correctStatusView = null;
    public String downloadUrl;

    /**
     * Comparison selection sent with the mock report request. loadComparePosition reads it from
     * the object store and onActivityResult replaces it; the id is empty when nothing is stored.
     */
    public String comparePositionId;
    public int comparePosition;
    /**
     * Parsed report from the latest successful load. It is null before the first load, which is
     * why downloadInit and requestPurchaseStatus check it.
     */
    public MockReportBean mockReport;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_mock_report_layout;
    }

    @Override
    public void initData() {
        // Order matters: the comparison is read first because loadReportData sends
        // comparePositionId with the request.
        loadComparePosition();
        loadReportData(true);
    }

    @Override
    public void initImmersionBar() {
        // mImmersionBar is kept so the offset listener can re-init it with new status bar colors
        // on every scroll step.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(flTitle, false)
                .transparentStatusBar()
                .init();
    }


    @Override
    public void initListener() {
        pageBack.setOnClickListener(v -> finish());
        // Maps the app bar collapse over its first 48dp to a rate from 0 (expanded) to 1
        // (collapsed). The bar fades from transparent to white and the title items from
        // transparent to dark.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Clamps larger offsets so the rate never exceeds 1. For example, with 48dp equal to
            // 144px, an offset of -72 gives rate 0.5, and -300 is clamped to -144, giving 1.
            if (verticalOffset <= -DisplayUtils.dpToPxFloat(48.0F)) {
                verticalOffset = -DisplayUtils.dpToPxFloat(48.0F);
            }
            //修改状态栏颜色，透明变白色
            float rate = Math.abs((float) -verticalOffset / DisplayUtils.dpToPxFloat(48.0F));
            ArgbEvaluatorCompat evaluator = ArgbEvaluatorCompat.getInstance();
            // Interpolates from transparent (0) to opaque white, so at rate 0.5 the bar is roughly
            // half-transparent white.
            Integer color1 = evaluator.evaluate(rate, 0, 0xffffffff);
            // Dark status bar icons are used only once the bar has started to whiten; at rate 0
            // light icons stay on the transparent bar.
            if (rate > 0) {
                mImmersionBar.statusBarColorInt(color1)
                        .statusBarDarkFont(true, rate)
                        .init();
            } else {
                mImmersionBar.statusBarColorInt(color1)
                        .statusBarDarkFont(false)
                        .init();
            }
            titleBar.setBackgroundColor(color1);
            //标题上字体颜色渐变
            Integer textColor = ArgbEvaluatorCompat.getInstance().evaluate(rate, 0, getResources().getColor(R.color.c2a2e3d));
            tvPageTitle.setTextColor(textColor);
            pageBack.setTextColor(textColor);
            eDownLoadView.setTextColor(textColor);
            tvMore.setTextColor(textColor);
            // Fully expanded: the faded colors set above are replaced with solid white so the
            // title items stay visible over the header image.
            if (rate == 0) {
                isTitleIconWhite = true;
                pageBack.setTextColor(getResources().getColor(R.color.white));
                tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                eDownLoadView.setTextColor(getResources().getColor(R.color.white));
                tvMore.setTextColor(getResources().getColor(R.color.white));
                titleIconMore.setImageResource(R.mipmap.icon_report_more_white);
            } else {
                // The flag makes the more icon switch to black only on the first step after being
                // fully expanded, not on every offset callback.
                if (isTitleIconWhite) {
                    titleIconMore.setImageResource(R.mipmap.icon_report_more_black);
                }
                isTitleIconWhite = false;
            }
            // Offsets are zero or negative, so white download styling applies only when the bar is
            // fully expanded.
            eDownLoadView.setWhite(verticalOffset >= 0);
        });
    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same object registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(mActivity))
            EventBus.getDefault().register(mActivity);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));
        Bundle extras = getIntent().getExtras();
        // Without extras there are no ids to request, so the screen closes instead of building the
        // list.
        if (null != extras) {
            recordSubId = extras.getString("record_sub_id", "");
            String name = extras.getString("page_name", "");
            paperId = extras.getString("paper_id", "");
            mockSubjectId = extras.getString("mock_subject_id", "");

            isManualCorrect = extras.getBoolean("is_manual_correct", false);
            manualCorrectRecordId = extras.getString("manual_correct_record_id");

            examId = extras.getString("exam_id", "");
            // The raw exam id passes through AppConfig.resolveExamId. When non-empty, the resolved
            // value is also the key that loadComparePosition looks up.
            examId = AppConfig.resolveExamId(examId);
            String examName = extras.getString("examName", "");
            mockReportHeader.setTargetInfo(examId, examName);
            rlMore.setVisibility(View.GONE);
            tvPageTitle.setText(name);
            blockList.setLayoutManager(new LinearLayoutManager(mActivity));
            // The subclass adapter is attached first, then the header from createHeaderView, then
            // the correction status view as footer.
            adapter = createAdapter();
            blockList.setAdapter(adapter);
            adapter.addHeaderView(createHeaderView());
            correctStatusView = View.inflate(mActivity, R.layout.exercise_activity_mock_detail_manual_correction, null);
            correctStatusView.setVisibility(View.GONE);
            adapter.addFooterView(correctStatusView);
            if (isManualCorrect) {
                mockReportHeader.title2.setText(getString(R.string.exercise_manual_correct_report));
            } else {
                mockReportHeader.title2.setText(getString(R.string.exercise_mock_score_report));

            }
        } else {
            finish();
        }
    }

    /**
     * Must return a non-null adapter, because initView calls addHeaderView and addFooterView on it
     * right away.
     */
    @NonNull
    public abstract BaseQuickAdapter createAdapter();

    @NonNull
    public abstract View createHeaderView();

    /**
     * Copies download fields from the loaded report into oldExamBean. It shows or hides the
     * download view depending on whether a CDN URL exists, then rebinds the view.
     */
    private void downloadInit() {
        if (mockReport == null) {
            return;
        }


        downloadUrl = mockReport.getCdn_download_url();
        oldExamBean.setDownload_url(downloadUrl);
        if (!TextUtils.isEmpty(paperId)) {
            // A non-empty paperId must be numeric, or Integer.valueOf throws
            // NumberFormatException.
            oldExamBean.setPaper_id(Integer.valueOf(paperId));
        }
        oldExamBean.setPdf_size(FileUtils.formatFileSize(mockReport.getPdf_size()));
        // The displayed name joins title, subtitle and subject title with no separator.
        oldExamBean.setApp_name(mockReport.getMock_title() + mockReport.getMock_sub_title() + mockReport.getMock_subject_title());
        oldExamBean.setDifficulty(mockReport.getDifficulty());
        oldExamBean.setMockSubjectId(mockReport.getMock_subject_id());
        oldExamBean.setPaper_pattern(mockReport.getPaper_pattern());
        if (isManualCorrect) {
            oldExamBean.setMyManualPdf(true);
        }
        if (mockReport == null || TextUtils.isEmpty(downloadUrl)) {
            eDownLoadView.setVisibility(View.GONE);
        } else {
            ViewVisibilityUtils.updateVisibilityStrict(eDownLoadView);
        }
        initDownloadView();

    }

    /**
     * Rebinds the bean to the download view, refreshes its state, and routes its other-channel
     * click to an EventBus download event.
     */
    public void initDownloadView() {
        eDownLoadView.setOldExamListItemBean(oldExamBean);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {

                sendDownLoadInfoToClassOnline(oldExamBean);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK carries the newly chosen comparison; any other result
        // leaves the current report as it is.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                comparePosition = data.getExtras().getInt("isPosition");
                comparePositionId = data.getExtras().getString("userPositionId");
                // Reloads with the loading dialog so the report reflects the new comparison.
                loadReportData(true);
            }

        }
    }


    /**
     * Delivered on the main thread because updatePurchaseStatusView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
        updatePurchaseStatusView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs initData, reloading the stored comparison and then the report.
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadReportData(false);
    }

    /**
     * An enabled_type list containing "3" selects the usable state. Any other list, including an
     * empty one, selects the purchase offer with the sold count.
     */
    private void updatePurchaseStatusView() {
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
            correctStatusView.setVisibility(View.GONE);
        }
    }

    public abstract void bindReportData();

    public abstract void setupReportViews();

    /**
     * Builds a DownloadEvent for the paper and posts it on EventBus. A null bean or an empty URL
     * only shows a toast.
     */
    public void sendDownLoadInfoToClassOnline(OldExamListItemBean oldExamListItemBean) {
        if (null == oldExamListItemBean) {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            return;
        }

        if ((!TextUtils.isEmpty(oldExamListItemBean.getDownload_url()))) {
            DownloadEvent downloadEvent = new DownloadEvent();

            downloadEvent.setPdfSize(oldExamListItemBean.getPdf_size());
            downloadEvent.setDownloadUrl(oldExamListItemBean.getDownload_url());
            // With origin 1 the name comes from the bean; otherwise it comes from the paper name
            // in PracticeRecordStore.
            if (AppConfig.getOrigin() == 1) {
                downloadEvent.setName(oldExamListItemBean.getName());
            } else {
                downloadEvent.setName(PracticeRecordStore.getInstance().getPaperName());
            }

            downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
            downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
            // An empty stored version becomes -1; a non-numeric one makes Integer.valueOf throw.
            downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion())
                    ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));

            downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
            EventBus.getDefault().post(downloadEvent);

        } else {

            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }

    public void requestPurchaseStatus() {
        // Skipped when no report is loaded or the goods id is empty or "0", so the footer stays
        // hidden when there is nothing to sell.
        if (mockReport != null && !TextUtils.isEmpty(mockReport.getPay_goods_spu_id()) && !"0".equals(mockReport.getPay_goods_spu_id())) {
            callEnqueue(
                    getPelvavexApi().getPurchaseStatus(mockReport.getPay_goods_spu_id()),
                    new JsonResponseHandler() {
                        @Override
                        public void onFailed(int responseCode, String errorMess) {
                            super.onFailed(responseCode, errorMess);
                            if (correctStatusView != null) {
                                correctStatusView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onSuccess(Call<String> call, int responseCode, String message, String jsonObject) {
                            // A non-zero code or empty body hides the footer rather than leaving
                            // older purchase data on screen.
                            if (responseCode == 0 && !TextUtils.isEmpty(jsonObject)) {
                                purchaseStatus = JsonUtils.fromJson(jsonObject, CorrectPurchaseStatusResponseBean.class);
                                refreshPurchaseStatusView(BaseMockReportActivity.this);
                            } else {
                                correctStatusView.setVisibility(View.GONE);
                            }
                        }
                    }
            );
        }
    }

    /**
     * loading is true for the first load, retries and comparison changes. It is false for
     * pull-to-refresh, where the refresh header already shows progress.
     */
    private void loadReportData(boolean loading) {
        if (loading) {
            showLoadingDialog();
        }
        callEnqueue(
                isManualCorrect ? getPelvavexApi().getManualCorrectReport(manualCorrectRecordId) : getPelvavexApi().getMockReport(recordSubId, mockSubjectId, comparePositionId, AppConfig.getChannel(), "4.14.1"),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int responseCode, String errorMess) {
                        super.onFailed(responseCode, errorMess);
                        refreshLayout.finishRefresh();
                        dismissLoadingDialog();
                        showErrorViewFromCallback(BaseMockReportActivity.this, responseCode);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int responseCode, String message, String jsonObject) {
                        // Both the dialog and the refresh header are dismissed, whichever one
                        // started the load.
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                        if (responseCode == 0 && !TextUtils.isEmpty(jsonObject)) {
                            emptyView.setVisibility(View.GONE);
                            mockReport = JsonUtils.fromJson(jsonObject, MockReportBean.class);
                            mockReportHeader.setIsManualCorrect(isManualCorrect);
                            // The header gets comparePosition with the report before the subclass
                            // hooks run, and bindReportData always runs before setupReportViews.
                            mockReportHeader.setReportData(comparePosition, mockReport);
                            bindReportData();
                            setupReportViews();
                            initDownloadFor(BaseMockReportActivity.this);
                            if (!isManualCorrect) {
                                requestPurchaseStatus();
                            }
                        } else {
                            // A non-zero code or empty body shows the error view with code 3, plus
                            // the server message as a toast.
                            showErrorViewFromCallback(BaseMockReportActivity.this, 3);
                            ToastUtils3.showToast(message);
                        }

                    }
                });
    }

    /**
     * Fills the footer. The usable state shows a colored tip and hides the sold count. The offer
     * state shows the count, e.g. sold 25 gives 已售25份.
     */
    public void showPurchaseStatus(boolean isOneToOneCorrect, final int sold) {
        if (adapter == null) return;
        correctStatusView.setVisibility(View.VISIBLE);
        TextView tvStatus = correctStatusView.findViewById(R.id.tv_correct_buy_status);
        TextView tvBuyNum = correctStatusView.findViewById(R.id.tv_buy_num);
        TextView tvTip = correctStatusView.findViewById(R.id.tv_correct_status_tip);

        if (isOneToOneCorrect) {
            tvStatus.setText(getString(R.string.exercise_use_manual_correction));

            String str = getString(R.string.exercise_manual_correct_use_tip);

            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff9640"));
            // Colors the characters from 11 before the end up to 3 before the end; for a
            // 20-character tip that is indices 9 to 16. The tip must be at least 11 characters
            // long, or setSpan throws.
            ssb.setSpan(colorSpan, str.length() - 11, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(ssb);
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvTip.setText(getString(R.string.exercise_one_one_correction));
            tvStatus.setText(getString(R.string.exercise_get_manual_correction));
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText("已售" + sold + "份");
        }
        // Each call replaces the listener, so clicks follow the state from the latest
        // showPurchaseStatus call.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOneToOneCorrect) {
                    // Starts a manual correction task for this record with type "3", the same
                    // value checked in enabled_type.
                    MyCorrectUsableParamBean commitParamBean = new MyCorrectUsableParamBean();
                    commitParamBean.setMockId(String.valueOf(mockReport.getMock_id()));
                    commitParamBean.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                    commitParamBean.setRecord_id(recordSubId);
                    commitParamBean.setType("3");
                    commitParamBean.setCorrect_tip_hidden(false);
                    ManualCorrectTask task = new ManualCorrectTask((EBaseActivity) getActivityRef(BaseMockReportActivity.this), commitParamBean);
                    task.execute(task);
                } else {
                    // Otherwise opens the purchase page for the report's goods id.
                    PageLauncher.openYoukeBuyDetail(getContextActivity(BaseMockReportActivity.this), mockReport.getPay_goods_spu_id());
                }
            }
        });
    }

    private void loadComparePosition() {
        // The key is the resolved exam id when present. Otherwise it is the configured exam id,
        // user id and "1" concatenated.
        String compareName = !TextUtils.isEmpty(examId) ? examId : (AppConfig.getExamId() + AppConfig.getUserId() + "1");
        MockReportPositionCompare compare = BoxStoreManager2.getInstance().findOneBy(MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);
        if (compare != null) {
            comparePositionId = compare.getComparePositionId();
            comparePosition = compare.getComparePosition();
        } else {
            // With no stored comparison, comparePosition keeps its previous value and an empty
            // comparison id is sent.
            comparePositionId = "";
        }
    }

    /**
     * Shows the error view for the given code. Its retry button re-runs initData, which reloads
     * both the comparison and the report.
     */
    private void showErrorView(int responseCode) {
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(responseCode)
                .setRetryClickListener(v -> initData());
        emptyView.setConfig(builder.build());
    }

    /**
     * These static forwarders let the anonymous response handlers reach private instance members
     * through an explicit activity reference.
     */
    public static void showErrorViewFromCallback(BaseMockReportActivity activity, int responseCode) {
        activity.showErrorView(responseCode);
    }

    public static int getComparePosition(BaseMockReportActivity activity) {
        return activity.comparePosition;
    }

    public static void refreshPurchaseStatusView(BaseMockReportActivity activity) {
        activity.updatePurchaseStatusView();
    }

    public static Activity getActivityRef(BaseMockReportActivity activity) {
        return activity.mActivity;
    }

    public static Activity getContextActivity(BaseMockReportActivity activity) {
        return activity.mActivity;
    }

    public static void initDownloadFor(BaseMockReportActivity activity) {
        activity.downloadInit();
    }

    public static OldExamListItemBean getOldExamBean(BaseMockReportActivity activity) {
        return activity.oldExamBean;
    }
}
