/*
 * Shows the given text in a bubble popup anchored to a view, breaking it every 11 characters, and
 * dims the host window while the popup is open. The context must be an Activity, since bgAlpha
 * casts it to reach the window; alpha goes to 0.8 on show and back to 1 when the popup is
 * dismissed.
 */
package com.dalrotia.tikulib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;

import unnamed.BubbleConfig;
import unnamed.BubblePopup;

public class DiligentDataNameTipPop {

    public Context context;
    public int length;
    /**
     * Never cleared, so each showTimeTip call on the same instance appends to the text of earlier
     * calls.
     */
    public StringBuilder tempString;

    public DiligentDataNameTipPop(Context context) {
        tempString = new StringBuilder();
        this.context = context;
    }

    /**
     * Sets the alpha of the whole Activity window through its layout parameters; 1 is fully
     * opaque.
     */
    private void bgAlpha(Context mContext, float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showTimeTip(View v, String text, float dx, float dy) {
        length = text.length();
        // Text over 11 characters is cut into lines of 11, each ending in a newline; e.g. 25
        // characters give count 2 and remainder 3, so lines of 11, 11 and 3. Text of 11 or fewer
        // is added with no newline.
        if (length > 11) {
            int count = length / 11;
            int remainder = length % 11;
            for (int i = 1; i <= count; i++) {
                tempString.append(text.substring((i - 1) * 11, i * 11)).append("\n");
            }
            if (remainder > 0) {
                tempString.append(text.substring(count * 11, length)).append("\n");
            }
        } else {
            tempString.append(text);
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_diligent_data_name_tip, null);
        BubbleTextView bubbleTextView = contentView.findViewById(R.id.bubble_tv);
        bubbleTextView.setText(tempString.toString());

        BubblePopup bubblePopup = new BubblePopup(contentView, bubbleTextView);
        bubblePopup.setDismissOnOutsideTouch(true);
        bubblePopup.setFocusOnShow(true);
        // Restoring alpha on dismiss undoes the dimming applied after showAsBubble.
        bubblePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(context, 1f);
            }
        });
        bubblePopup.setCornerRadius(UIUtils.dip2px(17));
        // dx is cast to int and used as the x offset from the anchor, with no y offset.
        bubblePopup.showAsBubble(v, new BubbleConfig(3, 1), (int) dx, 0);

        bgAlpha(context, 0.8f);
    }
}
