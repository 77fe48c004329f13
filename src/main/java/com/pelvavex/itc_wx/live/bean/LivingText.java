/*
 * Holds one text item placed on a page: position, colour, text, page and size, all kept as
 * strings. The constructor sets them together and the setters change them one at a time.
 */
package com.pelvavex.itc_wx.live.bean;

public class LivingText {

    public String x;

    public String y;

    public String color;

    public String text;

    public String page;

    public String textSize;

    /**
     * Arguments are stored exactly as given; numeric-looking values such as x, y and textSize are
     * not parsed or checked here.
     */
    public LivingText(String x, String y, String color, String text, String page, String textSize) {
        this.x = x;
        this.y = y;
        this.color = color;
        this.text = text;
        this.page = page;
        this.textSize = textSize;
    }

    public String getColor() {
        return color;
    }

    public String getPage() {
        return page;
    }

    public String getText() {
        return text;
    }

    public String getTextSize() {
        return textSize;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setColor(String color) {
        this.color = color;
    }


    public void setPage(String page) {
        this.page = page;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * page and textSize are left out of the printed form, so two texts that differ only in page or
     * size print the same.
     */
    @Override
    public String toString() {
        return "LivingText{" +
                "x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", color='" + color + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
