package testing;

import android.app.Application;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.AppDomainConfig;

import static testing.Wait.waitFor;

/** The question bank's sign-in on the stand-in server: the SDK set up, the test user's token fetched and waited for; the application. */
public final class TikuLogin {

    public static Application signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());
        return app;
    }
}
