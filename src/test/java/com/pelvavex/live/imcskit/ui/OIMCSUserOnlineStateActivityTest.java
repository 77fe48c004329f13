/*
 * Robolectric tests of a teacher's online-state screen and its auto-reply add screen. Each test
 * connects a teacher, with true as the third argument, and starts the state activity through
 * OIMCSKitSDK from a plain host activity. It builds that activity from the captured intent and
 * drives it by tapping visible texts. The tests cover choosing busy with a new or existing
 * auto-reply, reporting the saved state to a caller, and the save prompt on back. Each test uses
 * its own teacher id and ends by destroying the OIMCSSDK instance; the first test also destroys it
 * before reconnecting as a student with false.
 */
package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMUserOnlineStateEnum;
import com.pelvavex.live.imcskit.OIMCSKitSDK;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.bean.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;
import testing.Wait;
import com.dalrotia.onlinesdk.StudyLogin;
import org.robolectric.annotation.GraphicsMode;

import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.connect;
import static com.pelvavex.live.imcskit.ui.OIMChatDefaultActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A teacher (tapping 忙碌, then 添加) sets "busy" with an auto-reply (OIMCSUserOnlineStateActivity, adding the reply on
 * OIMCSUserAutoReplyAddActivity); a student's message then gets that reply back in the chat. A blank reply is not added.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = OIMChatDefaultActivityTest.NoX5Download.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OIMCSUserOnlineStateActivityTest {

    @Test
    public void busyTeacherAutoReplies() throws Exception {
        connect("t2001", "tok-t2001", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No callback is passed here; the second test passes one to see the saved state.
        OIMCSKitSDK.startUserOnlineStateActivity(host, null);
        OIMCSUserOnlineStateActivity state = Robolectric.buildActivity(OIMCSUserOnlineStateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Gives the screen 300 ms to load the current state before its texts are checked.
        Wait.idle(300);
        // 添加 only appears once busy is chosen, so here it must be absent.
        assertTrue(Screen.text(), Screen.shows("在线") && Screen.shows("忙碌") && !Screen.shows("添加"));
        Screen.tap("忙碌");
        waitFor(() -> Screen.shows("添加")); // the auto-replies ("无" only)
        StudyLogin.png("im_state");
        Screen.tap("添加");
        // Tapping 添加 started the add screen from the state activity, so the intent is taken from
        // it.
        Intent add = shadowOf(state).getNextStartedActivity();
        // Building it makes the add screen the current one, so the next type and tap act on its
        // field.
        Robolectric.buildActivity(OIMCSUserAutoReplyAddActivity.class, add).setup();
        // Blank input is refused with a toast, and the screen stays open for the second try.
        Screen.type(R.id.edit_text, "  ");
        Screen.tap("确定");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.edit_text, "老师在上课，稍后回复");
        Screen.tap("确定");
        waitFor(() -> Screen.shows("老师在上课，稍后回复")); // back on the state screen, listed over "无"

        // The new reply must be selected before confirming, or it is not the one saved.
        Screen.tap("老师在上课，稍后回复"); // choose it
        Screen.tap("确定");
        // Saving finishes the state screen, and the toast confirms it.
        waitFor(state::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Ends the teacher's session before connecting as the student u1001 on the same SDK
        // instance.
        OIMCSSDK.getInstance().destroy();

        connect("u1001", "tok-u1001", false);
        openChat("t2001");
        Screen.type(R.id.edit_text, "老师在吗");
        Screen.tap("发送");
        waitFor(() -> Screen.shows("老师在上课，稍后回复")); // the teacher's auto-reply comes back
        assertTrue(Screen.text(), Screen.shows("老师在上课，稍后回复"));
    }

    @Test
    public void savingBusyWithAReplyTellsTheCaller() throws Exception {
        connect("t2005", "tok-t2005", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback store its result; the local itself must
        // be effectively final.
        final OIMUserOnlineStateEnum[] saved = new OIMUserOnlineStateEnum[1];
        OIMCSKitSDK.startUserOnlineStateActivity(host, new OIMCallback.OnHttpCallback<OIMUserOnlineStateEnum>() {
            @Override
            public void onResponse(OIMUserOnlineStateEnum state) {
                saved[0] = state;
            }

            // An error leaves saved[0] null, so the BUSY assertion below fails.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        OIMCSUserOnlineStateActivity state = Robolectric.buildActivity(OIMCSUserOnlineStateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Wait.idle(300);
        Screen.tap("忙碌");
        waitFor(() -> Screen.shows("添加"));
        Screen.tap("无"); // the auto-reply, other than the server's (none)
        Screen.tap("确定");
        waitFor(state::isFinishing);
        // The toast alone is checked here; the callback value is checked next.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OIMUserOnlineStateEnum.BUSY, saved[0]); // the caller learns the new state
        OIMCSSDK.getInstance().destroy();
    }

    /** A teacher who has not set a state opens the state screen. */
    private static OIMCSUserOnlineStateActivity openState(String teacher) throws Exception {
        // The token is built from the id in the form tok-<id>, as the other tests use.
        connect(teacher, "tok-" + teacher, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OIMCSKitSDK.startUserOnlineStateActivity(host, null);
        OIMCSUserOnlineStateActivity state = Robolectric.buildActivity(OIMCSUserOnlineStateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Wait.idle(300);
        // Only 在线 with no 添加 means no busy state is set yet; changes made later start from this.
        assertTrue(Screen.text(), Screen.shows("在线") && !Screen.shows("添加")); // the server's state
        return state;
    }

    @Test
    public void backWithNothingChangedLeavesWithoutAsking() throws Exception {
        OIMCSUserOnlineStateActivity state = openState("t2002");
        state.onBackPressed(); // the phone's back key
        // With nothing changed, back finishes at once and no save prompt is shown.
        assertTrue(Screen.text(), state.isFinishing() && !Screen.shows("保存此次修改吗？"));
        OIMCSSDK.getInstance().destroy();
    }

    @Test
    public void backAfterAChangeAsksWhetherToSave() throws Exception {
        OIMCSUserOnlineStateActivity state = openState("t2003");
        Screen.tap("忙碌");
        // After 忙碌 is chosen, the same back key shows the save prompt instead of finishing.
        state.onBackPressed(); // the phone's back key
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("保存此次修改吗？")));
        // 不保存 discards the change and finishes the screen.
        Screen.tap("不保存");
        assertTrue(state.isFinishing());
        OIMCSSDK.getInstance().destroy();
    }

    @Test
    public void leavingAnUnsavedReplyAsksWhetherToSave() throws Exception {
        OIMCSUserOnlineStateActivity state = openState("t2004");
        Screen.tap("忙碌");
        waitFor(() -> Screen.shows("添加"));
        Screen.tap("添加");
        OIMCSUserAutoReplyAddActivity add = Robolectric.buildActivity(OIMCSUserAutoReplyAddActivity.class,
                shadowOf(state).getNextStartedActivity()).setup().get();
        // Typed text left unconfirmed counts as an unsaved change on the add screen too.
        Screen.type(R.id.edit_text, "稍后回复");
        add.onBackPressed(); // the phone's back key
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("保存此次修改吗？")));
        Screen.tap("不保存");
        // Declining the save closes only the add screen; the state screen below it is not checked.
        assertTrue(add.isFinishing());
        OIMCSSDK.getInstance().destroy();
    }
}
