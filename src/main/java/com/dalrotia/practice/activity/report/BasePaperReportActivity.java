/*
 * Base screen for an exam paper report. initView reads the launch extras and builds a block list,
 * with a header and a hidden correction footer supplied by subclasses. initData then fetches the
 * report record ids and hands them to a subclass-built pager adapter. A failed fetch or an empty
 * list shows an error view whose retry button reruns the same fetch. Collapsing the app bar
 * gradually recolors the title bar, the more menu offers redoing the paper, and an EventBus
 * subscription reloads the manual-correction purchase status, which decides whether the list
 * footer invites buying or using a correction.
 */
package com.dalrotia.practice.activity.report;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.PaperReportResponse;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.oldexambean.ReportRecordIdsBean;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.CorrectStatusRefreshEvent;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.dalrotia.view.widget.IconfontView;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.ManualCorrectTask;
import unnamed.ViewVisibilityUtils;
import unnamed.AppConfig;

/**
 * Subclasses build the block adapter, the list header and the pager adapter, and react to settled
 * page changes; fields are public so subclasses and the generated binding can set them.
 */
public abstract class BasePaperReportActivity extends EBaseActivity {
    /**
     * 试卷 ID
     */
    public String originId;
    /**
     * 练习数据对应的唯一 ID
     */
    public String workId;
    /**
     * 是否是判卷后的报告页
     */
    public boolean teacherCorrect = false;
    /***
     * 批改卷 ID
     */
    public String manualCorrectRecordId;
    /**
     * 练习类型考试id
     */
    public String examId;
    /**
     * Nothing in this class assigns it, so openCommentDialog and the correction click send
     * whatever value a subclass has stored, or the empty string.
     */
    public String recordId = "";
    /**
     * Made visible with a retry action by showEmptyView whenever the record-id fetch fails or
     * yields no pages.
     */
    @BindView(R.id.empty_view)
    public EViewErrorView emptyView;
    /**
     * 报告的页面列表
     */
    public ReportRecordIdsBean reportRecordIds;
    @BindView(R.id.exercise_report_card_id)
    public ViewPager idViewPager;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_bar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.iv_image_back)
    public IconfontView pageBack;
    @BindView(R.id.score_report_aty_title)
    public TextView tvPageTitle;
    @BindView(R.id.rl_download)
    public EDownLoadView eDownLoadView;
    @BindView(R.id.ic_more)
    public ImageView titleIconMore;
    @BindView(R.id.rl_more)
    public RelativeLayout rlMore;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.iv_card_scroll)
    public ImageView ivReportBg;
    @BindView(R.id.ll_report_bottom)
    public LinearLayout llReportBottom;
    @BindView(R.id.tv_error_analysis)
    public TextView tvErrorAnalysis;
    @BindView(R.id.tv_all_analysis)
    public TextView tvAllAnalysis;
    @BindView(R.id.tv_scan_analysis)
    public TextView tvScanAnalysis;
    @BindView(R.id.title2)
    public TextView reportTitle;
    @BindView(R.id.rv_list)
    public RecyclerView blockList;
    @BindView(R.id.fl_title)
    public FrameLayout flTitle;
    @BindView(R.id.tv_teacher_correcting)
    public TextView teacherCorrecting;//申论 报告正在批改中
    /**
     * 从成绩页进来的标记
     */
    public int showPartId;
    @BindView(R.id.toolbar)
    public Toolbar titleBar;
    @BindView(R.id.shape_comment)
    public ShapeTextView shapeComment;
    //成绩单是否是 任务卷
    public boolean paperIsTask;
    //重题标志：0:无1:可重新作答
    public int answerAgainSign;
    /**
     * 购买状态信息
     */
    public CorrectPurchaseStatusResponseBean correctPurchaseStatus;
    /**
     * Set outside this class; while it is null, loadPurchaseStatus returns early and the redo
     * entry of the more menu only dismisses the dialog.
     */
    public PaperReportResponse paperReport;
    /**
     * Footer of the block list inflated in initView; it stays gone until a purchase status arrives
     * and showCorrectStatus fills it.
     */
    public View correctionView = null;

    /**
     * currentPage comes from onPageSelected and lastPage holds the last page passed to
     * onPageChanged; both start at 0, so first settling on page 0 triggers no callback.
     */
    public int currentPage;
    public int lastPage;
    public int pendingIndex;
    public boolean pendingFlag;

    @Override


    public int getLayout() {
        return R.layout.exercise_activity_paper_report_layout;

    }

    /**
     * True while the app bar is fully expanded, so the offset listener swaps the more icon back to
     * black once, on leaving that state.
     */
    public boolean titleIconWhite = false;

    @Override
    public void initImmersionBar() {
        // Pads the title frame below a transparent status bar; the offset listener later re-inits
        // this same mImmersionBar with new colors.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.
                titleBar(flTitle, false).
                transparentStatusBar()
                .init();
    }

    @Override
    public void initListener() {
        pageBack.setOnClickListener(view -> finish());
        rlMore.setOnClickListener(v -> {
            showDownloadDialog();
        });
        // 标题栏随 AppBar 折叠程度渐变颜色（最多 48dp）
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Clamps the collapsed distance to 48dp: if 48dp is 144px, an offset of -72 gives 72
            // and a progress of 0.5, and any offset past -144 gives 1.
            int calculatePoint = -verticalOffset < DisplayUtils.dpToPxFloat(48f) ? -verticalOffset : DisplayUtils.dpToPxFloat(48f);
            float progress = Math.abs((float) calculatePoint / DisplayUtils.dpToPxFloat(48f));

            // Blends from color 0 (transparent) to white by progress; from the first pixel of
            // collapse the status bar switches to dark icons whose strength follows progress.
            Integer textcolor = ArgbEvaluatorCompat.getInstance().evaluate(progress, 0, Color.WHITE);
            if (progress > 0) {
                mImmersionBar.statusBarColorInt(textcolor).statusBarDarkFont(true, progress).init();
            } else {
                mImmersionBar.statusBarColorInt(textcolor).statusBarDarkFont(false).init();
            }
            titleBar.setBackgroundColor(textcolor);
            // Title text and icons fade from transparent to the dark title color as the bar
            // collapses.
            Integer textcolor2 = ArgbEvaluatorCompat.getInstance().evaluate(progress, 0, getResources().getColor(R.color.c2a2e3d));
            tvPageTitle.setTextColor(textcolor2);
            pageBack.setTextColor(textcolor2);
            eDownLoadView.setTextColor(textcolor2);
            tvMore.setTextColor(textcolor2);
            // Fully expanded: the blended colors are overwritten with white and the white more
            // icon is shown.
            if (progress == 0) {
                titleIconWhite = true;
                pageBack.setTextColor(getResources().getColor(R.color.white));
                tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                eDownLoadView.setTextColor(getResources().getColor(R.color.white));
                tvMore.setTextColor(getResources().getColor(R.color.white));
                titleIconMore.setImageResource(R.mipmap.icon_report_more_white);
            } else {
                // Only the step from expanded to collapsing swaps the icon, not every later
                // offset.
                if (titleIconWhite) {
                    titleIconMore.setImageResource(R.mipmap.icon_report_more_black);
                }
                titleIconWhite = false;
            }
            // An offset of 0 means the bar is fully expanded.
            eDownLoadView.setWhite(verticalOffset >= 0);
        });
        idViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A page is reported only after the swipe settles and only if it differs from the
                // last reported one, so a swipe that returns to the same page gives no callback.
                if (state == ViewPager.SCROLL_STATE_IDLE && lastPage != currentPage) {
                    lastPage = currentPage;
                    onPageChanged(currentPage);
                }
            }
        });
        shapeComment.setOnClickListener(v -> {
            openCommentDialog();
        });
    }

    public abstract void onPageChanged(int page);

    @Override
    public void initView() {
        // Registered once here and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        Bundle extras = getIntent().getExtras();
        // Without extras no request can be built, so the screen closes before any field is read.
        if (extras == null) {
            finish();
            return;
        }
        originId = extras.getString("origin_id", "");
        examId = extras.getString("exam_id", "");
        // The raw exam id goes through AppConfig.resolveExamId before any request or launch uses
        // it.
        examId = AppConfig.resolveExamId(examId);
        String pageName = extras.getString("page_name", "");
        showPartId = extras.getInt("show_part_id", -1);
        // Missing keys fall back to false or 0, except manualCorrectRecordId, which stays null.
        teacherCorrect = extras.getBoolean("teacher_correct");
        manualCorrectRecordId = extras.getString("manual_correct_record_id");
        paperIsTask = extras.getBoolean("paper_is_task", false);
        answerAgainSign = extras.getInt("answer_again_sign", 0);
        workId = extras.getString("work_id", "");
        if (paperIsTask) {
            reportTitle.setText(getString(R.string.exercise_work_home_string));
        }
        // Whether the more menu shows depends on the correction flag, the redo sign and the task
        // flag together.
        ViewVisibilityUtils.updateVisibilityWithAnswer(rlMore, teacherCorrect, answerAgainSign, paperIsTask);
        tvPageTitle.setText("试卷");
        blockList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is attached before the header and the footer are added; the footer is the
        // correction panel that showCorrectStatus later fills.
        final BaseQuickAdapter adapter = createBlockAdapter();
        blockList.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
        correctionView = View.inflate(mActivity, R.layout.exercise_activity_mock_detail_manual_correction, null);
        correctionView.setVisibility(View.GONE);
        adapter.addFooterView(correctionView);
    }

    @NonNull
    public abstract BaseQuickAdapter createBlockAdapter();

    @NonNull
    public abstract View createHeaderView();

    @Override
    public void initData() {
        loadRecordIds();
    }

    /**
     * Requests record ids for the user, paper and channel. Code 0 with non-empty JSON parses into
     * reportRecordIds and binds the pages; anything else shows error code 1 and toasts the server
     * message if there is one. The retry button and onNewIntent call it again.
     */
    private void loadRecordIds() {
        callEnqueue(getPelvavexApi()
                        .getReportRecordIds(
                                AppConfig.getUserId(),
                                originId,
                                AppConfig.getChannel()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        // A transport failure passes its own error code to the empty view.
                        showEmptyView(errorCode);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int errorCode, String msg, String dataJson) {
                        if (errorCode == 0 && !TextUtils.isEmpty(dataJson)) {
                            reportRecordIds = JsonUtils.fromJson(dataJson, ReportRecordIdsBean.class);
                            if (reportRecordIds == null) {
                                showEmptyView(1);
                            } else {
                                bindPages(reportRecordIds.getList());
                            }
                        } else {
                            showEmptyView(1);
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils3.showToast(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Each call builds a fresh config whose retry reruns loadRecordIds; this class only ever makes
     * the view visible.
     */
    private void showEmptyView(int errorCode) {
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig config = new EEmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setRetryClickListener(v -> {
                    loadRecordIds();
                }).build();
        emptyView.setConfig(config);
    }

    public DownloadDialog downloadDialog;

    /**
     * Builds a new dialog on each tap of the more menu, showing only the redo entry in the skin
     * color. Redo sends pattern 2 papers to the notes-before page and all other papers to the
     * cover page.
     */
    private void showDownloadDialog() {
        downloadDialog = new DownloadDialog(this);
        downloadDialog.setWriteSheetTxt(getString(R.string.exercise_redo_paper));
        downloadDialog.setDownLoadBtnGone();
        downloadDialog.setThemeColor(AppConfig.getSkinMainColor());
        downloadDialog.setAccentColor(AppConfig.getSkinMainColor());
        downloadDialog.writeSheet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                if (paperReport != null) {
                    if (paperReport.getPaper_pattern() == 2) {
                        //申论
                        PageLauncher.openShenLunNotesBeforeWithWork(mActivity, buildShenLunArgument(), workId);
                        return;
                    }
                    // originId must hold a decimal integer here, or parseInt throws.
                    PageLauncher.openCoverActivity(mActivity, Integer.parseInt(originId), 0L, examId, workId);
                }
            }
        });
        downloadDialog.show();
    }

    /**
     * Only reached once paperReport is non-null, which the title lookup needs.
     */
    private ShenLunNotesBeforeArgument buildShenLunArgument() {
        ShenLunNotesBeforeArgument shenLunNotesBeforeArgument = new ShenLunNotesBeforeArgument();
        shenLunNotesBeforeArgument.setPaperId(originId);
        shenLunNotesBeforeArgument.setNativeExamId(examId);
        shenLunNotesBeforeArgument.setTeacherCorrect(teacherCorrect);
        shenLunNotesBeforeArgument.setPaperNameReceivedFromOut(paperReport.getTitle());
        return shenLunNotesBeforeArgument;
    }

    /**
     * A null or empty page list shows error code 3 instead of attaching an adapter.
     */
    private void bindPages(List<String> pages) {
        if (ListUtils4.isEmpty(pages)) {
            showEmptyView(3);
            return;
        }
        PagerAdapter adapter = createPagerAdapter(pages);
        idViewPager.setAdapter(adapter);
    }

    @NonNull
    public abstract PagerAdapter createPagerAdapter(final List<String> pages);

    public void openCommentDialog() {
        // Opens the overall comment page for the paper origin and the current recordId, with fixed
        // arguments 1 and "0".
        CommentArgument argument = new CommentArgument(PaperOrigin.PAPER.getValue(), recordId, 1, String.valueOf(0));
        PageLauncher.openCommentPage(mActivity, argument, "整体点评");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Marks the data stale and refetches the record ids for the current originId; the new
        // intent's extras are not read.
        needsReload = true;
        loadRecordIds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * Starts true and is set true again by onNewIntent; it is not read in this class.
     */
    public boolean needsReload = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectStatusRefreshEvent event) {
        loadPurchaseStatus();
    }

    /**
     * 请求购买状态信息，查看批改详情购买信息
     */
    public void loadPurchaseStatus() {
        // No request is made until a subclass has stored the paper report.
        if (paperReport == null) {
            return;
        }
        // Success with code 0 and non-empty JSON stores the status and refreshes the footer; a
        // failure or any other response hides the footer.
        callEnqueue(getPelvavexApi().getCorrectPurchaseStatus(examId, originId), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                if (correctionView != null) {
                    correctionView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String msg, String dataJson) {
                if (errorCode == 0 && !TextUtils.isEmpty(dataJson)) {
                    correctPurchaseStatus = JsonUtils.fromJson(dataJson, CorrectPurchaseStatusResponseBean.class);
                    refreshCorrectEntry();
                } else {
                    correctionView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshCorrectEntry() {
        if (correctPurchaseStatus != null) {
            // Reposts the status on EventBus for other subscribers. Only an enabled_type list
            // containing "3" counts as fully purchased; a list without it, an empty list or a null
            // list shows the buy prompt with the sold count.
            EventBus.getDefault().post(correctPurchaseStatus);
            if (!ListUtils4.isEmpty(correctPurchaseStatus.getEnabled_type())) {
                //整体都买过了
                if (correctPurchaseStatus.getEnabled_type().contains("3")) {
                    showCorrectStatus(true, correctPurchaseStatus.getSold_num());
                } else {
                    // 已购部分付费，重新展示付费批改相关
                    showCorrectStatus(false, correctPurchaseStatus.getSold_num());
                }
            } else {
                // 没有购买，展示付费批改引导
                showCorrectStatus(false, correctPurchaseStatus.getSold_num());
            }
        } else {
            correctionView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示批改状态的view
     *
     * @param ifPurchase 是否买过
     * @param soldNum    卖出数量
     */
    public void showCorrectStatus(boolean ifPurchase, int soldNum) {
        if (correctionView == null) {
            return;
        }
        // Each call makes the footer visible and rewrites its texts and click action.
        correctionView.setVisibility(View.VISIBLE);
        //展示批改状态的view
        TextView tvBuyStatus = correctionView.findViewById(R.id.tv_correct_buy_status);
        TextView tvBuyNum = correctionView.findViewById(R.id.tv_buy_num);
        TextView tvTips = correctionView.findViewById(R.id.tv_correct_status_tip);
        if (ifPurchase) {
            tvBuyStatus.setText(getString(R.string.exercise_use_manual_correction));
            String tips = getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff9640"));
            // Colors the characters from length-11 up to length-3: a 20-character tip colors
            // indices 9 to 16 and leaves the last three plain, so the tip needs at least 11
            // characters.
            builder.setSpan(redSpan, tips.length() - 11, tips.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setText(builder);
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvTips.setText(getString(R.string.exercise_one_one_correction));
            tvBuyStatus.setText(getString(R.string.exercise_get_manual_correction));
            tvBuyNum.setVisibility(View.VISIBLE);
            // For example, a sold count of 25 reads 已售25份.
            tvBuyNum.setText("已售" + soldNum + "份");
        }
        // The listener is replaced on each call and acts on the ifPurchase value captured at that
        // call.
        tvBuyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifPurchase) {
                    //进行批改
                    MyCorrectUsableParamBean paramBean = new MyCorrectUsableParamBean();
                    paramBean.setOrigin(PaperOrigin.PAPER.getValue());
                    paramBean.setRecord_id(recordId);
                    paramBean.setType("3");
                    paramBean.setCorrect_tip_hidden(false);
                    paramBean.setPaperId(originId);
                    paramBean.setNativeExamId(examId);
                    // Starts a type-3 manual correction for this record with its paper and exam
                    // ids.
                    ManualCorrectTask manualCorrectTask = new ManualCorrectTask((EBaseActivity) mActivity, paramBean);
                    manualCorrectTask.execute(manualCorrectTask);
                } else {
                    //打开购买页面
                    if (correctPurchaseStatus == null) {
                        // Without a status there is no spu id to open.
                        return;
                    }
                    PageLauncher.openYoukeBuyDetail(mActivity, correctPurchaseStatus.getSpu_id());
                }
            }
        });
    }
}
