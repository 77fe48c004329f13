/*
 * Serializable holder for one integer flag, is_first_study, which is read and written through a
 * getter and setter.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import java.io.Serializable;

public class ExerciseDoBean implements Serializable {

    public int is_first_study;

    public int getIs_first_study() {
        return is_first_study;
    }

    public void setIs_first_study(int is_first_study) {
        this.is_first_study = is_first_study;
    }
}
