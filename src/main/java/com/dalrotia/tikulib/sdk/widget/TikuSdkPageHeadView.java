/*
 * Builds a home header in code as a vertical stack: an encouragement line, a score line, a
 * recent-study title, a container for recent rows and a 10dp grey divider, padded 15dp on top and
 * sides. setUserScore fills the two text lines. setRecentlyData empties and refills the container
 * on each call, adding one tappable row per item that opens the exercise book detail page. When
 * flagged, it also adds a last row that opens the full recent list. Pixel sizes all come from dp,
 * which rounds density-scaled values.
 */
package com.dalrotia.tikulib.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.tikulib.beans.MainPageUserScoreInfo;
import com.dalrotia.tikulib.sdk.bean.TikuSdkExerciseBookRecent;
import com.dalrotia.tikulib.sdk.bean.TikuSdkRecentStudyBean;
import com.dalrotia.tikulib.view.activity.exercisebook.ExerciseBookRecentActivity;

/**
 * 题库首页头部：用户做题数据、激励语、最近学习的练习册
 */
public class TikuSdkPageHeadView extends LinearLayout {

    public TextView tvEncourage;
    public TextView tvScore;
    public TextView tvRecentTitle;
    public LinearLayout llRecent;
    public View shapeView;

    public TikuSdkPageHeadView(Context context) {
        this(context, null);
    }

    public TikuSdkPageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(15);
        setPadding(padding, padding, padding, 0);
        tvEncourage = addText(14, Color.parseColor("#666666"));
        tvScore = addText(16, Color.parseColor("#333333"));
        tvRecentTitle = addText(14, Color.parseColor("#333333"));
        // Hidden until setRecentlyData has items to show.
        tvRecentTitle.setVisibility(GONE);
        llRecent = new LinearLayout(context);
        llRecent.setOrientation(VERTICAL);
        addView(llRecent);
        shapeView = new View(context);
        shapeView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        addView(shapeView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(10)));
    }

    /**
     * 今日做题、累计做题、正确题数、学习天数
     */
    public void setUserScore(MainPageUserScoreInfo info) {
        // A null info leaves both lines as they were.
        if (info == null) {
            return;
        }
        tvEncourage.setText(info.getEncourage());
        // Null values print as 0; for example, today null, total 120 and days 7 give 今日做题 0  累计做题
        // 120  学习天数 7.
        tvScore.setText("今日做题 " + valueOf(info.getToday()) + "  累计做题 " + valueOf(info.getTotal())
                + "  学习天数 " + valueOf(info.getStudy_days()));
    }

    public void setRecentlyData(String description, TikuSdkExerciseBookRecent recent) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        llRecent.removeAllViews();
        if (recent == null || recent.getList() == null || recent.getList().isEmpty()) {
            setRecentGone();
            return;
        }
        tvRecentTitle.setVisibility(VISIBLE);
        // An empty or null description falls back to the default heading.
        tvRecentTitle.setText(TextUtils.isEmpty(description) ? "最近学习" : description);
        for (final TikuSdkRecentStudyBean bean : recent.getList()) {
            TextView item = new TextView(getContext());
            item.setPadding(0, dp(8), 0, dp(8));
            // Prefers app_practice_name and falls back to title when that is null or empty.
            item.setText(TextUtils.isEmpty(bean.app_practice_name) ? bean.title : bean.app_practice_name);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail page gets the practice id wrapped in ExerciseToDetail under this
                    // exact key.
                    bundle.putSerializable("exercise_item_detial", new ExerciseToDetail(bean.practice_id));
                    Intent intent = new Intent(getContext(), ExerciseBookDetailActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
            llRecent.addView(item);
        }
        // The more row appears only when getIfMore returns exactly 1.
        if (recent.getIfMore() == 1) {
            TextView more = new TextView(getContext());
            more.setPadding(0, dp(8), 0, dp(8));
            more.setText("查看更多");
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), ExerciseBookRecentActivity.class));
                }
            });
            llRecent.addView(more);
        }
    }

    /**
     * Hides the heading and empties the container; the container itself stays visible but holds no
     * rows.
     */
    public void setRecentGone() {
        tvRecentTitle.setVisibility(GONE);
        llRecent.removeAllViews();
    }

    /**
     * 头部与下方列表之间的分隔
     */
    public void isShowShapeToList(boolean show) {
        shapeView.setVisibility(show ? VISIBLE : GONE);
    }

    private TextView addText(int sp, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setPadding(0, 0, 0, dp(8));
        // Each call appends a view, so the constructor's call order fixes the vertical order.
        addView(textView);
        return textView;
    }

    private static String valueOf(Object value) {
        return value == null ? "0" : String.valueOf(value);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 15dp at density 2.75 is 41.25 + 0.5 = 41.75,
        // truncated to 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
