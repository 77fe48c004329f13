/*
 * Holds a diagnosis of an answer's key points, made of two YaoDian lists (inaccurate points and
 * missing points) and two counts. The fields are public and also have plain getters and setters,
 * so both ways of access read and write the same state. The counts are stored separately from the
 * list sizes, and nothing here derives one from the other.
 */
package com.dalrotia.practice.bean.shenlun;

import java.util.ArrayList;

public class WenTiZhenDuan {
    //不准确的要点
    public ArrayList<YaoDian> inaccurateYaoDians;
    //遗漏的要点
    public ArrayList<YaoDian> missingYaoDians;
    //要点匹配总数
    public int yaoDianMatchCount;
    //要点总数
    public int yaoDianTotalCount;

    /**
     * Returns the stored list itself, so a caller that edits it changes this object; it is null
     * until a setter or direct assignment fills it.
     */
    public ArrayList<YaoDian> getInaccurateYaoDians() {
        return inaccurateYaoDians;
    }

    public ArrayList<YaoDian> getMissingYaoDians() {
        return missingYaoDians;
    }

    /**
     * Stored as an int that defaults to 0 and is not computed from any list.
     */
    public int getYaoDianMatchCount() {
        return yaoDianMatchCount;
    }

    public int getYaoDianTotalCount() {
        return yaoDianTotalCount;
    }

    public void setInaccurateYaoDians(ArrayList<YaoDian> inaccurateYaoDians) {
        this.inaccurateYaoDians = inaccurateYaoDians;
    }

    public void setMissingYaoDians(ArrayList<YaoDian> missingYaoDians) {
        this.missingYaoDians = missingYaoDians;
    }

    public void setYaoDianMatchCount(int yaoDianMatchCount) {
        this.yaoDianMatchCount = yaoDianMatchCount;
    }

    public void setYaoDianTotalCount(int yaoDianTotalCount) {
        this.yaoDianTotalCount = yaoDianTotalCount;
    }
}
