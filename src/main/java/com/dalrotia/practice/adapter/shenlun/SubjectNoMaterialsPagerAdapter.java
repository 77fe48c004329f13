/*
 * Picks a question fragment for each exercise page from the exercise's form code. It passes only
 * the question id and the shared subject id, not the Exercise object. Form 1 gets the
 * single-choice fragment, forms 2 and 5 share the multi-choice fragment, form 4 gets the
 * subjective fragment, and any other code falls back to a blank fragment. A null list yields zero
 * pages.
 */
package com.dalrotia.practice.adapter.shenlun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.SubjectiveNoMaterialFragment;

import java.util.ArrayList;

public class SubjectNoMaterialsPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Exercise> exercises;
    public String subjectId;

    public SubjectNoMaterialsPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String subjectId) {
        super(fm);
        this.exercises = exercises;
        this.subjectId = subjectId;
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    @Override
    public int getCount() {
        return exercises == null ? 0 : exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        Exercise exercise = exercises.get(position);
        Fragment fragment = null;
        // Form 3 is not listed, so it gets the blank fragment like any other unlisted code.
        switch (exercise.form) {
            case 1:// 单选题
                fragment  = NewSingleOptionFragment.newInstance(exercise.question_id,subjectId);
                break;
            case 2:// 多选题
            case 5:
                fragment = NewMultiOptionFragment.newInstance(exercise.question_id,subjectId);
                break;
            case 4:// 主观题
                fragment = SubjectiveNoMaterialFragment.newInstance(exercise.question_id,subjectId);
                break;
            default:
                fragment = new BlankOtherTypeFragment();
                break;
        }

        return fragment;
    }
}
