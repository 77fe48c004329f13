/*
 * Turns a list of exercises into pager pages, one AnalysisBottomFragment per exercise, created by
 * newInstance from the exercise at that position. The constructor copies the caller's list into
 * the adapter's own list, so later additions or removals in the caller's list do not change
 * getCount.
 */
package com.dalrotia.practice.adapter.shenlun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.shenlun.AnalysisBottomFragment;

import java.util.ArrayList;

public class AnalysisBottomPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Exercise> exercises = new ArrayList<>();

    public AnalysisBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises) {
        super(fm);
        this.exercises.clear();
        this.exercises.addAll(exercises);
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        return AnalysisBottomFragment.newInstance(exercises.get(position));
    }
}
