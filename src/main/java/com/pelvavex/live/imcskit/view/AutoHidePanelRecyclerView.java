/*
 * Message list that asks its PanelHelper to close the input panel and keyboard when a touch
 * begins, then lets the list handle the gesture as usual.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PanelHelper;

/**
 * Message list that closes the open input panel and the keyboard when touched.
 */
public class AutoHidePanelRecyclerView extends RecyclerView {
    public PanelHelper panelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context) {
        super(context);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSwitchHelper(PanelHelper helper) {
        panelSwitchHelper = helper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_DOWN triggers the hide, so it runs once per gesture. Without a helper the
        // list behaves as a plain RecyclerView.
        if (e.getAction() == MotionEvent.ACTION_DOWN && panelSwitchHelper != null) {
            panelSwitchHelper.hidePanelAndKeyboard();
        }
        // The event still reaches the list, so scrolling and flinging keep working after the panel
        // closes.
        return super.onTouchEvent(e);
    }
}
