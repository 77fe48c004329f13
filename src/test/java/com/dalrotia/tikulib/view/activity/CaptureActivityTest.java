package com.dalrotia.tikulib.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageDetailActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan in the question bank (CaptureActivity): the scanned text is checked with the server, which names the screen to open; an unknown code opens the scan-failed page. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void scannedCodeOpensWhatTheServerNames() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000021");
        until(() -> !LoginUtils.getLoginUserId().isEmpty());

        CaptureActivity unknown = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        unknown.analyzeCallback.onAnalyzeSuccess(null, "https://example.com/hello");   // the scan library's answer
        assertTrue(until(unknown::isFinishing));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(ZxEmptyActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());

        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scan.analyzeCallback.onAnalyzeSuccess(null, "https://tiku.example/learn?code=LP2024XC");
        assertTrue(until(scan::isFinishing));
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(LearnPackageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(401, opened.getIntExtra("package_id", 0));
    }
}
