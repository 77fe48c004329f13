package com.pelvavex.livingroom;

import android.text.TextUtils;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.itc_wx.live.data.LivingRoomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.LivingRoomApiImpl;
import unnamed.LivingRoomView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The NIM living room (/living_room/MAIN) of live lesson 1015, opened the way a host opens it
 * (SDKUtil.toLivingRoom): entering it (with its teacher list and announcement, which the user closes), its quiz answers judged by the server, its mic
 * queue. The question and mic views are missing [M], so the room's presenter and model are driven as they
 * would drive them.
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
    public void quizAnswersAreJudgedAndTheMicQueueTakesTheUserOnce() throws Exception {
        LivingRoomActivity room = enter();
        waitFor(() -> Screen.shows("今晚 19:00 讲数量关系，请准备纸笔"));   // the room's announcement over its mic queue
        Opened.png("livingroom");
        assertTrue(Screen.text(), Screen.shows("暂无学员在麦序中"));           // nobody is on the mic yet
        Screen.tap(R.id.messageCloseImg);                                 // the user closes the announcement
        assertFalse(Screen.text(), Screen.shows("今晚 19:00 讲数量关系，请准备纸笔"));
        List<String> said = new ArrayList<>();
        room.presenter.commitAnswer(new StringBuilder("A"), said::add);
        waitFor(() -> !said.isEmpty());
        room.presenter.commitAnswer(new StringBuilder("B"), said::add);
        waitFor(() -> said.size() > 1);
        assertEquals("回答错误，正确答案：B", said.get(0));
        assertEquals("回答正确", said.get(1));

        // the mic queue takes the user once, until the user leaves it
        said.clear();
        LivingRoomView view = (LivingRoomView) Proxy.newProxyInstance(LivingRoomView.class.getClassLoader(), new Class[]{LivingRoomView.class},
                (p, m, a) -> {
                    if (m.getName().equals("returnRobMicroPhone")) said.add(a[0] + " " + a[1]);
                    if (m.getName().equals("returnOffRobMicroPhone")) said.add("off");
                    return null;
                });
        LivingRoomData data = LivingRoomData.getInstance();
        // what LivingRoomPresenter_P.robMicroPhone asks, with this view to see the answer
        new LivingRoomApiImpl(room).joinRoomWithCode(data.getUc(), data.getCid(), data.getLivingRoomSid(), view);
        waitFor(() -> !said.isEmpty());
        new LivingRoomApiImpl(room).joinRoomWithCode(data.getUc(), data.getCid(), data.getLivingRoomSid(), view);
        waitFor(() -> said.size() > 1);
        assertEquals("true 抢麦成功，您排在第1位", said.get(0));
        assertEquals("true 您已在麦序中", said.get(1));
        new LivingRoomApiImpl(room).requestRoomInfo(data.getCid(), data.getLivingRoomSid(), view); // offMicroPhoneList: leave
        waitFor(() -> said.size() > 2);
        new LivingRoomApiImpl(room).joinRoomWithCode(data.getUc(), data.getCid(), data.getLivingRoomSid(), view);
        waitFor(() -> said.size() > 3);
        assertEquals("off", said.get(2));
        assertEquals("true 抢麦成功，您排在第1位", said.get(3));
    }
}
