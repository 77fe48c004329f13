/*
 * Builds the fragment for each entry of a full paper, whose list mixes Exercise entries with
 * ShenlunResult subjective entries. Exercises are routed by form to option or subjective pages
 * using question_id. ShenlunResult entries are routed by how many materials they carry, and are
 * passed whole with sourceType. Other types become a blank fragment. Unlike the other routers,
 * getItem never reads materialAnalysis.
 */
package com.dalrotia.practice.adapter.practice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotia.practice.adapter.NewDoExerciseAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.PaperSubjectSingleMaterialFragent;
import com.dalrotia.practice.fragment.SubjectMultiMaterialFragent;
import com.dalrotia.practice.fragment.SubjectNoMaterialsFragment;
import com.dalrotia.practice.fragment.SubjectiveNoMaterialFragment;

import java.util.ArrayList;
import java.util.List;

public class PaperDoExerciseAdapter extends NewDoExerciseAdapter {

    /**
     * Given to every non-blank fragment, whether it is built from an Exercise or from a
     * ShenlunResult.
     */
    public String sourceType;

    public PaperDoExerciseAdapter(FragmentManager fm, List<BaseExercise> exercises,
                                  int aimExercise, String sourceType) {
        super(fm, exercises, aimExercise);
        this.sourceType = sourceType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise e = exercises.get(position);
        if (e instanceof Exercise) {
            Exercise ex = (Exercise) e;
            // Form 1 gives single-option, form 4 gives subjective without material, and forms 2
            // and 5 give multi-option; any other form gets the blank fragment.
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
        } else if (e instanceof ShenlunResult) {
            ShenlunResult zhenshenData = (ShenlunResult) e;

            // The list is read without a null check, so a ShenlunResult here must carry a material
            // list, which may be empty.
            ArrayList<MaterialContentBean> m = zhenshenData.getMaterial();
            // Zero materials gives the no-material page, exactly one gives the single-material
            // page, and any larger count gives the multi-material page; for example, 3 materials
            // gives SubjectMultiMaterialFragent.
            if (m.size() == 0) {
                //无材料
                return SubjectNoMaterialsFragment.newInstance(zhenshenData, sourceType);
            } else if (m.size() == 1) {
                //单材料
                return PaperSubjectSingleMaterialFragent.newInstance(zhenshenData, sourceType);
            } else {
                //多材料
                return SubjectMultiMaterialFragent.newInstance(zhenshenData, sourceType);
            }
        } else {
            return new BlankOtherTypeFragment();
        }
    }
}
