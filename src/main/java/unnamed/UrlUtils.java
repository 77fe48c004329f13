package unnamed;

import android.text.TextUtils;

import java.net.URL;

public class UrlUtils {

    public static String parentDirectory(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.lastIndexOf("/");
        if (index != -1) url = url.substring(0, index + 1);
        return url;
    }

    public static String resolveUrl(String url1, String url2) {

        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            return "";
        }

        if (url1.startsWith("file://") || url1.startsWith("/")) {
            if (url2.contains("://")) {
                return url2;
            }
            if (url2.startsWith("/")) {
                return (url1.startsWith("file://") ? "file://" : "") + url2;
            }
            return parentDirectory(url1) + url2;
        }
        String pre=parentDirectory(url1);
        String origin = getOrigin(url1);
        if (url2.startsWith("//")) {
            return getScheme(url1) + ":" + url2;
        } else if (url2.startsWith("/")) {
            String pathPart = getPathPart(url1);
            String commonPrefix = commonPrefix(pathPart, url2);
            if (origin.endsWith("/")) {
                origin = origin.substring(0, origin.length() - 1);
            }
            // The prefix consists of characters matching url2, so prefix plus the rest is url2
            // itself and the result is origin plus url2.
            return origin + commonPrefix + url2.substring(commonPrefix.length());
        } else if (url2.startsWith("http")) {
            // Matches http and https; tested after the '/' cases, and anything else falls to the
            // parent-directory join.
            return url2;
        } else {
          return pre + url2;
        }
    }

    public static String getPathPart(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String origin = getOrigin(url);
        if (TextUtils.isEmpty(origin)) {
            return url;
        }
        return url.substring(origin.length() - 1);
    }

    public static String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        int index = url.indexOf("://");
        if (index != -1) {
            return url.substring(0, index);
        }
        return "";
    }

    public static String commonPrefix(String path1, String path2) {
        if (TextUtils.isEmpty(path1) || TextUtils.isEmpty(path2)) {
            return "";
        }
        if (TextUtils.equals(path1, path2)) {
            return path1;
        }

        char[] pathChars1 = path1.toCharArray();
        char[] pathChars2 = path2.toCharArray();
        int n = 0;
        while (n < pathChars1.length && n < pathChars2.length) {
            if (pathChars1[n] != pathChars2[n]) {
                break;
            }
            ++n;
        }
        return path1.substring(0, n);
    }

    public static String getOrigin(String url) {
        if (TextUtils.isEmpty(url)) return "";

        try {
            URL uri = new URL(url);
            String host = uri.getHost();
            if (host == null) return url;

            int startIndex = url.indexOf(host);
            if (startIndex != -1) {
                int port = uri.getPort();
                if (port != -1) {
                    url = url.substring(0, startIndex + host.length()) + ":" + port + "/";
                } else {
                    url = url.substring(0, startIndex + host.length()) + "/";
                }
            }
            return url;
        } catch (Exception e) {
            return url;
        }
    }
}
