package com.pelvavex.live.imcskit.ui;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.chat.ChatActivity;
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity;
import com.pelvavex.live.imcs.alive.DaemonService;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imcskit.util.KitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.robolectric.shadows.ShadowToast;

import server.CourseRoutes;
import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The class IM from the study centre (学习 tab, 联系班主任 -> DynamicDataManager.openMessages): after the class teacher
 * 王老师 has written, the sessions list holds his message; tapping it opens the app's customer-service chat (ChatActivity) titled with
 * his name and the class the host's user-info provider gives (来自省考笔试1班); the reply typed and sent is shown and
 * becomes the session's last message; a link he sends opens in the app's web page. A file he sends next is shown in the chat; tapped, it is downloaded (its name and
 * size shown) and handed to the file reader. With the app left (in the background), his next message is posted as a
 * notification (his name, the text); tapping it opens his chat with the message and takes the notification off. The IM
 * login keeps the app running with a foreground service (DaemonService), whose notification is shown under its channel
 * 前台服务.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = OIMChatDefaultActivityTest.NoX5Download.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactTeacherChatTest {

    /** The teacher (another IM client) writes to the student through the IM server. */
    static void teacherWrites(String text) throws Exception {
        teacherWrites(1, "{\"msg\":\"" + text + "\"}");
    }

    /** A message of that type (1 text, 5 file) with its content. */
    static void teacherWrites(int type, String content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.start() + "oim/v1/sendMsg").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"group_id\":\"11\",\"agent_id\":\"t1\",\"customer_id\":\"" + ZGLIMConstants.USER_ID
                    + "\",\"is_agent\":true,\"msg_type\":" + type + ",\"msg\":" + content + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void theTeacherIsAnsweredFromTheSessions() throws Exception {
        StudyLogin.studyTab(); // the online class's start: its IM login
        waitFor(() -> ZGLIMConstants.USER_ID != null);
        Intent[] alive = new Intent[1];                                     // the IM login asks for its foreground service
        assertTrue(waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                alive[0] = DaemonService.class.getName().equals(i.getComponent().getClassName()) ? i : alive[0];
            }
            return alive[0] != null;
        }));
        teacherWrites("同学你好，有问题随时问我");
        waitFor(() -> Screen.shows("联系班主任")); // the study page's icons
        Screen.tap("联系班主任");
        StudyLogin.follow(); // the messages (sessions) and contacts; the teachers' names come with the list of the class's teachers
        waitFor(() -> Screen.shows("同学你好，有问题随时问我") && Screen.shows("王老师"));
        StudyLogin.png("im_sessions");
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("同学你好，有问题随时问我"));

        Screen.tap("同学你好，有问题随时问我");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the chat's pelvavex://…/chat_cs link
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(ChatActivity.class.getName(), target.activityInfo.name); // as the system resolves it: the app's chat
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().visible().get();
        waitFor(() -> Screen.shows("来自省考笔试1班") && Screen.shows("同学你好，有问题随时问我")); // the title, then the history
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("来自省考笔试1班") && Screen.shows("同学你好，有问题随时问我"));
        Screen.type(R.id.edit_text, "老师好");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("老师好")); // the field is emptied on sending: this is the message shown
        StudyLogin.png("im_chat");
        assertTrue(Screen.text(), Screen.shows("老师好"));

        teacherWrites("https://h5.example/notes.html");                     // a link: the app's chat opens it in its web page
        waitFor(() -> Screen.shows("https://h5.example/notes.html"));
        Screen.tap("https://h5.example/notes.html");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/notes.html", web.getStringExtra("url"));

        teacherWrites(5, "{\"url\":\"" + CourseRoutes.fileBase() + "1014.txt\",\"name\":\"言语理解讲义.txt\",\"size\":156,\"ext\":\"txt\"}");
        waitFor(() -> Screen.shows("言语理解讲义.txt"));                      // the teacher's file, shown as it comes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // granted before
        Screen.tap("言语理解讲义.txt");
        Intent[] started = new Intent[1];
        waitFor(() -> {                                                     // the download screen (the chat's permission asks pass by)
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started[0] = i.getComponent() != null && i.getComponent().getClassName().equals(OIMFileDownloadActivity.class.getName()) ? i : started[0];
            }
            return started[0] != null;
        });
        Activity download = Robolectric.buildActivity(OIMFileDownloadActivity.class, started[0]).setup().visible().get(); // downloaded, then handed to the file reader
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!OIMFileDownloadService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(OIMFileDownloadService.class, service).create().startCommand(0, 1); // the system runs the download service
        File got = new File(KitUtils.getDownloadDirFilePath(download), "言语理解讲义.txt");
        waitFor(() -> ShadowToast.showedToast("已下载：" + got.getAbsolutePath()));
        StudyLogin.png("im_chat_file_download");
        assertTrue(Screen.text(), Screen.shows("言语理解讲义.txt") && Screen.shows("文件大小："));
        assertTrue(ShadowToast.showedToast("已下载：" + got.getAbsolutePath()));
        assertEquals(156, got.length());
        download.finish();

        while (!chat.isFinishing()) {
            Screen.tap(chat.mTitleView.mTitleView.mBackView); // the title's back (the first tap may close the keyboard), to the sessions
        }
        waitFor(() -> Screen.shows("老师好"));
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("老师好"));

        // the user leaves the app (Home): the teacher's next message is posted as a notification
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        teacherWrites("明天上课别迟到");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("王老师", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天上课别迟到", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();                                  // the user taps it (the system sends its intent)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name); // the chat's link
        Robolectric.buildActivity(ChatActivity.class, open).setup().visible();
        waitFor(() -> Screen.shows("明天上课别迟到"));
        assertTrue(Screen.text(), Screen.shows("来自省考笔试1班") && Screen.shows("明天上课别迟到"));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());           // taken off once opened

        Service daemon = Robolectric.buildService(DaemonService.class, alive[0]).create().get(); // the system runs that service
        Notification running = shadowOf(daemon).getLastForegroundNotification();
        assertEquals(running, shadowOf(nm).getNotification(DaemonService.NOTICE_ID)); // in the notifications, under its channel's name
        assertEquals("前台服务", nm.getNotificationChannel(running.getChannelId()).getName().toString());
    }
}
