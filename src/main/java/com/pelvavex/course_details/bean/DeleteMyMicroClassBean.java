/*
 * Carries the reply to a delete request as a status flag, a message text and a data part.
 */
package com.pelvavex.course_details.bean;

public class DeleteMyMicroClassBean {

    public DataBean data;
    public String flag;
    public String infos;

    public DataBean getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    /**
     * Has no fields, so anything inside the reply's data part is dropped when mapped here.
     */
    public static class DataBean {
    }
}
