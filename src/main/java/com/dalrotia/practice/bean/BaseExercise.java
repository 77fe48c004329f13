package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * One page of the practice pager: a single question ({@link Exercise}) or a material with its
 * questions ({@link MaterialExercise}).
 */
public class BaseExercise implements Serializable {

    /** 材料题页面 */
    public boolean materialAnalysis;

    /** 在ViewPager中的位置 */
    public int positionInViewPager;
}
