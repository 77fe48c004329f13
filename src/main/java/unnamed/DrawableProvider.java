/*
 * Supplies a Drawable for a string key; each implementation decides what the string refers to.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable(String str);
}
