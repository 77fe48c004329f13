/*
 * Contract for sending JavaScript to a page: load a script by URL, call a named function with
 * string arguments, or evaluate raw script, optionally returning the result through a
 * ValueCallback.
 */
package unnamed;

import android.os.Build;
import android.webkit.ValueCallback;

import androidx.annotation.RequiresApi;

/**
 * JS桥接接口
 */
public interface WebViewScriptBridge {
    void loadScript(String url);

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    void evaluateJavascript(String method, ValueCallback<String> cb, String... params);

    void callFunction(String method, String... params);

    // 本地js交互
    void evaluate(String jsScript);

    void evaluate(String jsScript, ValueCallback<String> callback);
}
