/*
 * Builds the question page fragment for each exercise in the pager list and passes sourceType to
 * each question fragment it creates. Material-analysis exercises get the single-material page,
 * plain exercises get a single- or multi-option page chosen by form, and everything else gets a
 * blank fragment.
 */
package com.dalrotia.practice.adapter.practice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotia.exercise.newExercise.fragment.ExerciseMultiOptionFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseSingleOptionFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseSubjectSingleMaterialFragment;
import com.dalrotia.practice.adapter.NewDoExerciseAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;

import java.util.List;

public class AIBookDoExerciseAdapter extends NewDoExerciseAdapter {

    /**
     * Set once at construction and read on every getItem call; the blank fragment does not receive
     * it.
     */
    public String sourceType;

    public AIBookDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises, int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        // Checked before the type test, and the exercise is then cast to MaterialExercise, so this
        // flag must only be set on that type.
        if (e.materialAnalysis) {
            return ExerciseSubjectSingleMaterialFragment.newInstance((MaterialExercise) e, sourceType);
        } else if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Form 1 opens the single-option page; forms 2 and 5 share the multi-option page. For
            // example, form 5 gives ExerciseMultiOptionFragment for ex.question_id. Any other
            // form, including 4, falls to the blank fragment.
            switch (ex.form) {
                case 1://单选
                    return ExerciseSingleOptionFragment.newInstance(ex.question_id, sourceType);
                case 2://多选
                case 5://不定项
                    return ExerciseMultiOptionFragment.newInstance(ex.question_id, sourceType);
                default:
                    return new BlankOtherTypeFragment();
            }
        } else {
            return new BlankOtherTypeFragment();
        }
    }
}
