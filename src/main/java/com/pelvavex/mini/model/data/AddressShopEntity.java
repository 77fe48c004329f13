package com.pelvavex.mini.model.data;

/**
 * A delivery address of the user; addressCode is the 12-digit area code.
 */
public class AddressShopEntity {

    private String addressCode;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }
}
