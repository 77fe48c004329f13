/*
 * Builds a cursor loader over external video with no projection or selection, so every column of
 * every row comes back, ordered by DATE_ADDED descending.
 */
package com.dalrotia.facetoface.activity.pick.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体库中的视频，新的在前
 */
public class VideoLoader extends CursorLoader {
    public VideoLoader(Context context) {
        super(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
