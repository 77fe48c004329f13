/*
 * Shows the analysis of a subjective question without reading material, as a scrolling page that
 * the base class fills. newInstance stores the question detail and position in a Bundle. After the
 * base class's initData runs, the page is shown only if the inherited questionDetail has a
 * non-empty stem; otherwise an error view with a retry button takes its place.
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

public class SubjectiveAnalysisFragment extends BaseSubjectiveFragment {

    @BindView(R2.id.sv_root_view)
    public ScrollView svRootView;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;

    public static Fragment newInstance(EMyPaperNoLevelListDataDetail detail,
                                       int position) {
        Bundle data = new Bundle();
        data.putSerializable("subjective", detail);
        data.putInt("position", position);
        Fragment fragment = new SubjectiveAnalysisFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Swaps the scroll view for the error view; retry posts a GetQuestionEvent for a subscriber to
     * reload the question.
     */
    private void showErrorView(int errorCode) {

        errorView.setVisibility(View.VISIBLE);
        svRootView.setVisibility(View.GONE);
        EEmptyViewConfig.Builder buider = new EEmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setRetryClickListener(view -> {
                    GetQuestionEvent event = new GetQuestionEvent();
                    EventBus.getDefault().post(event);
                });
        errorView.setConfig(buider.build());
    }
    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subjective_analysis;
    }

    @Override
    public void initData() {
        // super.initData runs first, and this check then reads questionDetail as the base class
        // left it.
        super.initData();
        // An empty stem is the only condition that routes to the error view, passed with error
        // code 0.
        if (!TextUtils.isEmpty(questionDetail.getStem())) {
            svRootView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            showErrorView(0);
        }
    }
}
