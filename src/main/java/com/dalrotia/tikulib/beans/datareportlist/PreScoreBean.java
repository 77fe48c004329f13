/*
 * Plain container for one record: a nullable id plus six lists of score beans, one each for
 * general, logic, means, num, speaks and total. Every field is public and is also reachable
 * through getters and setters that store and return references without copying or validation, so
 * every list stays null until its setter runs or the field is assigned.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.dalrotia.tikulib.beans.GeneralBean;
import com.dalrotia.tikulib.beans.LogicBean;
import com.dalrotia.tikulib.beans.MeansBean;
import com.dalrotia.tikulib.beans.NumBean;
import com.dalrotia.tikulib.beans.SpeaksBean;
import com.dalrotia.tikulib.beans.TotalBean;

import java.util.List;

public class PreScoreBean {

    public List<GeneralBean> general;
    /**
     * Boxed Long, null until set, so code unboxing it into a long has to handle that case first.
     */
    public Long id;
    public List<LogicBean> logic;
    public List<MeansBean> means;
    public List<NumBean> num;
    public List<SpeaksBean> speaks;
    public List<TotalBean> total;

    public List<GeneralBean> getGeneral() {
        return general;
    }

    public Long getId() {
        return id;
    }

    public List<LogicBean> getLogic() {
        return logic;
    }

    public List<MeansBean> getMeans() {
        return means;
    }

    public List<NumBean> getNum() {
        return num;
    }

    public List<SpeaksBean> getSpeaks() {
        return speaks;
    }

    public List<TotalBean> getTotal() {
        return total;
    }

    public void setGeneral(List<GeneralBean> general) {
        this.general = general;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogic(List<LogicBean> logic) {
        this.logic = logic;
    }

    public void setMeans(List<MeansBean> means) {
        this.means = means;
    }

    public void setNum(List<NumBean> num) {
        this.num = num;
    }

    public void setSpeaks(List<SpeaksBean> speaks) {
        this.speaks = speaks;
    }

    public void setTotal(List<TotalBean> total) {
        this.total = total;
    }
}
