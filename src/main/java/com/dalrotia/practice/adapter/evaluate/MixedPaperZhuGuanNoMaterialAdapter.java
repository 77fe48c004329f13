package com.dalrotia.practice.adapter.evaluate;

import com.dalrotia.practice.bean.Exercise;

/**
 * Subjective question without material in a mixed paper: the same rows as the bottom part of a
 * material question; the keyboard's done key goes to the next question of the outer pager.
 */
public class MixedPaperZhuGuanNoMaterialAdapter extends MixedPaperZhuGuanHaveMaterialBottomAdapter {

    public MixedPaperZhuGuanNoMaterialAdapter(Exercise exercise) {
        super(exercise, TYPE_OUTSIDE_PAGER_NEXT);
    }
}
