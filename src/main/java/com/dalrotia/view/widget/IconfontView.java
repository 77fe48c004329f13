/*
 * TextView whose every constructor switches its text to the iconfont.ttf typeface from the app
 * assets.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconfontView extends AppCompatTextView {

    public Context context;

    public IconfontView(Context context) {
        super(context);
        this.context = context;
        loadIconfont();
    }

    public IconfontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadIconfont();
    }

    public IconfontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadIconfont();
    }

    private void loadIconfont() {
        // Each view instance loads the font file again from assets; the asset must exist, because
        // Typeface.createFromAsset throws when it cannot be found.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        this.setTypeface(typeface);
    }
}
