/*
 * Serializable holder for one catalog response: a study flag bean, the first-level catalog list,
 * the practice header and a jump flag, with plain accessors.
 */
package com.dalrotia.books.bean;

import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;

import java.io.Serializable;
import java.util.List;

public class ExerciseDetailBean implements Serializable{
    public ExerciseDoBean cataMsg;
    public List<ExerciseDetailLevelFirst> catalog;
    public ExerciseDetailHead practiceMsg;
    public boolean jump;

    /**
     * Reports bit value 2 of the header's flag; practiceMsg must already be set, because it is
     * read without a null check.
     */
    public boolean eachCanDo(){
       return practiceMsg.allowEachLeafDoExercise();
    }

    public ExerciseDoBean getCataMsg() {
        return cataMsg;
    }

    public List<ExerciseDetailLevelFirst> getCatalog() {
        return catalog;
    }

    public ExerciseDetailHead getPracticeMsg() {
        return practiceMsg;
    }

    public boolean isJump() {
        return jump;
    }

    public void setCataMsg(ExerciseDoBean cataMsg) {
        this.cataMsg = cataMsg;
    }

    public void setCatalog(List<ExerciseDetailLevelFirst> catalog) {
        this.catalog = catalog;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public void setPracticeMsg(ExerciseDetailHead practiceMsg) {
        this.practiceMsg = practiceMsg;
    }

}
