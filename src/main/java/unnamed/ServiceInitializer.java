package unnamed;

import android.app.Application;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.pelvavex.mini.BuildConfig;

import landaria.bean.SdkUiParams;

/**
 * Services started once the user has agreed to the privacy terms: the common-component SDK behind
 * the open-class home tab.
 */
public final class ServiceInitializer {

    private ServiceInitializer() {
    }

    public static void init(Application application) {
        SdkUiParams params = new SdkUiParams();
        params.version = BuildConfig.VERSION_NAME;
        SdkUtil.initSdk(application, !"Official".equals(AppDomainConfig.getEnvironment()), params);
    }
}
