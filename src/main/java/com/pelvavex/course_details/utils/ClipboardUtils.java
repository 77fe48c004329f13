/*
 * Reads text from the system clipboard and writes plain text to it. Both methods fetch the
 * ClipboardManager from the given Context on every call.
 */
package com.pelvavex.course_details.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * Returns the text of the first clip item only. It returns null when there is no clip, no
     * items or a null first item. It returns an empty string if anything throws, including a
     * non-text item whose getText yields null.
     */
    public static String getClipboardText(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboard.getPrimaryClip();
            String text = null;
            if (primaryClip == null || primaryClip.getItemCount() <= 0) {
                return text;
            }
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item == null) {
                return text;
            }
            CharSequence sequence = item.getText();
            text = sequence.toString();
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static void copyToClipboard(Context mContext, String copyText){
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", copyText);
        clipboard.setPrimaryClip(clip);
    }

}
