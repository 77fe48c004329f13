// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

public interface DrawableGetter {
    Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);
}
