/*
 * A material bottom fragment variant that only swaps in the mixed-paper subjective adapter, built
 * from the material exercise and a fixed int; everything else comes from
 * SubjectMaterialBottomFragment.
 */
package com.dalrotia.practice.fragment.evaluate;

import com.dalrotia.practice.adapter.SubjectMaterialBottomAdapter;
import com.dalrotia.practice.adapter.evaluate.MixedPaperZhuGuanHaveMaterialBottomAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.SubjectMaterialBottomFragment;

public class MixedPaperZhuGuanHaveMaterialBottomFragment extends SubjectMaterialBottomFragment{

    @Override
    public SubjectMaterialBottomAdapter createAdapter(Exercise materialExercise) {
        return new MixedPaperZhuGuanHaveMaterialBottomAdapter(materialExercise,11);
    }
}
