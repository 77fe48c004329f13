package com.pelvavex.course_details.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the current screen density.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
