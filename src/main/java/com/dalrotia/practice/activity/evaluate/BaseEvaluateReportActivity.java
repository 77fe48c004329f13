/*
 * Provides a shared base for evaluation report screens: it supplies the layout, binds the report
 * views, and fades the status bar and header background from transparent to opaque white as the
 * app bar collapses. initView sets up the title bar in its expanded white style, initImmersionBar
 * makes the status bar transparent and keeps the ImmersionBar instance, and initListener registers
 * the offset listener that restyles both bars on every scroll step. The listener reuses the stored
 * immersionBar, so initImmersionBar has to run before the app bar reports its first offset.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.EvaluateCompositeReportCard;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.libui.emptyview.EViewErrorView;

import unnamed.DisplayUtils;
import unnamed.PracticeRecordStore;

public abstract class BaseEvaluateReportActivity  extends EBaseActivity {

    /**
     * Each bound field is filled from the activity window by the matching binding class and set
     * back to null when it unbinds, so none may be used after unbind.
     */
    @BindView(R2.id.rcy_evaluate_report)
    public RecyclerView rcyEvaluateReport;
    @BindView(R2.id.evaluate_report_card)
    public EvaluateCompositeReportCard evaluateReportCard;
    @BindView(R2.id.report_appbar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.common_title)
    public ECommonTitleBar commonTitleBar;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.collapse_title)
    public CollapsingToolbarLayout collapseTitle;
    @BindView(R2.id.view_background)
    public View viewBackground;
    @BindView(R2.id.tv_error_analysis)
    public TextView tvErrorAnalysis;
    @BindView(R2.id.empty_view)
    public EViewErrorView emptyView;
    /**
     * Kept after initImmersionBar so the offset listener can recolor the status bar without
     * building a new instance.
     */
    public ImmersionBar immersionBar;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_evaluate_report;
    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.autoDarkModeEnable(true, 0.2f).transparentStatusBar().init();
    }

    @Override
    public void initListener() {
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        commonTitleBar.setLeftClick(v -> onBackPressedSupport());
    }
    public AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Collapse is measured over the first 48dp of scroll only, and any further offset is
            // clamped so hideRate stays between 0 and 1; on a 3x screen 48dp is 144px, so an
            // offset of -72px gives 0.5 and -300px is clamped to -144px, giving 1.
            if (verticalOffset <= -DisplayUtils.dpToPxFloat(48.0f)) {
                verticalOffset = -DisplayUtils.dpToPxFloat(48.0f);
            }
            float hideRate = Math.abs((float) -verticalOffset / DisplayUtils.dpToPxFloat(48.0f));
            // Interpolates from 0 (fully transparent) to -1 (opaque white as an ARGB int), so the
            // status bar and background go from see-through at rest to solid white once fully
            // collapsed.
            Integer evaluate = ArgbEvaluatorCompat.getInstance().evaluate(hideRate, 0, -1);

            immersionBar.statusBarColorInt(evaluate).init();
            viewBackground.setBackgroundColor(evaluate);
            // From 70% collapse the header is light enough that the title bar switches to the dark
            // back arrow and black text and shows the middle title; below that it keeps the white
            // arrow and text with the middle title hidden.
            if (hideRate >= 0.7) {
                commonTitleBar.setIvLeftArrow(R.mipmap.back);
                commonTitleBar.setMiddleColor(R.color.exercise_black);
                commonTitleBar.setmLeftTvColor(R.color.exercise_black);
                commonTitleBar.getMiddleTextView().setVisibility(View.VISIBLE);
            } else {
                if (hideRate == 0) {
                    commonTitleBar.setIvLeftArrow(R.mipmap.ic_white_arrow);
                    commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
                    commonTitleBar.setMiddleColor(R.color.exercise_white);
                    commonTitleBar.setmLeftTvColor(R.color.exercise_white);
                } else {
                    commonTitleBar.setMiddleColor(R.color.exercise_white);
                    commonTitleBar.setmLeftTvColor(R.color.exercise_white);
                    commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
                    commonTitleBar.setIvLeftArrow(R.mipmap.ic_white_arrow);
                }
            }
        }
    };

    @Override
    public void initView() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftTextSize();
        commonTitleBar.setmLeftTvColor(R.color.exercise_white);
        // The left label shows the exam id held by the shared PracticeRecordStore, so that store
        // must be filled before this screen opens.
        commonTitleBar.setLeftText(PracticeRecordStore.getInstance().getNwnExamId());
        commonTitleBar.setMiddleText(getString(R.string.exercise_evaluate_paper_report));
        commonTitleBar.setMiddleColor(R.color.exercise_white);
        commonTitleBar.setIvLeftArrow(R.mipmap.ic_white_arrow);

        // Starts white; the offset listener replaces this with the interpolated color as soon as
        // the app bar reports an offset.
        viewBackground.setBackgroundColor(getResources().getColor(R.color.exercise_white));
    }

}
