package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcskit.OIMCSKitSDK;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The customer-service chat (OIMCSSDK.startChat -> OIMChatDefaultActivity with its ChatFragment): a blank text
 * does not offer the send button; "hello" is sent to the teacher, kept in the greenDAO message table and shown.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
public class OIMChatDefaultActivityTest {

    /** ChatFragment starts the X5 web kernel, whose downloader asks Tencent's servers: not from a test. */
    @Implements(value = QbSdk.class, isInAndroidSdk = false)
    public static class NoX5Download {
        @Implementation
        protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        }
    }

    /** The IM part of the app's start (OnlineClassSDK.initOnlineClass), its user-info provider, then the IM login. */
    public static void connect(String userId, String token, boolean agent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        OIMCSSDK.init(app, false, agent, "YOUR_IM_APP_ID", "YOUR_IM_APP_KEY");
        OIMCSKitSDK.init(app);
        OIMCSSDK.getInstance().setUserInfoProvider(new OIMCallback.OnUserInfoProvider() {
            public OIMUserInfo getUserInfoCs(String id, String group) {
                return new OIMUserInfo(id, group, id.startsWith("t") ? "王老师" : "学员一", "", id.startsWith("t")
                        ? OIMUserInfo.OIMCSRoleEnum.TEACHER : OIMUserInfo.OIMCSRoleEnum.STUDENT);
            }

            public OIMUserInfo getUserInfoPm(String id, String room) {
                return null;
            }
        });
        boolean[] on = new boolean[1];
        OIMCSSDK.getInstance().connect(userId, token, new OIMCallback.OnConnectListener() {
            public void onStateConnected() {
                on[0] = true;
            }

            public void onStateDisconnected(int code, String error) {
            }

            public void onStateReconnecting() {
            }
        });
        waitFor(() -> on[0]);
        assertTrue(on[0]);
    }

    static ChatFragment openChat(String teacher) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OIMCSSDK.getInstance().startChat(host, OIMSendTypeEnum.PRIVATE, teacher, "g1", "王老师", 0L);
        OIMChatDefaultActivity chat = Robolectric.buildActivity(OIMChatDefaultActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> false); // the current agent is asked 300 ms later, then the history
        return chat.mChatFragment;
    }

    @Test
    public void helloIsSentKeptAndShown() throws Exception {
        connect("u1001", "tok-u1001", false);
        ChatFragment chat = openChat("t2001");
        chat.editText.setText("   ");
        assertEquals(View.GONE, chat.btnSend.getVisibility());

        chat.editText.setText("hello");
        assertEquals(View.VISIBLE, chat.btnSend.getVisibility());
        chat.btnSend.performClick();
        MessageInfo sent = chat.chatAdapter.getMessageInfoList().get(0);
        waitFor(() -> sent.getSendState() == 5);
        assertEquals(5, sent.getSendState());
        assertEquals("hello", sent.getContent());
        assertEquals("", chat.editText.getText().toString());
        OIMMsgBody kept = ZGLMsgDaoUtil.getInstance(RuntimeEnvironment.getApplication()).queryAll().get(0);
        assertEquals("hello", kept.getMsg_content().msg);
        assertEquals("t2001", kept.getMsg_to());
    }
}
