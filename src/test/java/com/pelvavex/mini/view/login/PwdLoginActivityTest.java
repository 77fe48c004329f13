package com.pelvavex.mini.view.login;

import android.os.Looper;
import android.widget.EditText;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone + password (PwdLoginActivity): a wrong password is refused, the right one signs in and opens the main screen. */
@RunWith(AppTestRunner.class)
public class PwdLoginActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginWithPassword() throws Exception {
        PwdLoginActivity activity = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneET)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.passwdET)).setText("654321");
        activity.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertFalse(AccountUtils.isLogin());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.passwdET)).setText("123456");
        activity.findViewById(R.id.loginBtn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", AccountUtils.getUserInfo().getTelphone());
        assertEquals("13800000000", server.StandInServer.userOf(AccountUtils.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
