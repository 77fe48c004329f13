/*
 * Shows the analysis of one essay exercise. newInstance stores the Exercise in the arguments
 * Bundle under "shenlun_exercise"; initData reads it back, wraps it in an AnalysisBottomAdapter
 * and puts that adapter on a vertical RecyclerView. The fragment therefore needs to be made
 * through newInstance.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.AnalysisBottomAdapter;
import com.dalrotia.practice.bean.Exercise;

/**
 * Analysis pane of one essay question (title, stem, reference answer and thinking points), as a
 * list of {@link AnalysisBottomAdapter} rows.
 */
public class AnalysisBottomFragment extends EBaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public AnalysisBottomAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_analysis_bottom;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Made without newInstance, getArguments() returns null and this line throws; the key here
        // must match the one in newInstance.
        Exercise exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        adapter = new AnalysisBottomAdapter(exercise);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    public static AnalysisBottomFragment newInstance(Exercise exercise) {
        Bundle args = new Bundle();
        args.putSerializable("shenlun_exercise", exercise);
        AnalysisBottomFragment fragment = new AnalysisBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
