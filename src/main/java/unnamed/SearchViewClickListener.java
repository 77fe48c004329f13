package unnamed;

/** A search box's clicks (tag "search" with the keyword and its source, or "cancel") as one call. */
public interface SearchViewClickListener extends ClickCallback {

    void onSearchViewClick(String tag, Object text, int source);

    @Override
    default void onClick(String tag, Object urlObj) {
        onSearchViewClick(tag, urlObj, 0);
    }

    @Override
    default void onClick(String tag, Object urlObj, int position) {
        onSearchViewClick(tag, urlObj, position);
    }
}
