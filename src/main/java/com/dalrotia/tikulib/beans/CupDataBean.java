/*
 * Plain data holder with four string fields and two int fields, each exposed both as a public
 * field and through a getter and setter that pass the value through unchanged.
 */
package com.dalrotia.tikulib.beans;

public class CupDataBean {

    public String exerciseName;
    public String goodsId;
    /**
     * goodsType and type are separate ints that nothing here initializes, so both read 0 until a
     * setter or a direct assignment gives them a value.
     */
    public int goodsType;
    public String package_id;
    public String practice_id;
    public int type;

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
