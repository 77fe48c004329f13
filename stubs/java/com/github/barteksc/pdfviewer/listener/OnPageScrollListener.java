// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
