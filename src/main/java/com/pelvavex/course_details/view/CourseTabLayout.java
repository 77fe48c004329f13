/*
 * A tab strip that keeps the parent layout's behaviour but replaces each default tab label with a
 * text view built here.
 */
package com.pelvavex.course_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CourseTabLayout extends SmartTabLayout {
    public CourseTabLayout(Context context) {
        super(context);
    }

    public CourseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent calls this for every tab it creates by default, so all default tabs get the label
     * built by a.
     */
    @Override
    protected TextView createDefaultTabView(CharSequence title) {
        return a(title);
    }

    // Builds the text view shown for each tab
    public TextView a(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);

        // The colour comes from a colour state list, so it can change with the tab's state. The
        // text is 15sp on one line, as wide as its text and as tall as the strip.
        textView.setTextColor(getResources().getColorStateList(R.color.course_details_selector_tab_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setMaxLines(1);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return textView;
    }
}
