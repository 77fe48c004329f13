/*
 * Takes a user with no courses from the password login through 我的, 设置 and 注销账号 to the SMS-code
 * step of closing the account. StandInServer records the code it sends and also holds the user.
 * The test therefore reads the real code, first types a different one to see 验证码错误, and then types
 * the real one. It checks that LogOffSuccessActivity is started and that the user is gone.
 */
package com.dalrotia.logoff.activity;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.pelvavex.mini.App;
import com.pelvavex.mini.view.login.PwdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.SpUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 我的 → 设置 → 注销账号 → 申请注销: the course check, an SMS code, a wrong code refused, the right one closes the account. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogOffActivityTest {

    @Test
    public void theRightCodeClosesTheAccount() throws Exception {
        String phone = "13900000077";
        // The user gets only a password and no courses, so the course check does not block the
        // log-off.
        StandInServer.addUser(phone).addProperty("password", "123456"); // a user without courses
        // Consent is stored before initSdk so that the SDKs start as they would after the splash.
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);            // the splash's privacy consent
        ((App) RuntimeEnvironment.getApplication()).initSdk();
        Robolectric.buildActivity(PwdLoginActivity.class).setup().visible();
        Screen.type(com.pelvavex.mini.R.id.phoneET, phone);
        Screen.type(com.pelvavex.mini.R.id.passwdET, "123456");
        Screen.tap("登录");
        Opened.next();                                                   // the main tabs
        Screen.tap("我的");
        Screen.swipeUp();                                                // 设置 lies below the fold
        Screen.tap(com.pelvavex.mini.R.id.settingLL);
        StudyLogin.follow();
        Screen.tap("注销账号");
        StudyLogin.follow();
        Screen.tap("申请注销");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("确认注销")));
        Opened.png("log_off");
        Screen.tap(R.id.rl_log_off);
        StudyLogin.follow();
        waitFor(() -> StandInServer.sentCode(phone) != null);
        String code = StandInServer.sentCode(phone);
        Opened.png("log_off_code");
        // This is always a wrong code: a sent 000000 gives 111111, and any other sent code gives
        // 000000.
        Screen.type(R.id.tv_verify_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("验证码错误")));

        Screen.type(R.id.tv_verify_code, code);
        // The peek waits for a start without consuming it; getNextStartedActivity on the next line
        // consumes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LogOffSuccessActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Once the right code is accepted, the server must no longer hold this phone's user.
        assertNull(StandInServer.user(phone));
    }
}
