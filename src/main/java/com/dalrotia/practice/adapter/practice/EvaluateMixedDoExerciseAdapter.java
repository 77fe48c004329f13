/*
 * Builds the fragment for each question of an evaluation mixed paper, covering material questions,
 * option questions and fill-in subjective questions. The two subjective pages take the exercise
 * object itself, while the option pages take question_id and sourceType. Anything the switch or
 * the type checks do not cover becomes a blank fragment.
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
import com.dalrotia.practice.fragment.evaluate.MixedPaperZhuGuanHaveMaterialFragment;
import com.dalrotia.practice.fragment.evaluate.MixedPaperZhuGuanNoMaterialFragment;

import java.util.List;

/**
 * @description 测评混合卷
 */

public class EvaluateMixedDoExerciseAdapter extends NewDoExerciseAdapter {
    /**
     * Passed only to the single- and multi-option pages; neither subjective page receives it.
     */
    public String sourceType;

    public EvaluateMixedDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises,
                                          int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        // The material page receives the whole exercise cast to MaterialExercise, so the flag must
        // only be set on that type, and it is given no sourceType.
        if (e.materialAnalysis) {
            return MixedPaperZhuGuanHaveMaterialFragment.newInstance((MaterialExercise) e);
        } else if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Form 1 gives single-option, form 4 gives the no-material subjective page built from
            // the Exercise, and forms 2 and 5 give multi-option. For example, form 4 gives
            // MixedPaperZhuGuanNoMaterialFragment. Any other form gets the blank fragment.
            switch (ex.form) {
                case 1://单选
                    return NewSingleOptionFragment.newInstance(ex.question_id, sourceType);
                case 4:
                    //填空题（无材料主观题）
                    return MixedPaperZhuGuanNoMaterialFragment.newInstance(ex);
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
