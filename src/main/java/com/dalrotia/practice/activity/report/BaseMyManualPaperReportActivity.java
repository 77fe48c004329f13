/*
 * Base screen for a manually corrected paper report. It reads ids from the launching intent and
 * fetches the report by manualCorrectRecordId. It then fills the header and a list built by the
 * subclass, and sets up a PDF download entry. Startup, retry and new intents all load through
 * loadReport with a loading dialog, while pull-to-refresh loads without one. A successful load
 * binds the header, calls onReportBound and then onReportLoaded, and last prepares the download
 * view from reportBean. The collapsing app bar fades the title bar from transparent with white
 * text to white with dark text over its first 48dp of travel.
 */
package com.dalrotia.practice.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalrotia.practice.bean.MyManualReportBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.MyManualReportHeader;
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

import retrofit2.Call;

import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.DisplayUtils;
import unnamed.FileUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.DownloadEvent;
import unnamed.ViewVisibilityUtils;
import unnamed.AppConfig;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Subclasses supply the header view, the list adapter and two post-load hooks. The hooks run in
 * the fixed order onReportBound then onReportLoaded.
 */
public abstract class BaseMyManualPaperReportActivity extends EBaseActivity implements OnRefreshListener {
    @BindView(R2.id.empty_view)
    public EViewErrorView emptyView;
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
    @BindView(R2.id.toolbar)
    public Toolbar titleBar;
    @BindView(R2.id.mock_report_head)
    public MyManualReportHeader myManualReportHeader;
    @BindView(R2.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    /**
     * Set once in initView from createAdapter. It stays null if the activity was started without
     * extras.
     */
    public BaseQuickAdapter adapter;
    public String recordSubId;
    public String paperId;
    /**
     * Stays null until the first successful response. Each later successful load replaces it with
     * a new parsed object.
     */
    public MyManualReportBean reportBean;
    /**
     * Tracks whether the title bar is in its fully expanded white state. The more icon is swapped
     * to black only when leaving that state.
     */
    public boolean isTitleWhite = false;

    /**
     * A single instance, refilled by downloadInit on every successful load and handed to the
     * download view and the client event.
     */
    public OldExamListItemBean examItemBean = new OldExamListItemBean();
    public String downloadUrl;
    /**
     * Read without a default in initView, so it is null when the extra is absent. It is the only
     * id sent to the report request.
     */
    public String manualCorrectRecordId;

    @NonNull
    public abstract View createHeaderView();

    @NonNull
    public abstract BaseQuickAdapter createAdapter();

    public abstract void onReportBound();

    public abstract void onReportLoaded();

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_manual_paper_report_layout;
    }

    /**
     * Retry runs initData, which reloads with the loading dialog shown.
     */
    private void showErrorView(int errorCode) {
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder configBuilder = new EEmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setRetryClickListener(view -> {
                    initData();
                });
        emptyView.setConfig(configBuilder.build());
    }

    @Override
    public void initImmersionBar() {
        // flTitle is passed as the title bar so the status bar is laid over a transparent
        // background above it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .titleBar(flTitle, false)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void initData() {
        loadReport(true);
    }

    @Override
    public void initListener() {
        pageBack.setOnClickListener(v -> {
            finish();
        });
        // Maps the app bar offset to a 0..1 fraction of a 48dp range, then derives every title-bar
        // colour from that fraction.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Offsets go from 0 when expanded to negative values as the bar collapses. Anything
            // past -48dp is clamped, so the fade completes within the first 48dp.
            if (verticalOffset <= -DisplayUtils.dpToPxFloat(48.0F)) {
                verticalOffset = -DisplayUtils.dpToPxFloat(48.0F);
            }
            // Worked example: an offset of -24dp gives 0.5, an offset of -48dp or beyond gives 1,
            // and the fully expanded bar gives 0.
            float fraction = Math.abs((float) (-verticalOffset) / DisplayUtils.dpToPxFloat(48.0F));
            // Blends from 0, which is fully transparent black, toward opaque white. At 0.5 this
            // yields a half-transparent grey-white.
            Integer bgColor = ArgbEvaluatorCompat.getInstance().evaluate(fraction, 0, Color.WHITE);

            if (fraction > 0) {
                // Dark status bar icons are enabled as soon as any background is showing, scaled
                // by the fraction.
                mImmersionBar.statusBarColorInt(bgColor).statusBarDarkFont(true, fraction).init();
            } else {
                mImmersionBar.statusBarColorInt(bgColor).statusBarDarkFont(false).init();
            }
            titleBar.setBackgroundColor(bgColor);

            // Text fades in from transparent toward c2a2e3d. The block below overrides this with
            // white when the bar is fully expanded.
            Integer color = ArgbEvaluatorCompat.getInstance().evaluate(fraction, 0, getResources().getColor(R.color.c2a2e3d));
            tvPageTitle.setTextColor(color);
            pageBack.setTextColor(color);
            eDownLoadView.setTextColor(color);
            tvMore.setTextColor(color);

            // At fraction 0 the title items turn white. The more icon changes only on the
            // transition out of this state, not on every offset callback.
            if (fraction == 0) {
                isTitleWhite = true;
                pageBack.setTextColor(getResources().getColor(R.color.white));
                tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                eDownLoadView.setTextColor(getResources().getColor(R.color.white));
                tvMore.setTextColor(getResources().getColor(R.color.white));
                titleIconMore.setImageResource(R.mipmap.icon_report_more_white);
            } else {
                if (isTitleWhite) {
                    titleIconMore.setImageResource(R.mipmap.icon_report_more_black);
                }
                isTitleWhite = false;
            }
            // verticalOffset is never positive here, so the download view is white only when the
            // bar is fully expanded.
            eDownLoadView.setWhite(verticalOffset >= 0);
        });
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        // The refresh header takes its colour from skin_main_color.
        refreshLayout.setRefreshHeader((RefreshHeader) new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.skin_main_color)));

        Bundle extras = getIntent().getExtras();
        // Without extras the activity finishes, and none of the setup below runs, including
        // adapter creation.
        if (extras != null) {
            String pageName = extras.getString("page_name", "");
            paperId = extras.getString("paper_id", "");
            recordSubId = extras.getString("record_sub_id", "");
            // Unlike the other extras, this one has no default, so it can be null.
            manualCorrectRecordId = extras.getString("manual_correct_record_id");
            rlMore.setVisibility(View.GONE);
            tvPageTitle.setText(pageName);
            blockList.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter must exist before addHeaderView, so createAdapter is called before
            // createHeaderView.
            adapter = createAdapter();
            blockList.setAdapter(adapter);
            adapter.addHeaderView(createHeaderView());
            myManualReportHeader.title2.setText(getString(R.string.exercise_manual_correct_report));
        } else {
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the dialog shown only for request 1000, RESULT_OK and a non-null data
        // intent.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    loadReport(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads through initData, but the ids read in initView are not re-read from the new
        // intent.
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reload skips the loading dialog, because the refresh header already
        // shows progress.
        loadReport(false);
    }

    private void loadReport(boolean isShowDialog) {
        if (isShowDialog) {
            showLoadingDialog();
        }
        // Both callbacks stop the refresh animation and dismiss the dialog, so whichever way the
        // request ends, neither is left running.
        callEnqueue(getPelvavexApi().getManualCorrectReport(manualCorrectRecordId), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                showErrorPage(BaseMyManualPaperReportActivity.this, errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String json) {
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                // A response counts as a report only when responseCode is 0 and the body is
                // non-empty. Any other result shows the error page with code 3 and toasts the
                // server message.
                if (responseCode == 0 && !TextUtils.isEmpty(json)) {
                    emptyView.setVisibility(View.GONE);
                    reportBean = JsonUtils.fromJson(json, MyManualReportBean.class);
                    // The header is bound before the subclass hooks run, so the hooks see a filled
                    // header and a set reportBean.
                    myManualReportHeader.bindReport(reportBean);
                    onReportBound();
                    onReportLoaded();
                    runDownloadInit(BaseMyManualPaperReportActivity.this);
                } else {
                    showErrorPage(BaseMyManualPaperReportActivity.this, 3);
                    ToastUtils3.showToast(msg);
                }
            }
        });
    }

    private void downloadInit() {
        // Before any successful load there is no report to take a download link from, so nothing
        // is shown or changed.
        if (reportBean == null) {
            return;
        }
        downloadUrl = reportBean.getCdn_download_url();
        examItemBean.setDownload_url(downloadUrl);
        if (!TextUtils.isEmpty(paperId)) {
            // A non-empty paperId must be numeric, because Integer.valueOf throws a
            // NumberFormatException otherwise.
            examItemBean.setPaper_id(Integer.valueOf(paperId));
        }
        examItemBean.setPdf_size(FileUtils.formatFileSize(reportBean.getPdf_size()));
        examItemBean.setApp_name(reportBean.getTitle());
        examItemBean.setDifficulty(reportBean.getDifficulty());
        examItemBean.setPaper_pattern(reportBean.getPaper_pattern());

        examItemBean.setMyManualPdf(true);

        // Hides the download view when the report has no CDN URL. Otherwise its visibility is left
        // to ViewVisibilityUtils' default rule.
        if (reportBean == null || TextUtils.isEmpty(downloadUrl)) {
            eDownLoadView.setVisibility(View.GONE);
        } else {
            ViewVisibilityUtils.updateVisibilityDefault(eDownLoadView);
        }

        // Runs even when the view was just hidden, so the view always holds the current
        // examItemBean.
        initDownloadView();
    }

    public void initDownloadView() {
        // The bean is set before the state refresh calls, so those calls work with the latest URL
        // and size.
        eDownLoadView.setOldExamListItemBean(examItemBean);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        // The other-channel tap forwards the same shared examItemBean to
        // sendDownLoadInfoToClassOnline.
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                sendDownLoadInfoToClassOnline(examItemBean);
            }
        });
    }

    /**
     * Static entry points that forward to the instance's own download setup, bean and error view.
     */
    public static void runDownloadInit(BaseMyManualPaperReportActivity context) {
        context.downloadInit();
    }

    public static OldExamListItemBean getExamItemBean(BaseMyManualPaperReportActivity context) {
        return context.examItemBean;
    }

    public static void showErrorPage(BaseMyManualPaperReportActivity context, int errorCode) {
        context.showErrorView(errorCode);
    }

    /**
     * 发送下载信息给客户端
     */
    public void sendDownLoadInfoToClassOnline(OldExamListItemBean classExamBean) {
        // A null bean or an empty download URL only shows the cannot-download toast, and no event
        // is posted.
        if (classExamBean != null) {
            if (!TextUtils.isEmpty(classExamBean.getDownload_url())) {
                DownloadEvent download = new DownloadEvent();
                download.setPdfSize(classExamBean.getPdf_size());
                download.setDownloadUrl(classExamBean.getDownload_url());
                // Paper name comes from the bean when AppConfig.getOrigin() is 1, otherwise from
                // PracticeRecordStore.
                if (AppConfig.getOrigin() == 1){
                    download.setPaperName(classExamBean.getName());
                }else {
                    download.setPaperName(PracticeRecordStore.getInstance().getPaperName());
                }
                download.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                download.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty stored version becomes -1. Any other value is parsed as an integer and
                // must be numeric.
                download.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                download.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                // Delivery depends on whichever subscribers are registered on the default EventBus
                // when this post is made.
                EventBus.getDefault().post(download);
            } else {
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }
}
