/*
 * Adds a session id and an MD5-based sign value to OkHttp requests. GET requests, and POST
 * requests with non-form bodies, get both values as query parameters. POST requests with a form
 * body or no body get them as form fields. Requests with any other method pass through unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.pelvavex.itc_wx.core.account.AccountUtil;

import java.security.MessageDigest;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestSigner {
    public static final String SALT = "pelvavex8999|";

    public static Request sign(Request request) {
        if (request.method().equals("GET")) {
            return signGet(request);
        }
        return request.method().equals("POST") ? signPost(request) : request;
    }

    public static Request signGet(Request request) {
        HttpUrl.Builder builder = request.url().newBuilder();
        builder.addQueryParameter("php_new_123sid", AccountUtil.getSid());
        builder.addQueryParameter("sign", RequestSigner.generateSign());
        HttpUrl url = builder.build();
        return request.newBuilder().url(url).build();
    }

    public static Request signPost(Request request) {
        // A non-form body cannot take form fields, so this request takes the query-string path
        // instead.
        if (request.body() != null && !(request.body() instanceof FormBody)) {
            return signGet(request);
        }
        // Existing form fields are copied first, in order; a POST with no body becomes a form
        // holding only the two new fields.
        FormBody.Builder builder = new FormBody.Builder();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody)request.body();
            for (int i = 0; i < body.size(); i++) {
                builder.add(body.name(i), body.value(i));
            }
        }

        builder.add("php_new_123sid", AccountUtil.getSid());
        builder.add("sign", RequestSigner.generateSign());
        return request.newBuilder().post(builder.build()).build();
    }

    // MD5 of the salt, hashed again together with the session id when one is present
    public static String generateSign() {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(SALT.getBytes());
            // digest() resets the digest, so the result is the MD5 of hex(MD5(salt)) followed by
            // the session id, or just the MD5 of the salt when there is no session id.
            if (!TextUtils.isEmpty(AccountUtil.getSid())){
                md.update((HexUtil.toHexString(md.digest()) + AccountUtil.getSid()).getBytes());
            }

            return HexUtil.toHexString(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

}
