// Stand-in for PanelSwitchHelper (com.effective.android.panel), not served by Maven Central: only the members this app calls.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One switchable input panel (emoji, more …), known by its view id. */
public class PanelView extends FrameLayout {
    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
