/*
 * Shows one subjective question that has no material, as a RecyclerView driven by
 * MockBottomAdapter. initData turns the question id argument into an exercise through
 * PracticeActivity, copies it with ExerciseUtils.copyExerciseForReport, and hands the copy to the
 * adapter. initListener registers on EventBus and onDestroy unregisters. Most handlers replace the
 * adapter's exercise when an event's question id matches this fragment's, and some only refresh
 * the list when it does not. The adapter stays null when the lookup does not yield an Exercise, so
 * most handlers check for it.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.bean.EditModeSwitchEvent;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockBottomAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.PictureDoneSaveEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.lanrazo.weixinrecorded.event.UploadRecordEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EditorStateEvent;
import unnamed.ExerciseFlagEvent;
import unnamed.ExerciseUtils;
import unnamed.FontSizeSetting;
import unnamed.PageLauncher;
import unnamed.TempSaveManager;

/**
 * 无材料主观题页面,用于展示对应的子题
 */
public class SubjectiveNoMaterialFragment extends EBaseFragment {
    public String questionId;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.holder_space)
    public View holderSpace;

    public Exercise exercise;
    public MockBottomAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editModeSwitch(EditModeSwitchEvent editModeSwitchEvent) {
        if (editModeSwitchEvent != null && adapter != null) {
            // Action 0 makes the adapter's content visible and any other value hides it, followed
            // by a full refresh.
            adapter.setVisible(editModeSwitchEvent.action == 0 ? true : false);
            adapter.notifyDataSetChanged();
        }
    }

    public static SubjectiveNoMaterialFragment newInstance(String questionId, String workId) {
        SubjectiveNoMaterialFragment fragment = new SubjectiveNoMaterialFragment();
        Bundle bundle = new Bundle();
        // The question id is stored under the "material_exercise" key, and initData reads it from
        // the same key.
        bundle.putString("material_exercise", questionId);
        bundle.putString("work_id", workId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_subjective_no_material;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        questionId = bundle.getString("material_exercise");
        String workId = bundle.getString("work_id");
        // An empty id returns null here, so the instanceof check fails and no adapter or layout
        // manager is set.
        BaseExercise e = findExercise(questionId);
        if (e instanceof Exercise) {
            // The adapter works on a copy from ExerciseUtils.copyExerciseForReport, and later
            // events replace the adapter's exercise.
            exercise = ExerciseUtils.copyExerciseForReport((Exercise) e, null);
            adapter = new MockBottomAdapter(this, exercise, workId);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(null); // 屏蔽动画
            recyclerView.setAdapter(adapter);
        }
    }



    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The guard allows initListener to run again without a duplicate-registration error.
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

    private BaseExercise findExercise(String searchId) {
        if (TextUtils.isEmpty(searchId))
            return null;
        PracticeActivity practiceActivity = (PracticeActivity) getActivity();
        // The host must be a PracticeActivity, which resolves the question id to an exercise.
        BaseExercise e = practiceActivity.findExerciseByQuestionId(searchId);
        return e;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDoneServerEvent(VideoDoneSaveEvent videoDoneSaveEvent) {
        if (videoDoneSaveEvent != null && adapter != null) {
            Exercise e = videoDoneSaveEvent.getShenLunExercise();
            // A matching saved exercise replaces the adapter's data. Any other save only redraws
            // the list.
            if (e != null && e.question_id.equals(questionId)) {
                adapter.setExercise(e);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDoneSaveEvent(PictureDoneSaveEvent pictureDoneSaveEvent) {
        if (pictureDoneSaveEvent != null && adapter != null) {
            Exercise e = pictureDoneSaveEvent.getShenLunExercise();
            if (e != null && e.question_id.equals(questionId)) {
                adapter.setExercise(e);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent event) {
        // 暂存的图片数据属于当前题目时同步到题目中
        if (exercise != null && TextUtils.equals(TempSaveManager.INSTANCE.getSavePath(), questionId)) {
            ArrayList<TempSaveData> list = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(list);
            adapter.setExercise(exercise);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDoneSaveEvent(EditDoneSaveEvent editDoneSaveEvent) {
        Exercise e = editDoneSaveEvent.getShenLunExercise();
        // The list is refreshed only for this fragment's own question.
        if (adapter != null && e != null && e.question_id.equals(questionId)) {
            adapter.setExercise(e);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagEvent) {
        // 更新flag
        if (adapter != null && flagEvent.exercise != null && !TextUtils.isEmpty(questionId) &&
                questionId.equals(flagEvent.exercise.question_id)) {
            // flag的更新分为两种(作答,标记)
            adapter.setExercise(flagEvent.exercise);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // 更新字体大小
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(UploadRecordEvent event) {
        if (event != null && exercise != null) {
            int form = exercise.form;
            int type = exercise.type;
            // An exercise with form 4 and type 9 does not forward the recorded media id. Any other
            // exercise re-posts it as SaveMediaId2ServerEvent.
            if (form==4&&type == 9) {
                return;
            }
            String mediaId = event.getMediaId();
            EventBus.getDefault().post(new SaveMediaId2ServerEvent(mediaId));
        }
    }
}
