/*
 * Top-level catalog data: a header (practiceMsg), a cataMsg entry, the list of first-level catalog
 * nodes and a jump flag. Only eachCanDo has logic, and it reads the header's flag bits.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import java.io.Serializable;
import java.util.List;

public class ExerciseDetailBean implements Serializable {

    public ExerciseDetailHead practiceMsg;

    public ExerciseDoBean cataMsg;

    public List<ExerciseDetailLevelFirst> catalog;

    public boolean jump;

    /**
     * 是否允许每个末端节点单独做题
     */
    public boolean eachCanDo() {
        // Reads bit value 2 of practiceMsg.flag, so flag 2 or 3 gives true and flag 1 gives false;
        // throws NullPointerException if practiceMsg was never set.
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
