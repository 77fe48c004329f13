/*
 * Opens a URL with an ACTION_VIEW intent so that another app handles the download. Any exception
 * raised while parsing or launching is caught, and the method returns normally.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DownloadAppUtils {


    public static void downloadForWebView(Context activity, String url) {
        //使用自带浏览器下载
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
