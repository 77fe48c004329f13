/*
 * A Parcelable entry with an id, a name and a list of DistrictBean children. writeToParcel and the
 * Parcel constructor must stay in step: both handle id, then name, then the typed list. If the
 * order changes on one side only, the other side reads fields into the wrong slots.
 */
package com.dalrotia.tikulib.view.widget.jdcitypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CityBean implements Parcelable {
    public String id;
    public String name;
    public ArrayList<DistrictBean> cityList;

    public CityBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    public CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // DistrictBean.CREATOR rebuilds each element that writeTypedList wrote.
        cityList = in.createTypedArrayList(DistrictBean.CREATOR);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    /**
     * When cityList is null, this returns a fresh empty list that is not stored, so adding to it
     * leaves the bean unchanged.
     */
    public ArrayList<DistrictBean> getCityList() {
        if (cityList == null) {
            return new ArrayList<DistrictBean>();
        }
        return cityList;
    }

    public String getId() {
        // Callers get "" instead of null.
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        // Unlike getName, this returns the raw field, which can be null.
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(cityList);
    }
}
