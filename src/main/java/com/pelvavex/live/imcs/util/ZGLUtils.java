package com.pelvavex.live.imcs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class ZGLUtils {

    /**
     * Local id of a conversation: the group and both members, the members in sorted order so the
     * id is the same whichever of them sent the message.
     */
    public static String generateId(String groupId, String from, String to) {
        String a = from == null ? "" : from;
        String b = to == null ? "" : to;
        if (a.compareTo(b) > 0) {
            String t = a;
            a = b;
            b = t;
        }
        return groupId + "_" + a + "_" + b;
    }

    /**
     * A group id is invalid when it is empty, "0" or "null".
     */
    public static boolean isInvalid(String groupId) {
        return TextUtils.isEmpty(groupId) || "0".equals(groupId) || "null".equalsIgnoreCase(groupId);
    }

    public static String getFormattedSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        if (group >= units.length) {
            group = units.length - 1;
        }
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + units[group];
    }

    /**
     * Tells the media scanner about a file that was written, so galleries and file pickers see it.
     */
    public static void sendBroadcast(Context context, String action, File file) {
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_MEDIA_SCANNER_SCAN_FILE : action);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
