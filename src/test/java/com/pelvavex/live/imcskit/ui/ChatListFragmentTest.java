package com.pelvavex.live.imcskit.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import testing.Screen;
import com.pelvavex.live.imcskit.R;

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The customer-service session list (ChatListFragment, as the SDK's host puts it in its own screen; the study
 * centre's is ContactTeacherChatTest): empty before any message; after "hello" to t2002 the session is listed with
 * that last message, and tapping it opens the chat with t2002 again.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
public class ChatListFragmentTest {

    static ChatListFragment list() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatListFragment list = new ChatListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor(() -> false); // the recent sessions
        return list;
    }

    @Test
    public void aSessionIsListedAndReopened() throws Exception {
        connect("u1002", "tok-u1002", false);
        assertEquals(View.VISIBLE, list().mIvEmpty.getVisibility());

        openChat("t2002");
        Screen.type(R.id.edit_text, "hello");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("hello"));

        ChatListFragment list = list();
        waitFor(() -> Screen.shows("hello"));
        assertTrue(Screen.text(), Screen.shows("王老师") && Screen.shows("hello")); // the session with its last message
        Screen.tap("hello");
        Intent again = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals("t2002", again.getData().getQueryParameter("targetId"));
    }
}
