/*
 * Shows a scrollable list for one Exercise, built from the serialized Exercise in its arguments.
 * createAdapter supplies the list adapter, and tapping the holder space posts a start-exercise
 * event through PageLauncher. Font-size and flag events on the main thread redraw every row, and
 * the EventBus subscription lasts from initListener until onDestroy.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.SubjectMaterialBottomAdapter;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.PageLauncher;

/**
 * Description: 题目列表有资料的bottomFragment
 */
public class SubjectMaterialBottomFragment extends EBaseFragment {
    /**
     * The Exercise must be Serializable; initData reads it back under "material_exercise".
     */
    public static SubjectMaterialBottomFragment newInstance(Exercise exercise) {
        SubjectMaterialBottomFragment fragment = new SubjectMaterialBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("material_exercise", exercise);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.holder_space)
    public View holderSpace;
    public SubjectMaterialBottomAdapter adapter;

    /**
     * Public and non-final, so a subclass can override it to supply a different adapter for the
     * same Exercise.
     */
    public SubjectMaterialBottomAdapter createAdapter(Exercise exercise) {
        return new SubjectMaterialBottomAdapter(exercise);
    }
    @Override
    public int getLayout() {
        return R.layout.exercise_subject_no_material_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getArguments is only non-null when the fragment was created through newInstance, so any
        // other construction path fails here.
        Exercise material = (Exercise) getArguments().getSerializable("material_exercise");
        adapter = createAdapter(material);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Removes the default animator, so rows change without animation when they are refreshed.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        holderSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder space acts as a tap target that starts the exercise.
                PageLauncher.postStartExerciseEvent();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting setting) {
        // The event's contents are not read; every row is rebound so it picks up the current
        // setting.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent event) {
        // A flag change on any exercise also triggers a full redraw.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, so a fragment that never reached initListener does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
