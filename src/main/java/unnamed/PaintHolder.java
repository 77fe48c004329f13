/*
 * Pairs a Paint with the IndicatorOptions it is drawn with; both fields stay public and
 * replaceable.
 */
package unnamed;

import android.graphics.Paint;

import androidx.annotation.NonNull;

public class PaintHolder {

    public IndicatorOptions config;

    public Paint paint;

    public PaintHolder(@NonNull Paint paint, @NonNull IndicatorOptions config) {
        this.paint = paint;
        this.config = config;
    }

}
