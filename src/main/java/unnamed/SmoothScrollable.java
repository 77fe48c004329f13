/*
 * Contract for toggling and querying smooth scrollbars and whether scrolling is allowed.
 */
package unnamed;

public interface SmoothScrollable {
    void setSmoothScrollbarEnabled(boolean enabled);

    void setScrollable(boolean scrollable);

    boolean isSmoothScrollbarEnabled();

    boolean isScrollable();
}
