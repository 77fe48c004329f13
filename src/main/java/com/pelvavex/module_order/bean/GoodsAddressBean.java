/*
 * Holds one postal address as nine public strings and carries it across a Parcel. writeToParcel
 * writes the fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must stay in step. The code fields
 * province, city and county travel beside the *_name fields without being checked against them.
 * Null fields pass through, since Parcel's writeString and readString carry null.
 */
package com.pelvavex.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A postal address of the user: receiver, phone, the province/city/county codes and names, and the
 * street address. Parcelable, as the address screen hands the list back in its result.
 */
public class GoodsAddressBean implements Parcelable {
    public String name;
    public String phone;
    public String province;
    public String city;
    public String county;
    public String province_name;
    public String city_name;
    public String county_name;
    public String address;

    public GoodsAddressBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, phone, the three codes, the three
     * names, then address. Adding a field in only one of the two methods, or at different places
     * in them, shifts every later value into the wrong field.
     */
    protected GoodsAddressBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        county_name = in.readString();
        address = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the bean from a Parcel.
     * newArray only sizes an empty array, and createFromParcel does the reading.
     */
    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel in) {
            return new GoodsAddressBean(in);
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            return new GoodsAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(county_name);
        dest.writeString(address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
