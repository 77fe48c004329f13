/*
 * Builds a cursor loader over the external Files table, returning every column of rows whose
 * MIME_TYPE is not null, ordered by DATE_ADDED descending.
 */
package com.dalrotia.facetoface.activity.pick.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体库中有 MIME 类型的文件（不含目录），按后缀过滤由调用方做，新的在前
 */
public class FileLoader extends CursorLoader {
    public FileLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), null, MediaStore.MediaColumns.MIME_TYPE + " is not null", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
