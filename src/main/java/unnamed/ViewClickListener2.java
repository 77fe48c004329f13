/*
 * Click callback that receives the clicked view together with its text label.
 */
package unnamed;

import android.view.View;

public interface ViewClickListener2 {
    void onClick(View view, String label);
}
