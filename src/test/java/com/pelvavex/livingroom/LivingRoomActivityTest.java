package com.pelvavex.livingroom;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.router.navigation.LivingRoomNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.LivingRoomApiImpl;
import unnamed.LivingRoomView;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * The NIM living room (/living_room/MAIN) of live lesson 1015: entering it (with its teacher list), its quiz
 * answers judged by the server, its mic queue. Its layout is still a placeholder (no videoView: initData
 * stops there), so the activity is built but not created, and its presenter and room model are driven as
 * initData and the (missing) question and mic views would.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class LivingRoomActivityTest {

    static LivingRoomActivity enter() throws InterruptedException {
        CourseSdkApp.login("rk-13800000001");
        LivingRoomTransmitBean bean = new LivingRoomTransmitBean(); // as SDKUtil.toLivingRoom fills it
        bean.setFrom19(false);
        bean.setCourseId("101");
        bean.setLessonId("1015");
        bean.setCid("c1015");
        bean.setRealKey("rk-13800000001");
        bean.setAccId("a1001");
        bean.setToken("tk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra(LivingRoomNavigator.livingRoomBeanKey, GsonUtils.toJson(bean));
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).get();
        room.presenter = LivingRoomPresenter_P.getInstance(room);
        room.presenter.requestRoomData(bean);
        waitFor(() -> !TextUtils.isEmpty(LivingRoomData.getInstance().getUc()));
        assertEquals("uc1001", LivingRoomData.getInstance().getUc());
        assertEquals("王老师", LivingRoomData.getInstance().getTeacherListBeans().get(0).getNickname()); // the teacher list
        assertEquals("助教", LivingRoomData.getInstance().getTeacherListBeans().get(1).getNickname());
        return room;
    }

    @Test
    public void quizAnswersAreJudgedByTheServer() throws Exception {
        LivingRoomActivity room = enter();
        List<String> said = new ArrayList<>();
        room.presenter.commitAnswer(new StringBuilder("A"), said::add);
        waitFor(() -> !said.isEmpty());
        room.presenter.commitAnswer(new StringBuilder("B"), said::add);
        waitFor(() -> said.size() > 1);
        assertEquals("回答错误，正确答案：B", said.get(0));
        assertEquals("回答正确", said.get(1));
    }

    @Test
    public void micQueueTakesTheUserOnceUntilLeft() throws Exception {
        LivingRoomActivity room = enter();
        List<String> said = new ArrayList<>();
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
