/*
 * Single-method callback with no arguments whose handler returns a boolean to its caller.
 */
package unnamed;

public interface OnBackPressedListener {

    boolean onBackPressed();
}
