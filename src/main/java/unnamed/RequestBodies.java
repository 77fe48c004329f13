package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies and digests of the app's api: JSON text as a body, the MD5 hex digest used for
 * signatures, and the password as the server expects it (its MD5 hex digest).
 */
public final class RequestBodies {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBodies() {
    }

    public static RequestBody createBody(String json) {
        return RequestBody.create(JSON, json);
    }

    public static RequestBody create(String json) {
        return createBody(json);
    }

    public static RequestBody fromJson(String json) {
        return createBody(json);
    }

    public static String digest(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptPassword(String password) {
        return digest(password);
    }
}
