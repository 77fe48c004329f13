/*
 * The diagnose_content of an AiCorrectContentBean: a header string and two separate lists,
 * miss_point and inaccurate_point, that share the element type MissPointBean.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

public class DiagnoseContentBean implements Serializable {
    public String header_text;
    /**
     * Each list is null until set, and the setters keep the caller's list reference rather than
     * copying it.
     */
    public List<MissPointBean> miss_point;
    public List<MissPointBean> inaccurate_point;

    public String getHeader_text() {
        return header_text;
    }

    public List<MissPointBean> getInaccurate_point() {
        return inaccurate_point;
    }

    public List<MissPointBean> getMiss_point() {
        return miss_point;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public void setInaccurate_point(List<MissPointBean> inaccurate_point) {
        this.inaccurate_point = inaccurate_point;
    }

    public void setMiss_point(List<MissPointBean> miss_point) {
        this.miss_point = miss_point;
    }
}
