/*
 * Builds a cursor loader over external images, returning every column. The selection lists five
 * exact MIME strings, so rows with any other or a null MIME type are left out.
 */
package com.dalrotia.facetoface.activity.pick.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体库中的图片（jpeg/png/gif/webp），新的在前
 */
public class ImageLoader extends CursorLoader {
    public ImageLoader(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.MIME_TYPE + " in ('image/jpeg','image/png','image/jpg','image/gif','image/webp')", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
