package com.dalrotia.onlinesdk.old.rong;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import android.content.Intent;

import com.dalrotia.onlinesdk.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 学习 → the study platform's 联系班主任: the messages page's 通讯录 lists a class's teachers under their roles; a teacher opens the private chat with him. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationListActivityTest {

    @Test
    public void contactsListTheClasssTeachers() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);   // 学习平台
        Screen.tap("联系班主任");
        StudyLogin.follow();
        Screen.tap("通讯录");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("省考笔试1班")));
        Screen.tap("省考笔试1班");                                         // the class opens: its teachers under their roles
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("李班主任") && Screen.shows("答疑题型:言语理解、数量关系")));
        Opened.png("contacts");
        Screen.tap("王老师");                                              // a teacher: the private chat with him
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();     // the chat's pelvavex://… link
        assertEquals(ChatActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        Robolectric.buildActivity(ChatActivity.class, next).setup().visible();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("王老师") && Screen.shows("来自省考笔试1班")));
        Opened.png("contacts_chat");
    }
}
