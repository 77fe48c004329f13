package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcskit.OIMCSKitSDK;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.bean.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A teacher sets "busy" with an auto-reply (OIMCSUserOnlineStateActivity, adding the reply on
 * OIMCSUserAutoReplyAddActivity); a student's message then gets that reply back in the chat. A blank reply is not added.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
public class OIMCSUserOnlineStateActivityTest {

    @Test
    public void busyTeacherAutoReplies() throws Exception {
        connect("t2001", "tok-t2001", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OIMCSKitSDK.startUserOnlineStateActivity(host, null);
        OIMCSUserOnlineStateActivity state = Robolectric.buildActivity(OIMCSUserOnlineStateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        state.mStateItemView1.performClick(); // busy
        waitFor(() -> false); // the (empty) reply list comes
        state.mTvAdd.performClick();
        Intent add = shadowOf(state).getNextStartedActivity();
        OIMCSUserAutoReplyAddActivity blank = Robolectric.buildActivity(OIMCSUserAutoReplyAddActivity.class, add).setup().get();
        blank.mEditText.setText("  ");
        blank.mTitleView.getTitleView().getRightView().performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        OIMCSUserAutoReplyAddActivity reply = Robolectric.buildActivity(OIMCSUserAutoReplyAddActivity.class, add).setup().get();
        reply.mEditText.setText("老师在上课，稍后回复");
        reply.mTitleView.getTitleView().getRightView().performClick();
        waitFor(reply::isFinishing);
        assertEquals(2, state.mDataList.size()); // the new reply, then "无"

        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        state.mRecyclerView.measure(exactly, exactly); // lay the list out, as the screen does
        state.mRecyclerView.layout(0, 0, 1000, 1000);
        state.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick(); // choose it
        state.mTitleView.getTitleView().getRightView().performClick();
        waitFor(state::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        OIMCSSDK.getInstance().destroy();

        connect("u1001", "tok-u1001", false);
        ChatFragment chat = openChat("t2001");
        chat.editText.setText("老师在吗");
        chat.btnSend.performClick();
        waitFor(() -> chat.chatAdapter.getMessageInfoList().size() > 1);
        MessageInfo back = chat.chatAdapter.getMessageInfoList().get(0);
        assertEquals("老师在上课，稍后回复", back.getContent());
        assertEquals("t2001", back.getUserId());
        assertEquals(1, back.getType()); // shown on the teacher's side
    }
}
