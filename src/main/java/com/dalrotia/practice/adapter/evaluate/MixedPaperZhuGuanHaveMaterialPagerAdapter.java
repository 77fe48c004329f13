/*
 * Builds one page per exercise in the list, choosing the fragment by exercise.form and passing the
 * exercise in a Bundle. Form 1 gets ExerciseMaterialExerciseFragment and forms 2 and 5 share
 * ExerciseMaterialExerciseMultiFragment, both under the key "data". Form 4 gets
 * MixedPaperZhuGuanHaveMaterialBottomFragment under "material_exercise", and any other form gets a
 * BlankOtherTypeFragment with no arguments. The page count is the list size.
 */
package com.dalrotia.practice.adapter.evaluate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseMaterialExerciseMultiFragment;
import com.dalrotia.practice.fragment.evaluate.MixedPaperZhuGuanHaveMaterialBottomFragment;

import java.util.ArrayList;

public class MixedPaperZhuGuanHaveMaterialPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Exercise> exercises;

    public MixedPaperZhuGuanHaveMaterialPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises) {
        super(fm);
        this.exercises = exercises;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Exercise exercise = exercises.get(position);
        switch (exercise.form) {
            case 1:
                Fragment fragmentSecond = new ExerciseMaterialExerciseFragment();
                bundle.putSerializable("data", exercises.get(position));

                fragmentSecond.setArguments(bundle);
                return fragmentSecond;
            // Case 2 has no body and falls through, so forms 2 and 5 build the same multi
            // fragment.
            case 2:

            case 5:
                Fragment fragmentForth = new ExerciseMaterialExerciseMultiFragment();
                bundle.putSerializable("data", exercises.get(position));

                fragmentForth.setArguments(bundle);
                return fragmentForth;
            case 4:
                // Form 4 stores the exercise under "material_exercise" rather than "data".
                bundle.putSerializable("material_exercise", exercises.get(position));
                Fragment fragment = new MixedPaperZhuGuanHaveMaterialBottomFragment();
                fragment.setArguments(bundle);
                return fragment;
            default:
                return new BlankOtherTypeFragment();
        }
    }

}
