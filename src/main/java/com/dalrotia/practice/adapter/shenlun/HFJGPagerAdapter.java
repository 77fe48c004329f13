/*
 * Pages through exercises with one HFJGFragment per exercise. Each fragment also gets its page
 * index. FragmentPagerAdapter keeps created fragments in the manager, so getItem runs only for a
 * page without an existing fragment.
 */
package com.dalrotia.practice.adapter.shenlun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.shenlun.HFJGFragment;

import java.util.ArrayList;

public class HFJGPagerAdapter extends FragmentPagerAdapter{

    public ArrayList<Exercise> exercises = new ArrayList<>();

    public HFJGPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises) {
        super(fm);
        this.exercises = exercises;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int i) {
        Exercise exercise = exercises.get(i);
        return HFJGFragment.newInstance(exercise, i);
    }
}
