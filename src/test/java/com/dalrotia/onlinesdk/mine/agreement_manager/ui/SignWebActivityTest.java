package com.dalrotia.onlinesdk.mine.agreement_manager.ui;

import android.content.Intent;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 学习 → 学习平台 → 协议管理: the agreement page; 签署 opens the user's own signing page in a browser. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignWebActivityTest {

    @Test
    public void signingOpensTheUsersSigningPage() throws Exception {
        StudyLogin.studyTab("13800000010");   // a classmate whose first icons hold it
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("协议管理");
        StudyLogin.follow();
        Opened.png("agreement");
        Screen.tap("签署协议");
        StudyLogin.follow();                                              // the signing page hands its link to a browser
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/agreement/sign?phone=13800000010"));
    }
}
