/*
 * Holds a name and a pre_score, both strings, with plain accessors. No conversion or validation is
 * done.
 */
package com.dalrotia.tikulib.beans;

public class MeansBean {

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
