/*
 * Thin wrappers over a shared-preferences helper that store a first-entry flag and a stored
 * version string.
 */
package com.pelvavex.live.util;

import android.content.Context;

import unnamed.SharedPrefsHelper;

public class ZGLSPUtils {

    public static final String Sensitive_Version ="sensitive_version";

    /**
     * The caller's string is itself the preference key, and the value stored is always true.
     */
    public static void setFirst_In_Room(Context context,String isFirst){
        SharedPrefsHelper.putPreference(context,isFirst,true);
    }

    public static boolean getFirst_In_Room(Context context,String isFirst){
        return (boolean) SharedPrefsHelper.getPreference(context,isFirst,false);
    }

    public static void setSensitive_Version(Context context,String version){
        SharedPrefsHelper.putPreference(context,Sensitive_Version,version);
    }

    public static String getSensitive_Version(Context context){
        // Returns an empty string when nothing is stored.
        return String.valueOf(SharedPrefsHelper.getPreference(context,Sensitive_Version,""));
    }

    public static void clear(Context context){

    }

}
