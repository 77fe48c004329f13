/*
 * Shows the practice guide pages from LearnPracticeGuideAdapter with a dot indicator, and hides
 * the indicator on the last page. Opening the screen stores false for the show-guide preference.
 */
package com.dalrotia.practice.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.LearnPracticeGuideAdapter;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.PracticeConstants;
import unnamed.PreferenceStore;

public class LearnPracticeGuideActivity extends EBaseActivity {

    public ViewPager viewPager;
    public CircleIndicator pageIndicator;

    /**
     * Read from the "is_evaluate" extra and defaults to false.
     */
    public boolean isEvaluate = false;

    @Override
    public int getLayout() {
        return R.layout.exercise_learn_activity_practice_guide;
    }

    @Override
    public void initView() {
        isEvaluate = getIntent().getBooleanExtra("is_evaluate", false);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicator = (CircleIndicator) findViewById(R.id.pager_indicator);
        // The flag is written as false as soon as the guide's views are set up, before any page is
        // viewed.
        PreferenceStore.putBoolean(PracticeConstants.KEY_SHOW_PRACTICE_GUIDE, false);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator hides only on the last page, e.g. with 3 pages it is gone at
                // position 2 and shown again on returning to 1.
                pageIndicator.setVisibility(position == viewPager.getAdapter().getCount() - 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        viewPager.setAdapter(new LearnPracticeGuideAdapter(getSupportFragmentManager()));
        // Attached after the adapter is set, because the indicator reads its page count from the
        // pager.
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Applies a translucent status bar colour with dark icons in place of the base screen's
        // bar setup.
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.exercise_c99000000).init();
    }
}
