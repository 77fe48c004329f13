/*
 * Carries a list of exercises, stored and returned as the same list object.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;

/**
 * 刷题页发出的已做题统计：当前全部题目
 */
public class RefreshExerciseDoneCount {

    public ArrayList<Exercise> exercises;

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(ArrayList<Exercise> exercises) {
        this.exercises = exercises;
    }
}
