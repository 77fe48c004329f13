/*
 * One row inside a group, holding question and record ids, a question type, a correctness mark, a
 * time as both text and milliseconds, two titles, a total and flags about its position. All fields
 * are public and the accessors only copy values, so nothing here keeps related fields consistent.
 */
package com.dalrotia.tikulib.beans.analysis;

public class GroupItem {
    /**
     * These are the candidate values for question_type: 1 and 2 match the note beside that field,
     * and TYPE_MIXED adds 3. Nothing here checks that question_type holds one of them.
     */
    public static final int TYPE_KEGUAN = 1;
    public static final int TYPE_ZHUGUAN = 2;
    public static final int TYPE_MIXED = 3;
    /**
     * The int fields default to 0 and the String fields to null, so an item that was never filled
     * in reads 0 or null rather than failing.
     */
    public int cate_id;

    public String difficulty;



    /**
     * Set independently of Group.groupName and GroupHeader.groupName, so the copies can differ.
     */
    public String groupName;

    public int orgin;
    public String practice_id;
    public String question_id;
    public int question_type;// 1表示客观题, 2表示主观题
    public String record_id;
    public String right; // √ ×
    /**
     * time and timeMills are separate fields, and setting one never updates the other.
     */
    public String time;
    public long timeMills;

    /**
     * isInLastGroup mirrors the group-level flag in GroupHeader, and isLastItemInGroup marks the
     * final row of its group. Both stay false until set.
     */
    public boolean isInLastGroup;
    public boolean isLastItemInGroup;

    public String title1;
    public String title2;
    /**
     * total is stored as text, not a number.
     */
    public String total;


    public int getCate_id(){
        return cate_id;
    }

    public String getDifficulty(){
        return difficulty;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getOrgin(){
        return orgin;
    }

    public String getPractice_id(){
        return practice_id;
    }

    public String getQuestion_id(){
        return question_id;
    }

    public int getQuestion_type(){
        return question_type;
    }

    public String getRecord_id(){
        return record_id;
    }

    public String getRight() {
        return right;
    }

    public String getTime() {
        return time;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTotal() {
        return total;
    }

    public boolean isInLastGroup() {
        return isInLastGroup;
    }


    public boolean isLastItemInGroup() {
        return isLastItemInGroup;
    }

    public void setCate_id(int value){
         cate_id=value;
    }

    public void setDifficulty(String value){
         difficulty=value;   }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInLastGroup(boolean inLastGroup) {
        isInLastGroup = inLastGroup;
    }

    public void setLastItemInGroup(boolean lastItemInGroup) {
        isLastItemInGroup = lastItemInGroup;
    }

    public void setOrgin(int value){
        orgin=value;
    }

    public void setPractice_id(String value){
        practice_id=value;
    }

    public void setQuestion_id(String value){
        question_id=value;
    }

    public void setQuestion_type(int value){
         question_type=value;
     }

    public void setRecord_id(String value){
        record_id=value;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTotal(String total) {
        this.total = total;
    }



}
