/*
 * Shows the answer analysis of one evaluated paper in a swipeable pager. initData reads the record
 * id, paper id and starting index from the intent and starts the fetch; initView creates the pager
 * adapter over the shared parseContents list, and a successful response appends the parsed bean to
 * that list, refreshes the adapter and posts the starting index on EventBus. A failure or a
 * non-zero or empty reply swaps the content for an error view whose retry repeats the same
 * request. Font changes are not applied here but broadcast as FontSizeSetting events.
 */
package com.dalrotia.practice.activity.evaluate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.evaluate.ParseQuestionPagerAdapter;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionParseContentBean;
import com.dalrotia.practice.event.evaluate.QuestionReport2ParsePaperEvent;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.DisplayUtils;
import unnamed.FontSizeSetting;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.AppConfig;

public class EstimateParseActivity extends EBaseActivity {
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.viewPager)
    public ViewPagerFixed viewPager;
    @BindView(R.id.empty_view)
    public EViewErrorView emptyView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_up_paper_name)
    public TextView tvUpPaperName;
    @BindView(R.id.tv_current_poistion)
    public TextView tvCurrentPoistion;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.iv_font_size)
    public ImageView ivFontSize;
    /**
     * Zero-based page to open at, taken from the intent with 0 as the default.
     */
    public int position;
    /**
     * The same list instance is handed to the adapter in initView, which is why appending to it
     * and calling notifyDataSetChanged updates the pager.
     */
    public List<EstimateQuestionParseContentBean> parseContents = new ArrayList<>();
    public ParseQuestionPagerAdapter adapter;
    public String recordId, paperId;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_estimate_parse;
    }

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("record_id");
        paperId = getIntent().getStringExtra("paper_id");
        position = getIntent().getIntExtra("position", 0);
        loadParseData(AppConfig.getUserId(), recordId, paperId);

        //设定总数
        tvTotalCount.setText(parseContents.size() + "");

    }

    @Override
    public void initListener() {
        RichText.initCacheDir(DisplayUtils.appContext());
        tvUpPaperName.setText("\u89e3\u6790\u62a5\u544a");
        ivBack.setOnClickListener(v -> finish());
        ivFontSize.setOnClickListener(v -> showFontSizeDialog());
        // Shown to the user one-based: position 0 displays as 1.
        tvCurrentPoistion.setText((position + 1) + "");
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        adapter = new ParseQuestionPagerAdapter(getSupportFragmentManager(), parseContents);
        viewPager.setAdapter(adapter);
    }

    private void parseAndAddContent(String data) {
        // A whole response body maps to one bean; if it cannot be parsed the list is left
        // unchanged, but the adapter is still refreshed and the event still posted.
        EstimateQuestionParseContentBean bean = JsonUtils.fromJson(data, EstimateQuestionParseContentBean.class);
        if (bean != null) {
            parseContents.add(bean);
        }
        //刷新pagerAdapter
        adapter.notifyDataSetChanged();
        // Tells subscribers the index the screen was opened at, after the content they show is in
        // place.
        QuestionReport2ParsePaperEvent estimateEvent = new QuestionReport2ParsePaperEvent();
        estimateEvent.setPosition(position);
        EventBus.getDefault().post(estimateEvent);
    }

    /**
     * The adapter must exist before a response arrives, since the success path refreshes it; the
     * user id is read afresh on each call, while record and paper ids come from the fields set in
     * initData.
     */
    private void loadParseData(String userId, String recordId, String paperId) {
        showLoadingDialog();
        Call<String> call = getPelvavexApi().getEstimateParseContent(userId, recordId, paperId);
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String reason) {
                super.onFailed(code, reason);
                emptyView.setVisibility(View.VISIBLE);
                rlRoot.setVisibility(View.GONE);
                dismissLoadingDialog();
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                rlRoot.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Only code 0 with a non-empty body counts as content; anything else shows the
                // error view with code 1 rather than the server's code.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    parseAndAddContent(data);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    rlRoot.setVisibility(View.GONE);
                    showErrorView(1);
                }
            }
        });
    }

    /**
     * Builds a new error view for each failure and clears the container first, so repeated
     * failures leave one error view, not a stack.
     */
    private void showErrorView(int code) {
        EViewErrorView errorView = new EViewErrorView(mActivity);
        errorView.setConfig(new EEmptyViewConfig.Builder().setErrorCode(code).setRetryClickListener(view -> {
            loadParseData(AppConfig.getUserId(), recordId, paperId);
        }).build());
        emptyView.removeAllViews();
        emptyView.addView(errorView);
    }

    /**
     * 调节字体
     */
    private void showFontSizeDialog() {
        FontSizeDialog fontSizeDialog = new FontSizeDialog(this);
        // The chosen size is only wrapped and posted on EventBus; whatever renders the question
        // text must subscribe to apply it.
        fontSizeDialog.setOnSizeSelectedListener(fontSize -> {
            FontSizeSetting fontSizeSetting = new FontSizeSetting();
            fontSizeSetting.setFontSize(fontSize);
            EventBus.getDefault().post(fontSizeSetting);
        });
        fontSizeDialog.show();
    }
}
