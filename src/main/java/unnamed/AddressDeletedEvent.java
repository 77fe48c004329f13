/*
 * An immutable event holding the id of the removed address, fixed at construction.
 */
package unnamed;

/**
 * 删除了一个收货地址
 */
public class AddressDeletedEvent {
    private final String addressId;

    public AddressDeletedEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
