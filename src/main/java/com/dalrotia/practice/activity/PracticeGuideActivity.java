/*
 * Shows the first-time practice guide as pages in a ViewPager with a circle indicator that hides
 * on the last page. It records whether it was opened from the evaluation entry and writes the
 * guide's shown flag to PreferenceStore.
 */
package com.dalrotia.practice.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.PracticeGuideAdapter;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.PracticeConstants;
import unnamed.PreferenceStore;

/**
 * 新手引导界面
 */
public class PracticeGuideActivity extends EBaseActivity {


    /**
     * Bound through the R2 ids; the matching _ViewBinding class fills both fields before initData
     * runs against them.
     */
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.pager_indicator)
    public CircleIndicator circlePageIndicator;
    /**
     * 是否来自测评入口
     */
    public boolean fromEvaluate = false;


    @Override
    public int getLayout() {
        return R.layout.exercise_activity_practice_guide;
    }

    @Override
    public void initData() {

        // Read from the "is_evaluate" extra; a caller that omits it gets false.
        fromEvaluate = getIntent().getBooleanExtra("is_evaluate", false);
        // Pages come from PracticeGuideAdapter through the support fragment manager, and the
        // indicator is attached only after the adapter is set so it can read the page count.
        viewPager.setAdapter(new PracticeGuideAdapter(getSupportFragmentManager()));
        circlePageIndicator.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.exercise_c99000000).init();

    }

    /**
     * 设置事件监听
     */
    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the indicator on the last page only; with 3 pages, position 2 gives GONE
                // and positions 0 and 1 give VISIBLE. getAdapter() must already be set when a page
                // is selected.
                circlePageIndicator.setVisibility(position == viewPager.getAdapter().getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        // Writes false under guideShownKey every time the view is set up, whichever page the user
        // reaches.
        PreferenceStore.putBoolean(PracticeConstants.guideShownKey, false);
    }




}
