/*
 * Produces MD5 signatures through a singleton instance. Each method joins its arguments into a
 * query-style string with the secret last and hashes it with Md5Utils, so the exact key names,
 * separators and order decide the result. Null arguments are rejected before hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * @comment
 * 作用：sso签名
 */
public final class SsoSigner {

    @NotNull
    public static final SsoSigner INSTANCE = new SsoSigner();

    /**
     * 创建签名
     *
     * @param appId     appId
     * @param timestamp 时间戳
     * @param ssoSecret secret
     * @return string
     */
    @NotNull
    public final String createSignature(@NotNull String appId, int timestamp, @NotNull String ssoSecret) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(ssoSecret, "ssoSecret");
        // Example: appId "a1", timestamp 100 and secret "s" give "ssoAppId=a1&t=100&secret=s"
        // before hashing; the timestamp is written in plain decimal with no padding.
        String stringBuilder = "ssoAppId=" + appId +
                "&t=" + timestamp +
                "&secret=" + ssoSecret;
        String signature = Md5Utils.md5(stringBuilder);
        // Throws if Md5Utils returns null, which keeps the NotNull return contract.
        Intrinsics.checkExpressionValueIsNotNull(signature, "MD5Utils.getStringMD5(stringBuilder.toString())");
        return signature;
    }

    /**
     * 创建签名
     *
     * @param phone     手机号
     * @param ssoSecret secret
     * @return string
     */
    @NotNull
    public final String createPhoneSignature(@NotNull String phone, @NotNull String ssoSecret) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(ssoSecret, "ssoSecret");
        // Example: phone "123" and secret "s" hash the string "phone=123&secret=s".
        String to_sign_str = Md5Utils.md5("phone=" + phone + "&secret=" + ssoSecret);
        Intrinsics.checkExpressionValueIsNotNull(to_sign_str, "MD5Utils.getStringMD5(\"p\u2026phone&secret=$ssoSecret\")");
        return to_sign_str;
    }
}
