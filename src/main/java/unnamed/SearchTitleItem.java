package unnamed;

/** A section heading in the search recommend list (item_search_title). */
public final class SearchTitleItem {
    private final String title;

    public SearchTitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
