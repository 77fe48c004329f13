/*
 * Guide page with a single begin button that closes the host activity. It also has two hint rows
 * whose visibility follows the host's fromEvaluate flag; they are bound fields that must be set
 * before initData runs.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeGuideActivity;

public class PracticeGuideFragment4 extends EBaseFragment {

    @BindView(R2.id.collectRl)
    public RelativeLayout collectRl;
    @BindView(R2.id.per_exercise_count_up_rl)
    public RelativeLayout perExerciseCountRl;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_4_practice_guide;
    }
    @Override
    public void initData() {
        // Both rows are INVISIBLE when fromEvaluate is true and VISIBLE when it is false. The
        // second line states the same rule with a negated test.
        collectRl.setVisibility(((PracticeGuideActivity)getActivity()).fromEvaluate ? View.INVISIBLE : View.VISIBLE);
        perExerciseCountRl.setVisibility(!((PracticeGuideActivity)getActivity()).fromEvaluate ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * Unlike the other guide pages, no pager step is taken here: the button only finishes the host
     * activity.
     */
    @OnClick({R2.id.begin_practice})
    public void onClick(View view) {
        if (view.getId() == R.id.begin_practice) {
            getActivity().finish();
        }
    }
}
