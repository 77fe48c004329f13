/*
 * An immutable event carrying the chosen UserAddress, set once at construction and read with
 * getAddress.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

/**
 * 在地址列表里选中了一个收货地址
 */
public class AddressSelectedEvent {
    private final UserAddress address;

    public AddressSelectedEvent(UserAddress address) {
        this.address = address;
    }

    public UserAddress getAddress() {
        return address;
    }
}
