/*
 * Builds ViewPager pages over a list of Exercise objects, choosing a fragment class from each
 * exercise's form code and passing it the workId. Because this extends FragmentStatePagerAdapter,
 * pages that move out of range can be destroyed with their state saved, and getItem then creates
 * them again. setPrimaryItem keeps the visible page for getCurrentFragment.
 */
package com.dalrotia.exercise.newExercise.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseMultiFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMockBottomFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;

import java.util.ArrayList;

import unnamed.ExerciseUtils;

public class ExerciseSubjectMaterialPagerAdapter extends FragmentStatePagerAdapter {

    public Fragment currentFragment;
    public ArrayList<Exercise> exercises;
    public String workId;

    public ExerciseSubjectMaterialPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String workId) {
        super(fm);
        this.exercises = exercises;
        this.workId = workId;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A new Bundle is made on every call, but only the form 1 and form 2/5 branches attach it.
        // They store the Exercise under "data" and workId under "work_id".
        Bundle bundle = new Bundle();
        switch (exercises.get(position).form) {
            case 1:
                fragment = new ExerciseMaterialExerciseFragment();
                bundle.putSerializable("data", exercises.get(position));
                bundle.putString("work_id", workId);
                fragment.setArguments(bundle);
                return fragment;
            case 4:
                // Form 4 hands over the result of ExerciseUtils.copyExerciseForReport, called with
                // a null second argument, rather than the list entry itself.
                return ExerciseMockBottomFragment.newInstance(ExerciseUtils.copyExerciseForReport(exercises.get(position), null),workId);
            case 2:
            case 5:
                fragment = new ExerciseMaterialExerciseMultiFragment();
                bundle.putSerializable("data", exercises.get(position));
                bundle.putString("work_id", workId);
                fragment.setArguments(bundle);
                return fragment;
            default:
                return new BlankOtherTypeFragment();
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stores the page the pager reports as current; the field stays null until this first
        // runs.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
