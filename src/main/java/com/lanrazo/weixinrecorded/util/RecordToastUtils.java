/*
 * Shows a toast through ToastMaker, doing nothing for null or empty text and ignoring any
 * exception thrown while building or showing it.
 */
package com.lanrazo.weixinrecorded.util;

import android.content.Context;
import android.text.TextUtils;

import unnamed.ToastMaker;

public class RecordToastUtils {

    public static void showToast(Context mContext,String text){

        if (TextUtils.isEmpty(text)){
            return;
        }
        try{
            ToastMaker.makeText(mContext,text).show();
        }catch (Exception e){}
    }
}
