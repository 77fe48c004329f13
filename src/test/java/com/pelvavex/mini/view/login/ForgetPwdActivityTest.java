/*
 * Drives the forgot-password flow through the screens: from the code login to the password login
 * and its forgot link, an SMS code is requested for one phone and then read back from the server
 * by that phone. A code that cannot match is submitted first and must be refused, then the real
 * code opens NewPwdActivity. The new password is set there and checked against the server's stored
 * hash.
 */
package com.pelvavex.mini.view.login;

import android.content.Intent;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.splash.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.RequestBodies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Forgot password, from the start's code login (StartTest) → 密码登录 → 忘记密码？: the SMS code is checked (a wrong one is refused), then the new password is set. */
@RunWith(AppTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        String phone = "13900000001";
        StartTest.toLogin();
        Screen.tap("密码登录");
        Opened.next();
        Screen.tap("忘记密码？");
        ForgetPwdActivity forget = Opened.next();
        Screen.type(R.id.phoneET, phone);
        Screen.tap("获取验证码");
        assertTrue(waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        String code = StandInServer.sentCode(phone);

        // The wrong code always differs from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000, so the refusal cannot come from a chance match.
        Screen.type(R.id.codeET, code.equals("000000") ? "111111" : "000000");
        Screen.tap("下一步");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码验证失败")));
        // The wait above matches only the prefix, and this pins the server's reason after the
        // colon.
        assertEquals("验证码验证失败:验证码错误", ShadowToast.getTextOfLatestToast());

        Screen.type(R.id.codeET, code);
        Screen.tap("下一步");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        assertTrue(waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null));
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(NewPwdActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric does not launch the started activity itself, so it is built here from the
        // captured intent.
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next).setup().get();
        assertTrue(Screen.text(Screen.top()).contains("设置新密码"));
        Screen.type(R.id.passwdET, "abc12345");
        Screen.tap("确定");
        assertTrue(waitFor(newPwd::isFinishing));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The expected hash is lowercased because that is the form the server keeps under
        // passwordMd5.
        assertEquals(RequestBodies.encryptPassword("abc12345").toLowerCase(), StandInServer.user(phone).get("passwordMd5").getAsString());
        // Once the reset succeeds the server no longer holds a code for this phone, so the same
        // code cannot be used twice.
        assertNull(StandInServer.sentCode(phone));
    }
}
