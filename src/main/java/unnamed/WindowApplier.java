/*
 * Declares one callback that receives a Window; implementers decide what to change on it.
 */
package unnamed;

import android.view.Window;

public interface WindowApplier {
    void applyWindow(Window window);
}
