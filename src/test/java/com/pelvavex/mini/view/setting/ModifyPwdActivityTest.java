/*
 * Changes the login password in ModifyPwdActivity, first with a wrong SMS code and then with the
 * code StandInServer recorded as sent. After the wrong attempt the server's password field must
 * still be empty. After the right one the server must store the hash from
 * RequestBodies.encryptPassword in lower case, and the local user's pwd flag must be 1. Both
 * attempts use the same activity, so the password typed once is still there for the second 确定.
 */
package com.pelvavex.mini.view.setting;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;
import unnamed.RequestBodies;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 设置 → 登录密码 (ModifyPwdActivity): a code sent to the user's own phone, then the new password; a wrong code changes nothing. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyPwdActivityTest {

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        String phone = "13700000081";
        ActivityController<SettingActivity> settings = Settings.open(phone);
        snap("settings");
        Screen.tap("登录密码");
        ActivityController<ModifyPwdActivity> modify = follow(settings, ModifyPwdActivity.class);
        assertTrue(Screen.text(), Screen.shows("设置密码") && Screen.shows("已向137****0081发送验证码"));
        Screen.tap(R.id.codeBtn);
        waitFor(() -> StandInServer.sentCode(phone) != null);
        String code = StandInServer.sentCode(phone);

        // Whatever code was sent, this types a different one: if the sent code is 000000 the test
        // types 111111, otherwise 000000, so this attempt always fails.
        Settings.type("请输入验证码", code.equals("000000") ? "111111" : "000000");
        Settings.type(modify.get().getBinding().pwdEdit, "newpass1");
        snap("modify_pwd");
        Screen.tap("确定");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("密码修改失败"));
        assertEquals("密码修改失败:验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.user(phone).get("password").getAsString().isEmpty());

        // The sent code goes into the binding's phoneEdit. The password from the failed attempt is
        // left as typed, so only the code differs on the second 确定.
        Settings.type(modify.get().getBinding().phoneEdit, code);
        Screen.tap("确定");
        waitFor(modify.get()::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RequestBodies.encryptPassword("newpass1").toLowerCase(), StandInServer.user(phone).get("passwordMd5").getAsString());
        assertEquals(1, AccountUtils.getUserInfo().getPwd());
    }
}
