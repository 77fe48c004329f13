package com.dalrotia.tikulib.sdk.activity;

import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Screen.tap;
import static testing.Wait.waitFor;

/** Tiku home: a new user's 题库 tab asks for the exam (a category, then an exam); then the home of that exam. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TikuSdkChooseExamActivityTest {

    @Test
    public void aNewUserChoosesTheExamAndSeesItsHome() throws Exception {
        TikuLogin.openTikuTab("13900000001");
        assertTrue(waitFor(() -> shows("公务员")));
        TikuLogin.png("home_choose_exam");
        tap("公务员");
        assertTrue(waitFor(() -> shows("国家公务员")));
        tap("国家公务员");
        assertTrue(waitFor(() -> "11".equals(LoginUtils.getUserExamId()) && shows("国家公务员") && !shows("省考")));
        TikuLogin.png("home");
        assertEquals("11", LoginUtils.getUserExamId());
    }
}
