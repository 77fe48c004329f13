package unnamed;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Helpers of the video cache: cache names and the play url.
 */
public class ProxyUtils {

    public static VideoProxy.Config getConfig() {
        return VideoProxy.getInstance().getConfig();
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(s).hashCode());
        }
    }

    public static String hashName(String name) {
        int dot = name.lastIndexOf('.');
        return md5(name) + (dot >= 0 ? name.substring(dot) : "");
    }

    /**
     * No local proxy server runs in this build, so the player is given the source url itself.
     */
    public static String getProxyUrl(String url, Map<String, String> headers, Map<String, Object> params) {
        return url;
    }
}
