/*
 * Serializable holder for one indicator entry with optional sub-entries, plus selection state
 * (selected id, position, selected sub id) and a show-second flag, reachable through public fields
 * or accessors. The hasMore accessor is the only derived value, and every other accessor reads or
 * writes a single field.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;
import java.util.List;

public class SubjectIndicatorBean implements Serializable {

    public String name;
    public String id;
    public int secondLevelId;
    public int selectedId;
    public int selectPosition;
    public boolean showSecond;
    public  String indicatorName;
    public String selectSubId;
    public List<SubBean> sub;

    public boolean hasMore;

    public boolean isShowSecond() {
        return showSecond;
    }

    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }

    /**
     * Reads and writes secondLevelId despite its spelling, so by JavaBeans naming the property
     * seen through this pair is secondLeveId.
     */
    public int getSecondLeveId() {
        return secondLevelId;
    }

    public void setSecondLeveId(int secondLeveId) {
        this.secondLevelId = secondLeveId;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int type;

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The result comes from sub and type, not from the hasMore field, so setHasMore never changes
     * it. Because && binds tighter than ||, it is true when sub has at least one element or type
     * is 1. For example, a null sub with type 1 gives true, and an empty sub with type 0 gives
     * false.
     */
    public boolean isHasMore() {
        boolean result = false;
        if (sub != null && sub.size() > 0 || type == 1) {
            result = true;
        }
        return result;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getName() {
        return name;
    }


    public List<SubBean> getSub() {
        return sub;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public String getSelectSubId() {
        return selectSubId;
    }

    public void setSelectSubId(String selectSubId) {
        this.selectSubId = selectSubId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

}
