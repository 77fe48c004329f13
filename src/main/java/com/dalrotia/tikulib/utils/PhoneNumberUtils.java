/*
 * Accepts only "1" followed by ten more digits. Null or empty input is rejected.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

public class PhoneNumberUtils {

    /**
     * 是否是手机号：1 开头的 11 位数字
     */
    public static boolean checkPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }
}
