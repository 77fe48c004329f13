package com.dalrotia.component_articlelist.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One small tag in an article row (the column name or a keyword): one line of 10sp text with a
 * little padding and a gap to the next tag. The caller sets text, colour and background.
 */
public class ArticleListSellPoint extends TextView {

    public ArticleListSellPoint(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (6 * density);
        setLayoutParams(params);
    }
}
