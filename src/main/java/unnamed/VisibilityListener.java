/*
 * Callback pair for a component's show and close events.
 */
package unnamed;

public interface VisibilityListener {
    void onClose();

    void onShow();
}
