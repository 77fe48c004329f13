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

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The customer-service session list (ChatListFragment; its host ConversationListActivity is not in the build, so it is
 * put in a plain activity): empty before any message; after "hello" to t2001 the session is listed with that last
 * message, and tapping it opens the chat with t2001 again.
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

        ChatFragment chat = openChat("t2002");
        chat.editText.setText("hello");
        chat.btnSend.performClick();
        waitFor(() -> chat.chatAdapter.getMessageInfoList().get(0).getSendState() == 5);

        ChatListFragment list = list();
        assertEquals(1, list.dataList.size());
        assertEquals("t2002", list.dataList.get(0).getTo());
        assertEquals("hello", list.dataList.get(0).getLast_msg().getMsg_content().msg);
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.mRecyclerView.measure(exactly, exactly); // lay the list out, as the screen does
        list.mRecyclerView.layout(0, 0, 1000, 1000);
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent again = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals("t2002", again.getData().getQueryParameter("targetId"));
    }
}
