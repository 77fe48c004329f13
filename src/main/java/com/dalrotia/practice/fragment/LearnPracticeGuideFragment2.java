/*
 * Shows the second page of a guide hosted in LearnPracticeGuideActivity. Its title uses the skin's
 * main color, the skip label closes the host activity, and the acknowledge label moves the host's
 * ViewPager on by one page.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.LearnPracticeGuideActivity;

import unnamed.AppConfig;

public class LearnPracticeGuideFragment2 extends EBaseFragment {
    @BindView(R2.id.jump_guide)
    public TextView jumpGuide;
    @BindView(R2.id.i_known)
    public TextView iKnown;
    @BindView(R2.id.title)
    public TextView title;

    @Override
    public int getLayout() {
        return R.layout.exercise_learn_fragment_2_practice_guide;
    }

    @Override
    public void initView() {
        // The id from AppConfig.getSkinMainColor is treated as a color resource and resolved
        // through getResources before it is applied to the title.
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));

    }

    @Override
    public void initListener() {
        // anonymous listeners so the click aspect is woven into onClick
        jumpGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping closes the host activity from this page, so the later guide pages are
                // not shown.
                getActivity().finish();
            }
        });
        iKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches into the host's viewPager field, so the host must be a
                // LearnPracticeGuideActivity or the cast throws ClassCastException.
                ViewPager vp = ((LearnPracticeGuideActivity) getActivity()).viewPager;
                // Advances by one, for example from 1 to 2; past the last page ViewPager clamps
                // the index and no move happens.
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void initData() {

    }

}
