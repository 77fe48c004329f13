/*
 * Callback interface with one method, onReady, that takes no arguments.
 */
package unnamed;

public interface ReadyListener {
    void onReady();
}
