package com.pelvavex.module_playback;


import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.module_playback.bean.RoomData;
import com.pelvavex.router.bean.ReplayBackTransmitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.bean.PlayBackRootBean;
import unnamed.PlaybackCallback2;
import unnamed.PlaybackLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * A live replay (/PLAYBACK/LiveRoomReplayBackActivity), opened the way a host opens it
 * (SDKUtil.toLiveRoomReplayBack), and its chat history: with no player to run the replay's clock, its source
 * loader is driven as LiveBackVideoPresenter drives it: the replay's info, then the chat file the info names.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomReplayBackActivityTest {

    @Test
    public void replayBringsItsChatHistory() throws Exception {
        CourseSdkApp.login("rk-13800000001");                              // the host's SDKUtil.login at its start
        SDKUtil.getInstance().toLiveRoomReplayBack("v9001", "rk-13800000001", "10");
        LiveRoomReplayBackActivity replay = Opened.next();
        waitFor(() -> Screen.shows("聊天"));
        Opened.png("replay");
        assertTrue(Screen.text(), Screen.shows("聊天") && Screen.shows("扫码"));  // the replay's chat and QR-code tabs
        ReplayBackTransmitBean bean = GsonUtils.fromJson(replay.getIntent().getStringExtra("ReplayBackTransmitBean"),
                ReplayBackTransmitBean.class);                           // as SDKUtil filled it
        RoomData roomData = new RoomData();
        roomData.setReplayBackTransmitBean(bean);
        Map<String, Object> got = new HashMap<>();
        PlaybackCallback2 callback = (PlaybackCallback2) Proxy.newProxyInstance(PlaybackCallback2.class.getClassLoader(),
                new Class[]{PlaybackCallback2.class}, (p, m, a) -> {
                    got.put(m.getName(), a == null ? null : a[0]);
                    return null;
                });
        PlaybackLoader loader = new PlaybackLoader(replay, true);
        loader.loadPlaybackData(callback, roomData, "v9001_v9001");
        waitFor(() -> got.containsKey("onPlayBackRootReceived"));
        PlayBackRootBean.DataBean info = ((PlayBackRootBean) got.get("onPlayBackRootReceived")).getData();
        assertEquals("行测公开课回放", info.getLesson_title());

        PlayLineUtils.setPlayRouteName("line1"); // the presenter's pick: the first line for default route 0
        loader.loadImDataFor(info.getImdurl(), callback);
        waitFor(() -> got.containsKey("onImDataReceived"));
        IMDataBean chat = (IMDataBean) got.get("onImDataReceived");
        assertEquals(3, chat.getCmd().size());
        assertEquals("同学们好，今天讲数量关系", chat.getCmd().get(0).content);
        assertEquals(5000, chat.getCmd().get(0).t);
    }
}
