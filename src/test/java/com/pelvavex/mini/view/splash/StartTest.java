/*
 * Walks a first launch from the splash through the code login into MainActivity's tabs, and
 * provides toLogin and next for other tests. toLogin sets WiFi connected and mobile data
 * disconnected, gives ShadowMediaPlayer a media length, agrees to the privacy consent, and builds
 * LoginActivity from the intent the splash started. The test then reads the sent code from
 * StandInServer, shows that 登录 is refused until the agreement is ticked, and builds MainActivity
 * from the intent the login started. Each activity after the splash is built by hand from the
 * intent read off a shadow.
 */
package com.pelvavex.mini.view.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The start as a user goes: the privacy consent on the splash, the code login, then each of the five tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void consentCodeLoginAndMainTabs() throws Exception {
        ActivityController<LoginActivity> login = toLogin();
        String phone = "13900001234";
        Screen.type(R.id.phoneET, phone);
        Screen.tap("获取验证码");
        // StandInServer.sentCode is read right after this wait, so the code can only be typed once
        // the send has succeeded.
        assertTrue(waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screen.type(R.id.codeET, StandInServer.sentCode(phone));
        Screen.tap("登录");                                   // the agreement is not ticked yet
        assertEquals("请先阅读并同意用户与隐私协议！", ShadowToast.getTextOfLatestToast());
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The login screen is torn down by hand after its intent is taken, before MainActivity is
        // built from that intent.
        login.pause().stop().destroy();

        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // Each pair holds a tab label and a text that tab must show once it is selected; the wait
        // lets content that loads after the tap appear.
        String[][] tabs = {{"首页", "推荐"}, {"题库", "公务员"}, {"公开课", "国考行测系统班"}, {"学习", "学习总时长"}, {"我的", "我的订单"}};
        for (String[] tab : tabs) {
            Screen.tap(tab[0]);
            assertTrue(tab[0] + " shows: " + Screen.text(), waitFor(() -> Screen.shows(tab[1])));
        }
    }

    /** From the launcher on WiFi alone: the splash's privacy consent 同意 → the code login (with mobile data, the one-tap login). */
    public static ActivityController<LoginActivity> toLogin() throws InterruptedException {
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Both network types are set explicitly, so the splash sees mobile data disconnected and
        // WiFi connected.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Every media source gets a 60000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));  // the device's player
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Screen.text(Screen.top()), Screen.text(Screen.top()).contains("欢迎使用"));
        Screen.tap("同意");
        Intent toLogin = next(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
    }

    /** The activity this one started; it is closed when it finished itself, as the system would. */
    static Intent next(ActivityController<? extends Activity> controller) {
        // Reads and removes the intent from the activity's own shadow, so a second call returns
        // the next one, or null.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // The check comes after the intent is taken; an activity that is still running is left for
        // the caller to close.
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
        }
        return next;
    }
}
