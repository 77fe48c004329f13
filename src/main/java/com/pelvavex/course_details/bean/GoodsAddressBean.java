/*
 * Keeps an address as six separate strings with getters only. Nothing here joins province_name,
 * city_name, county_name and address, so a caller building one line must concatenate them and
 * handle any null part.
 */
package com.pelvavex.course_details.bean;

/**
 * A postal address of the user.
 */
public class GoodsAddressBean {
    public String name;
    public String phone;
    public String province_name;
    public String city_name;
    public String county_name;
    public String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getAddress() {
        return address;
    }
}
