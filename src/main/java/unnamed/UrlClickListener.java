package unnamed;

/**
 * Told when a link in rich text is tapped; true means the tap was handled.
 */
public interface UrlClickListener {
    boolean urlClicked(String url);
}
