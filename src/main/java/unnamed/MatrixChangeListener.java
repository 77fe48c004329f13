package unnamed;

import android.graphics.RectF;

/**
 * Single-method callback, so it can be given as a lambda.
 */
public interface MatrixChangeListener {
    /**
     * Called when the matrix changes.
     *
     * @param rect the resulting rectangle
     */
    void onMatrixChanged(RectF rect);
}
