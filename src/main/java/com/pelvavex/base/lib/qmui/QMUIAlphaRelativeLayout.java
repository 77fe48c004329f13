/*
 * A RelativeLayout that passes enabled and pressed state changes to a QMUIAlphaViewHelper, which
 * adjusts the view's alpha for those states when the matching option is on. The helper is created
 * on first use. As a result, the constructors do no extra work and the options can be set at any
 * time.
 */
package com.pelvavex.base.lib.qmui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaViewInf;
import com.qmuiteam.qmui.alpha.QMUIAlphaViewHelper;

public class QMUIAlphaRelativeLayout extends RelativeLayout implements QMUIAlphaViewInf {
    public QMUIAlphaViewHelper alphaHelper;

    public QMUIAlphaRelativeLayout(Context context) {
        super(context);
    }
    public QMUIAlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public QMUIAlphaRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lazily creates the helper. Every member reaches it through here, so alphaHelper is non-null
     * after the first call.
     */
    private QMUIAlphaViewHelper getAlphaViewHelper() {
        if (alphaHelper == null) {
            alphaHelper = new QMUIAlphaViewHelper(this);
        }
        return this.alphaHelper;
    }

    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The framework state is updated first, so the helper reacts to the state the view now
        // has.
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Same order as setEnabled: the view becomes pressed first, then the helper is told.
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }
}
