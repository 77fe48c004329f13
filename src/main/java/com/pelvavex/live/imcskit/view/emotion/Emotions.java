package com.pelvavex.live.imcskit.view.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chat emoticons. Each sits in a message's text as its name "face_<n>.png"; the pictures are
 * the app's emoticon images in assets/zgl_face/.
 */
public class Emotions {
    public static final int COUNT = 48;

    public static List<String> getEmotions() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            names.add(String.format(Locale.CHINA, "face_%d.png", i));
        }
        return names;
    }

    /** The picture of an emoticon, or null when the app has none for the name. */
    public static Bitmap getBitmap(Context context, String name) {
        try (InputStream is = context.getAssets().open("zgl_face/" + name)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return null;
        }
    }
}
