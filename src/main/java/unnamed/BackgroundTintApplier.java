/*
 * Applies a background tint list only to views implementing TintableBackgroundView; other views
 * are left unchanged and attrName is ignored.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

public class BackgroundTintApplier extends ColorStateListApplier {
    @Override
    public void applyBackgroundTint(View view, String attrName, ColorStateList backgroundTintList) {
        if (view instanceof TintableBackgroundView) {
            ((TintableBackgroundView) view).setSupportBackgroundTintList(backgroundTintList);
        }

    }
}
