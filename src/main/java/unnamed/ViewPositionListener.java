/*
 * Listener that receives a position, top and left values, and the View they concern.
 */
package unnamed;

import android.view.View;

public interface ViewPositionListener {
    void onPositionChanged(int position, int top, int left, View view);

}
