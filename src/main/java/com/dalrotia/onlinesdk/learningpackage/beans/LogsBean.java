/*
 * Holds three free-text notes of a training log, namely the main problem, the training focus and
 * the training detail, as public fields with plain accessors. It is Serializable, so it can be
 * serialized inside a LearnPackageDetailCatalog, which keeps one in its logs field.
 */
package com.dalrotia.onlinesdk.learningpackage.beans;

import java.io.Serializable;

public class LogsBean implements Serializable {

    public String main_problem;
    public String training_focus;
    public String training_info;

    public String getMain_problem() {
        return main_problem;
    }

    public void setMain_problem(String main_problem) {
        this.main_problem = main_problem;
    }

    public String getTraining_focus() {
        return training_focus;
    }

    public void setTraining_focus(String training_focus) {
        this.training_focus = training_focus;
    }

    public String getTraining_info() {
        return training_info;
    }

    public void setTraining_info(String training_info) {
        this.training_info = training_info;
    }
}
