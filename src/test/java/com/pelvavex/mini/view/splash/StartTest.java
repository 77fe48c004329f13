package com.pelvavex.mini.view.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.main.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The start: privacy consent on the splash, login with an SMS code, then the main tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void consentCodeLoginAndMainTabs() throws Exception {
        // on WiFi alone the start leads to the code login (with mobile data, to the one-tap login)
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.okBTN).performClick();
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        String phone = "13900001234";
        ((EditText) login.findViewById(R.id.phoneET)).setText(phone);
        login.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.codeET)).setText(StandInServer.sentCode(phone));
        login.findViewById(R.id.loginBtn).performClick();      // the agreement is not ticked yet
        assertEquals("请先阅读并同意用户与隐私协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agreeCB)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        waitFor(() -> false);
        TabFragment tabs = (TabFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFL);
        assertNotNull(tabs);
        tabs.getView().findViewById(R.id.tikuLL).performClick();
        waitFor(() -> false);
        boolean tikuShown = false;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            tikuShown |= f.isVisible() && f.getClass().getName().startsWith("com.dalrotia.tikulib");
        }
        assertTrue(tikuShown);
    }
}
