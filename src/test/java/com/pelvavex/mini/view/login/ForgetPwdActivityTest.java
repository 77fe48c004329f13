package com.pelvavex.mini.view.login;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvavex.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.RequestBodies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: the SMS code is checked (a wrong one is refused), then NewPwdActivity sets the new password. */
@RunWith(AppTestRunner.class)
public class ForgetPwdActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        String phone = "13900000001";
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.phoneET)).setText(phone);
        forget.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> StandInServer.sentCode(phone) != null);
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = StandInServer.sentCode(phone);

        ((EditText) forget.findViewById(R.id.codeET)).setText(code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.okBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码验证失败"));
        assertEquals("验证码验证失败:验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) forget.findViewById(R.id.codeET)).setText(code);
        forget.findViewById(R.id.okBtn).performClick();
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(NewPwdActivity.class.getName(), next.getComponent().getClassName());

        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) newPwd.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("abc12345");
        root.getChildAt(1).performClick();
        waitFor(newPwd::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RequestBodies.encryptPassword("abc12345").toLowerCase(), StandInServer.user(phone).get("passwordMd5").getAsString());
        assertTrue(StandInServer.sentCode(phone) == null);
    }
}
