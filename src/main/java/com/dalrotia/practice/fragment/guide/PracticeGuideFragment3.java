/*
 * Third guide page. Besides the close and advance buttons, it shows or hides three hint rows
 * according to the host's fromEvaluate flag. These rows are fields filled in by the binding, so
 * they are null until it has run.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeGuideActivity;

public class PracticeGuideFragment3 extends EBaseFragment {

    @BindView(R2.id.total_count_ll)
    public LinearLayout totalCountLl;
    @BindView(R2.id.collectRl)
    public RelativeLayout collectRl;
    @BindView(R2.id.per_exercise_count_up_rl)
    public RelativeLayout perExerciseCountRl;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_3_practice_guide;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // When fromEvaluate is true, the total-count and collect rows become INVISIBLE, which
        // keeps their space in the layout; when it is false, both are VISIBLE.
        if (((PracticeGuideActivity)getActivity()).fromEvaluate) {
            totalCountLl.setVisibility(View.INVISIBLE);
            collectRl.setVisibility(View.INVISIBLE);
        } else {
            totalCountLl.setVisibility(View.VISIBLE);
            collectRl.setVisibility(View.VISIBLE);
        }
        // The negated test gives the same rule as the branch above: the row is visible exactly
        // when fromEvaluate is false.
        perExerciseCountRl.setVisibility(!((PracticeGuideActivity)getActivity()).fromEvaluate ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initListener() {

    }

    /**
     * Same two-button handling as the other guide pages: close the host, or move its pager forward
     * by one.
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
