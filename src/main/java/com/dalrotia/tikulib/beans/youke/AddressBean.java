/*
 * Holds one delivery address: id, receiver, phone, province, city, area and street detail, plus an
 * int is_default flag. It has getters only, so code that changes an address writes the public
 * fields directly.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String address_id;
    public String receiver;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String detail_address;
    public int is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public int getIs_default() {
        return is_default;
    }
}
