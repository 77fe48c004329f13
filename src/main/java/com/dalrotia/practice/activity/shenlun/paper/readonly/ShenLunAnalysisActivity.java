/*
 * Shows a read-only essay analysis: materials in a top pager and questions in a bottom pager
 * inside a split view. initData reads the "url" and "begin_position" extras and fetches the
 * analysis JSON from that URL. A parsed ShenlunResult fills both adapters and jumps to the
 * starting question. An empty body, an unparsable body or a failed request shows the error view,
 * whose retry runs the fetch again. A "current/total" label follows the bottom pager. The feedback
 * button appears only when ShareManager holds a completion callback, and it sends the current
 * question id with user and app details as JSON to that callback.
 */
package com.dalrotia.practice.activity.shenlun.paper.readonly;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.shenlun.AnalysisBottomPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.google.gson.Gson;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.zzhoujay.richtext.RichText;

import unnamed.FeedbackInfo2;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.ShareManager;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.AppConfig;

public class ShenLunAnalysisActivity extends EBaseActivity implements View.OnClickListener {

    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R2.id.current_position)
    public TextView currentPosition;
    @BindView(R2.id.title)
    public TextView fromWhere;
    @BindView(R2.id.font_size)
    public ImageView fontSize;
    @BindView(R2.id.collect)
    public ImageView collect;
    @BindView(R2.id.feed_back)
    public ImageView feedBack;
    @BindView(R2.id.top_view_pager)
    public ViewPagerFixed topViewPager;
    @BindView(R2.id.bottom_view_pager)
    public ViewPagerFixed bottomViewPager;
    @BindView(R2.id.bottom_indicator)
    public CircleIndicator bottomIndicator;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.split_view)
    public SplitView splitView;
    /**
     * Taken from the "url" extra and reused unchanged by every retry of fetchData.
     */
    public String analysisUrl;
    /**
     * Index of the first question to show, from the "begin_position" extra; it defaults to 0.
     */
    public int beginPosition;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_shenlun_analysis;
    }

    /**
     * This title is also sent as the page field of the feedback payload.
     */
    public String getPageTitle() {
        return getResources().getString(R.string.paper_only_read_shenlun_analysis);
    }

    /**
     * Called from initView, so the button's visibility reflects whether a callback is registered
     * when the screen is set up.
     */
    public void updateFeedBackVisibility() {
        final ShareManager.ShareCompleteCallback feedbackCallback = ShareManager.getInstance().getCompleteCallback();
        if (feedbackCallback != null) {
            feedBack.setVisibility(View.VISIBLE);
        } else {
            feedBack.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        readIntentExtras();
        fetchData();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        fromWhere.setOnClickListener(this);
        fontSize.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        bottomViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initView() {
        RichText.initCacheDir(getApplicationContext());
        collect.setVisibility(View.GONE);
        updateFeedBackVisibility();
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        splitView.handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Tapping the title behaves the same as the back arrow.
        if (vId == R.id.back || vId == R.id.title) {
            onBackPressedSupport();
        } else if (vId == R.id.font_size) {
            PageLauncher.showFontSizeDialog(this);
        } else if (vId == R.id.feed_back) {
            feedBack();
        }
    }

    private void feedBack() {
        try {
            // Any exception while building or sending the feedback is caught and printed, so a
            // feedback tap cannot crash the screen. The question id may be an empty string.
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(AppConfig.getPhone(), AppConfig.getNickName(), "4.14.1", AppConfig.getAppId(), AppConfig.getChannel(), getPageTitle(), getCurrentQuestionId(), null);
            ShareManager.ShareCompleteCallback feedbackCallback = ShareManager.getInstance().getCompleteCallback();
            if (feedbackCallback != null) {
                String feedBackData = new Gson().toJson(feedbackInfo);
                feedbackCallback.onComplete(this, feedBackData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when the pager or adapter is missing, or when the current item lies past the
     * exercises list. For example, 3 exercises with current item 3 gives "".
     */
    private String getCurrentQuestionId() {
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            // The cast relies on applyResult being the only place shown that sets this pager's
            // adapter, and it sets an AnalysisBottomPagerAdapter.
            AnalysisBottomPagerAdapter adapter = (AnalysisBottomPagerAdapter) bottomViewPager.getAdapter();
            int mCurrentPosition = bottomViewPager.getCurrentItem();
            if (mCurrentPosition < adapter.exercises.size()) {
                return adapter.exercises.get(mCurrentPosition).question_id;
            }
        }
        return "";
    }

    private void fetchData() {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getAnalysisByUrl(analysisUrl), new SimpleCallBackB() {
            @Override
            public void onSuccess(String shenlunAnalysisResult) {
                dismissLoadingDialog();
                // The split view is shown and the error view hidden before parsing. If parsing
                // then fails, showError makes the error view visible again over the split view.
                splitView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shenlunAnalysisResult)) {
                    ShenlunResult result = JsonUtils.fromJson(shenlunAnalysisResult, ShenlunResult.class);
                    if (result != null) {
                        applyResult(result);
                    } else {
                        showError(1);
                    }
                } else {
                    showError(1);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
                showError(code);
            }
        });
    }

    /**
     * Each call builds a new config. Retry re-runs fetchData with the same analysisUrl, and the
     * back button leaves the screen.
     */
    public void showError(int code) {
        errorView.setVisibility(View.VISIBLE);
        final EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setBackVisible(true).setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                })
                .setErrorCode(code)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    private void readIntentExtras() {
        analysisUrl = getIntent().getStringExtra("url");
        beginPosition = getIntent().getIntExtra("begin_position", 0);
    }

    private void applyResult(ShenlunResult result) {
        TopPagerAdapter topAdapter = new TopPagerAdapter(getSupportFragmentManager(), result.getMaterial(), "");
        topViewPager.setAdapter(topAdapter);
        topIndicator.bindViewPager(topViewPager);

        // The bottom adapter gets the question list. getCurrentQuestionId later reads that
        // adapter's exercises field by pager index.
        AnalysisBottomPagerAdapter bottomAdapter = new AnalysisBottomPagerAdapter(getSupportFragmentManager(), result.getQuestion());
        bottomViewPager.setAdapter(bottomAdapter);
        bottomIndicator.setViewPager(bottomViewPager);

        // Set after the adapter so the index applies to the loaded pages. ViewPager clamps an
        // out-of-range index to the valid pages, which is why the label reads getCurrentItem() and
        // not beginPosition.
        bottomViewPager.setCurrentItem(beginPosition);
        //设置位置信息
        if (result.getQuestion() != null && result.getQuestion().size() > 0) {
            // The label is 1-based; beginPosition 2 with 5 questions shows 3 of 5. With no
            // questions the label is left unchanged.
            updatePosition(bottomViewPager.getCurrentItem() + 1, result.getQuestion().size());
        }

    }

    /**
     * Keeps the label in step with swipes. Selecting index 0 of 4 pages shows 1 of 4.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            updatePosition(i + 1, bottomViewPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * left is the 1-based current question and right is the total; both are formatted into the
     * position string resource.
     */
    public void updatePosition(int left, int right) {
        currentPosition.setText(getString(R.string.exercise_practice_current_position, left, right));

    }
}
