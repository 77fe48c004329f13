/*
 * Multi-choice variant of the single-option adapter: each tap toggles that option on or off, the
 * style2 option backgrounds are used, and a selection never moves to the next question.
 */
package com.dalrotia.exercise.newExercise.adapter.option;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;

/**
 * 新版多选
 */

public class ExerciseMultiOptionAdapter extends ExerciseSingleOptionAdapter {
    public ExerciseMultiOptionAdapter(EBaseFragment fragment, Exercise ex, String questionKey) {
        super(fragment, ex, questionKey);
        sourceTag = questionKey;
    }

    @Override
    public void markSelected(Option selectedChoice) {
        for (Option option : exercise.choices) {
            if (option.index.equals(selectedChoice.index)) {
                if (option.is_selected == 1) {
                    option.is_selected = 0;
                } else {
                    option.is_selected = 1;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getExcludedBackground() {
        return R.drawable.shape_exercise_option_excluded_style2;
    }

    @Override
    public int getActivatedBackground() {
        return R.drawable.selector_exercise_option_activated_style2;
    }

    @Override
    public void scheduleNextQuestion(Option selectedChoice) {
        // 多选题不自动切题；
    }
}
