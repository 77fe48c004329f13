package com.dalrotia.onlinesdk.learningpackage.beans.jiangyi;

import com.blankj.utilcode.util.GsonUtils;

/**
 * A PDF lesson's id, name, size and url; stored as JSON in a lesson's extension.
 */
public class PDFInfo2 {
    public String ID;
    public String name;
    public String size;
    public String url;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson() {
        return GsonUtils.toJson(this);
    }
}
