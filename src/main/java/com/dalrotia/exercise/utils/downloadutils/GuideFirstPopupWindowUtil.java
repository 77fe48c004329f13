/*
 * Shows a one-time guide bubble as a drop-down next to an anchor view, and closes it when the
 * bubble is tapped. The bubble is built from the guide layout, with its text and close icon hidden
 * and an image used as its background. It is measured before showing so its width can be used to
 * place it.
 */
package com.dalrotia.exercise.utils.downloadutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.CommonPopupWindow;

import unnamed.DisplayUtils;

public class GuideFirstPopupWindowUtil {

    public Context context;

    public GuideFirstPopupWindowUtil(Context context) {
        this.context = context;
    }

    public static Context getContext(GuideFirstPopupWindowUtil util) {
        return util.context;
    }

    public void showGuidePopup(View view){
        View top = View.inflate(context, R.layout.exercise_layout_guide_popwindow, null);
        TextView tvShowPopwindow = top.findViewById(R.id.tv_show_popwindow);
        ImageView iconDelete = top.findViewById(R.id.icon_delete);
        // Both views are hidden, so the text set below never shows; the bubble's content comes
        // from the background image.
        tvShowPopwindow.setVisibility(View.GONE);
        iconDelete.setVisibility(View.GONE);
        RelativeLayout rlParent = top.findViewById(R.id.rl_parent);
        rlParent.setBackground(context.getResources().getDrawable(R.mipmap.icon_notes_guide_first));
        String text = "除了在线答题，你也可以将试卷下\n载到本地，并批量快速录入答题卡";
        tvShowPopwindow.setText(text);
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(context)
                .setView(top)
                .setFocusable(true)
                .build();
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the popup is still showing, so a second tap during
                // dismissal does nothing.
                if (getContext(GuideFirstPopupWindowUtil.this) != null  && popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        try {
            // Measuring with UNSPECIFIED gives the content's natural width before the popup is on
            // screen, which the x offset needs.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The x offset places the popup's right edge 38dp to the right of the anchor's left
            // edge, and the y offset lifts it 10dp up over the anchor. For example, a 300px-wide
            // bubble at density 2 gets x = -300 + 76 = -224px. Any exception here is caught, so
            // the bubble just does not appear.
            popupWindow.showAsDropDown(view, -popupWindow.getContentView().getMeasuredWidth() + DisplayUtils.dpToPxFloat(38.0F), -DisplayUtils.dpToPxFloat(10.0F));
        } catch (Exception e) {

        }
    }
}
