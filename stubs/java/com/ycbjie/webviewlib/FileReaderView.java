// Stand-in for YCWebView (com.ycbjie.webviewlib), not served by Maven Central: only the members this app calls.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holder for a document reader view; stop() lets go of what it shows so it can open again. */
public class FileReaderView extends FrameLayout {
    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        removeAllViews();
    }
}
