package com.pelvavex.live.biz;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.file.ui.ZGLFileDetailActivity;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSensitiveWordsUtils;
import com.pelvavex.live.view.ZGLInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The ZGL live room, entered as the online class enters it (PelvavexLiveSDK.with(...).start()): room 10001
 * shows its title and announcement from the stand-in, a chat message said is kept and listed, one with a
 * sensitive word is not sent; an unknown room is not entered. On entry the room's quiz, its sign-in and the first-entry
 * announcements lie over it: closed, the room's 文件 tab lists its files and one opens.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZGLLiveActivityTest {

    static ZGLLiveActivity enter(String room) {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "1001", room, ZGLEnumVideoType.LIVE).start();
        return Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The room's chat as the stand-in keeps it, newest first. */
    static List<ZGLChatHistoryBean> kept(Activity room) {
        return ZGLRetrofitManager.getInstance(room).getChatHistory("0", 0, 20).blockingFirst().data;
    }

    /** On entry the room's quiz, its sign-in and the first-entry announcements lie over it: the user closes each, the topmost first. */
    public static void closeEntryDialogs(ZGLLiveActivity live) throws InterruptedException {
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mQADialog != null
                && live.mPlayerPortraitFragment.mSignInDialog != null && Screen.windows().size() == 4);
        for (int i = 0; i < 3; i++) {
            View top = Screen.top(), close = top.findViewById(R.id.iv_close_lottery); // the sign-in's, or the quiz's and announcements' ×
            Screen.tap(close != null ? close : top.findViewById(R.id.iv_close));
        }
        assertEquals(1, Screen.windows().size()); // the room alone
    }

    @Test
    public void chatMessageIsKept() throws Exception {
        ZGLLiveActivity live = enter("10001");
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mLiveChatFragment.mMqttChatAdapter.getItemCount() > 1
                && ZGLSensitiveWordsUtils.hasExecuted && live.mPlayerPortraitFragment.mCoverView.getTitleView().mTvRoomName.length() > 0
                && ZGLMqttManager.getInstance(live).isOn()); // the room's signalling is connected: messages go out
        closeEntryDialogs(live);
        ZGLPlayerPortraitFragment room = live.mPlayerPortraitFragment;
        assertEquals("申论冲刺直播课", room.mCoverView.getTitleView().mTvRoomName.getText().toString());
        Screen.tap(room.mTvAnnounce);
        waitFor(() -> Screen.shows("今晚 19:00 开讲申论大作文，请提前准备纸笔"));
        assertTrue(Screen.text(), Screen.shows("今晚 19:00 开讲申论大作文，请提前准备纸笔"));
        Screen.tap(Screen.top().findViewById(R.id.iv_close)); // the announcements sheet's ×

        ZGLInputView input = room.mInputBar.mInputView1; // the bottom bar's input
        Screen.tap(input.mEditText); // it floats up with its send button
        View send = input.findViewById(R.id.iv_send);
        assertFalse(send.isEnabled()); // nothing typed: nothing to send
        Screen.type(R.id.et_msg, "有人代考吗");
        Screen.tap(send);
        assertEquals("发言内容可能包含违规信息，发送失败", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // past the double-click guard
        Screen.type(R.id.et_msg, "老师讲得很清楚");
        Screen.tap(send);
        RecyclerView chat = room.mLiveChatFragment.mRecyclerView;
        waitFor(() -> chat.getAdapter().getItemCount() > 2 && kept(live).size() > 2);
        assertEquals(3, chat.getAdapter().getItemCount()); // the two said before, and this one: not the refused one
        waitFor(() -> Screen.shows("老师讲得很清楚"));
        assertTrue(Screen.text(), Screen.shows("老师讲得很清楚") && !Screen.shows("有人代考吗"));
        assertEquals(3, kept(live).size());
        assertEquals("老师讲得很清楚", kept(live).get(0).content.get(0).data);
        assertEquals("学员一", kept(live).get(0).nickname);
    }

    @Test
    public void aFileOpensFromTheFileTab() throws Exception {
        ZGLLiveActivity live = enter("10001");
        closeEntryDialogs(live);
        Screen.tap("文件");
        Opened.settle(); // the pager turns to it
        waitFor(() -> Screen.shows("申论讲义.pdf"));
        Screen.tap("申论讲义.pdf");
        assertTrue(Screen.text(), Screen.shows("文件大小：2.1MB，确定下载吗？")); // on mobile data the size is asked about first
        Screen.tap("下载");
        ZGLFileDetailActivity detail = Opened.next();
        Opened.png("live_file_detail");
        assertTrue(Screen.text(), Screen.shows("申论讲义.pdf") && Screen.shows("1/2") && Screen.shows("2/2")); // its pages
        assertEquals(2, detail.mListView.getAdapter().getCount());
    }

    @Test
    public void anUnknownRoomIsNotEntered() throws Exception {
        ZGLLiveActivity live = enter("99999");
        waitFor(live::isFinishing);
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }
}
