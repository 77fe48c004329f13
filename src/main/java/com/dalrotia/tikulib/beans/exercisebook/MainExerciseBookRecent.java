/*
 * Holds the recently studied book list and an int flag for whether more entries exist; both
 * accessors pass the fields through unchanged.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import java.util.List;

public class MainExerciseBookRecent {
    public List<RecentStudyBean> list;//最近学习的书籍列表
    public int ifMore;//最近学习的书籍列表是否有更多 0-无 1-有

    public int getIfMore() {
        return ifMore;
    }

    public void setIfMore(int ifMore) {
        this.ifMore = ifMore;
    }

    public List<RecentStudyBean> getList() {
        return list;
    }

    public void setList(List<RecentStudyBean> list) {
        this.list = list;
    }
}
