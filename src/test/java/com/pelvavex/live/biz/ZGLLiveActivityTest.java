package com.pelvavex.live.biz;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSensitiveWordsUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.view.ZGLInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ZGL live room (PelvavexLiveSDK.with(...).start()): an unknown room is not entered; in room 10001 a chat
 * message said is kept in the room's chat, one with a sensitive word is not sent. In a room that exists,
 * ZGLLiveActivity's player fragment inflates WhiteBoardView, whose class loads a native library, so the
 * room's steps are taken one level down: the login postLogin sends and afterToken keeps, the MQTT client
 * showRoomInfo connects, and the chat input view the fragment hosts.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ZGLLiveActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void chatMessageIsKept() throws Exception {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "u1001", "10001", ZGLEnumVideoType.LIVE);
        Map<String, String> login = new HashMap<>();
        login.put("nickname", "学员一");
        login.put("password", "10001");
        login.put("uuid", "u1001");
        ZGLUserBean user = ZGLRetrofitManager.getInstance(host).postLogin(login).blockingFirst();
        ZGLUserInfoHelper.getInstance().setUserInfo(host, new ZGLUserBean(user.access_token, user.uuid, "10001", "学员一")); // as afterToken
        ZGLConstants.sCurRoomNum = "10001"; // as the room info answer sets it
        ZGLMqttManager.getInstance(host).setClientInfo(user.uuid, "学员一", "10001", user.access_token, "10001", ZGLEnumVideoType.LIVE)
                .initMqtt().connect();
        waitFor(() -> ZGLMqttManager.getInstance(host).isOn());

        ZGLInputView input = new ZGLInputView(host);
        input.setSendType(ZGLEnumInputType.CHAT);
        input.setTAG(ZGLInputView.TAG_CHAT_ROOM);
        input.mEditText.setText("老师讲得很清楚");
        input.findViewById(R.id.iv_send).performClick();
        List<ZGLChatHistoryBean>[] chat = new List[1];
        waitFor(() -> (chat[0] = ZGLRetrofitManager.getInstance(host).getChatHistory("0", 0, 20).blockingFirst().data).size() > 2);
        assertEquals(3, chat[0].size());
        assertEquals("老师讲得很清楚", chat[0].get(0).content.get(0).data);
        assertEquals("学员一", chat[0].get(0).nickname);

        ZGLSensitiveWordsUtils.init(host); // as the player fragment does for a live room
        waitFor(() -> ZGLSensitiveWordsUtils.hasExecuted);
        input.mEditText.setText("有人代考吗");
        Thread.sleep(600); // past the double-click guard
        input.findViewById(R.id.iv_send).performClick();
        waitFor(() -> false);
        assertEquals("发言内容可能包含违规信息，发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ZGLRetrofitManager.getInstance(host).getChatHistory("0", 0, 20).blockingFirst().data.size());
    }

    @Test
    public void anUnknownRoomIsNotEntered() throws Exception {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "u1001", "99999", ZGLEnumVideoType.LIVE).start();
        ZGLLiveActivity live = Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(live::isFinishing);
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }
}
