/*
 * Keeps the upload-credential address in a static field, replacing any earlier one.
 */
package unnamed;

import android.content.Context;

/**
 * OSS 上传凭证的取得地址；上传前由页面设置
 */
public final class TokenManager {
    private static String tokenUrl;

    private TokenManager() {
    }

    public static void initToken(Context context, String url) {
        tokenUrl = url;
    }
}
