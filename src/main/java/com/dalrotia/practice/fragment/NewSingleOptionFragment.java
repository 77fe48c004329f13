/*
 * Shows the options of one single-choice exercise in a vertical RecyclerView backed by
 * SingleOptionAdapter. newInstance stores the exercise and work ids in the arguments. initData
 * resolves the exercise through the hosting PracticeActivity, and loadOptions wires up the list.
 * Flag and font-size events from the default EventBus redraw every row, and a tap on the spacer
 * view calls PageLauncher.postStartExerciseEvent.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.SingleOptionAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.PageLauncher;

public class NewSingleOptionFragment extends EBaseFragment {

    @BindView(3594)
    public RecyclerView options;
    @BindView(3180)
    public View spaceHold;
    public String exerciseId;
    public SingleOptionAdapter adapter;

    public static Fragment newInstance(String exerciseId, String workId) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_id", exerciseId);
        bundle.putString("work_id", workId);
        Fragment fragment = new NewSingleOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    public void loadOptions(Exercise exercise, String workId) {
        adapter = new SingleOptionAdapter(this, exercise, workId);
        options.setLayoutManager(new LinearLayoutManager(getContext()));
        // Disables item animations so the full refreshes from the event handlers redraw rows in
        // place.
        options.setItemAnimator(null);
        options.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_single_option;
    }

    @Override
    public void initData() {
        // Depends on a PracticeActivity host and on arguments set by newInstance; without them the
        // cast or the getString call fails.
        BaseExercise baseExercise = ((PracticeActivity) getActivity()).findExerciseByQuestionId(getArguments().getString("exercise_id"));
        String workId = getArguments().getString("work_id");
        // Otherwise adapter stays null, and the handlers below skip their refresh.
        if (baseExercise instanceof Exercise) {
            Exercise exercise = (Exercise) baseExercise;
            loadOptions(exercise, workId);
        }
    }

    @Override
    public void initListener() {
        spaceHold.setOnClickListener(view -> PageLauncher.postStartExerciseEvent());

        // Registers only once; onDestroy unregisters, which keeps the pair balanced across the
        // fragment's life.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagEvent) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent (FontSizeSetting fontSizeEvent){
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
