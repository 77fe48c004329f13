package unnamed;

/**
 * A title row of the address lists (item_address_title): the text it shows.
 */
public class TitleItem {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
