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
import unnamed.AppDomainConfig;

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A private message in a live room (OIMCSSDK.startChatPm -> PmChatActivity): a blank one is refused, "hello"
 * is posted for the logged-in user and is there when the conversation is opened again.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
public class PmChatActivityTest {

    static PmChatFragment open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OIMCSSDK.getInstance().startChatPm(host, "13900000001", "10001", "考生0001");
        PmChatActivity chat = Robolectric.buildActivity(PmChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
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
                return new OIMUserInfo(id, room, "考生0001", "", OIMUserInfo.OIMCSRoleEnum.STUDENT);
            }
        });
        PmChatFragment chat = open();
        chat.editText.setText(" ");
        chat.btnSend.performClick();
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messageInfoList.size());

        chat.editText.setText("hello");
        chat.btnSend.performClick();
        waitFor(() -> chat.messageInfoList.size() == 1 && chat.messageInfoList.get(0).getSendState() == 5);
        assertEquals(5, chat.messageInfoList.get(0).getSendState());

        PmChatFragment again = open();
        assertEquals(1, again.messageInfoList.size());
        assertEquals("hello", again.messageInfoList.get(0).getContent());
        assertEquals(2, again.messageInfoList.get(0).getType()); // on the sender's side
    }
}
