/*
 * Formatting helpers for numbers held as strings or primitives: file sizes with unit suffixes,
 * output with one or two decimals, and simple character checks on numeric strings.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {

    public static final String POINT = ".";

    /**
     * "#0" drops all fraction digits and "#0.#" keeps at most one; formatFileSize's flag picks
     * between them.
     */
    public static DecimalFormat fileIntegerFormat = new DecimalFormat("#0");
    public static DecimalFormat fileDecimalFormat = new DecimalFormat("#0.#");

    /**
     * 格式化单位
     */
    public static String formatFileSize(long size,boolean mFlag) {

        // mFlag true selects whole numbers and false allows one decimal. With the default
        // half-even rounding, 1536 bytes gives "2K" or "1.5K".
        DecimalFormat df = fileDecimalFormat;
        if(mFlag){
            df = fileIntegerFormat;
        }else{
            df = fileDecimalFormat;
        }

        String fileSizeString = "0M";
        try{
             // Units step by 1024. A size of 0 or below skips the byte branch and is formatted in
             // K, so 0 gives "0K"; the initial "0M" is kept only if formatting throws.
             if (size < 1024 && size > 0) {
                fileSizeString = df.format((double) size) + "B";
            } else if (size < 1024 * 1024) {
                fileSizeString = df.format((double) size / 1024) + "K";
            } else if (size < 1024 * 1024 * 1024) {
                fileSizeString = df.format((double) size / (1024 * 1024)) + "M";
            } else {
                fileSizeString = df.format((double) size / (1024 * 1024 * 1024)) + "G";
            }

        }catch (Exception e){

        }

        return fileSizeString ;
    }

    /**
     * 保留小数点后一位小数点
     */
    public static String getAfterPoint(String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                return "";
            }

            // Special-cased so that 0 and 0.0 return "0.0" directly; the "0.0" pattern below keeps
            // the leading zero, so "0.5" prints "0.5".
            if ("0".equals(content) || "0.0".equals(content)) {
                return "0.0";
            }

            // Formats through BigDecimal with the "0.0" pattern, so "3.14" gives "3.1". Text that
            // BigDecimal cannot parse falls back to saveOnePostionAfterPoint, so "abc" gives
            // "abc.0".
            BigDecimal bigDecimal = new BigDecimal(content);
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(bigDecimal);
        } catch (Exception e) {
            return NumberUtil.saveOnePostionAfterPoint(content);
        }
    }

    public static String getFloat(float mFloat) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(mFloat);
    }

    /**
     * 判断是否是以0.开头的字符串
     */
    public static boolean is0First(String str) {
        // str must be non-null and non-empty. This returns true only when the string starts with
        // "0.", as in "0.5".
        boolean is0 = "0".equals(str.substring(0, 1));
        if (!is0) {
            return false;
        }

        if (!isDecimalSecond(str)) {
            return false;
        }

        return true;
    }

    /**
     * 判断小数点是否在第二位 是则为true
     */
    public static boolean isDecimalSecond(String str) {
        try {
            String val1 = str.substring(1, 2);
            if (POINT.equals(val1)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * 判断首位字符是否是数字
     */
    public static boolean isNumerFirstWitch(String mInputStr){
        String mStr = mInputStr.substring(0, 1);
        char c = mStr.charAt(0);
        boolean mFlag = Character.isDigit(c);
        if(!mFlag){
            return false;
        }
        return true;
    }


    //匹配数字，判断字符串是否由数字组成
    public static boolean isNumeric(String str) {
        // Scans from the last character down. An empty string returns true, "123" returns true and
        // "12a" returns false.
        int i = str.length();
        do {
            if (--i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    public static String saveOnePositionAfterPointRound(String value){
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        try{
            // Rounds to one decimal by scaling by 10: "2.36" becomes 23.6, rounds to 24 and prints
            // "2.4". A whole number such as "5" prints "5.0", and unparseable text gives "".
            double d = Double.parseDouble(value);
            long l = Math.round(d*10);
            double resultd = l/10.0;
            String result = String.valueOf(resultd);
            return result;

        }catch (Exception e){

        }

        return "";
    }
    /**
     * 保留小数点后的一位
     */
    public static String saveOnePostionAfterPoint(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Truncates rather than rounds, so "3.19" gives "3.1". Text without a dot gets ".0"
        // appended, so "5" gives "5.0".
        if (value.contains(".")) {
            int index = value.indexOf(".");
            return value.substring(0, index + 2);
        }

        return value + ".0";
    }

    public static String saveTwoPostionAfterPoint(double value){

        // Always prints two fraction digits: 1.5 gives "1.50".
        DecimalFormat df = new DecimalFormat("0.00" );

        return df.format(value);
    }


}
