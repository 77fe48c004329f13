/*
 * Serializable carrier of one integer, is_first_study, read and written as a raw value with no
 * interpretation here.
 */
package com.dalrotia.books.bean;

import java.io.Serializable;

public class  ExerciseDoBean implements Serializable{

    public int is_first_study;

    public int getIs_first_study() {
        return is_first_study;
    }

    public void setIs_first_study(int is_first_study) {
        this.is_first_study = is_first_study;
    }
}
