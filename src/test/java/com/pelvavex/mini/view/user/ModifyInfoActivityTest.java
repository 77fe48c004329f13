package com.pelvavex.mini.view.user;

import android.widget.CheckedTextView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.mine.UserInfoActivity;
import com.pelvavex.mini.view.setting.SettingActivity;
import com.pelvavex.mini.view.transition.TransitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * 我的 → the user's name → 个人信息 (UserInfoActivity): 昵称 opens ModifyInfoActivity, where an empty nickname is refused and a
 * new one is saved on the server; the target province is picked in its sheet, and its name shows in the
 * 意向省份 row once the user info comes again with a new login.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyInfoActivityTest {

    @Test
    public void changeTheNicknameAndProvince() throws Exception {
        String phone = "13700000071";
        ActivityController<MainActivity> main = start(phone);
        Screen.tap("我的");
        Screen.tap("考生0071");
        ActivityController<UserInfoActivity> info = follow(main, UserInfoActivity.class);
        snap("user_info");

        Screen.tap("考生0071");
        ActivityController<ModifyInfoActivity> edit = follow(info, ModifyInfoActivity.class);
        snap("modify_info");
        Screen.type(R.id.editET, "  ");
        Screen.tap("保存");
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.editET, "小林");
        Screen.tap("保存");
        waitFor(edit.get()::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小林", StandInServer.user(phone).get("nickName").getAsString());

        edit.pause().stop().destroy();
        info.resume();
        assertTrue(Screen.text(), Screen.shows("小林"));
        Screen.tap(R.id.city_rl);
        Opened.settle();                                          // the sheet slides up
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市")));
        snap("province");
        Screen.tap("上海市");
        assertTrue(waitFor(() -> "310000".equals(AccountUtils.getUserInfo().getLocation())));   // the sheet closes once saved
        assertEquals("310000", StandInServer.user(phone).get("location").getAsString());
        assertTrue(Screen.text(), !Screen.shows("北京市"));

        // reopened, the sheet shows the saved province checked; tapping it again closes the sheet
        Screen.tap(R.id.city_rl);
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市")));
        assertTrue("上海市 is not checked", ((CheckedTextView) Screen.findText("上海市")).isChecked());
        Screen.tap("上海市");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("北京市")));

        // the row shows the province's name the server sends with the user info: after logging in again
        info.get().onBackPressed();                                       // the phone's back key
        info.pause().stop().destroy();
        Screen.swipeUp();
        Screen.tap("设置");
        ActivityController<SettingActivity> settings = follow(main, SettingActivity.class);
        Screen.tap("退出登录");
        settings.pause().stop().destroy();
        Screen.tap("题库");                                                // a tab that asks for a login
        ActivityController<LoginActivity> login = follow(follow(main, TransitionActivity.class), LoginActivity.class);  // no carrier number
        Screen.type(R.id.phoneET, phone);
        Screen.tap("获取验证码");
        assertTrue(waitFor(() -> StandInServer.sentCode(phone) != null));
        Screen.type(R.id.codeET, StandInServer.sentCode(phone));
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
        assertTrue(waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screen.tap("返回");
        login.pause().stop().destroy();
        Screen.swipeDown();                                               // 我的 back at its top
        Screen.tap("小林");
        follow(main, UserInfoActivity.class);
        assertTrue(Screen.text(), Screen.shows("意向省份\n上海市"));
        snap("province_row");
    }
}
