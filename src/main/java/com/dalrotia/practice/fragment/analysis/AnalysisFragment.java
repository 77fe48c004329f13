/*
 * Shows the answer analysis page for one question and adds an error view on top of the base
 * analysis fragment. newInstance stores the question and its context values in the argument bundle
 * under fixed keys for later reading. initData runs the base setup first, then shows either the
 * list or the error view, depending on whether the question has a stem. The error view's retry
 * button posts a GetQuestionEvent on the default EventBus, and its subscribers do the reloading.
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

/**
 * 答题解析页面
 */
public class AnalysisFragment extends BaseAnalysisFragment {
    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_analysis;
    }

    @BindView(R2.id.error_view)
    public EViewErrorView errorView;

    /**
     * Keys must match what the reading code expects; the unit id is stored under "mock_unit_id".
     * Arguments set before attachment are kept by the system when the fragment is recreated.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail question, int position, String work_id, int correctstatus, int origin, String unit_id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", question);  //试题详情
        bundle.putInt("position", position); //当前位置
        bundle.putString("work_id", work_id); //workid
        bundle.putInt("correct_status", correctstatus);  //批改状态
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", unit_id);
        Fragment analysisFragment = new AnalysisFragment();
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    @Override
    public void initData() {
        // The stem check below reads question, which this class never sets itself, so the base
        // setup has to run first.
        super.initData();
        // TextUtils.isEmpty is true for both null and "", so either case counts as no content and
        // shows the error view with code 0.
        if (!TextUtils.isEmpty(question.getStem())) {
            errorView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            showErrorView(0);
        }
    }

    /**
     * Hides the list, shows the error view and configures it with the given code. The only caller
     * here passes 0.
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
