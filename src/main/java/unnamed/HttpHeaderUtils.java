package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;

import okhttp3.Request;

/**
 * Values of the headers every request to the app's server carries.
 */
public final class HttpHeaderUtils {

    public static final HttpHeaderUtils INSTANCE = new HttpHeaderUtils();

    private HttpHeaderUtils() {
    }

    public String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public String getAppId() {
        return AppUtils.getAppPackageName();
    }

    /**
     * MD5 of app id, request path and timestamp: ties the request to its time.
     */
    public String getSign(Request request, long timestamp) {
        return EncryptUtils.encryptMD5ToString(getAppId() + request.url().encodedPath() + timestamp);
    }
}
