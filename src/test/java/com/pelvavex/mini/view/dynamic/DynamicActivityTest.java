package com.pelvavex.mini.view.dynamic;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.mini.view.splash.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The launcher's password login (同意 → 密码登录), the 学习 tab, then its 班级动态 icon (the online class hands it to the host's listener, openDynamic
 * answered by its openHomework):
 * the class dynamics (DynamicActivity) show their tabs.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicActivityTest {

    @Test
    public void classDynamicsShowTheirTabs() throws Exception {
        StartTest.toLogin();                  // the launcher: 同意, the code login, its 密码登录
        Screen.tap("密码登录");
        Opened.next();
        StudyLogin.signInToStudyTab("13800000010");   // a classmate whose first icons hold it
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);   // 学习平台
        Screen.tap("班级动态");
        DynamicActivity homework = Opened.next();
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("学习任务") && Screen.shows("本周学习任务已发布")));
        Opened.png("dynamic");
    }
}
