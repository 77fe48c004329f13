package com.pelvavex.live.imcskit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.receiver.OIMFileDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers of the chat kit: user info lookup, file picking and download places.
 */
public class KitUtils {

    /** Cached user info for userId in groupId, else what the app's user info provider gives. */
    public static OIMUserInfo getUserInfo(String userId, String groupId) {
        OIMUserInfo userInfo = KitConstants.sUserInfoSyncMap.get(userId + groupId);
        if (userInfo != null) {
            return userInfo;
        }
        return OIMCSSDK.getInstance().getUserInfo(userId, groupId);
    }

    /** Opens the system picker for any openable file; the result comes to the fragment. */
    public static void chooseFile(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * Local path of a picked file. A content uri is copied into the cache under its display name.
     */
    public static String getPath(Context context, Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (name != null) {
                    name = new File(name).getName();
                }
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "oim_pick");
        dir.mkdirs();
        File file = new File(dir, name);
        copy(context.getContentResolver().openInputStream(uri), file);
        return file.getAbsolutePath();
    }

    static void copy(InputStream in, File file) throws Exception {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }

    /** Folder for downloaded chat files: ZGLIMConstants.IM_DOWNLOAD_DIR when set. */
    public static String getDownloadDirFilePath(Context context) {
        File dir = !TextUtils.isEmpty(ZGLIMConstants.IM_DOWNLOAD_DIR)
                ? new File(ZGLIMConstants.IM_DOWNLOAD_DIR)
                : context.getExternalFilesDir("oim_download");
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File getVideoCacheDir(Context context) {
        return new File(context.getCacheDir(), "oim_video_cache");
    }

    /** Starts the download service for a video message into the download folder. */
    public static void toDownloadVideo(Context context, MessageInfo messageInfo) {
        String dir = getDownloadDirFilePath(context);
        String name = !TextUtils.isEmpty(messageInfo.getName()) ? messageInfo.getName() : messageInfo.getMsgId() + ".mp4";
        messageInfo.setFilepath(new File(dir, name).getAbsolutePath());
        Intent intent = new Intent(context, OIMFileDownloadService.class);
        intent.putExtra(OIMFileDownloadService.INTENT_MESSAGE_INFO, messageInfo);
        context.startService(intent);
    }
}
