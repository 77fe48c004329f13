/*
 * Queries the external Files table rather than the separate image and video tables, so both kinds
 * come back in one cursor. It keeps only rows whose MEDIA_TYPE is the image or video constant.
 */
package com.dalrotia.facetoface.activity.pick.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体库中的图片与视频，新的在前
 */
public class MediaLoader extends CursorLoader {
    public MediaLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), null, MediaStore.Files.FileColumns.MEDIA_TYPE + " in (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
