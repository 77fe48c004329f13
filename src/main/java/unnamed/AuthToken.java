/*
 * Splits a token string on colons, decodes the third part with Base64Util and reads the result as
 * JSON. From that JSON it builds an AuthToken whose appId is the first token part and whose scope
 * is the text before the first colon of the JSON "scope". parse returns null at any malformed step
 * instead of throwing. isValid and isInvalid then check the stored fields, and toString gives back
 * the raw token.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Token made of three colon-separated parts, the third being an encoded JSON payload.
 */
public final class AuthToken {

    /**
     * Parses an authorization token.
     */
    public static AuthToken parse(String token) {
        if (token == null) {
            return null;
        }
        String[] fields;
        try {
            fields = token.split(":");
        } catch (Exception ex) {
            return null;
        }

        // Exactly three parts are needed, so "a:b" or "a:b:c:d" both give null.
        if (fields.length != 3) {
            return null;
        }

        JSONObject tokenJson;
        byte[] payloadBase64 = Base64Util.decodeString(fields[2]);
        try {
            // The decoded bytes are read with the platform default charset.
            String payloadStr = new String(payloadBase64);
            tokenJson = new JSONObject(payloadStr);
        } catch (Exception ex) {
            return null;
        }

        String scope = tokenJson.optString("scope");
        if (scope.equals("")) {
            return null;
        }
        String bucket = "";
        String[] items = new String[2];
        try {
            items = scope.split(":");
        } catch (Exception ignored) {
        }
        // ":".split(":") returns an empty array, so this check leaves bucket as "" in that case.
        // Scope "photos:key.jpg" gives bucket "photos", and scope "photos" gives "photos".
        if (items.length > 0) {
            bucket = items[0];
        }
        // optInt gives 0 when "deadline" is missing or not numeric, so such tokens are rejected.
        // The value is only tested for presence and is never compared with a clock.
        long deadline = tokenJson.optInt("deadline");
        if (deadline == 0) {
            return null;
        }
        // The bucket, not the full JSON scope, is stored as this token's scope.
        return new AuthToken(tokenJson.optString("returnUrl"), token, fields[0], bucket);
    }

    /**
     * 是否为无效token
     */
    public static boolean isInvalid(AuthToken authToken) {
        return null == authToken || !authToken.isValid();
    }

    public AuthToken(String returnUrl, String token, String appId, String scope) {
        this.returnUrl = returnUrl;
        this.token = token;
        this.appId = appId;
        this.scope = scope;
    }

    /**
     * Whether the token is valid.
     */
    public boolean isValid() {
        return this.appId != null && !this.appId.isEmpty() && this.scope != null && !this.scope.isEmpty();
    }


    @Override
    public String toString() {
        return this.token;
    }

    public final String token;
    public String returnUrl = null;
    public final String appId;
    public final String scope;

    /**
     * Joins appId and scope with no separator and skips null parts; appId "app" and scope "photos"
     * give "appphotos".
     */
    public String getKey() {
        String result = "";

        if (appId != null) {
            result += this.appId;
        }

        if (scope != null) {
            result += this.scope;
        }

        return result;
    }

    /**
     * parse fills returnUrl with optString, which gives "" when the key is absent, so absence
     * reads as false here.
     */
    public boolean hasReturnUrl() {
        return !this.returnUrl.equals("");
    }
}
