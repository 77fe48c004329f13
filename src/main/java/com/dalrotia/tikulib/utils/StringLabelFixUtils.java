/*
 * Prepares a question stem for HTML display.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

public class StringLabelFixUtils {

    /**
     * 修正题干中的标签：换行符转成 &lt;br&gt;，去掉首尾的空段落，null 返回 ""
     */
    public static String getStem(String stem) {
        if (TextUtils.isEmpty(stem)) {
            return "";
        }
        // "\r\n" is replaced first, so a Windows line break gives one <br>, not two.
        String fixed = stem.replace("\r\n", "<br>").replace("\n", "<br>");
        fixed = fixed.replaceAll("^(<p>\\s*</p>)+", "").replaceAll("(<p>\\s*</p>)+$", "");
        return fixed;
    }
}
