package com.pelvavex.cache.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileOpener {

    /**
     * Returns null when no file exists at the path, so callers must expect null. Otherwise the
     * extension alone picks the intent, and the file's contents are never read.
     */
    public static Intent getOpenIntent(String strPath) {
        File file = new File(strPath);
        if (!file.exists()) return null;
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase(); //获取文件后缀名
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) { //判断文件的类型
            return getAudioIntent(strPath);
        } else if (end.equals("3gp") || end.equals("mp4")) {
            return getVideoIntent(strPath);
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")||end.equals("jpe")) {
            return getImageIntent(strPath);
        } else if (end.equals("apk")) {
            return getApkIntent(strPath);
        } else if (end.equals("ppt")||end.equals("PPT")) {
            return getPptIntent(strPath);
        } else if (end.equals("xls")||end.equals("xlsx")) {
            return getExcelIntent(strPath);
        } else if (end.equals("doc")||end.equals("DOC")||end.equals("docx") ) {
            return getWordIntent(strPath);
        } else if (end.equals("pdf")) {
            return getPdfIntent(strPath);
        } else if (end.equals("chm")) {
            return getChmIntent(strPath);
        } else if (end.equals("txt")||end.equals("JAVA")||end.equals("java")||end.equals("JS")||end.equals("LOG")||end.equals("log")||end.equals("php")||end.equals("js")) {
            return getTextIntent(strPath, false);
        }else if (end.equals("html")||end.equals("htm")){
            return getHtmlIntent(strPath);
        } else {
            return getAnyTypeIntent(strPath);
        }
    }

    //android获取一个用于打开文本文件的intent
    public static Intent getTextIntent(String param, boolean paramBoolean) { //param---文件的路径
        Intent intent = new Intent("android.intent.action.VIEW");
        // CATEGORY_DEFAULT matches activities that declare it, which is what startActivity
        // requires of implicit intents anyway.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // getUriForFile throws IllegalArgumentException if the path is not covered by the
            // paths configured for that provider authority. The authority string must match the
            // provider declared in the app's manifest.
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        // The grant flags give the receiving app temporary access to the content URI. Without the
        // read grant it cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setDataAndType is used because setData clears a previously set type and setType clears
        // the data.
        intent.setDataAndType(uri, "text/plain");
        return intent;
    }

    //android获取一个用于打开任意类型文件的intent
    public static Intent getAnyTypeIntent(String param) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A wildcard type leaves the choice of handler entirely to the system chooser.
        intent.setDataAndType(uri, "*/*");
        return intent;
    }

    //android获取一个用于打开APK文件的intent
    public static Intent getApkIntent(String param) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This MIME type routes the intent to the system package installer rather than to a
        // generic viewer.
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        return intent;
    }

    //android获取一个用于打开VIDEO文件的intent
    public static Intent getVideoIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Both extras are sent as the integer 0; whether they have any effect depends on the
        // receiving player.
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard subtype lets any video player match, whether the file is .3gp or .mp4.
        intent.setDataAndType(uri, "video/*");
        return intent;
    }


    //android获取一个用于打开AUDIO文件的intent
    public static Intent getAudioIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "audio/*");
        return intent;
    }


    //android获取一个用于打开HTML文件的intent
    public static Intent getHtmlIntent(String param){

        // No CATEGORY_DEFAULT is added here, unlike the text and document helpers, but
        // startActivity applies it to implicit intents regardless.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // "text/html" targets browsers and HTML viewers rather than plain text editors.
        intent.setDataAndType(uri, "text/html");
        return intent;
    }


    //android获取一个用于打开图片文件的intent
    public static Intent getImageIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The same API-level choice of Uri as the other helpers, written inline. The grant flags
        // are added before the data, which is fine because flags and data are independent.
        intent.setDataAndType(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ?
                FileProvider.getUriForFile(Utils.getApp(),
                        AppUtils.getAppPackageName() + ".fileprovider",
                        new File(param)) : Uri.fromFile(new File(param)), "image/*");
        return intent;
    }

    //android获取一个用于打开PPT文件的intent
    public static Intent getPptIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only the legacy PowerPoint MIME type is sent, so the receiving app must accept it.
        intent.setDataAndType(uri,
                "application/vnd.ms-powerpoint");
        return intent;
    }

    //android获取一个用于打开Excel文件的intent
    public static Intent getExcelIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Both .xls and .xlsx arrive here, and both are sent with the legacy Excel MIME type.
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        return intent;
    }

    //android获取一个用于打开Word文件的intent
    public static Intent getWordIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // .doc and .docx both use the legacy Word MIME type.
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    //android获取一个用于打开CHM文件的intent
    public static Intent getChmIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // CHM opens only if some installed app registers for this MIME type. Otherwise
        // startActivity fails in the caller.
        intent.setDataAndType(uri, "application/x-chm");
        return intent;
    }

    //android获取一个用于打开PDF文件的intent
    public static Intent getPdfIntent(String param) {

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(Utils.getApp(),
                    AppUtils.getAppPackageName() + ".fileprovider",
                    new File(param));
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Standard PDF MIME type, matched by most PDF readers.
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }


}
