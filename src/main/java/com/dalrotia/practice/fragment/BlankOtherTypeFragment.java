/*
 * Shows a page whose single bound text view starts the exercise flow when tapped.
 */
package com.dalrotia.practice.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;

import unnamed.PageLauncher;

public class BlankOtherTypeFragment extends EBaseFragment {
    @BindView(R2.id.exercise_other_type)
    public TextView exerciseOtherType;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_practice_other_type_blank_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // exerciseOtherType must already be bound when this runs, or the call throws
        // NullPointerException; each tap calls PageLauncher.postStartExerciseEvent with no
        // arguments.
        exerciseOtherType.setOnClickListener(v-> {
            PageLauncher.postStartExerciseEvent();
        });
    }

    @Override
    public void initData() {

    }


}
