/*
 * Builds the question page fragment for each exercise in a book's pager list, passing sourceType
 * to each question fragment it creates. A material-analysis exercise gets the single-material
 * page, a plain exercise gets a page chosen by its form, and anything else gets a blank fragment.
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

public class BookDoExerciseAdapter extends NewDoExerciseAdapter {

    /**
     * Kept from the constructor and handed to every single-material and option fragment that
     * getItem creates.
     */
    public String sourceType;

    public BookDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises,
                                 int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;

    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        // Tested before instanceof Exercise and followed by a cast to MaterialExercise, so only
        // that type may carry this flag.
        if (e.materialAnalysis) {
            return ExerciseSubjectSingleMaterialFragment.newInstance((MaterialExercise) e, sourceType);
        } else if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Form 1 gives the single-option page, and forms 2 and 5 both give the multi-option
            // page, keyed by question_id. For example, form 2 gives ExerciseMultiOptionFragment.
            // Every other form gets the blank fragment.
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
