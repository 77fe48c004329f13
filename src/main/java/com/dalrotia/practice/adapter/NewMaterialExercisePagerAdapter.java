/*
 * Builds one page fragment for each exercise in a material group. The fragment class is chosen
 * from the exercise's form field, and the exercise is passed in as a serialized argument.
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
import com.dalrotia.practice.fragment.SubjectMaterialBottomFragment;

import java.util.ArrayList;

public class NewMaterialExercisePagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Exercise> exercises;//题组

    public NewMaterialExercisePagerAdapter(FragmentManager fm, ArrayList<Exercise> list) {
        super(fm);
        exercises = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size is the page count.
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Form 1 gives ExerciseMaterialExerciseFragment, and forms 2 and 5 share
        // ExerciseMaterialExerciseMultiFragment; both receive the exercise under the key "data".
        // Form 4 gives SubjectMaterialBottomFragment, which receives it under "material_exercise"
        // instead. For example, form 5 goes to the multi fragment. Any other form falls out of the
        // switch to a BlankOtherTypeFragment with no arguments.
        int exerciseType = exercises.get(position).form;
        Bundle data = new Bundle();
        switch (exerciseType) {
            case 1:
                ExerciseMaterialExerciseFragment frament = new ExerciseMaterialExerciseFragment();
                data.putSerializable("data", exercises.get(position));
                frament.setArguments(data);
                return frament;
            case 2:
            case 5:
                ExerciseMaterialExerciseMultiFragment multiFragment = new ExerciseMaterialExerciseMultiFragment();
                data.putSerializable("data", exercises.get(position));
                multiFragment.setArguments(data);
                return multiFragment;
            case 4:
                SubjectMaterialBottomFragment bottomFragment = new SubjectMaterialBottomFragment();
                data.putSerializable("material_exercise", exercises.get(position));
                bottomFragment.setArguments(data);
                return bottomFragment;
        }

        return new BlankOtherTypeFragment();
    }

}
