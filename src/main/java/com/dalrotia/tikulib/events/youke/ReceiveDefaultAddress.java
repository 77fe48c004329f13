package com.dalrotia.tikulib.events.youke;

import com.dalrotia.tikulib.beans.youke.AddressBean;

/**
 * The address the user chose (or just saved) for the order being filled in.
 */
public class ReceiveDefaultAddress {

    public AddressBean addressBean;

    public ReceiveDefaultAddress(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
