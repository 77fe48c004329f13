/*
 * Drives a returning user from 设置 into DeleteAccountActivity and checks that tapping 申请注销 starts
 * LogOffActivity. Settings.open brings the user to the settings page, and ReturningUser.follow
 * moves on to the activity the tap started. The application's shadow records each started
 * activity: the test peeks at it while waiting, then takes it to read its class.
 */
package com.pelvavex.mini.view.setting;

import com.dalrotia.logoff.activity.LogOffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 设置 → 注销账号 (DeleteAccountActivity) says what is lost and "申请注销" goes on to the log-off flow (tested in LogOffActivityTest). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeleteAccountActivityTest {

    @Test
    public void applyOpensTheLogOffFlow() throws Exception {
        ActivityController<SettingActivity> settings = Settings.open("13700000111");
        Screen.tap("注销账号");
        follow(settings, DeleteAccountActivity.class);
        assertTrue(Screen.text(), Screen.shows("注销账号后，以下信息将被清空且无法找回") && Screen.shows("账号信息、学习记录、已购课程及权益"));
        snap("delete_account");
        Screen.tap("申请注销");
        // The start can come after the tap returns, so the test waits on peekNextStartedActivity,
        // which reads without removing and leaves the intent for getNextStartedActivity below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(LogOffActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
