/*
 * Callback told whether something has just been opened or closed.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean opened);
}
