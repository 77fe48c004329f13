/*
 * Pairs a name with a pre_score, both held as strings, in public fields with plain getters and
 * setters and no checks.
 */
package com.dalrotia.tikulib.beans;

public class TotalBean {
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
