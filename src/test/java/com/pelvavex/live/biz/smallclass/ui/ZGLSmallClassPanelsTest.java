/*
 * Robolectric tests of the small-class room's right-hand panels, driven as a student would use
 * them. The @Before step starts the room through the live SDK and builds the live activity from
 * the intent the SDK started. It waits for the room fragment and dismisses the sign-in dialog that
 * covers it. Each test then taps one bottom-bar menu and waits for that panel's RecyclerView to
 * fill. It checks the rows through the texts helper and Screen, and for private chat it also reads
 * the stored history back.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.file.ui.ZGLFileDetailActivity;
import com.pelvavex.live.util.PelvavexLiveSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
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
 * The small-class room's right-hand panels, opened from the room's bottom bar (normal mode): its members are
 * listed; the teacher is picked from the private-chat list and a message to him is kept and shown, an empty one
 * is not sent; its files are listed and one opens.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZGLSmallClassPanelsTest {
    ZGLLiveActivity live;
    ZGLSmallClassFragment room;

    @Before
    public void enter() throws Exception {
        // The SDK is initialised with the application before with(...).start() is called below.
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "u1001", "10002", ZGLEnumVideoType.SMALLCLASS).start();
        // start() launched an activity from host, and Robolectric records that launch; building
        // ZGLLiveActivity from that intent gives it the extras the SDK put there.
        live = Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The room fragment and its normal-mode view are created asynchronously, so both are
        // awaited before any test reads them.
        waitFor(() -> live.mSmallClassFragment != null && live.mSmallClassFragment.mModeNormalView != null);
        room = live.mSmallClassFragment;
        // Tests tap the bottom bar next, so the dialog is awaited here and closed on the next
        // line, before any test runs.
        waitFor(() -> room.mSignInDialog != null && room.mSignInDialog.isShowing()); // the room's sign-in comes up over it
        Screen.tap(R.id.iv_close_lottery); // closed for now
    }

    /**
     * Reads only the rows currently attached as child views, not every adapter item, so a long
     * list gives just the visible rows. Each row must hold a TextView with the given id; otherwise
     * the cast or getText throws.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theRoomsMembersAreListed() throws Exception {
        Screen.tap(R.id.menu_member);
        // Passes once at least one row is laid out; the exact count is checked on the next
        // assertion.
        waitFor(() -> room.mMemberFragment != null && room.mMemberFragment.mRecyclerView.getChildCount() > 0);
        // the assistant who left is dropped, the student who left stays, marked
        assertEquals(4, texts(room.mMemberFragment.mRecyclerView, R.id.tv_name).size());
        assertTrue(Screen.text(), Screen.shows("李老师") && Screen.shows("助教小周") && Screen.shows("学员一") && Screen.shows("小王(离线)"));
        assertTrue(Screen.text(), Screen.shows("学员：1人"));
    }

    @Test
    public void aPrivateMessageToTheTeacherIsSentAndShown() throws Exception {
        Screen.tap(R.id.menu_pm);
        // The private-chat list lives in an inner fragment, whose RecyclerView is polled.
        waitFor(() -> room.mPmFragment != null && room.mPmFragment.mPmImplFragment.mRecyclerView.getChildCount() > 0);
        RecyclerView people = room.mPmFragment.mPmImplFragment.mRecyclerView;
        assertEquals("李老师", texts(people, R.id.tv_name).get(0));
        // Tapping the first row, the teacher, opens the chat fragment awaited next.
        Screen.tap(people.getChildAt(0));
        waitFor(() -> room.mChatFragment2 != null && room.mChatFragment2.getChatImplFragment() != null);
        ZGLScChatPmImplFragment chat = room.mChatFragment2.getChatImplFragment();
        // Two spaces only: the send button must stay disabled, so a blank message cannot be sent.
        Screen.type(R.id.et_msg, "  ");
        assertFalse(Screen.find(R.id.iv_send).isEnabled()); // blank: nothing to send

        Screen.type(R.id.et_msg, "老师，第二题怎么答");
        Thread.sleep(600); // past the double-click guard
        Screen.tap(R.id.iv_send);
        waitFor(() -> chat.mMqttChatAdapter.getItemCount() > 0);
        // Reads the stored history through the network API; blockingFirst holds this thread until
        // the first result arrives. Exactly one stored item shows the blank attempt left nothing
        // behind.
        List<ZGLMqttPmBean> kept = ZGLRetrofitManager.getInstance(live).getChatPmHistory("t200", "0").blockingFirst();
        assertEquals(1, kept.size());
        assertEquals("老师，第二题怎么答", kept.get(0).content.get(0).data);
        // Each adapter item carries its bean in object, cast here to read the first content part.
        assertEquals("老师，第二题怎么答", ((ZGLMqttChatBean) chat.mMqttChatAdapter.getList().get(0).object).content.get(0).data);
    }

    @Test
    public void theRoomsFilesAreListedAndOneOpens() throws Exception {
        Screen.tap(R.id.menu_file);
        // More than one row, since two files are expected.
        waitFor(() -> room.mFileFragment != null && room.mFileFragment.mRecyclerView.getChildCount() > 1);
        ZGLSmallClassFileFragment files = room.mFileFragment;
        assertTrue(Screen.text(), Screen.shows("第一讲 自我介绍.pdf") && Screen.shows("第二讲 综合分析题.pdf"));
        Screen.tap("第二讲 综合分析题.pdf");
        // on mobile data the file's size is asked about first
        assertTrue(Screen.text(), Screen.shows("文件大小：3.4MB，确定下载吗？"));
        Screen.tap("下载");
        // The activity started by tapping 下载 is the file detail screen.
        ZGLFileDetailActivity detail = Opened.next();
        assertTrue(Screen.text(), Screen.shows("第二讲 综合分析题.pdf") && Screen.shows("1/3") && Screen.shows("3/3")); // its pages
        assertEquals("第二讲 综合分析题.pdf", detail.mIntentBean.name);
        // Three adapter rows match the pages 1/3 to 3/3 shown above.
        assertEquals(3, detail.mListView.getAdapter().getCount());
    }
}
