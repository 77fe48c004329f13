/*
 * Wraps a single list of MyBuyCorrectionRightType objects, which stays null until set.
 */
package com.dalrotia.tikulib.beans.correction;

import java.util.List;

public class MyCorrectRightTypeRes {

    public List<MyBuyCorrectionRightType> list;

    public List<MyBuyCorrectionRightType> getList() {
        return list;
    }

    public void setList(List<MyBuyCorrectionRightType> list) {
        this.list = list;
    }
}
