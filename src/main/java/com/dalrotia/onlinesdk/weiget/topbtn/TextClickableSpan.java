/*
 * A clickable text span whose onClick does nothing unless a subclass overrides it, and which draws
 * its text in the c999999 color resource with an underline.
 */
package com.dalrotia.onlinesdk.weiget.topbtn;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.R;

public class TextClickableSpan extends ClickableSpan {
    public Context context;

    public TextClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The color is resolved through the stored context at draw time, so that context must be
        // non-null whenever the span is drawn.
        ds.setColor(context.getResources().getColor(R.color.c999999));
        ds.setUnderlineText(true);
    }
}
