package com.dalrotia.logoff.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.StandInServer;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Cancelling the account: the course check, an SMS code, a wrong code refused, the right one closes the account. */
@RunWith(AppTestRunner.class)
public class LogOffActivityTest {

    @Test
    public void theRightCodeClosesTheAccount() throws Exception {
        String phone = "13900000077";
        StandInServer.addUser(phone).addProperty("password", "123456"); // a user without courses
        login(phone, "123456");
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        TextView button = logOff.findViewById(R.id.tv_log_off_btn);
        waitFor(() -> "确认注销".contentEquals(button.getText()));
        logOff.findViewById(R.id.rl_log_off).performClick();
        Intent next = shadowOf(logOff).getNextStartedActivity();
        assertEquals(LogOffVerifyCodeActivity.class.getName(), next.getComponent().getClassName());

        LogOffVerifyCodeActivity verify = Robolectric.buildActivity(LogOffVerifyCodeActivity.class, next).setup().get();
        waitFor(() -> StandInServer.sentCode(phone) != null);
        String code = StandInServer.sentCode(phone);
        TextView input = verify.findViewById(R.id.tv_verify_code);
        TextView error = verify.findViewById(R.id.tv_verify_code_error);
        input.setText(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> error.getText().length() > 0);
        assertEquals("验证码错误", error.getText().toString());

        input.setText(code);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(LogOffSuccessActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertNull(StandInServer.user(phone));
    }
}
