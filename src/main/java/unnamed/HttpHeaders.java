/*
 * Keeps one header map per origin in an outer map keyed by scheme plus "://" plus authority, so
 * every url on the same host and port shares one header set. Each method reduces its url to that
 * origin first. getHeadersFor creates and stores an empty map when none exists, so lookups through
 * it or through isEmptyFor also add entries, while removeHeader does not.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Map;

public class HttpHeaders {
    public final Map<String, Map<String, String>> headers = new ArrayMap<>();

    public static HttpHeaders create() {
        return new HttpHeaders();
    }

    public Map<String, Map<String, String>> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "mHeaders=" + headers + '}';
    }

    // Reduces a url to its scheme and authority
    private String toOrigin(String url) {
        // Null or empty input comes back unchanged instead of being parsed, so it becomes the key
        // itself.
        if (TextUtils.isEmpty(url)) return url;

        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    public boolean isEmptyFor(String url) {
        Map<String, String> headers = getHeadersFor(toOrigin(url));
        return headers == null || headers.isEmpty();
    }

    public void setHeader(String url, String key, String value) {
        if (url == null) return;
        String originUrl = toOrigin(url);
        Map<String, Map<String, String>> headers = getHeaders();
        Map<String, String> map = headers.get(toOrigin(originUrl));
        if (map == null) {
            map = new ArrayMap<>();
        }
        map.put(key, value);
        headers.put(originUrl, map);
    }

    public void setHeaders(String url, Map<String, String> headers) {
        if (url == null) return;
        String originUrl = toOrigin(url);
        // A null map stores a fresh empty one, which replaces any headers already kept for that
        // origin.
        getHeaders().put(originUrl, (headers == null) ? new ArrayMap<>() : headers);
    }

    public Map<String, String> getHeadersFor(String url) {
        String origin = toOrigin(url);
        if (headers.get(origin) == null) {
            Map<String, String> headers = new ArrayMap<>();
            this.headers.put(origin, headers);
            return headers;
        }
        return headers.get(origin);
    }

    public void removeHeader(String url, String key) {
        if (url == null) return;
        String originUrl = toOrigin(url);
        Map<String, String> headers = getHeaders().get(originUrl);
        if (headers != null) {
            headers.remove(key);
        }
    }
}
