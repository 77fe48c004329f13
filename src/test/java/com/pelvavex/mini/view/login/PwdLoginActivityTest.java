/*
 * Signs in on the password login screen reached from the code login, first with a wrong password
 * and then the right one for the same phone. Each attempt is judged by its toast, the locally
 * stored account, the server's record of the token and the activity started next.
 */
package com.pelvavex.mini.view.login;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.splash.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Log in with phone + password, from the start's code login (StartTest) and its 密码登录: a wrong password is refused, the right one signs in and opens the main screen. */
@RunWith(AppTestRunner.class)
public class PwdLoginActivityTest {

    @Test
    public void loginWithPassword() throws Exception {
        StartTest.toLogin();
        Screen.tap("密码登录");
        PwdLoginActivity activity = Opened.next();
        Screen.type(R.id.phoneET, "13800000000");
        Screen.type(R.id.passwdET, "654321");
        Screen.tap("登录");
        // The wait is for any toast, since the failure text carries a server reason after its 登录失败
        // prefix.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        // A refused login stores no session and leaves the screen open, so the retry below reuses
        // the same activity and fields.
        assertFalse(AccountUtils.isLogin());
        assertFalse(activity.isFinishing());

        Screen.type(R.id.passwdET, "123456");
        Screen.tap("登录");
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", AccountUtils.getUserInfo().getTelphone());
        // The token saved on the device must belong to the same phone on the server, tying the
        // session to this login.
        assertEquals("13800000000", server.StandInServer.userOf(AccountUtils.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
