// Stand-in for NiceImageView (com.shehuan.niv), not served by Maven Central: only the members this app calls.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView the app declares in layouts for rounded images; drawn as a plain ImageView here. */
public class NiceImageView extends ImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
