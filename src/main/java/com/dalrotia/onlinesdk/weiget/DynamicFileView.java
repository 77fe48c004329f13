/*
 * Compound LinearLayout that inflates view_dynamic_file into itself and exposes the file-name
 * TextView so callers can set its text. All three constructors route through initView, so
 * fileNameView is set before any setter can run.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;

public class DynamicFileView extends LinearLayout {
    public Context context;
    public TextView fileNameView;

    public DynamicFileView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the returned view is this layout itself and the lookup searches
        // the inflated children.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_dynamic_file, this, true);
        fileNameView = view.findViewById(R.id.item_dynamic_filename);
    }


    public void setTvFileName(String value) {
        fileNameView.setText(value);
    }

    public DynamicFileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicFileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
