/*
 * Mutable holder for a scroll callback, x and y scroll positions, an enabled flag and a page size,
 * exposed both as public fields and through getters and setters that read and write them directly.
 * Nothing is validated: any int is accepted, and until set the numbers are 0, enabled is false and
 * callback is null.
 */
package unnamed;

final public class ScrollState {
    /**
     * Scroll callback.
     */
    public ScrollCallback callback;

    /**
     * X scroll position.
     */
    public int scrollX;

    /**
     * Y scroll position.
     */
    public int scrollY;

    /**
     * Enabled state.
     */
    public boolean enabled;

    /**
     * Scroll item size.
     */
    public int pageSize;

    // -------------------- Getter & Setter -------------------- //

    public ScrollCallback getCallback() {
        return callback;
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
