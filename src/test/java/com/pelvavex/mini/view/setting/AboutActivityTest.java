/*
 * Opens settings signed in as one phone through Settings.open, then 关于我们. It checks the installed
 * version label, then taps 检查更新 and waits for the server's answer that there is no newer version.
 */
package com.pelvavex.mini.view.setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 设置 → 关于我们 (AboutActivity): the installed version, and 检查更新 asks the server for a newer one. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() throws Exception {
        ActivityController<SettingActivity> settings = Settings.open("13700000112");
        Screen.tap("关于我们");
        follow(settings, AboutActivity.class);
        // The installed version is shown with a V prefix, as V1.0.8.
        assertTrue(Screen.text(), Screen.shows("关于我们") && Screen.shows("V1.0.8"));
        Screen.tap("检查更新");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已是最新版本")));   // the server's last version is 1.0.0
        snap("about");
    }
}
