// Stand-in for YCWebView (com.ycbjie.webviewlib), not served by Maven Central: only the members this app calls.
package com.ycbjie.webviewlib;

/** Page events a screen shows: load progress, the page title, errors. */
public interface InterWebListener {
    void hindProgressBar();

    void showErrorView(int type);

    void startProgress(int newProgress);

    void showTitle(String title);
}
