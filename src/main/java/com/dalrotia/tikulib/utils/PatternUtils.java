/*
 * Turns HTML text into one plain line for lists: images become "[图片]", and break or block tags and
 * raw line breaks vanish.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

public class PatternUtils {

    /**
     * 去掉图片、换行等标签，只留下可在列表中一行展示的文字
     */
    public static String patternStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // For example, "a<p>b</p><img src=x>" becomes "ab[图片]".
        return str.replaceAll("<img[^>]*>", "[图片]")
                .replaceAll("<(br|p|/p|div|/div)[^>]*>", "")
                .replaceAll("[\\r\\n\\t]", "");
    }
}
