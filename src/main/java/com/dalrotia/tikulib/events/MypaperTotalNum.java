/*
 * Pairs a count with an int levelOneType; the constructor takes the count first, and only the
 * count has a setter.
 */
package com.dalrotia.tikulib.events;

public class MypaperTotalNum {
    public int num;
    public int levelOneType;

    public MypaperTotalNum(int num, int levelOneType) {
        this.levelOneType = levelOneType;
        this.num = num;
    }

    public int getLevelOneType() {
        return levelOneType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
