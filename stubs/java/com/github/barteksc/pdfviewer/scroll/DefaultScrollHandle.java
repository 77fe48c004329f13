// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A page-number badge at the right edge of the PDFView, shown for a moment after each page
 * change. If a bottom view is given, it is hidden while the badge shows.
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle {
    private final View bottomView;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
            if (bottomView != null) {
                bottomView.setVisibility(VISIBLE);
            }
        }
    };

    public DefaultScrollHandle(Context context) {
        this(context, null);
    }

    public DefaultScrollHandle(Context context, View bottomView) {
        super(context);
        this.bottomView = bottomView;
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        setGravity(Gravity.CENTER);
        setVisibility(INVISIBLE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        pdfView.addView(this, lp);
    }

    @Override
    public void setPageNum(int pageNum, int pageCount) {
        setText(pageNum + "/" + pageCount);
        setVisibility(VISIBLE);
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
