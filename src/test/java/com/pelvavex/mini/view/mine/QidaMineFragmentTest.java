/*
 * Seeds a server user with a nickname, signs in as that phone and opens the 我的 tab to check the
 * profile and the personal-centre rows. From there it visits the help page, returns, and opens
 * settings. Each page is closed before the next row is tapped, so the main screen is on top again.
 */
package com.pelvavex.mini.view.mine;

import com.pelvavex.mini.view.help.HelpQAActivity;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 (QidaMineFragment): the signed-in user and the rows of the personal centre; 帮助中心 opens the help page; 设置 shows the account's settings. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QidaMineFragmentTest {

    @Test
    public void showsTheUserAndOpensSettings() throws Exception {
        // The nickname is set before start signs in, so the profile the app loads for this phone
        // already carries it.
        StandInServer.addUser("13700000061").addProperty("nickName", "小周");
        ActivityController<MainActivity> main = start("13700000061");
        Screen.tap("我的");
        assertTrue(Screen.text(), Screen.shows("小周"));
        assertTrue(Screen.text(), Screen.shows("好好学习，天天向上"));          // no signature yet
        assertTrue(Screen.text(), Screen.shows("我的收藏") && Screen.shows("错题本"));
        snap("mine");
        Screen.swipeUp();                                                 // the rows below the fold
        assertTrue(Screen.text(), Screen.shows("意见反馈") && Screen.shows("帮助中心"));

        Screen.tap("帮助中心");                                             // the help page of the app's web host
        ActivityController<HelpQAActivity> help = follow(main, HelpQAActivity.class);
        assertTrue(Screen.text(), Screen.shows("帮助"));
        // The help page is a web view, and only the part of its loaded URL with the AppId query is
        // checked.
        assertTrue(shadowOf(help.get().getBinding().webView).getLastLoadedUrl().contains("videos/problem/?AppId="));
        snap("help");
        // 〈 is the help page's back arrow, and the isFinishing check right after it needs no wait.
        Screen.tap("〈");
        assertTrue(help.get().isFinishing());
        // The help controller is driven to destroyed so MainActivity is the top screen again
        // before 设置 is tapped.
        help.pause().stop().destroy();

        Screen.tap("设置");
        follow(main, SettingActivity.class);
        // The label and its value are read as one row joined by a newline, with the phone masked:
        // 13700000061 shows as 137****0061, its first three and last four digits kept.
        assertTrue(Screen.text(), Screen.shows("手机号\n137****0061"));
        // The user was created by phone alone and signed in without a password, so the row reads
        // 未设置.
        assertTrue(Screen.text(), Screen.shows("登录密码\n未设置"));
        assertTrue(Screen.text(), Screen.shows("退出登录"));
        snap("settings");
    }
}
