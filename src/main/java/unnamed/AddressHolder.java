/*
 * Mutable holder for one UserAddress, exposed both as a public field and through its getter and
 * setter.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

public class AddressHolder {

    public UserAddress address;

    public UserAddress getAddress() {
        return address;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }
}
