/*
 * Single no-argument callback that implementers run on a cancel event.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
