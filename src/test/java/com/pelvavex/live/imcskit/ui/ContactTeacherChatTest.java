package com.pelvavex.live.imcskit.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dalrotia.onlinesdk.StudyLogin;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;
import unnamed.ImUserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The class IM from the study centre (学习 tab, 联系班主任 -> DynamicDataManager.openMessages): after the class teacher
 * 王老师 has written, the sessions list holds his message; tapping it opens the customer-service chat titled with
 * his name and the class the host's user-info provider gives (来自省考笔试1班); the reply typed and sent is shown and
 * becomes the session's last message.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = OIMChatDefaultActivityTest.NoX5Download.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactTeacherChatTest {

    /** The teacher (another IM client) writes to the student through the IM server. */
    static void teacherWrites(String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.start() + "oim/v1/sendMsg").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"group_id\":\"11\",\"agent_id\":\"t1\",\"customer_id\":\"" + ZGLIMConstants.USER_ID
                    + "\",\"is_agent\":true,\"msg_type\":1,\"msg\":{\"msg\":\"" + text + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void theTeacherIsAnsweredFromTheSessions() throws Exception {
        StudyLogin.studyTab(); // the online class's start: its IM login
        waitFor(() -> ZGLIMConstants.USER_ID != null);
        waitFor(() -> ImUserManager.getInstance().findUserFromDb("t1", "11") != null);   // the class's teachers, loaded at the start
        teacherWrites("同学你好，有问题随时问我");
        Screen.tap("联系班主任");
        StudyLogin.follow(); // the messages (sessions) and contacts
        waitFor(() -> Screen.shows("同学你好，有问题随时问我") && Screen.shows("王老师"));
        StudyLogin.png("p11_sessions");
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("同学你好，有问题随时问我"));

        Screen.tap("同学你好，有问题随时问我");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the chat's pelvavex://…/chat_cs link
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(OIMChatDefaultActivity.class.getName(), target.activityInfo.name); // as the system resolves it
        OIMChatDefaultActivity chat = Robolectric.buildActivity(OIMChatDefaultActivity.class, next).setup().visible().get();
        waitFor(() -> Screen.shows("来自省考笔试1班") && Screen.shows("同学你好，有问题随时问我")); // the title, then the history
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("来自省考笔试1班") && Screen.shows("同学你好，有问题随时问我"));
        Screen.type(R.id.edit_text, "老师好");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("老师好")); // the field is emptied on sending: this is the message shown
        StudyLogin.png("p11_chat");
        assertTrue(Screen.text(), Screen.shows("老师好"));

        while (!chat.isFinishing()) {
            Screen.tap(chat.mTitleView.mTitleView.mBackView); // the title's back (the first tap may close the keyboard), to the sessions
        }
        waitFor(() -> Screen.shows("老师好"));
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("老师好"));
    }
}
