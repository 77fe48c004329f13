/*
 * Second guide page, which handles input the same way as the first: one button closes the host
 * activity and the other turns its pager to the next page.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;

import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeGuideActivity;

public class PracticeGuideFragment2 extends EBaseFragment {

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_2_practice_guide;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * Dispatch is by view id. The advance branch needs a PracticeGuideActivity host; for example,
     * on page 1 the pager moves to page 2.
     */
    @OnClick({R2.id.jump_guide, R2.id.i_known})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.jump_guide) {
            getActivity().finish();
        } else if (id == R.id.i_known) {
            ((PracticeGuideActivity)getActivity()).viewPager.setCurrentItem(((PracticeGuideActivity)getActivity()).viewPager.getCurrentItem()+1);
        }
    }
}
