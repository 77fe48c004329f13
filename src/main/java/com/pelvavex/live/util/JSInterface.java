/*
 * Bridges a WebView page to the SDK through two JavaScript-callable methods that behave the same
 * way. Each one logs the message, closes every open ZGLH5Activity through ActivityStack, and then
 * hands the message to the static pay listener in PelvavexLiveSDK.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pelvavex.live.biz.ZGLH5Activity;

import unnamed.ActivityStack;

/**
 * h5交互数据
 **/
public class JSInterface {

    public static final String TAG = JSInterface.class.getSimpleName();

    public Context mContext;

    public JSInterface(Context ctx) {
        this.mContext = ctx;
    }

    @JavascriptInterface
    public void goToCourseDetail(String message) {
        ZGLLogUtils.eas(TAG, "goToCourseDetail " + message);
        ActivityStack.getInstance().finishAllOf(ZGLH5Activity.class);
        // The listener is a static field that the host app may never set. In that case the page is
        // still closed and the message only reaches the log.
        if (PelvavexLiveSDK.mOnPayListener != null) {
            PelvavexLiveSDK.mOnPayListener.onPayComplete(message);
        }
    }

    @JavascriptInterface
    public void postMessage(String message) {
        ZGLLogUtils.eas(TAG, "postMessage " + message);
        ActivityStack.getInstance().finishAllOf(ZGLH5Activity.class);
        if (PelvavexLiveSDK.mOnPayListener != null) {
            PelvavexLiveSDK.mOnPayListener.onPayComplete(message);
        }
    }
}
