package unnamed;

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
        RuntimeChecks.checkParameterNotNull(appId, "appId");
        RuntimeChecks.checkParameterNotNull(ssoSecret, "ssoSecret");
        String stringBuilder = "ssoAppId=" + appId +
                "&t=" + timestamp +
                "&secret=" + ssoSecret;
        String signature = MD5Utils.getStringMD5(stringBuilder);
        RuntimeChecks.checkExpressionNotNull(signature, "MD5Utils.getStringMD5(stringBuilder.toString())");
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
        RuntimeChecks.checkParameterNotNull(phone, "phone");
        RuntimeChecks.checkParameterNotNull(ssoSecret, "ssoSecret");
        String to_sign_str = MD5Utils.getStringMD5("phone=" + phone + "&secret=" + ssoSecret);
        RuntimeChecks.checkExpressionNotNull(to_sign_str, "MD5Utils.getStringMD5(\"p\u2026phone&secret=$ssoSecret\")");
        return to_sign_str;
    }
}
