package com.pelvavex.livingroom;

import android.Manifest;
import android.text.TextUtils;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.itc_wx.live.data.LivingRoomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The NIM living room (/living_room/MAIN) of live lesson 1015, opened the way a host opens it
 * (SDKUtil.toLivingRoom): entering it (with its teacher list and announcement, which the user closes), the room's open
 * question answered in its dialog and judged by the server, the mic queue joined and left with the room's hand.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivingRoomActivityTest {

    /** Opened once a class: SDKUtil's init (and its ARouter) runs once a process, on the first test's app. */
    static LivingRoomActivity enter() throws InterruptedException {
        CourseSdkApp.login("rk-13800000001");                              // the host's SDKUtil.login at its start
        SDKUtil.getInstance().toLivingRoom("101", "1015", "c1015", "rk-13800000001", "a1001", "tk", "10");
        LivingRoomActivity room = Opened.next();                          // /living_room/MAIN asks the room's data
        waitFor(() -> !TextUtils.isEmpty(LivingRoomData.getInstance().getUc()));
        assertEquals("uc1001", LivingRoomData.getInstance().getUc());
        assertEquals("王老师", LivingRoomData.getInstance().getTeacherListBeans().get(0).getNickname()); // the teacher list
        assertEquals("助教", LivingRoomData.getInstance().getTeacherListBeans().get(1).getNickname());
        return room;
    }

    @Test
    public void quizAndMicQueueByTaps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA); // allowed in the prompts the room raises
        enter();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("老师发起了答题，请选择答案")));  // the room's open question, told by its socket
        Opened.png("livingroom_quiz");
        Screen.tap("B");
        Screen.tap("提交");
        assertTrue(waitFor(() -> "回答正确".equals(ShadowToast.getTextOfLatestToast())));  // judged by the server
        assertFalse(Screen.text(), Screen.shows("老师发起了答题，请选择答案"));
        assertTrue(Screen.text(), Screen.shows("今晚 19:00 讲数量关系，请准备纸笔") && Screen.shows("暂无学员在麦序中"));
        Opened.png("livingroom");

        Screen.tap(R.id.robMicroPhoneImg);                                // the hand: the teacher opened the mic queue
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我知道了")));  // the headset hint once the user is in the queue
        Screen.tap("我知道了");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("1. 学员一（我）") && Screen.shows("第1名")));
        Opened.png("livingroom_mic");
        Screen.tap(R.id.robMicroPhoneImg);                                // the hand again: leave the queue
        assertTrue(Screen.text(), Screen.shows("确定要下麦吗？"));
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("暂无学员在麦序中")));
    }
}
