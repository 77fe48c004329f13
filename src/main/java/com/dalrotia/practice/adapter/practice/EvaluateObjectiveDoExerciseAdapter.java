/*
 * Builds the fragment for each question of an evaluation objective paper. Material-analysis
 * exercises get the single-material subject page, and plain exercises get a single- or
 * multi-option page by form, all with sourceType. Everything else gets a blank fragment.
 */
package com.dalrotia.practice.adapter.practice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotia.practice.adapter.NewDoExerciseAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.SubjectSingleMaterialFragent;

import java.util.List;

/**
 * @description 测评客观题
 */

public class EvaluateObjectiveDoExerciseAdapter extends NewDoExerciseAdapter {
    /**
     * Stored once in the constructor; every non-blank fragment built in getItem receives it.
     */
    public String sourceType;

    public EvaluateObjectiveDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises,
                                              int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        // The flag is checked first and the exercise is cast to MaterialExercise, so the two must
        // go together.
        if (e.materialAnalysis) {
            return SubjectSingleMaterialFragent.newInstance((MaterialExercise) e, sourceType);
        } else if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Only forms 1, 2 and 5 get pages; 2 and 5 share the multi-option fragment, keyed by
            // question_id. For example, form 4 here falls to the blank fragment.
            switch (ex.form) {
                case 1://单选
                    return NewSingleOptionFragment.newInstance(ex.question_id, sourceType);
                case 2://多选
                case 5://不定项
                    return NewMultiOptionFragment.newInstance(ex.question_id, sourceType);
                default:
                    return new BlankOtherTypeFragment();
            }
        } else {
            return new BlankOtherTypeFragment();
        }
    }
}
