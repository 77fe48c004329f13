/*
 * Mutable holder for one download's settings, filled through setters and read back through
 * getters; its fields are public as well.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次下载请求：地址、标记、请求头、保存路径、回调
 */
public class RequestModel {
    public String url;
    public Object tag;
    /**
     * Starts as an empty HashMap, so headers can be put without a null check; setHeaders replaces
     * the map itself, so passing null there makes getHeaders return null.
     */
    public Map<String, String> headers = new HashMap<>();
    public String filePath;
    public DownloadCallback2 callback;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public DownloadCallback2 getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback2 callback) {
        this.callback = callback;
    }
}
