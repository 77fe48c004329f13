package unnamed;

/**
 * A click inside a component, with the tag of what was clicked and the link object behind it:
 * the pop-up ad reports its link, the search bar its bean and position.
 */
public interface ClickCallback {

    default void onClick(String tag, AdUrlEntity urlObj) {
    }

    /** A click without a position reports position 0. */
    default void onClick(String tag, Object urlObj) {
        onClick(tag, urlObj, 0);
    }

    default void onClick(String tag, Object urlObj, int position) {
    }
}
