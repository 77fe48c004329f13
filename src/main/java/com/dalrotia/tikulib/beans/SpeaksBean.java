/*
 * Plain holder for two Strings, name and pre_score; both are public, start null, and the accessors
 * only read or assign them.
 */
package com.dalrotia.tikulib.beans;

public class SpeaksBean {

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
