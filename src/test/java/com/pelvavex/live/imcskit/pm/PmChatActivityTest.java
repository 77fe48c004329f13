package com.pelvavex.live.imcskit.pm;

import android.app.Activity;
import android.app.Application;

import com.dalrotia.onlinesdk.login.model.LoginModel;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcskit.OIMCSKitSDK;
import com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;
import com.dalrotia.onlinesdk.StudyLogin;
import com.pelvavex.live.imcskit.R;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AppDomainConfig;

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A private message in a live room (OIMCSSDK.startChatPm -> PmChatActivity), titled with the peer's name and room:
 * a blank one is refused, "hello" typed and sent is shown and is there when the conversation is opened again.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PmChatActivityTest {

    static PmChatFragment open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OIMCSSDK.getInstance().startChatPm(host, "13900000001", "10001", "考生0001");
        PmChatActivity chat = Robolectric.buildActivity(PmChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> false); // the history
        return chat.mChatFragment;
    }

    @Test
    public void helloIsPostedAndKept() throws Exception {
        AppDomainConfig.setServerMode("Local"); // as the host's manifest sets it
        String[] token = new String[1];
        new LoginModel().reLogin("13800000000", "123456").subscribe(user -> token[0] = user.token); // the online class's login
        waitFor(() -> token[0] != null);
        connect("13800000000", token[0], false); // the IM identity /api/v2/im/login gives: the phone and the app's token
        OIMCSKitSDK.init(RuntimeEnvironment.getApplication());
        OIMCSSDK.getInstance().setUserInfoProvider(new OIMCallback.OnUserInfoProvider() { // the host's provider
            public OIMUserInfo getUserInfoCs(String id, String group) {
                return new OIMUserInfo(id, group, "考生0000", "", OIMUserInfo.OIMCSRoleEnum.STUDENT);
            }

            public OIMUserInfo getUserInfoPm(String id, String room) {
                OIMUserInfo info = new OIMUserInfo(id, room, "考生0001", "", OIMUserInfo.OIMCSRoleEnum.STUDENT);
                info.roomName = "申论冲刺直播课"; // the host's name of room 10001
                return info;
            }
        });
        open();
        assertTrue(Screen.text(), Screen.shows("考生0001") && Screen.shows("来自\"10001-申论冲刺直播课\""));
        Screen.type(R.id.edit_text, " ");
        Screen.tap("发送");
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());

        Screen.type(R.id.edit_text, "hello");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("hello")); // the field is emptied: this is the message shown
        StudyLogin.png("im_chat_pm");
        assertTrue(Screen.text(), Screen.shows("hello"));

        PmChatActivity chat = (PmChatActivity) Screen.find(R.id.edit_text).getContext();
        while (!chat.isFinishing()) {
            Screen.tap(chat.mTitleView.mTitleView.mBackView); // the title's back (the first tap may close the keyboard)
        }
        open(); // the conversation again: the message is kept
        waitFor(() -> Screen.shows("hello"));
        assertTrue(Screen.text(), Screen.shows("hello"));
    }
}
