/*
 * Pairs an int code and a message with a list of ComponentModel objects. The two-argument
 * constructor sets only code and msg, so componentModels stays null until setComponentModels is
 * called.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import java.util.List;

public class TempComponentModel {
    /**
     * Stays 0 when the no-argument constructor is used and nothing is set.
     */
    public int code;
    public String msg;
    public List<ComponentModel> componentModels;

    public TempComponentModel() {
    }

    public TempComponentModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public List<ComponentModel> getComponentModels() {
        return componentModels;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setComponentModels(List<ComponentModel> componentModels) {
        this.componentModels = componentModels;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
