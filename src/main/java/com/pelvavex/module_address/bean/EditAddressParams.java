/*
 * Holds the fields of an address form as public fields with matching getters and setters, with no
 * checks or conversions. A field that was never set reads as null.
 */
package com.pelvavex.module_address.bean;

/**
 * The address being edited: receiver, phone, the province/city/county codes and the street.
 */
public class EditAddressParams {
    public String name;
    public String phone;
    /**
     * Province, city and county are separate strings, and nothing here checks that the city
     * belongs to the province or the county to the city.
     */
    public String province;
    public String city;
    public String county;
    public String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
