/*
 * Builds a cursor loader over external-storage audio with no projection and no selection, so every
 * column of every row comes back, ordered by DATE_ADDED descending.
 */
package com.dalrotia.facetoface.activity.pick.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体库中的音频，新的在前
 */
public class AudioLoader extends CursorLoader {
    public AudioLoader(Context context) {
        super(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
