/*
 * Callback for a long click on a URL that returns a boolean result.
 */
package unnamed;

public interface UrlLongClickListener {
    boolean urlLongClick(String url);
}
