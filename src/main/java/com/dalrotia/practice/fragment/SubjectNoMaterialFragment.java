/*
 * Lists the sub-questions of one parent exercise, taken from the arguments, in a vertical
 * RecyclerView through SubjectNoMaterialAdapter. The class is marked deprecated. While it is
 * registered on EventBus, font-size and flag events both redraw every row with
 * notifyDataSetChanged. A tap on the holder space calls PageLauncher.postStartExerciseEvent. The
 * adapter is created in initData, and the event handlers use it without a null check, so they rely
 * on initData having run.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.SubjectNoMaterialAdapter;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.PageLauncher;

@Deprecated
public class SubjectNoMaterialFragment extends EBaseFragment {


    @BindView(3671)
    public RecyclerView recyclerView;
    @BindView(3180)
    public View holderSpace;

    public SubjectNoMaterialAdapter adapter;

    public SubjectNoMaterialFragment() {
    }


    public static SubjectNoMaterialFragment newInstance(Exercise parentExercise) {
        SubjectNoMaterialFragment fragment = new SubjectNoMaterialFragment();
        Bundle bundle = new Bundle();
        // This key must match the one initData reads.
        bundle.putSerializable("material_exercise", parentExercise);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_subject_no_material_fragment;
    }

    @Override
    public void initData() {
        Exercise parentExercise = (Exercise) getArguments().getSerializable("material_exercise");
        adapter = new SubjectNoMaterialAdapter(parentExercise);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        // Registered here and removed in onDestroy; the check avoids the EventBus error on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        holderSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });

    }

    @Override
    public void initView() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting setting) {
        // Redraws every row so the adapter binds them again with the new setting.
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
