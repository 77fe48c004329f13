/*
 * Shows a focusable guide popup under an anchor view. The guide layout is inflated anew on each
 * call, and a tap anywhere on it closes it.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.CommonPopupWindow;

import unnamed.DensityUtil;

public class OtherMockFirstPopup {

    public Context context;

    public OtherMockFirstPopup(Context context) {
        this.context = context;
    }

    public void showNotesGuideFirst(View view) {
        View popView = View.inflate(context, R.layout.layout_other_mock_first_popwindow, null);
        final CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(context)
                .setView(popView)
                .setFocusable(true)
                .build();
        popView.setOnClickListener(view1 -> {
            if (context != null && popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

        });
        try {
            // Drops below the anchor, shifted 20 dp to the left. Any exception while showing is
            // only printed, so the guide just does not appear.
            popupWindow.showAsDropDown(view, -DensityUtil.dp2px(20), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
