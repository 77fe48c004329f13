package com.pelvavex.module_playback;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.module_playback.bean.RoomData;
import com.pelvavex.router.bean.ReplayBackTransmitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import testing.AppTestRunner;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.bean.PlayBackRootBean;
import unnamed.PlaybackCallback2;
import unnamed.PlaybackLoader;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * A live replay (/PLAYBACK/LiveRoomReplayBackActivity) and its chat history. The activity's layout is still
 * a placeholder (initData stops at messageRL), so its source loader is driven as LiveBackVideoPresenter
 * drives it: the replay's info, then the chat file the info names.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class LiveRoomReplayBackActivityTest {

    @Test
    public void replayBringsItsChatHistory() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        ReplayBackTransmitBean bean = new ReplayBackTransmitBean(); // as SDKUtil.toLiveRoomReplayBack fills it
        bean.setFrom19(false);
        bean.setInPack("0");
        bean.setOnline(true);
        bean.setVideoId("v9001");
        bean.setRealKey("rk-13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomReplayBackActivity.class)
                .putExtra("ReplayBackTransmitBean", GsonUtils.toJson(bean));
        LiveRoomReplayBackActivity replay = Robolectric.buildActivity(LiveRoomReplayBackActivity.class, intent).get();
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
