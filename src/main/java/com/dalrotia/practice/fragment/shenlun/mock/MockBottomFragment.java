/*
 * Shows the answer area for one essay question of a mock paper as a list driven by
 * MockBottomAdapter, built from the exercise and work id given to newInstance. While alive it
 * listens on EventBus for saved pictures, videos, edits, editor state and flag changes. When an
 * event's question id matches this page's, it gives the adapter the newer Exercise. Recorded audio
 * uploads are passed on as SaveMediaId2ServerEvent except for one exercise kind. RichText's cache
 * is set up in initView and recycled in onDestroy.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.adapter.shenlun.mock.MockBottomAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.PictureDoneSaveEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.lanrazo.weixinrecorded.event.UploadRecordEvent;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.TempSaveManager;
import unnamed.PageLauncher;
import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.EditorStateEvent;

public class MockBottomFragment extends EBaseFragment {

    @BindView(3671)
    RecyclerView recyclerView;
    @BindView(4323)
    View view;

    private MockBottomAdapter adapter;
    private Exercise exercise;
    private String workId;
    /**
     * Copied from the exercise in initData and used to match events to this page.
     */
    private String questionId;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_bottom;
    }

    public static MockBottomFragment newInstance(Exercise exercise, String workId) {
        MockBottomFragment fragment = new MockBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("shenlun_exercise", exercise);
        args.putString("work_id", workId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
        // A null exercise leaves questionId null, so none of the matching checks below can
        // succeed.
        if (exercise != null) {
            questionId = exercise.question_id;
        }
        adapter = new MockBottomAdapter(this, exercise, workId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        // Paired with RichText.recycle() in onDestroy.
        RichText.initCacheDir(activity.getApplicationContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
  
            public void onClick(View v) {
                // A tap on the overlay view only posts the start-exercise event through
                // PageLauncher.
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        // Unregistering stops the handlers below from running on a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDoneSaveEvent(PictureDoneSaveEvent event) {
        if (event != null) {
            Exercise exercise = event.getShenLunExercise();
            // An event for another question still refreshes the list, but the adapter keeps its
            // own exercise. Example: this page has question id A and the event carries B, so only
            // notifyDataSetChanged runs.
            if (exercise != null && exercise.question_id.equals(questionId)) {
                adapter.setExercise(exercise);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDoneServerEvent(VideoDoneSaveEvent event) {
        if (event != null) {
            Exercise exercise = event.getShenLunExercise();
            // Same matching rule as the picture handler.
            if (exercise != null && exercise.question_id.equals(questionId)) {
                adapter.setExercise(exercise);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDoneSaveEvent(EditDoneSaveEvent event) {
        Exercise exercise = event.getShenLunExercise();
        // Same matching rule: a matching edit replaces the adapter's exercise, and any other edit
        // only refreshes the list.
        if (exercise != null && exercise.question_id.equals(questionId)) {
            adapter.setExercise(exercise);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent event) {
        // The save path is compared with this question id, so only the page whose question started
        // the picture edit copies the temporary data into its exercise. The handler calls only
        // setExercise and does not itself request a list refresh.
        if (questionId != null && questionId.equals(TempSaveManager.INSTANCE.getSavePath())) {
            ArrayList<TempSaveData> tempDataCopy = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(tempDataCopy);
            adapter.setExercise(exercise);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent event) {
        // Needs a non-empty question id and an exact match before replacing the exercise.
        if (event.exercise != null && !TextUtils.isEmpty(questionId) && questionId.equals(event.exercise.question_id)) {
            adapter.setExercise(event.exercise);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(UploadRecordEvent event) {
        if (event != null) {
            // Exercises with form 4 and type 9 do not pass on the media id. Any other exercise, or
            // no exercise at all, does.
            if (exercise != null && exercise.form == 4 && exercise.type == 9) {
                return;
            }
            String mediaId = event.getMediaId();
            // Re-posts the media id as SaveMediaId2ServerEvent for its subscribers.
            EventBus.getDefault().post(new SaveMediaId2ServerEvent(mediaId));
        }
    }

}
