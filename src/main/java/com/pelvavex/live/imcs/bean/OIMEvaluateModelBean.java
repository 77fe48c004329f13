/*
 * An evaluation payload: its type string and the list of choices a user can pick from.
 */
package com.pelvavex.live.imcs.bean;

import java.util.List;

public class OIMEvaluateModelBean {
    public String type;
    public List<EvaluateModelItemBean> item;

    public String getType() {
        return type;
    }

    public List<EvaluateModelItemBean> getItem() {
        return item;
    }
}
