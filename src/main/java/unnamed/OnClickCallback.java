/*
 * Callback with a single no-argument onClick method.
 */
package unnamed;

public interface OnClickCallback {
    void onClick();
}
