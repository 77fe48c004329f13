/*
 * Shows the answer analysis page for one question with an error view. It follows the same path as
 * the other analysis fragment in this package. newInstance stores the question, position, work id,
 * correction status and origin in the argument bundle under fixed keys. initData runs the base
 * setup, then shows the list only when the question stem is non-empty. Otherwise it shows the
 * error view, whose retry button posts a GetQuestionEvent on the default EventBus for subscribers
 * to handle.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import org.greenrobot.eventbus.EventBus;

public class AnalysisFragmentMockSdk extends BaseAnalysisFragment {
    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_analysis;
    }

    @BindView(R2.id.error_view)
    public EViewErrorView errorView;

    /**
     * No unit id is written here, so any reader of "mock_unit_id" finds nothing in this bundle.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail question, int position, String work_id, int correctstatus, int origin) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", question);  //试题详情
        bundle.putInt("position", position); //当前位置
        bundle.putString("work_id", work_id); //workid
        bundle.putInt("correct_status", correctstatus);  //批改状态
        bundle.putInt("origin", origin);
        Fragment analysisFragment = new AnalysisFragmentMockSdk();
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    @Override
    public void initData() {
        // The base setup must come first because the stem check reads question, which this class
        // does not assign.
        super.initData();
        if (!TextUtils.isEmpty(question.getStem())) {
            errorView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            showErrorView(0);
        }
    }

    /**
     * Swaps the list for the error view and sets the given error code. A retry click does no
     * reload itself; it only posts the event.
     */
    private void showErrorView(int type) {
        errorView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        EEmptyViewConfig.Builder config = new EEmptyViewConfig.Builder()
                .setErrorCode(type)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GetQuestionEvent getQuestionEvent = new GetQuestionEvent();
                        EventBus.getDefault().post(getQuestionEvent);
                    }
                });
        errorView.setConfig(config.build());
    }
}
