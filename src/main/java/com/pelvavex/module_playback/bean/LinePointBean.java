/*
 * One sampled point of a drawn stroke. It holds whether it marks a down event, its x and y as
 * strings, a colour string and a notBreakPoint flag. Callers must parse the coordinates and the
 * colour, because the bean stores their text as given and does no checks or conversion.
 */
package com.pelvavex.module_playback.bean;

public class LinePointBean  {

    /**
     * isDown() reads this field; a field and a method may share a name in Java.
     */
    public boolean isDown;
    public String xPoint;
    public String yPoint;
    public String pointColor;
    public boolean notBreakPoint;

    /**
     * The arguments come in field order: down flag, x, y, colour, then the break-point flag.
     */
    public LinePointBean(boolean isDown, String xPoint, String yPoint, String pointColor,boolean notBreakPoint) {
        this.isDown = isDown;
        this.xPoint = xPoint;
        this.yPoint = yPoint;
        this.pointColor = pointColor;
        this.notBreakPoint = notBreakPoint;
    }

    public boolean getNotBreakPoint() {
        return notBreakPoint;
    }

    public void setNotBreakPoint(boolean notBreakPoint) {
        this.notBreakPoint = notBreakPoint;
    }

    public String getPointColor() {
        return pointColor;
    }

    public void setPointColor(String pointColor) {
        this.pointColor = pointColor;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    /**
     * The accessor names use upper-case X and Y while the fields use lower-case xPoint and yPoint.
     */
    public String getXPoint() {
        return xPoint;
    }

    public void setXPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public String getYPoint() {
        return yPoint;
    }

    public void setYPoint(String yPoint) {
        this.yPoint = yPoint;
    }
}
