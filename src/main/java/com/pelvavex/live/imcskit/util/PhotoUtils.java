/*
 * Starts the camera or a picker through a headless result fragment, then turns the result into a
 * local File. A camera result is saved as a JPEG in the cache. A picked uri is copied by
 * KitUtils.getPath and goes to onVideo when its mime type starts with "video/", otherwise to
 * onPhoto. A cancel calls nothing, and a missing result or any exception ends in onPhoto(null).
 */
package com.pelvavex.live.imcskit.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvavex.live.imcskit.maning.updatelibrary.utils.ActForResultCallback;
import com.pelvavex.live.imcskit.maning.updatelibrary.utils.OnActResultEventDispatcherFragment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo or picks a picture or video, and hands the result over as a local file.
 */
public class PhotoUtils {

    /** Called with null when a result came back without a usable file; a cancel calls nothing. */
    public interface OnPhotoCallback {
        void onPhoto(File photo);

        void onVideo(File video);
    }

    /**
     * type 1: take a photo with the camera; 2: pick a picture; 3: pick a picture or a video.
     */
    public static void getPhoto(final Activity activity, final int type, final OnPhotoCallback callback) {
        Intent intent;
        if (type == 1) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap in the extra "data",
            // which is what the result handler reads.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Every type other than 1 and 3 behaves like 2 and offers images only.
            intent.setType(type == 3 ? "*/*" : "image/*");
            if (type == 3) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
        }
        dispatcher(activity).startForResult(intent, new ActForResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data == null) {
                    callback.onPhoto(null);
                    return;
                }
                try {
                    if (type == 1) {
                        // Missing extras or a missing bitmap throw here and end in onPhoto(null).
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        // The timestamp in the name keeps photos taken one after another from
                        // overwriting each other.
                        File file = new File(activity.getCacheDir(), "oim_photo_" + System.currentTimeMillis() + ".jpg");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        }
                        callback.onPhoto(file);
                        return;
                    }
                    Uri uri = data.getData();
                    // When the resolver knows no type, mime is null and the file goes to onPhoto.
                    String mime = activity.getContentResolver().getType(uri);
                    File file = new File(KitUtils.getPath(activity, uri));
                    if (mime != null && mime.startsWith("video/")) {
                        callback.onVideo(file);
                    } else {
                        callback.onPhoto(file);
                    }
                } catch (Exception e) {
                    callback.onPhoto(null);
                }
            }
        });
    }

    /**
     * Reuses the dispatcher fragment found by its tag, or adds one.
     */
    private static OnActResultEventDispatcherFragment dispatcher(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        OnActResultEventDispatcherFragment fragment = (OnActResultEventDispatcherFragment) manager.findFragmentByTag(OnActResultEventDispatcherFragment.TAG);
        if (fragment == null) {
            fragment = new OnActResultEventDispatcherFragment();
            manager.beginTransaction().add(fragment, OnActResultEventDispatcherFragment.TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before startForResult is called on
            // it.
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
