/*
 * Shows the third page of a guide hosted in LearnPracticeGuideActivity. Its flag image is set to
 * the activated icon, a skip label finishes the host activity, and an acknowledge label moves the
 * host's ViewPager forward one page.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.LearnPracticeGuideActivity;

public class LearnPracticeGuideFragment3 extends EBaseFragment {
    @BindView(R2.id.jump_guide)
    public TextView jumpGuide;
    @BindView(R2.id.i_known)
    public TextView iKnown;
    @BindView(R2.id.flag)
    public ImageView flag;

    @Override
    public int getLayout() {
        return R.layout.exercise_learn_fragment_3_practice_guide;
    }

    @Override
    public void initView() {
        // Replaces whatever image the layout gives the flag, so this page always shows the
        // activated icon.
        flag.setImageResource(R.mipmap.ic_flag_activated);

    }

    @Override
    public void initListener() {
        // anonymous listeners so the click aspect is woven into onClick
        jumpGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the guide activity straight from this page, without visiting any later
                // pages.
                getActivity().finish();
            }
        });
        iKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only when the host is LearnPracticeGuideActivity; any other host makes the
                // cast throw ClassCastException.
                ViewPager vp = ((LearnPracticeGuideActivity) getActivity()).viewPager;
                // Steps one page forward, for example from 2 to 3; if this is already the last
                // page, ViewPager clamps the index and the page does not change.
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void initData() {

    }
}
