/*
 * Callback invoked with the clicked View, which may be null.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewClickListener3 {
    void onViewClicked(@Nullable View view);
}
