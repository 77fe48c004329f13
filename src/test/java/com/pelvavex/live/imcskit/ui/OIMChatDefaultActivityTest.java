package com.pelvavex.live.imcskit.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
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
 * greenDAO message table; a picture picked through 相册 and a file through 文件 (the system's pickers hand them back)
 * are uploaded, sent and shown as the picture and the file's name and size.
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
        StudyLogin.png("im_chat_default");
        assertTrue(Screen.text(), Screen.shows("hello"));
        OIMMsgBody kept = ZGLMsgDaoUtil.getInstance(RuntimeEnvironment.getApplication()).queryAll().get(0);
        assertEquals("hello", kept.getMsg_content().msg);
        assertEquals("t2001", kept.getMsg_to());

        Activity chat = (Activity) Screen.find(R.id.edit_text).getContext();
        Screen.tap("相册"); // the system's picker (a device's screen): here it hands back a picture as a user picks it
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitFor(() -> drawn(pictureRow(Screen.top())));
        assertTrue(Screen.text(), drawn(pictureRow(Screen.top()))); // the picture's row: the picture drawn, its upload's spinner and failure mark gone
        StudyLogin.png("im_chat_picture");
        assertTrue(sent(OIMMsgTypeEnum.IMAGE)); // uploaded, then taken by the IM server (its id)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // granted before
        Screen.tap("文件"); // the system's file chooser: here a user picks the course's notes
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture().getParentFile().getParentFile(), "course_files/1014.txt"))));
        waitFor(() -> Screen.shows("1014.txt"));
        StudyLogin.png("im_chat_file");
        assertTrue(Screen.text(), Screen.shows("1014.txt"));
        waitFor(() -> sent(OIMMsgTypeEnum.FILE));
        assertTrue(sent(OIMMsgTypeEnum.FILE));
    }

    /** Whether the kept message of that type has the IM server's id and has not failed. */
    static boolean sent(OIMMsgTypeEnum type) {
        return ZGLMsgDaoUtil.getInstance(RuntimeEnvironment.getApplication()).queryAll().stream()
                .anyMatch(m -> m.getMsg_type() == type.getType() && m.getMsg_id() != null && m.getSend_state() != 1);
    }

    static boolean drawn(View row) {
        return row != null && ((ImageView) row.findViewById(R.id.chat_item_content_image)).getDrawable() != null
                && !Screen.visible(row.findViewById(R.id.chat_item_fail));
    }

    /** The shown message row whose picture is shown and sent (no spinner), or null. */
    static View pictureRow(View v) {
        View picture = v.findViewById(R.id.chat_item_content_image);
        if (v.findViewById(R.id.chat_item_progress) != null && picture != null && v.getParent() instanceof RecyclerView) {
            return Screen.visible(picture) && !Screen.visible(v.findViewById(R.id.chat_item_progress)) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = pictureRow(((ViewGroup) v).getChildAt(i));
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The stand-in's picture of a written answer. */
    static File picture() {
        File data = new File("").getAbsoluteFile();
        while (!new File(data, "stubs/server/data").isDirectory()) {
            data = data.getParentFile();
        }
        return new File(data, "stubs/server/data/essay_photos/92001.png");
    }
}
