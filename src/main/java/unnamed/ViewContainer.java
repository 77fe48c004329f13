/*
 * Contract for anything that accepts a child View through addView.
 */
package unnamed;

import android.view.View;

public interface ViewContainer {
    void addView(View view);
}
