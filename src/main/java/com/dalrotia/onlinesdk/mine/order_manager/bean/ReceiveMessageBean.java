/*
 * Holds three strings, address, contact_phone and username, as public fields with getters and
 * setters, and is Serializable; since all three are Strings, default serialization handles it
 * without extra code.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.io.Serializable;

public class ReceiveMessageBean implements Serializable {
    public String address;
    public String contact_phone;
    public String username;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
