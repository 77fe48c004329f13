/*
 * Static helpers for joining arrays with separators or quotes, blank and empty checks, ASCII
 * filtering, capitalising, UTF-8 encoding and Java object serialization. Two methods pull a bucket
 * name out of a colon-separated upload token whose third part is Base64-encoded JSON. No state is
 * shared. The serialization and token methods catch failures, print them and return a fallback
 * value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class StringUtils3 {

    public static String join(String[] stringArray, String separator) {
        // handle null, zero and one elements before building a buffer
        if (stringArray == null) {
            return null;
        }
        int arraySize = stringArray.length;
        // Capacity is the first element's length (16 when it is null) plus the separator length,
        // times the element count. For example, ["ab","c"] with "-" reserves (2+1)*2 = 6 and
        // yields "ab-c"; an empty array gives "".
        int bufSize =
                (arraySize == 0 ? 0 : ((stringArray[0] == null ? 16 : stringArray[0].length()) + (separator != null && !separator.equals("") ? separator.length() : 0)) * arraySize);
        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < arraySize; i++) {
            if (i > 0) {
                buf.append(separator);
            }

            // Null elements add nothing but still get their separators, so ["a", null, "b"] with
            // "," joins to "a,,b".
            if (stringArray[i] != null) {
                buf.append(stringArray[i]);
            }
        }
        return buf.toString();
    }

    /**
     * 将long 数组转化为字符串数组
     */
    public static String[] toStringArray(Long[] longs) {
        String[] stringArray = new String[longs.length];
        for (int i = 0; i < stringArray.length; i++) {
            try {
                stringArray[i] = String.valueOf(longs[i]);
            } catch (NumberFormatException ignored) {
                stringArray[i] = "null";
            }
        }
        return stringArray;
    }

    /**
     * 把字符数组的每个元素加双引号后再用逗号连接成字符串
     * 例 一个字符数组的元素为 "a", "b", "c",
     * 则此方法把它转成 "\"a\",\"b\",\"c\"".
     * 这样的格式可用作SQL语句中"in" 子句的条件之一
     */
    public static String quoteAndJoin(String[] strings) {
        int size = strings.length;
        // Writes an empty string into the caller's array when the first element is null; the array
        // must hold at least one element. Later null elements are appended as "null".
        if (strings[0] == null) strings[0] = "";
        StringBuilder buffer = new StringBuilder((strings[0].length() + 3) * size);

        for (int i = 0; i < strings.length; i++) {
            if (i > 0) buffer.append(',');
            buffer.append('"').append(strings[i]).append('"');
        }

        return buffer.toString();
    }

    /**
     * 把Long数组的每个元素加双引号后再转成字符串
     * 此方法内部调用了<code>quoteAndJoin(String[])</code>, 但是多了一个把Long转成String的步骤
     */
    public static String joinLongsQuoted(Long[] longs) {
        return quoteAndJoin(StringUtils3.toStringArray(longs));
    }

    public static boolean isBlank(String s) {
        // Unlike isEmpty, whitespace-only text such as "  " counts as blank because it is trimmed
        // first.
        return s == null || s.trim().equals("");
    }

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * 删除控制字符，只保留可打印的ASCII字符。
     */
    public static String keepPrintableAscii(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, n = s.length(); i < n; i++) {
            char c = s.charAt(i);
            // Keeps only codes 32 to 126, so tabs, newlines and non-ASCII characters are dropped;
            // "a\tb" becomes "ab".
            if (c > 31 && c < 127) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 字符串首字符大写
     * @param s 源字符串
     * @return 首字符大写后的字符串,如果源字符串为空则返回空串
     */
    public static String capitalize(String s) {
        if (s == null || s.length() <= 0) {
            return "";
        }

        char[] array = s.toCharArray();
        if (array[0] >= 'a' && array[0] <= 'z') {
            // Subtracting 32 maps ASCII a-z to A-Z, so "hello" becomes "Hello"; any other first
            // character stays as it is.
            array[0] -= 32;
        }

        return new String(array);
    }

    public static byte[] getUtf8Bytes(String s) {
        try {
            return s.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    public static String toStr(Object obj) {
        return obj != null ? obj + "" : "";
    }

    public static String parseScope(String uploadToken){
        // Expects at least three colon-separated parts. The third is Base64-decoded to JSON, and
        // its scope field is cut at its first colon, so a scope of "photos:a.jpg" yields "photos".
        // Any failure prints the trace and returns "".
        String[] parts = uploadToken.split(":");
        try {
            String uploadPolicyJsonStr = new String(Base64Util.decodeString(parts[2]), "utf-8");
            String scope = new JSONObject(uploadPolicyJsonStr).getString("scope");
            String bucket = scope.split(":")[0];
            return bucket;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads one object with Java serialization; on any failure the trace is printed and null is
     * returned.
     */
    public static Object deserialize(byte[] buffer) {
        Object result = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
            try {
                ObjectInputStream ois = new ObjectInputStream(bis);
                result = ois.readObject();
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] serialize(Object obj) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                try {
                    oos.writeObject(obj);
                    // Flushes before taking the byte array so buffered object data is included;
                    // any failure leaves the result null.
                    oos.flush();
                    bytes = bos.toByteArray();
                } finally {
                    oos.close();
                }
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static String buildScopedKey(String uploadToken){

        // Parses the same way as parseScope, but prefixes the bucket with the token's first part,
        // and returns null instead of "" on failure.
        String[] parts = uploadToken.split(":");
        String encodedSign = parts[0];
        try {

            String uploadPolicyJsonStr = new String(Base64Util.decodeString(parts[2]), "utf-8");
            String scope = new JSONObject(uploadPolicyJsonStr).getString("scope");
            String bucket = scope.split(":")[0];
            return encodedSign + bucket;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
