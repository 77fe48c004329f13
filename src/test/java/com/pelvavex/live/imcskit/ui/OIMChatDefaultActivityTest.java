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
import testing.Screen;
import com.dalrotia.onlinesdk.StudyLogin;
import com.pelvavex.live.imcskit.R;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The customer-service chat (OIMCSSDK.startChat -> OIMChatDefaultActivity with its ChatFragment), titled with the
 * teacher's name and class (tapping it shows the teacher's card): a blank text does not offer 发送; "hello" typed and sent is shown and kept in the
 * greenDAO message table.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
                OIMUserInfo info = new OIMUserInfo(id, group, id.startsWith("t") ? "王老师" : "学员一", "", id.startsWith("t")
                        ? OIMUserInfo.OIMCSRoleEnum.TEACHER : OIMUserInfo.OIMCSRoleEnum.STUDENT);
                info.userClass = "省考笔试1班"; // as the host's provider gives a teacher's class
                return info;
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
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> false); // the current agent is asked 300 ms later, then the history
        return chat.mChatFragment;
    }

    @Test
    public void helloIsSentKeptAndShown() throws Exception {
        connect("u1001", "tok-u1001", false);
        openChat("t2001");
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("来自省考笔试1班"));
        Screen.tap("来自省考笔试1班"); // the teacher's card
        assertTrue(Screen.text(), Screen.shows("所属班级：省考笔试1班") && Screen.shows("老师"));
        Screen.tap(R.id.iv_close);
        assertTrue(Screen.text(), !Screen.shows("所属班级"));
        Screen.type(R.id.edit_text, "   ");
        assertFalse(Screen.shows("发送")); // a blank text is not offered for sending

        Screen.type(R.id.edit_text, "hello");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("hello")); // the field is emptied: this is the message shown
        StudyLogin.png("p11_chat_default");
        assertTrue(Screen.text(), Screen.shows("hello"));
        OIMMsgBody kept = ZGLMsgDaoUtil.getInstance(RuntimeEnvironment.getApplication()).queryAll().get(0);
        assertEquals("hello", kept.getMsg_content().msg);
        assertEquals("t2001", kept.getMsg_to());
    }
}
