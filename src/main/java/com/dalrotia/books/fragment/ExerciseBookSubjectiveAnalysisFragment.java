/*
 * Shows the analysis of subjective questions by merging one explanation record into the questions
 * of a result. Material pages sit on top and question pages below, inside a split view.
 * newInstance packs the result, the explanation and a position into arguments. initData reads them
 * back and calls showContent, which either merges and builds both pagers or shows the error view.
 * Merging changes the passed result's question list and question objects in place, and a retry
 * reruns showContent on those same stored fields.
 */
package com.dalrotia.books.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomPagerAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

import unnamed.AppConfig;

public class ExerciseBookSubjectiveAnalysisFragment extends EBaseFragment {

    /**
     * Argument keys shared by newInstance and initData; both must use the same names.
     */
    public static String materialDataKey = "exercise_material_data";
    public static String explainDataKey = "exercise_data";
    public static String positionKey = "exercise_position";

    @BindView(R2.id.split_view)
    public SplitView splitView;
    @BindView(R2.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R2.id.top_viewpager)
    public ViewPagerFixed topViewPager;
    @BindView(R2.id.bottom_viewpager)
    public ViewPagerFixed bottomViewPager;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;


    public ShenlunResult result;
    public MockShenLunAnalysisResponseBean.ExplainListBean explainBean;
    public int position;

    /**
     * Both objects must be Serializable to go into the bundle. During the merge, position is
     * copied into question_number of every question that is kept.
     */
    public static ExerciseBookSubjectiveAnalysisFragment newInstance(ShenlunResult data, MockShenLunAnalysisResponseBean.ExplainListBean explainBean, int position) {
        ExerciseBookSubjectiveAnalysisFragment fragment = new ExerciseBookSubjectiveAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(materialDataKey, data);
        bundle.putSerializable(explainDataKey, explainBean);
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_book_subjective_analysis_fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // Relies on the arguments set by newInstance.
        result = (ShenlunResult) getArguments().getSerializable(materialDataKey);
        explainBean = (MockShenLunAnalysisResponseBean.ExplainListBean) getArguments().getSerializable(explainDataKey);
        position = getArguments().getInt(positionKey);
        // showContent touches splitView and errorView, so the views must already be bound when
        // initData runs.
        showContent();


    }

    @Override
    public void initView() {
        // The indicator color follows the skin main color from AppConfig; the split view's handle
        // gets the slide icon.
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        splitView.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
    }

    /**
     * A null result shows error code 1. A non-null one reveals the split view and hides the error
     * view before merging.
     */
    private void showContent() {
        if (result != null) {
            splitView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            mergeExplainData(result);
            setupPagers(result);
        } else {
            showError(1);
        }
    }

    /**
     * Keeps only the questions whose question_id matches the explanation's, and copies the
     * explanation fields onto them. If explainBean is null, every question is removed.
     */
    private void mergeExplainData(ShenlunResult result) {

        ArrayList<Exercise> question = result.getQuestion();

        for (int i = 0; i < question.size(); i++) {
            MockShenLunAnalysisResponseBean.ExplainListBean explainList = explainBean;
            Exercise exercise = question.get(i);
            if (explainList != null && exercise.question_id.equals(explainList.getQuestion_id())) {
                exercise.duration = explainList.getDuration();
                exercise.userScore = explainList.getUser_score();
                exercise.score = explainList.getScore();
                exercise.answer_explain = explainList.getAnswer_explain();
                exercise.setStem_source(explainList.getStem_source());
                exercise.setStep_explanation(explainList.getTip());
                exercise.explain_a = explainList.getQuestion_explain();
                exercise.setOut_question_answer(explainList.getQuestion_answer());
                exercise.setQuestion_source(explainList.getQuestion_source());
                exercise.setSubject(explainList.getSubject());
                exercise.setAnswerStyleB(explainList.getQuestion_answer());
                exercise.setNote(explainList.getNote());
                exercise.setVideo_explain_url(explainList.getQuestion_media());
                exercise.setIs_show_explain(explainList.getIs_show_explain());
                exercise.setTeacher_comment(explainList.getTeacher_comment());
                exercise.setAllow_correct(explainList.getAllow_correct());
                exercise.setIs_correct_done(explainList.getIs_correct_done());
                exercise.question_number = position;
            } else {
                // Removing shifts later items left, so i is decremented to visit this index again.
                // Example: ids [A,B,C] with explanation B. At i=0, A is removed and i drops to -1,
                // then returns to 0 and finds B, which is merged. At i=1, C is removed, and the
                // loop ends with [B].
                question.remove(exercise);
                i--;
            }
        }

    }

    /**
     * Both adapters get the child fragment manager, so their pages belong to this fragment. The
     * top pager shows the result's materials and the indicator tracks it. The bottom pager shows
     * the merged questions, with the analysis flag taken from isAnalysisVisible.
     */
    private void setupPagers(final ShenlunResult result) {
        TopPagerAdapter topStatusViewPagerAdapter = new TopPagerAdapter(getChildFragmentManager(), result.getMaterial(), "");
        topViewPager.setAdapter(topStatusViewPagerAdapter);
        topIndicator.bindViewPager(topViewPager);


        MockAnalysisBottomPagerAdapter bottomAdapter = new MockAnalysisBottomPagerAdapter(getChildFragmentManager(), result.getQuestion(), isAnalysisVisible(), getActivity(), false, false, "");
        bottomViewPager.setAdapter(bottomAdapter);

    }

    /**
     * Returns true here; the method is public and overridable, and its value goes to the bottom
     * adapter.
     */
    public boolean isAnalysisVisible() {

        return true;
    }

    /**
     * The back button is configured hidden. Retry calls showContent again, which works on the
     * already merged result.
     */
    public void showError(int state) {

        errorView.setVisibility(View.VISIBLE);

        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setBackVisible(false)
                .setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                })
                .setErrorCode(state)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showContent();
                    }
                });

        errorView.setConfig(builder.build());

    }
}
