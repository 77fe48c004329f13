/*
 * Collects an order's handout application as public string fields with getters and setters, and
 * does no checks. order_code and order_id identify the order, and the other fields give the
 * receiver and the delivery address.
 */
package com.pelvavex.module_order.bean;

/**
 * The handout application form of an order: receiver, phone, area ids and address.
 */
public class ApplyHandoutParamsBean {

    /**
     * Stored apart from order_id, and nothing here keeps the two in step.
     */
    public String order_code;
    public String order_id;
    public String name;
    public String phone;
    /**
     * The area fields are separate strings, and nothing here checks that they match each other.
     * Any field left unset reads as null.
     */
    public String province;
    public String city;
    public String county;
    public String address;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
