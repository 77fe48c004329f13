/*
 * Shows the last guide page from its layout and adds no data or view setup; the only behavior is
 * that a tap on begin_practice finishes the host activity, which closes the whole guide.
 */
package com.dalrotia.practice.fragment;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;

/**
 * Last page of the learn-mode guide: begin_practice ends the guide.
 */
public class LearnPracticeGuideFragment4 extends EBaseFragment {

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_4_practice_guide;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        getView().findViewById(R.id.begin_practice).setOnClickListener(v -> getActivity().finish());
    }
}
