/*
 * Declares one no-argument callback, onDestroy, with no return value.
 */
package unnamed;

public interface Destroyable {
    void onDestroy();
}
