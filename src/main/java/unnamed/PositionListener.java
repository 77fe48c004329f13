/*
 * Callback that receives the index of a selected or a removed position.
 */
package unnamed;

public interface PositionListener {

    public void onPositionSelected(int position);
    public void onPositionRemoved(int position);
}
