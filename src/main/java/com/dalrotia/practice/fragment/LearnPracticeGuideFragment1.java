/*
 * Shows the first page of a guide hosted in LearnPracticeGuideActivity. It tints the title with
 * the skin's main color, gives a skip label that finishes the host activity, and gives an
 * acknowledge label that advances the host's ViewPager by one page.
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

public class LearnPracticeGuideFragment1 extends EBaseFragment {
    @BindView(R2.id.jump_guide)
    public TextView jumpGuide;
    @BindView(R2.id.i_known)
    public TextView iKnown;
    @BindView(R2.id.title)
    public TextView title;

    @Override
    public int getLayout() {
        return R.layout.exercise_learn_fragment_1_practice_guide;
    }

    @Override
    public void initView() {
        // AppConfig.getSkinMainColor supplies a color resource id, and getColor turns it into the
        // color value the title is drawn with.
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));

    }

    @Override
    public void initListener() {
        // anonymous listeners so the click aspect is woven into onClick
        jumpGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host ends the whole guide, not only this page.
                getActivity().finish();
            }
        });
        iKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be LearnPracticeGuideActivity; any other host
                // throws ClassCastException here.
                ViewPager vp = ((LearnPracticeGuideActivity) getActivity()).viewPager;
                // Moves one page forward, for example from 0 to 1; on the last page ViewPager
                // clamps the index, so the page stays where it is.
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void initData() {

    }
}
