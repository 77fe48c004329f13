/*
 * Holds one postal address record: an id, province, city, district and street detail, the contact
 * person and phone, created and updated strings, a default flag, a user name and an address label.
 * Each field has a getter and setter that move the value in or out with no checks. No
 * serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing members therefore changes that id, and instances serialized before the change no longer
 * deserialize.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class AddressNewBean  implements Serializable{

    public String address_id;
    public String province;
    public String city;
    public String district;
    public String location_detail;
    public String person_name;
    public String contact_phone;
    /**
     * Creation and update times are plain strings, so no parsing or time-zone handling happens
     * here.
     */
    public String created;
    public String updated;
    /**
     * Int flag that is 0 for a record where it was never set; the class gives no meaning to
     * particular values.
     */
    public int is_default;
    public String user_name;
    public String address_name;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation_detail() {
        return location_detail;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

}
