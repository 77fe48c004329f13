/*
 * Wraps a total count and a list of error-exercise entries as a plain data holder.
 */
package com.dalrotia.tikulib.beans.exerciserecord;

import java.util.ArrayList;
import java.util.List;

public class ErrorExerciseRecordBean {

    public int total;

    public List<ErrorExerciseRecordListBean> data;

    /**
     * Lazily stores a new empty list when data is null, so getData never returns null; total is
     * not kept in step with the list's size.
     */
    public List<ErrorExerciseRecordListBean> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public int getTotal() {
        return total;
    }


    public void setData(List<ErrorExerciseRecordListBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
