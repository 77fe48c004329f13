/*
 * Shows the answer options of one multiple-choice exercise in a vertical RecyclerView. The
 * exercise and work ids go into the argument bundle in newInstance. initData reads them back,
 * resolves the exercise through the hosting PracticeActivity and builds a MultiOptionAdapter.
 * While alive, the fragment listens on the default EventBus for flag and font-size events, and
 * each one redraws every row. A tap on the root layout posts a DoExerciseEvent.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.MultiOptionAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.DoExerciseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;

public class NewMultiOptionFragment extends EBaseFragment implements View.OnClickListener {
    @BindView(3788)
    public LinearLayout root;
    @BindView(3594)
    public RecyclerView options;
    public MultiOptionAdapter adapter;

    /**
     * The ids live only in the arguments. initData reads them back under the same keys, so
     * renaming a key here needs the same change there.
     */
    public static Fragment newInstance(String exerciseId, String workId) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_id", exerciseId);
        bundle.putString("work_id", workId);
        Fragment fragment = new NewMultiOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadOptions(Exercise exercise, String workId) {
        adapter = new MultiOptionAdapter(this, exercise, workId);
        options.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, each notifyDataSetChanged from the event handlers redraws rows in
        // place without change animations.
        options.setItemAnimator(null);
        options.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_multi_option;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Requires the host to be a PracticeActivity and the fragment to have been built by
        // newInstance; otherwise the cast fails, or getArguments() gives null and the getString
        // call fails.
        BaseExercise baseExercise = ((PracticeActivity)getActivity()).findExerciseByQuestionId(getArguments().getString("exercise_id"));
        String workId = getArguments().getString("work_id");
        // A null or non-Exercise result leaves adapter null, which is why both event handlers test
        // it before refreshing.
        if (baseExercise instanceof Exercise) {
            Exercise exercise = (Exercise) baseExercise;
            loadOptions(exercise, workId);
        }
    }

    @Override
    public void initListener() {
        root.setOnClickListener(this);
        // Guarded because registering an already registered subscriber makes EventBus throw;
        // onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagEvent) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root){
            postDoExerciseEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it can be called without a fragment instance; subscribers receive a
     * DoExerciseEvent with type set to 0.
     */
    public static void postDoExerciseEvent() {
        DoExerciseEvent event = new DoExerciseEvent();
        event.type = 0;
        EventBus.getDefault().post(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent (FontSizeSetting fontSizeEvent){
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
