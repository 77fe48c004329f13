package unnamed;

import android.webkit.ValueCallback;

/**
 * 本地js交互
 */
public interface WebViewScriptBridge extends ScriptBridge {

    void evaluate(String jsScript);

    /**
     * Variant for scripts whose result is needed, delivered as a String.
     */
    void evaluate(String jsScript, ValueCallback<String> callback);

}
