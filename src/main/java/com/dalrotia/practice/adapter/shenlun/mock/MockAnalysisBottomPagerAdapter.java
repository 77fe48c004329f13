/*
 * Pages through a list of exercises, creating for each page the analysis fragment shown below the
 * question. Which fragment class is used depends on AppConfig.getOrigin(): origin 1 gets style B,
 * which also receives the note flag and source tag, and any other value gets the default fragment
 * with only the expanded and showAnswer flags.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.shenlun.mock.MockAnalysisBottomFragment;
import com.dalrotia.practice.fragment.shenlun.mock.MockAnalysisBottomFragmentStyleB;

import java.util.ArrayList;

import unnamed.AppConfig;

public class MockAnalysisBottomPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Exercise> exercises = new ArrayList<>();
    public boolean expanded ,showAnswer, showNote;
    public Activity activity;
    public String sourceTag;

    public MockAnalysisBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> list, boolean expanded, Activity activity, boolean showAnswer, boolean showNote, String sourceTag) {
        super(fm);
        // Copies the given list into this adapter's own list, so later changes to the caller's
        // list do not alter the page count.
        this.exercises.clear();
        this.exercises.addAll(list);
        this.expanded = expanded;
        this.activity = activity;
        this.showAnswer = showAnswer;
        this.sourceTag = sourceTag;
        this.showNote = showNote;
    }


    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // The adapter's expanded flag is applied to every page.
        return createFragment(exercises.get(position), expanded);
    }


    /**
     * 根据不同样式要显示的下面的分析
     * */
    private androidx.fragment.app.Fragment createFragment(Exercise exercise,  boolean expanded){

        // The origin is read each time a page fragment is created rather than once in the
        // constructor.
        int origin = AppConfig.getOrigin();

        if (origin == 1){
            return MockAnalysisBottomFragmentStyleB.newInstance(exercise, expanded, showAnswer, showNote,sourceTag);
        }else{
            return   MockAnalysisBottomFragment.newInstance(exercise, expanded, showAnswer);
        }

    }

}
