/*
 * Maps a list of Exercise objects onto ViewPager pages, choosing each page's fragment from the
 * exercise's form code and passing it the constructor's workId. The list size sets the page count.
 * setPrimaryItem records the page the pager currently shows, which getCurrentFragment returns.
 */
package com.dalrotia.exercise.newExercise.adapter.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.exercise.newExercise.fragment.ExerciseMockBottomFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMultiOptionFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseSingleOptionFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;

import java.util.ArrayList;

public class ExerciseMockBottomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Null until the pager first calls setPrimaryItem; after that it holds the fragment for the
     * visible page.
     */
    public Fragment currentFragment;
    public ArrayList<Exercise> exercises;
    public String workId;

    public ExerciseMockBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String workId) {
        super(fm);
        this.exercises = exercises;
        this.workId = workId;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        Exercise exercise = exercises.get(position);
        // Forms 1, 2 and 5 build their fragment from question_id alone, while form 4 gets the
        // whole Exercise. For example, form 5 yields ExerciseMultiOptionFragment.
        switch (exercise.form) {
            case 1:
                return ExerciseSingleOptionFragment.newInstance(exercise.question_id,workId);
            case 4:
                return ExerciseMockBottomFragment.newInstance(exercise,workId);
            case 2:
            case 5:
                return  ExerciseMultiOptionFragment.newInstance(exercise.question_id,workId);
            // Any unlisted form code shows a blank placeholder page instead of failing.
            default:
                return new BlankOtherTypeFragment();
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
