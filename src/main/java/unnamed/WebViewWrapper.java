/*
 * Abstracts a web view's loading operations: load data or URLs with optional headers, POST raw
 * bytes, reload, stop, and read its settings.
 */
package unnamed;

import java.util.Map;

public interface WebViewWrapper {
    WebViewSettings getSettings();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void postUrl(String url, byte[] postData);

    void reload();

    void stopLoading();
}
