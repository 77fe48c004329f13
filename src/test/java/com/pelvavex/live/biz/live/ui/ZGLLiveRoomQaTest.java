package com.pelvavex.live.biz.live.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.biz.ZGLLiveActivityTest;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLSignInDialogView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The big-class live room's lesson evaluation (the title bar's 评价), feedback (反馈 in the "more" sheet) and sign-in,
 * entered as ZGLLiveActivityTest enters room 10001, and a question asked privately under 问答 (the room's private chat with its teachers).
 * The question input of the Q&A list (ZGLBCInputBar.mInputView3) is never shown, and only ZGLLiveQaFragment, which no screen hosts, sends one there.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZGLLiveRoomQaTest {

    /** Lets the room's pending frames run while this test's app is still there (a layout left queued ran in the next test's setup). */
    @After
    public void drainFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static ZGLPlayerPortraitFragment enter(String room) throws InterruptedException {
        return enter(room, "1001");
    }

    static ZGLPlayerPortraitFragment enter(String room, String user) throws InterruptedException {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", user, room, ZGLEnumVideoType.LIVE).start();
        ZGLLiveActivity live = Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mLiveChatFragment.mMqttChatAdapter.getItemCount() > 1);
        return live.mPlayerPortraitFragment;
    }

    static boolean evaluated(ZGLPlayerPortraitFragment room) {
        return ZGLRetrofitManager.getInstance(room.getActivity()).getEvaluateOrNot().blockingFirst().isDone();
    }

    @Test
    public void lessonEvaluationIsKept() throws Exception {
        ZGLPlayerPortraitFragment room = enter("10001");
        TextView evaluate = room.mWbTitleRightView.getTvEvaluate();
        waitFor(() -> !Screen.visible(evaluate)); // the player's title bar hides itself a while after entry
        Wait.idle(500);
        Screen.tap(room.mCoverView); // the player: its title bar comes down
        Screen.tap(evaluate);
        ZGLEvaluateDialog dialog = room.mWbTitleRightView.mEvaluateDialog;
        Screen.tap("提交"); // no star picked: not sent
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluated(room));

        Screen.tap(dialog.mRatingBar); // the middle star
        assertEquals(3, (int) dialog.mRatingBar.getRating());
        Screen.tap(dialog.mEtContent);
        dialog.mEtContent.setText("讲得很清楚");
        Screen.tap("提交");
        waitFor(() -> !dialog.isShowing());
        assertEquals("已评价", evaluate.getText().toString());
        assertFalse(evaluate.isEnabled());
        assertTrue(evaluated(room));
    }

    @Test
    public void aQuestionToTheTeacherIsSentAndKept() throws Exception {
        ZGLPlayerPortraitFragment room = enter("10001", "1002"); // a student who hasn't signed in yet
        ZGLLiveActivityTest.closeEntryDialogs((ZGLLiveActivity) room.getActivity());
        Screen.tap("问答"); // the room's teachers, to ask privately
        Opened.settle();
        Screen.tap("王老师");
        Opened.settle();
        assertTrue(Screen.text(), Screen.shows("暂无私聊消息"));
        Screen.type(R.id.et_msg, "老师，大作文怎么立意");
        Thread.sleep(600); // past the double-click guard
        Screen.tap(R.id.iv_send);
        waitFor(() -> Screen.shows("老师，大作文怎么立意"));
        Opened.png("live_question_sent");
        assertTrue(Screen.text(), Screen.shows("老师，大作文怎么立意") && !Screen.shows("暂无私聊消息"));
        List<ZGLMqttPmBean> kept = ZGLRetrofitManager.getInstance(room.getActivity()).getChatPmHistory("t100", "0").blockingFirst();
        assertEquals("老师，大作文怎么立意", kept.get(0).content.get(0).data);
        assertEquals("t100", kept.get(0).msg_to);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        ZGLPlayerPortraitFragment room = enter("10001");
        Screen.tap(room.mInputBar.mItemMore);
        waitFor(() -> Screen.shows("反馈")); // the "more" sheet, once the lottery history is asked
        Screen.tap("反馈");
        ZGLFeedbackFragment feedback = room.mFeedbackFragment;
        waitFor(() -> feedback.mTypeAdapter != null && feedback.mTypeAdapter.getItemCount() == 3);
        Screen.tap("其他问题＞"); // the stand-in's type that asks for text
        assertTrue(feedback.isInputMode());
        Screen.type(R.id.et_content, "  ");
        Screen.tap(feedback.mTvSubmit); // blank: not sent
        assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast());
        assertNull(feedback.mFeedbackSucDialog);

        Screen.type(R.id.et_content, "老师的声音有回音");
        Screen.tap(feedback.mTvSubmit);
        waitFor(() -> feedback.mFeedbackSucDialog != null);
        assertTrue(feedback.mFeedbackSucDialog.isShowing());
    }

    @Test
    public void signInAskedUntilSigned() throws Exception {
        ZGLPlayerPortraitFragment room = enter("10001"); // the stand-in runs a sign-in while the room is live
        waitFor(() -> room.mSignInDialog != null && room.mSignInDialog.isShowing());
        ZGLSignInDialogView dialog = room.mSignInDialog;
        assertTrue(dialog.isShowing());
        WebView page = (WebView) ((ViewGroup) dialog.mFrameLayout.getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("sign?password=10001&"));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("&ifSigning=1&"));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("&room_id=10001&")); // the room's number

        // The user signs in on that H5 page (its fixed host is not reached here); the stand-in takes it as the page sends it.
        ZGLRetrofitManager.getInstance(room.getActivity()).postSignIn().blockingFirst();
        ZGLPlayerPortraitFragment again = enter("10001");
        String signed = again.getString(R.string.zgl_sign_already);
        waitFor(() -> signed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(signed, ShadowToast.getTextOfLatestToast());
        assertNull(again.mSignInDialog);
    }
}
