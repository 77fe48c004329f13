/*
 * Holds one province's id, name and list of cities as a Parcelable, so it can be passed through
 * Android Parcels. The Parcel constructor reads the fields back in the exact order writeToParcel
 * writes them: id, name, then the typed city list.
 */
package com.dalrotia.tikulib.view.widget.jdcitypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean implements Parcelable{
    public String id;
    public String name;
    public ArrayList<CityBean> cityList;

    public ProvinceBean(){

    }

    /**
     * Must read in the same order that writeToParcel writes. Reordering either side would put the
     * strings into the wrong fields.
     */
    public ProvinceBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel in) {
            return new ProvinceBean(in);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    /**
     * When no list is set, a fresh empty list is returned on each call and is not stored, so
     * adding cities to it changes nothing in this bean.
     */
    public ArrayList<CityBean> getCityList(){
        if (cityList==null){
            return new ArrayList<CityBean>();
        }
        return cityList;
    }

    public String getId(){
        if(id==null){
            return "";
        }
        return id;
    }

    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw field, so this can be null where getName would give "".
     */
    @Override
    public String toString() {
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
