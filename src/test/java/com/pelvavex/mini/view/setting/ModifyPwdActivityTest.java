package com.pelvavex.mini.view.setting;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;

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

/** Settings, change password (ModifyPwdActivity): a code sent to the user's own phone, then the new password; a wrong code changes nothing. */
@RunWith(AppTestRunner.class)
public class ModifyPwdActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        String phone = "13700000081";
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser(phone), 1).get("data"), LoginInfo.class));
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        modify.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> StandInServer.sentCode(phone) != null);
        String code = StandInServer.sentCode(phone);
        ViewGroup root = (ViewGroup) ((ViewGroup) modify.findViewById(android.R.id.content)).getChildAt(0);

        modify.getBinding().phoneEdit.setText(code.equals("000000") ? "111111" : "000000");
        modify.getBinding().pwdEdit.setText("newpass1");
        root.getChildAt(4).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("密码修改失败"));
        assertEquals("密码修改失败:验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.user(phone).get("password").getAsString().isEmpty());

        modify.getBinding().phoneEdit.setText(code);
        root.getChildAt(4).performClick();
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RequestBodies.encryptPassword("newpass1").toLowerCase(), StandInServer.user(phone).get("passwordMd5").getAsString());
        assertEquals(1, AccountUtils.getUserInfo().getPwd());
    }
}
