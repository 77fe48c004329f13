package com.dalrotia.practice.bean.shenlun;

import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;

import java.util.ArrayList;

/**
 * One page of an essay paper: the materials and the questions written on them.
 */
public class ShenlunResult extends BaseExercise {

    public ArrayList<MaterialContentBean> material; //材料
    public ArrayList<Exercise> question; //问题

    public ArrayList<MaterialContentBean> getMaterial() {
        return material;
    }

    public ArrayList<Exercise> getQuestion() {
        return question;
    }

    public void setMaterial(ArrayList<MaterialContentBean> material) {
        this.material = material;
    }

    public void setQuestion(ArrayList<Exercise> question) {
        this.question = question;
    }
}
