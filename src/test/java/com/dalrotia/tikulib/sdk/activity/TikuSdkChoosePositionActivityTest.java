package com.dalrotia.tikulib.sdk.activity;

import android.app.Activity;

import com.dalrotia.practice.activity.HireOrganizationActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Target position (the SDK's position page, as the host opens it): none set yet, and the row 选择岗位 that opens the job list (职位) to choose one. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TikuSdkChoosePositionActivityTest {

    @Test
    public void noJobYetThenTheChoice() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000012");
        TikuSdkUtil.toSelectPosition(main);
        TikuLogin.follow();
        waitFor(() -> shows("暂未设置报考岗位"));
        TikuLogin.png("position");
        assertTrue(Screen.text(Screen.top()), shows("报考岗位") && shows("暂未设置报考岗位"));
        Screen.tap("选择岗位 >");
        Activity jobs = TikuLogin.follow();
        assertTrue(jobs instanceof HireOrganizationActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("职位")));
    }
}
