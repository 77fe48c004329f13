package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sobot.chat.api.model.Information;

/**
 * Opens the Zhichi (Sobot) customer-service chat for the logged-in user. The Sobot chat SDK is a
 * vendor service this build doesn't carry, so startChat only fills in the user and logs the request.
 */
public class ZhichiSessionProvider {

    private static String partnerId;
    private static String appKey;

    public static void init(Context context, String userId, String key) {
        partnerId = userId;
        appKey = key;
    }

    /** A user or key that info already carries is kept. */
    public static void startChat(Context context, Information info) {
        if (TextUtils.isEmpty(info.partnerid)) {
            info.partnerid = partnerId;
        }
        if (TextUtils.isEmpty(info.app_key)) {
            info.app_key = appKey;
        }
        Log.i("ZhichiSessionProvider", "chat requested: group " + info.groupid + ", user " + info.partnerid);
    }
}
