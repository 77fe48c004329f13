package com.dalrotia.onlinesdk.order_course.ui;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The exam-registration info, from the study tab's 课程预约: the booked package's menu, 个人信息; an empty
 * unit is refused, a filled form is stored; its identity (社会在职) is stored as its code, again when the stored form is
 * submitted once more.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSureTestInfoActivityTest {

    @Test
    public void filledInfoIsStored() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("课程预约");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测直播小班")));
        StudyLogin.png("booking_list");
        Screen.tap("行测直播小班");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已预约 0 次课")));
        Screen.tap(R.id.iv_view_menu);
        Screen.tap("个人信息");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("确认报考信息") && Screen.shows("报考单位")));
        StudyLogin.png("exam_info_form");
        Screen.tap("提交");
        assertEquals("请输入报考单位", ShadowToast.getTextOfLatestToast());

        Screen.type(R.id.et_unit, "北京市税务局");
        Screen.type(R.id.et_post, "一级科员");
        Screen.tap(R.id.et_identity);   // 身份: the picker's first entry, 社会在职
        Screen.tap("完成");
        Screen.tap(R.id.cb_not_sure_area);
        Screen.tap(R.id.cb_not_sure_num);
        Screen.swipeUp();   // the class times lie below the fold
        Screen.swipeUp();
        Screen.tap(R.id.rg_morning);
        Screen.tap("提交");
        waitFor(() -> !Screen.shows("确认报考信息"));
        JsonObject stored = AccountRoutes.account("13800000000").getAsJsonObject("test_info").getAsJsonObject("SO20220701001");
        assertEquals("北京市税务局", stored.getAsJsonObject("job_info").get("examination").getAsString());

        Screen.tap(R.id.iv_view_menu);   // 个人信息 once more: the stored form is shown
        Screen.tap("个人信息");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("北京市税务局") && Screen.shows("一级科员")));
        Screen.tap("提交");
        waitFor(() -> !Screen.shows("确认报考信息"));
        stored = AccountRoutes.account("13800000000").getAsJsonObject("test_info").getAsJsonObject("SO20220701001");
        assertEquals("1", stored.getAsJsonObject("base_info").get("identity").getAsString());
    }
}
