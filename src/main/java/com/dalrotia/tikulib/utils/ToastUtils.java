/*
 * Shows a message through ToastHelper with the application context; empty or null text shows
 * nothing, and any exception from building or showing the toast is printed rather than thrown.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import unnamed.ToastHelper;

public class ToastUtils {
    public static void showToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            ToastHelper.makeText(TikuSdkUtil.getApplication(), content).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
