/*
 * Builds the fragment for each question of a mock exam. Material questions are split by material
 * layout, and plain exercises get a page chosen by form, including fill-in subjective questions.
 * Every non-blank page receives question data plus sourceType; unsupported cases get a blank
 * fragment.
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
import com.dalrotia.practice.fragment.SubjectiveNoMaterialFragment;

import java.util.List;

public class MockDoExerciseAdapter extends NewDoExerciseAdapter {

    /**
     * Set at construction and given to each non-blank fragment.
     */
    public String sourceType;

    public MockDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises,
                                 int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        if (e.materialAnalysis) {
            //先判断是不是左右结构
            MaterialExercise materialExercise = (MaterialExercise) e;
            // Comparing a constant with equals lets a null materialNumType fall through to the
            // normal single-material page instead of throwing. A value of "2" gets the blank
            // fragment instead.
            if ("2".equals(materialExercise.materialNumType)) {
                return new BlankOtherTypeFragment();
            } else {
                //如果不是左右则走通常的逻辑
                return SubjectSingleMaterialFragent.newInstance((MaterialExercise) e, sourceType);
            }
        } else if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Form 1 gives single-option, form 4 gives the subjective no-material page by
            // question_id, and forms 2 and 5 give multi-option. For example, form 4 with
            // question_id q gives SubjectiveNoMaterialFragment for q. Any other form gets the
            // blank fragment.
            switch (ex.form) {
                case 1://单选
                    return NewSingleOptionFragment.newInstance(ex.question_id, sourceType);
                case 4:
                    //填空题（无材料主观题）
                    return SubjectiveNoMaterialFragment.newInstance(ex.question_id, sourceType);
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
