/*
 * Callbacks telling a listener when a given view is pressed and released.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewActionListener {

    void onViewPressed(@NotNull View view);
    void onViewReleased(@NotNull View view);
}
