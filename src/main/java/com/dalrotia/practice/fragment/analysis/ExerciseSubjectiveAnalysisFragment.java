/*
 * Shows the analysis page for one subjective question once the base class's initData has run. If
 * the question's stem is non-empty, the scrolling content is shown and the error view is hidden.
 * If the stem is empty, the content is replaced by an error view whose retry button posts a
 * GetQuestionEvent on the default EventBus. newInstance stores the question and its context in the
 * fragment's argument Bundle.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import org.greenrobot.eventbus.EventBus;

public class ExerciseSubjectiveAnalysisFragment extends ExerciseBaseSubjectiveFragment {

    @BindView(R2.id.sv_root_view)
    public ScrollView svRootView;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;

    @Override
    public void initData() {
        // subjectiveData is read on the next line, only after the base class's initData returns,
        // so this call must stay first.
        super.initData();
        if (!TextUtils.isEmpty(subjectiveData.getStem())) {
            svRootView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            // An empty or null stem counts as missing content, and error code 0 is passed to the
            // error view.
            showErrorView(0);
        }
    }

    /**
     * Values are stored under fixed string keys, and whatever reads the arguments must use the
     * same keys; "mock_unit_id" may be null.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail subjective, int position,int correctStatus,boolean isTeacherCorrect,String work_id,String mockUnitId) {
        Fragment fragment = new ExerciseSubjectiveAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", subjective);
        bundle.putInt("position", position);
        bundle.putInt("correct_status", correctStatus);
        bundle.putBoolean("is_teacher_correct", isTeacherCorrect);
        bundle.putString("work_id", work_id);
        bundle.putString("mock_unit_id",mockUnitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subjective_analysis;
    }

    /**
     * The error view and the scroll view are toggled as a pair, so only one of them is visible at
     * a time.
     */
    private void showErrorView(int code) {
        errorView.setVisibility(View.VISIBLE);
        svRootView.setVisibility(View.GONE);

        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setRetryClickListener(v -> {
                    GetQuestionEvent getQuestionEvent = new GetQuestionEvent();
                    EventBus.getDefault().post(getQuestionEvent);
                });
        errorView.setConfig(builder.build());
    }
}
