/*
 * Moves an account from one phone to another across two screens, checking the UI, StandInServer
 * and the local account together. The steps must run in order: the code sent to the old phone is
 * read from StandInServer.sentCode and typed on ModifyPhoneActivity, and only after 下一步 does
 * NewPhoneActivity take the new number and its own code. At the end the old phone has no user on
 * the server, and both AccountUtils and the server's token lookup give the new number.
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

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 设置 → 手机号: the code sent to the current phone (ModifyPhoneActivity), then a code to the new one (NewPhoneActivity) moves the account. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyPhoneActivityTest {

    @Test
    public void moveTheAccountToANewPhone() throws Exception {
        String old = "13700000101", fresh = "13700000102";
        ActivityController<SettingActivity> settings = Settings.open(old);
        // The settings row shows the phone masked: for 13700000101 the middle four digits become
        // stars, giving 137****0101.
        assertTrue(Screen.text(), Screen.shows("137****0101"));
        Screen.tap("手机号");
        ActivityController<ModifyPhoneActivity> check = follow(settings, ModifyPhoneActivity.class);
        assertTrue(Screen.text(), Screen.shows("已向原手机137****0101发送验证码"));
        Screen.tap(R.id.codeBtn);
        waitFor(() -> StandInServer.sentCode(old) != null);
        Settings.type("请输入验证码", StandInServer.sentCode(old));
        snap("modify_phone");
        Screen.tap("下一步");

        ActivityController<NewPhoneActivity> change = follow(check, NewPhoneActivity.class);
        assertTrue(Screen.text(), Screen.shows("绑定新手机号"));
        Settings.type("请输入新手机号", fresh);
        Screen.tap(R.id.codeBtn);
        waitFor(() -> StandInServer.sentCode(fresh) != null);
        Settings.type("请输入验证码", StandInServer.sentCode(fresh));
        snap("new_phone");
        Screen.tap("确定");
        // 确定 sends a request, so the test waits for NewPhoneActivity to finish before it reads the
        // toast and the account state.
        waitFor(change.get()::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.user(old));
        assertEquals(fresh, AccountUtils.getUserInfo().getTelphone());
        assertEquals(fresh, StandInServer.userOf(AccountUtils.getToken()));
    }
}
