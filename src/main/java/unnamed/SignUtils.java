package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signatures: the lowercase MD5 of a string, or of a parameter map as "k=v" pairs sorted by
 * name and joined with "&".
 */
public class SignUtils {

    public static String sign(String text) {
        return Md5Utils.md5(text);
    }

    public static String hash(String text) {
        return Md5Utils.md5(text);
    }

    public static String createSign(String text) {
        return Md5Utils.md5(text);
    }

    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(sb.toString());
    }
}
