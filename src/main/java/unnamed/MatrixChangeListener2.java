/*
 * Callback that receives a RectF each time a matrix change is reported.
 */
package unnamed;

import android.graphics.RectF;

public interface MatrixChangeListener2 {
    void onMatrixChanged(RectF rectF);
}
