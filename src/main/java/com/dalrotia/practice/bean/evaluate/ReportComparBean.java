/*
 * Pairs an exam with a position and an int isPosition flag, exposed through plain accessors.
 */
package com.dalrotia.practice.bean.evaluate;

public class ReportComparBean {

    public ExamBean exam;
    public PositionBean position;
    public int isPosition;

    public ExamBean getExam() {
        return exam;
    }

    public int getIsPosition() {
        return isPosition;
    }

    /**
     * Bean introspection derives positionP from this getter but position from setPosition, so
     * mappers that pair getters with setters treat them as two different properties.
     */
    public PositionBean getPositionP() {
        return position;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

}
