package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells which networks the device is on, for choosing one-tap login (which needs mobile data).
 * networkType: "0" none, "1" mobile data only, "2" Wi-Fi only, "3" mobile data and Wi-Fi.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public JSONObject getNetworkInfo(Context context) throws JSONException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobile = isConnected(cm, ConnectivityManager.TYPE_MOBILE);
        boolean wifi = isConnected(cm, ConnectivityManager.TYPE_WIFI);
        int type = mobile ? (wifi ? 3 : 1) : (wifi ? 2 : 0);
        JSONObject info = new JSONObject();
        info.put("networkType", String.valueOf(type));
        return info;
    }

    private static boolean isConnected(ConnectivityManager cm, int type) {
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(type);
        return info != null && info.isConnected();
    }
}
