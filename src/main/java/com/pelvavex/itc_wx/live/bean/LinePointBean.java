/*
 * Describes one point of a drawn line: x, y and colour stored as strings, plus the isDown and
 * notBreakPoint flags, all set by the single constructor.
 */
package com.pelvavex.itc_wx.live.bean;

public class LinePointBean {

    public boolean isDown;

    public boolean notBreakPoint;

    public String xPoint;

    public String yPoint;

    public String pointColor;

    /**
     * Parameter order differs from field order: the first argument sets isDown and the last sets
     * notBreakPoint, with x, y and color in between.
     */
    public LinePointBean(boolean isDownToSee, String x, String y, String color, boolean notBreak){

        this.isDown=isDownToSee;
        this.xPoint=x;
        this.yPoint=y;
        this.pointColor=color;
        this.notBreakPoint=notBreak;
    }

    public boolean getNotBreakPoint() {
        return notBreakPoint;
    }

    public String getPointColor() {
        return pointColor;
    }

    public String getXPoint() {
        return xPoint;
    }

    public String getYPoint() {
        return yPoint;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * The setter for isDown is named setDown.
     */
    public void setDown(boolean down) {
        isDown = down;
    }

    public void setNotBreakPoint(boolean notBreakPoint) {
        this.notBreakPoint = notBreakPoint;
    }

    public void setPointColor(String pointColor) {
        this.pointColor = pointColor;
    }

    public void setXPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public void setYPoint(String yPoint) {
        this.yPoint = yPoint;
    }
}
