/*
 * Starts the gallery screen, passing the image list and the start index as extras under keys from
 * PhotoFullActivity. start only calls show, so both names behave the same.
 */
package ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quanoto.image.activity.PhotoFullActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pages through a list of images (urls or file paths), starting at the given one.
 */
public class ImageGalleryActivity extends PhotoFullActivity {

    public static void show(Context context, String[] paths, int index) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_POSITION, index);
        intent.putStringArrayListExtra(KEY_URLS, new ArrayList<>(Arrays.asList(paths)));
        // A context that is not an activity has no task to start into, so NEW_TASK is added;
        // without it Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String[] paths, int index) {
        show(context, paths, index);
    }
}
