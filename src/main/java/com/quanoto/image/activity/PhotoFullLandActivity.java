/*
 * The same image pager, locked to landscape. Its launcher adds an optional title extra, and
 * onCreate sets it as the activity title when it is not empty.
 */
package com.quanoto.image.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * PhotoFullActivity in landscape, with an optional title shown above the index.
 */
public class PhotoFullLandActivity extends PhotoFullActivity {

    public static final String KEY_TITLE = "photo_title";

    public static void launchWithDownload(Activity activity, int position, ArrayList<String> urls, String title, boolean download) {
        activity.startActivity(buildIntent(activity, PhotoFullLandActivity.class, position, urls, download)
                .putExtra(KEY_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate builds the pager views.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A missing or empty title leaves the default activity title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
