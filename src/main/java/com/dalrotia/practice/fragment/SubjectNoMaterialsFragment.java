/*
 * Shows a question set with no materials as a single pager of sub-questions.
 * SubjectNoMaterialsPagerAdapter builds the pages from the ShenlunResult and work id in the
 * arguments. The sub-question on screen goes to the host PracticeActivity through showExercise in
 * three cases: after the pager's first layout if the page is visible, when a page is selected, and
 * when the fragment becomes visible to the user. isUserVisible carries the visibility hint into
 * the layout listener, which covers a hint that arrived before the pager existed.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.shenlun.SubjectNoMaterialsPagerAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;

import java.util.ArrayList;

public class SubjectNoMaterialsFragment extends EBaseFragment {

    @BindView(4379)
    public ViewPager vpPager;


    public boolean isUserVisible;
    public ShenlunResult shenlunResult;

    public SubjectNoMaterialsFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_no_materials;
    }

    @Override
    public void initData() {
        // initData sets the adapter, so it needs the pager bound and a non-null question list. The
        // work id goes only to the adapter.
        shenlunResult = (ShenlunResult) getArguments().getSerializable("shenlun_exercise");
        String workId = getArguments().getString("work_id");

        SubjectNoMaterialsPagerAdapter vpPagerAdapter = new SubjectNoMaterialsPagerAdapter(getChildFragmentManager(), shenlunResult.getQuestion(), workId);
        vpPager.setAdapter(vpPagerAdapter);
        // Keeps all sub-question pages in memory. ViewPager treats values below 1 as 1.
        vpPager.setOffscreenPageLimit(shenlunResult.getQuestion().size());//设置缓存

    }

    @Override
    public void initListener() {
        //布局完成后分发当前显示的小题
        if (vpPager != null && vpPager.getViewTreeObserver() != null) {
            vpPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isUserVisible) {
                        showExercise((BaseExercise) shenlunResult.getQuestion().get(vpPager.getCurrentItem()));
                    }
                    if (vpPager != null && vpPager.getViewTreeObserver() != null) {
                        // Removed after the first call, so later layouts do not report the
                        // question again.
                        vpPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter's list is indexed by the same position as the pages. The empty list
                // returned when no adapter is set is skipped.
                ArrayList<Exercise> exercises = getBottomExercises();
                if (exercises != null && exercises.size() > 0) {
                    final Exercise exercise = exercises.get(position);
                    showExercise(exercise);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
    }

    public ArrayList<Exercise> getBottomExercises() {
        ArrayList<Exercise> bottomDatas = new ArrayList<>();
        if (vpPager != null && vpPager.getAdapter() != null) {
            bottomDatas = ((SubjectNoMaterialsPagerAdapter) vpPager.getAdapter()).getExercises();
        }
        return bottomDatas;
    }

    public static Fragment newInstance(ShenlunResult shenlunResult, String workId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", shenlunResult);
        bundle.putString("work_id", workId);
        Fragment fragment = new SubjectNoMaterialsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showExercise(BaseExercise exercise) {
        final PracticeActivity activity = (PracticeActivity) getActivity();
        // Requires the host to be a PracticeActivity and the fragment to be attached.
        activity.selectExercise(exercise);
        activity.iPractice.updateCollectIcon();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // shenlunResult is null until initData runs and vpPager is null until views are bound. An
        // early hint therefore reports nothing here, and the layout listener reports later.
        if (shenlunResult != null) {
            ArrayList<Exercise> exercises = shenlunResult.getQuestion();
            if (isVisibleToUser && exercises != null && vpPager != null) {
                showExercise(shenlunResult.getQuestion().get(vpPager.getCurrentItem()));
            }
        }
    }

}
