/*
 * Serializable category of purchased corrections, pairing a type value with its name; both are
 * kept as strings.
 */
package com.dalrotia.tikulib.beans.correction;

import java.io.Serializable;

/**
 * 已购批改的分类
 */
public class MyBuyCorrectionRightType implements Serializable {

    public String type;
    public String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
