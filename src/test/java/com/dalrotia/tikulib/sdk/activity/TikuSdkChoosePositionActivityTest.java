package com.dalrotia.tikulib.sdk.activity;

import android.app.Activity;
import android.view.View;

import com.dalrotia.practice.activity.HireOrganizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Target position (the position page, from the data report's compare: 我的 → 学情统计 → 对比：全部考生 → 选择职位): none set yet, and the row 选择岗位 that opens the job list (职位): an office, its department and a position chosen, the page shows the job. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TikuSdkChoosePositionActivityTest {

    @Test
    public void noJobYetThenTheChoice() throws Exception {
        TikuLogin.openTikuHome("13900000012");
        Screen.tap("我的");
        Screen.tap("学情统计");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("暂无预测分")));   // nothing handed in yet
        // the predicted score's 对比：全部考生 (the ability values' one below answers once there are values)
        Screen.tap(((View) Screen.findText("暂无预测分").getParent()).findViewById(com.dalrotia.tikulib.R.id.tv_compare_obj));
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("选择职位")));
        Screen.tap("选择职位");
        assertTrue(TikuLogin.follow() instanceof TikuSdkChoosePositionActivity);
        waitFor(() -> shows("设置报考岗位后，报告可与同岗位考生对比"));
        TikuLogin.png("position");
        assertTrue(Screen.text(Screen.top()), shows("报考岗位") && shows("设置报考岗位后，报告可与同岗位考生对比"));
        Screen.tap("选择岗位 >");
        Activity jobs = TikuLogin.follow();
        assertTrue(jobs instanceof HireOrganizationActivity);
        waitFor(() -> shows("国家税务总局"));
        TikuLogin.png("position_offices");
        assertTrue(Screen.text(), shows("国家税务总局"));
        Screen.tap("国家税务总局");                  // the office, its department, then the position: saved, the lists close
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("北京市税务局")));
        Screen.tap("北京市税务局");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("一级行政执法员(300110001001)")));
        TikuLogin.png("position_jobs");
        Screen.tap("一级行政执法员(300110001001)");
        assertTrue(Screen.text(), waitFor(() -> shows("北京市税务局/一级行政执法员(300110001001)")));
        TikuLogin.png("position_chosen");
    }
}
