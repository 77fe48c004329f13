/*
 * Callback that receives a pair of float coordinates during a drag.
 */
package unnamed;

public interface DragListener {
    void onDrag(float x, float y);
}
