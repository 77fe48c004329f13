package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Puts an animated emoji drawable into chat text.
 */
public class ApngSpan extends ImageSpan {

    public ApngSpan(Drawable drawable) {
        super(drawable);
    }
}
