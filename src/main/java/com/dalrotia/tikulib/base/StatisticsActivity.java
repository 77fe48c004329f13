/*
 * Base activity that forwards a named statistics event, with itself as context, to the start
 * callback held by ShareManager, and does nothing when no callback is registered.
 */
package com.dalrotia.tikulib.base;

import com.dalrotia.tikulib.http.HttpCompatActivity;

import unnamed.ShareManager;

public abstract class StatisticsActivity extends HttpCompatActivity {

    /**
     * 做统计
     */
    public void clickEvent(String event) {
        ShareManager.ShareStartCallback shareStartCallback = ShareManager.getInstance().getStartCallback();
        if (shareStartCallback != null) {
            shareStartCallback.onEvent(this, event);
        }
    }

}
