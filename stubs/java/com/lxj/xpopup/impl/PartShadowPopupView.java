// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

/** A drop-down popup: its content starts just under atView. */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            setPadding(0, location[1] + atView.getHeight(), 0, 0);
            setClipToPadding(true);
        }
        return super.show();
    }
}
