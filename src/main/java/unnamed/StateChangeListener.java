/*
 * Callback that receives a state change as two flags, shrink and immediate.
 */
package unnamed;

public interface StateChangeListener {

    void onStateChanged(boolean shrink, boolean immediate);
}
