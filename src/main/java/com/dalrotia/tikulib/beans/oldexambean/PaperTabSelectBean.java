/*
 * Holds the first- and second-level choice for one tab as two ints, and can be passed between
 * components as a Parcelable or through Java serialization. The no-argument constructor leaves
 * both at 0, so code that relies on -1 to mean no selection must set it explicitly.
 */
package com.dalrotia.tikulib.beans.oldexambean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 真题每个Tab上用户选中的一级、二级分类（-1 表示未选）
 */
public class PaperTabSelectBean implements Serializable, Parcelable {

    public int firstLevel;
    public int secondLevel;

    public PaperTabSelectBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: first level, then second.
     */
    protected PaperTabSelectBean(Parcel in) {
        firstLevel = in.readInt();
        secondLevel = in.readInt();
    }

    public static final Creator<PaperTabSelectBean> CREATOR = new Creator<PaperTabSelectBean>() {
        @Override
        public PaperTabSelectBean createFromParcel(Parcel in) {
            return new PaperTabSelectBean(in);
        }

        @Override
        public PaperTabSelectBean[] newArray(int size) {
            return new PaperTabSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstLevel);
        dest.writeInt(secondLevel);
    }

    public int getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(int firstLevel) {
        this.firstLevel = firstLevel;
    }

    public int getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(int secondLevel) {
        this.secondLevel = secondLevel;
    }
}
