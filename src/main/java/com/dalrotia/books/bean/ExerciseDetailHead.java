/*
 * Serializable practice header, made mostly of raw integer and string fields with plain accessors.
 * Several int fields act as switches that are true only at one fixed value. flag is read as a bit
 * set: bit value 1 drives hasTotalReport and bit value 2 drives allowEachLeafDoExercise. Two
 * getters change what they return: getPractice_difficulty hides zero-like strings, and
 * getTotal_number forces a minimum of one.
 */
package com.dalrotia.books.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ExerciseDetailHead implements Serializable{

    public String small_title;
    public String big_title;
    public String bookshelf_id;
    public int flag;
    public int total_number;
    public String record_id;
    public String practice_name;
    public int correct_count;
    public int done_count;
    public int practice_cate;
    public int practice_cover_color;
    public int practice_pattern;
    public String practice_detail;
    public String practice_difficulty;
    public String brief_desc;
    public int is_done;
    public int is_show_global_comment;
    public int display_parent_node;//是否加载本级的父级节点

    public int allow_refresh_cate;
    public int is_weakness_practice;//是否是弱项加练 1-是

    public int student_free;//1-免费

    //解锁类型
    public String unlock_mode;

    public boolean allRefreshCate(){
       // True only when allow_refresh_cate is exactly 1; 0, 2 or any other value gives false.
       return allow_refresh_cate == 1;
    }

    public boolean allowEachLeafDoExercise(){
        // Tests bit value 2 alone, so a flag of 2 or 3 gives true and a flag of 1 gives false.
        return (2 & flag)==2;
    }

    public String getBig_title() {
        return big_title;
    }

    public String getBookshelf_id() {
        return bookshelf_id;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public int getFlag() {
        return flag;
    }

    public int getIs_done() {
        return is_done;
    }

    public int getIs_show_global_comment() {
        return is_show_global_comment;
    }

    public int getPractice_cate() {
        return practice_cate;
    }

    public int getPractice_cover_color() {
        return practice_cover_color;
    }

    public String getPractice_detail() {
        return practice_detail;
    }

    public String getPractice_difficulty() {
        // Returns "" for null, empty, "0", "0.0" or "0.00"; any other text is returned unchanged,
        // including "0.000" or " 0".
        if (!TextUtils.isEmpty(practice_difficulty)
                && !practice_difficulty.equals("0")
                && !practice_difficulty.equals("0.0")
                && !practice_difficulty.equals("0.00")) {
            return practice_difficulty;
        }

        return "";
    }

    public String getPractice_name() {
        return practice_name;
    }

    public int getPractice_pattern() {
        return practice_pattern;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getSmall_title() {
        return small_title;
    }

    public int getTotal_number() {
        // Raises a zero or negative total to 1 and writes it back to the field, so 0 or -5 both
        // read as 1 from then on and this getter never returns less than 1.
        if (total_number <= 0) {
            total_number = 1;
        }
        return total_number;
    }

    public String getUnlock_mode() {
        return unlock_mode;
    }

    public boolean hasTotalReport() {
        // Bit value 1 of flag; a flag of 3 makes both this and allowEachLeafDoExercise true, while
        // a flag of 2 makes only the latter true.
        return (flag & 1) == 1;
    }
    public boolean isBigPractice(){
        // Categories 2 and 3 both count; any other value, including 0, does not.
        return practice_cate == 2 || practice_cate == 3;
    }

    public boolean showGlobalComment(){
        return is_show_global_comment == 1;
    }

    public boolean isDisplayParentNode(){
        // Matches 2, not 1, unlike the other switches here; a display_parent_node of 1 gives
        // false.
        return display_parent_node == 2;
    }

    public boolean isExerciseDone(){
        return is_done == 1;
    }

    public boolean isStudentFree(){
        return student_free == 1;
    }

    public boolean isWeaknessPractice() {
        return is_weakness_practice == 1;
    }

    public void setAllow_refresh_cate(int allow_refresh_cate) {
        this.allow_refresh_cate = allow_refresh_cate;
    }

    public void setBig_title(String big_title) {
        this.big_title = big_title;
    }

    public void setBookshelf_id(String bookshelf_id) {
        this.bookshelf_id = bookshelf_id;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setDisplay_parent_node(int display_parent_node) {
        this.display_parent_node = display_parent_node;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setIs_show_global_comment(int is_show_global_comment) {
        this.is_show_global_comment = is_show_global_comment;
    }

    public void setIs_weakness_practice(int is_weakness_practice) {
        this.is_weakness_practice = is_weakness_practice;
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

    /**
     * Stored as given; zero-like values are filtered only by the getter.
     */
    public void setPractice_difficulty(String practice_difficulty) {
        this.practice_difficulty = practice_difficulty;
    }

    public void setPractice_name(String practice_name) {
        this.practice_name = practice_name;
    }

    public void setPractice_pattern(int practice_pattern) {
        this.practice_pattern = practice_pattern;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setSmall_title(String small_title) {
        this.small_title = small_title;
    }

    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    /**
     * Stored as given; the minimum of 1 is applied only on read.
     */
    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public void setUnlock_mode(String unlock_mode) {
        this.unlock_mode = unlock_mode;
    }
}
