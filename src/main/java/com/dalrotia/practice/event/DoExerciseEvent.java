/*
 * Carries an action type plus the ViewPager position it concerns.
 */
package com.dalrotia.practice.event;

/**
 * 做题页事件：type 0 点击空白处（显示/隐藏标题栏），1 做完当前题进入下一题。
 */
public class DoExerciseEvent {

    public int type;

    public int positionInViewPager;
}
