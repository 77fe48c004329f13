/*
 * Supplies one page per exercise in the list, choosing the fragment class from exercise.form.
 * Forms 1, 2 and 5 get a material-exercise fragment whose arguments carry the exercise under
 * "data" and the work id under "work_id". Form 4 is built through MockBottomFragment.newInstance,
 * and any other form gets a BlankOtherTypeFragment. The page count follows the list's current
 * size.
 */
package com.dalrotia.practice.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseMultiFragment;
import com.dalrotia.practice.fragment.shenlun.mock.MockBottomFragment;

import java.util.ArrayList;

import unnamed.ExerciseUtils;

public class SubjectMaterialPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference and read on each getCount call, so it must be non-null and its size is the
     * number of pages.
     */
    public ArrayList<Exercise> exercises;
    public String workId;

    public SubjectMaterialPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String workId) {
        super(fm);
        this.exercises = exercises;
        this.workId = workId;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: form 2 or 5 selects the multi fragment, while form 3 falls through to the blank
        // fragment.
        Exercise exercise = exercises.get(position);
        Bundle args = new Bundle();
        switch (exercise.form) {
            case 1:
                Fragment fragScanZhongTree = new ExerciseMaterialExerciseFragment();
                args.putSerializable("data", exercises.get(position));
                args.putString("work_id", workId);
                fragScanZhongTree.setArguments(args);
                return fragScanZhongTree;
            case 2:
            case 5:
                Fragment fragScanZhongTreeMultiple = new ExerciseMaterialExerciseMultiFragment();
                args.putSerializable("data", exercises.get(position));
                args.putString("work_id", workId);
                fragScanZhongTreeMultiple.setArguments(args);
                return fragScanZhongTreeMultiple;
            case 4:
                // Form 4 passes the exercise through ExerciseUtils.copyExerciseForReport before
                // the factory call, unlike the other cases, which put the list's exercise into the
                // arguments directly.
                return MockBottomFragment.newInstance(ExerciseUtils.copyExerciseForReport(exercises.get(position), null), workId);
        }
        // Any form without a case gets a blank fragment with no arguments.
        return new BlankOtherTypeFragment();
    }
}
