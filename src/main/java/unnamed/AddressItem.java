package unnamed;

/**
 * A hot-city entry of the address picker (item_address_hotcity_child): the name it shows.
 */
public class AddressItem {
    private final String name;

    public AddressItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
