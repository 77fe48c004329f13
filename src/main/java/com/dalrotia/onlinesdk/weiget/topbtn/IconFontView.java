/*
 * A TextView that, in each of its three constructors, loads the iconfont.ttf asset as a Typeface
 * and applies it, so the characters in its text are drawn with that font's glyphs.
 */
package com.dalrotia.onlinesdk.weiget.topbtn;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontView extends AppCompatTextView {
    public Context context;

    public IconFontView(Context context) {
        super(context);
        this.context = context;
        applyIconFont();
    }

    /**
     * Runs only after the context field is stored, because it reads the asset manager from that
     * field; a new Typeface is created from the asset on every construction.
     */
    private void applyIconFont() {
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        this.setTypeface(iconFont);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyIconFont();
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyIconFont();
    }
}
