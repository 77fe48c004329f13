/*
 * Shows the analysis of a workbook question on top of BaseWorkBookAnalysisFragment, which supplies
 * detail, errorView and recyclerview. newInstance packs its inputs into arguments. initData runs
 * the base setup, then shows the list when the question has a stem and shows an error view with
 * code 3 when it does not.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.ui.libui.emptyview.EEmptyViewConfig;

import org.greenrobot.eventbus.EventBus;

public class WorkBookAnalysisFragment extends BaseWorkBookAnalysisFragment {

    /**
     * @param detail           这道题的数据模型
     * @param position         在 list 中的位置
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail detail,
                                       int position, String workId,
                                       int correctStatus, int origin,
                                       String mockUnitId) {
        // Uses the same argument keys as WorkBookMaterialsAnalysisFragment.newInstance, so both
        // subclasses feed the base class in the same way.
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", detail);
        bundle.putInt("position", position);
        bundle.putString("work_id", workId);
        bundle.putInt("correct_status", correctStatus);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
        WorkBookAnalysisFragment fragment = new WorkBookAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_analysis;
    }

    @Override
    public void initData() {
        // Base setup runs first, and the stem check that follows calls a method on detail, so
        // detail must be set at this point.
        super.initData();
        if (!TextUtils.isEmpty(detail.getStem())) {
            errorView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            showErrorView(3);
        }
    }

    /**
     * Hides the list in favour of the error view. The retry button posts a GetQuestionEvent asking
     * for the question again.
     */
    private void showErrorView(int type) {
        errorView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(type)
                .setRetryClickListener(v -> {
                    GetQuestionEvent event = new GetQuestionEvent();
                    EventBus.getDefault().post(event);
                });
        errorView.setConfig(builder.build());
    }
}
