/*
 * Formats values for display: masked phone numbers, decimals, hh:mm:ss durations and question-type
 * labels.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public class StringUtils {

    /**
     * Holds the last masked number; it starts null and is returned again when a later input is
     * empty.
     */
    public static String number;

    /**
     * Keeps characters 0-2 and 7-10 and masks the four between, so "13812345678" becomes
     * "138****5678". Input shorter than 11 characters throws StringIndexOutOfBoundsException.
     */
    public static String famterPhoneNumber(String phone){
        if(!TextUtils.isEmpty(phone)){
            String headerNumber = phone.substring(0,3);
            String footerNumber = phone.substring(7,11);
            number = headerNumber + "****" + footerNumber;
        }
        return number;
    }

    public static String floatTrans(float data) {
        return new DecimalFormat("0.0").format(data);
    }

    public static String floatTransA(String string1) {
        // Unlike floatTrans(String), unparsable or null input throws here instead of coming back
        // unchanged.
        Double data = Double.valueOf(string1);
        return new DecimalFormat("0.0").format(data);
    }

    public static String getStringTime(long second) {
        // 3725 seconds gives 01:02:05; hours are not wrapped, so 360000 gives 100:00:00.
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        second = (second % 60);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Two decimal places; any parse failure, including null, returns the input as it was.
     */
    public static String floatTrans(String string) {
        try {
            Double data = Double.valueOf(string);
            String s = new DecimalFormat("0.00").format(data);
            return s;
        } catch (Exception e) {
            return string;
        }

    }

    public static String format2(double data) {
        return new DecimalFormat("0.0").format(data);
    }

    public static String getTextByForm(int type) {
        // Type 5, type 6 and any value not listed keep this default label.
        String title = "多选";
        if (type == 1) {
            title = "单选";
        } else if (type == 2) {
            title = "不定选";
        } else if (type == 3) {
            title = "是非";
        } else if (type == 4) {
            title = "主观题";
        } else if (type == 5) {
            title = "多选";
        } else if (type == 7) {
            title = "填空";
        } else if (type == 8) {
            title = "连线题";
        }

        return title;
    }
}
