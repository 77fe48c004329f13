/*
 * Header data for one practice: titles, category and pattern, difficulty, record id, question
 * counts, cover style and integer flag fields. The int fields become booleans by comparison with
 * fixed values: most test == 1, isDisplayParentNode tests == 2, isBigPractice accepts category 2
 * or 3, and hasTotalReport and allowEachLeafDoExercise test separate bits of flag. Two getters
 * normalise their values: getTotal_number clamps non-positive counts to 1, and
 * getPractice_difficulty maps empty and zero-like strings to "".
 */
package com.dalrotia.component_exercise_book.bean.catalog;

import android.text.TextUtils;

import java.io.Serializable;

public class ExerciseDetailHead implements Serializable {

    public String big_title;

    public String small_title;

    /**
     * 练习类型
     */
    public int practice_cate;

    public int practice_pattern;

    public String practice_detail;

    public String practice_difficulty;

    public String record_id;

    public int done_count;

    /**
     * 题量
     */
    public int total_number;

    public int correct_count;

    /**
     * 封面样式
     */
    public int practice_cover_color;

    public String practice_name;

    public String brief_desc;

    /**
     * 是否显示整卷批注
     */
    public int is_show_global_comment;

    /**
     * 是否已经完成做题
     */
    public int is_done;

    /**
     * 当前的书架id
     */
    public String bookshelf_id;

    /**
     * 位标记：1 整卷报告，2 分支末端做题
     */
    public int flag;

    /**
     * 是否是学生免费
     */
    public int student_free;

    /**
     * 是否展开父节点
     */
    public int display_parent_node;

    /**
     * 是否是薄弱考点练习
     */
    public int is_weakness_practice;

    /**
     * 全部刷新的权限
     */
    public int allow_refresh_cate;

    /**
     * Only the value 1 grants full refresh; 0 or any other value gives false.
     */
    public boolean allRefreshCate() {
        return allow_refresh_cate == 1;
    }

    /**
     * Unlike most flags here this compares with 2, so display_parent_node 1 gives false.
     */
    public boolean isDisplayParentNode() {
        return display_parent_node == 2;
    }

    /**
     * Masks bit value 2 of flag, independent of bit 1: flag 2 or 3 gives true, flag 0 or 1 gives
     * false.
     */
    public boolean allowEachLeafDoExercise() {
        return (flag & 2) == 2;
    }

    public String getBig_title() {
        return big_title;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public int getPractice_cate() {
        return practice_cate;
    }

    public String getPractice_detail() {
        return practice_detail;
    }


    public String getRecord_id() {
        return record_id;
    }

    /**
     * Never returns less than 1: a zero or negative total_number is overwritten with 1 in the
     * field itself, so after one call the stored value is 1 too. For example 0 becomes 1 for good,
     * while 5 passes through unchanged.
     */
    public int getTotal_number() {
        if (total_number <= 0) {
            total_number = 1;
        }
        return total_number;
    }

    public int getIs_show_global_comment() {
        return is_show_global_comment;
    }

    public int getIs_done() {
        return is_done;
    }

    public int getPractice_cover_color() {
        return practice_cover_color;
    }

    public String getPractice_name() {
        return practice_name;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public int getPractice_pattern() {
        return practice_pattern;
    }

    /**
     * 是否有整卷报告
     */
    public boolean hasTotalReport() {
        // Masks bit value 1 of flag: odd flags such as 1 or 3 give true, even ones such as 0 or 2
        // give false.
        return (flag & 1) == 1;
    }

    /**
     * 是否存在整卷批注 is_show_global_comment
     */
    public boolean showGlobalComment() {
        return is_show_global_comment == 1;
    }

    /**
     * 是否已经答完题目了 is_done
     */
    public boolean isExerciseDone() {
        // Only is_done 1 counts as finished; any other value, including 2, gives false.
        return is_done == 1;
    }

    public void setSmall_title(String small_title) {
        this.small_title = small_title;
    }

    public String getSmall_title() {
        return small_title;
    }

    public void setBookshelf_id(String bookshelf_id) {
        this.bookshelf_id = bookshelf_id;
    }

    public String getBookshelf_id() {
        return bookshelf_id;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * True for practice_cate 2 or 3; 0, 1 and every other category give false.
     */
    public boolean isBigPractice() {
        return practice_cate == 2 || practice_cate == 3;
    }

    /**
     * Returns "" for null, empty, "0", "0.0" or "0.00", so a zero difficulty comes back blank.
     * Other forms such as "0.000" or "0.5" are returned unchanged, and because the comparison is
     * exact string equality, " 0" is returned unchanged as well.
     */
    public String getPractice_difficulty() {
        if (TextUtils.isEmpty(practice_difficulty) || practice_difficulty.equals("0")
                || practice_difficulty.equals("0.0") || practice_difficulty.equals("0.00"))
            return "";
        else
            return practice_difficulty;
    }

    /**
     * 是否是学生免费
     */
    public boolean isStudentFree() {
        // Only student_free 1 gives true.
        return student_free == 1;
    }

    /**
     * Only is_weakness_practice 1 gives true; the field starts at 0, so an unset value reads
     * false.
     */
    public boolean isWeaknessPractice() {
        return is_weakness_practice == 1;
    }

    public void setDisplay_parent_node(int display_parent_node) {
        this.display_parent_node = display_parent_node;
    }

    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    public void setAllow_refresh_cate(int allow_refresh_cate) {
        this.allow_refresh_cate = allow_refresh_cate;
    }

    public void setBig_title(String big_title) {
        this.big_title = big_title;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setIs_show_global_comment(int is_show_global_comment) {
        this.is_show_global_comment = is_show_global_comment;
    }

    public void setIs_weakness_practice(int is_weakness_practice) {
        this.is_weakness_practice = is_weakness_practice;
    }

    public void setPractice_name(String practice_name) {
        this.practice_name = practice_name;
    }

    public void setPractice_difficulty(String practice_difficulty) {
        this.practice_difficulty = practice_difficulty;
    }

    public void setPractice_cate(int practice_cate) {
        this.practice_cate = practice_cate;
    }

    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
    }

    public void setPractice_detail(String practice_detail) {
        this.practice_detail = practice_detail;
    }

    public void setPractice_pattern(int practice_pattern) {
        this.practice_pattern = practice_pattern;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }
}
