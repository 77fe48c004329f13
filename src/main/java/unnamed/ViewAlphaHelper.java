/*
 * Sets a view's alpha to reflect its pressed and disabled states, holding the view only weakly.
 * Once the view is collected, every update does nothing. setChangeAlphaWhenDisabled reapplies the
 * enabled-state alpha at once.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;

public class ViewAlphaHelper {
    public boolean changeAlphaWhenDisabled = true;
    public float disabledAlpha = 0.5f;
    public float normalAlpha = 1.0f;
    public float pressedAlpha = 0.5f;
    public boolean useClickableAlpha = true;
    public WeakReference<View> viewRef;

    public ViewAlphaHelper(@NonNull View view) {
        this.viewRef = new WeakReference<>(view);
        // The 0.5 field defaults are replaced by the theme's pressed and disabled alpha
        // attributes.
        this.pressedAlpha = ThemeResHelper.getAttrFloat(view.getContext(), R.attr.qmui_alpha_pressed);
        this.disabledAlpha = ThemeResHelper.getAttrFloat(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    public ViewAlphaHelper(@NonNull View view, float f, float f2) {
        this.viewRef = new WeakReference<>(view);
        this.pressedAlpha = f;
        this.disabledAlpha = f2;
    }

    public void updateAlpha(View view, boolean z) {
        View view2 = this.viewRef.get();
        if (view2 == null) {
            return;
        }
        // With the disabled option off, a disabled view keeps the normal alpha, for example 1.0
        // instead of 0.5.
        float f = this.changeAlphaWhenDisabled ? (z ? this.normalAlpha : this.disabledAlpha) : this.normalAlpha;
        // The held view's enabled state is synced to z only when a different view is passed, so
        // passing the held view itself never calls setEnabled.
        if (view != view2 && view2.isEnabled() != z) {
            view2.setEnabled(z);
        }
        view2.setAlpha(f);
    }

    public void setUseClickableAlpha(boolean z) {
        this.useClickableAlpha = z;
    }

    public void setChangeAlphaWhenDisabled(boolean z) {
        this.changeAlphaWhenDisabled = z;
        View view = this.viewRef.get();
        if (view != null) {
            updateAlpha(view, view.isEnabled());
        }
    }

    public void updatePressedAlpha(View view, boolean z) {
        View view2 = this.viewRef.get();
        if (view2 != null) {
            if (view.isEnabled()) {
                // Pressed alpha needs an enabled, clickable, pressed view with the clickable
                // option on. A disabled view with the disabled option off keeps its current alpha.
                view2.setAlpha((this.useClickableAlpha && z && view.isClickable()) ? this.pressedAlpha : this.normalAlpha);
            } else if (this.changeAlphaWhenDisabled) {
                view2.setAlpha(this.disabledAlpha);
            }
        }
    }
}
