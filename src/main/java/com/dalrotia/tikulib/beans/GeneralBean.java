/*
 * Plain data holder pairing a name with a pre_score that is kept as a string, not a number.
 */
package com.dalrotia.tikulib.beans;

public class GeneralBean {

    public String name;
    public String pre_score;

    public String getName() {
        return name;
    }

    public String getPre_score() {
        return pre_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPre_score(String pre_score) {
        this.pre_score = pre_score;
    }
}
