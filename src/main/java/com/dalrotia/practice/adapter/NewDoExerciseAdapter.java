/*
 * Pages over the exercise list with a FragmentStatePagerAdapter and remembers the fragment the
 * pager last made primary, so callers can reach it through getCurrentFragment.
 */
package com.dalrotia.practice.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.BaseExercise;

import java.util.List;

/**
 * 新版刷题适配器
 */
public class NewDoExerciseAdapter extends FragmentStatePagerAdapter {

    public List<BaseExercise> exercises;
    public int startPosition;//记录开始位置
    public Fragment currentFragment;


    public NewDoExerciseAdapter(FragmentManager fragmentManager, List<BaseExercise> exercises, int startPosition) {
        super(fragmentManager);
        this.exercises = exercises;
        this.startPosition = startPosition;
    }
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop the page fragments and create
     * them again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // exercises must be non-null; its size is the page count.
        return exercises.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stored before the base call so that currentFragment always names the newest primary
        // page. It stays null until the pager sets one.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
