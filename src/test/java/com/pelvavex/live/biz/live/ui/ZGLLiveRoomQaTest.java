package com.pelvavex.live.biz.live.ui;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLSignInDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The big-class live room's lesson evaluation (the title bar's 评价), feedback (反馈 in the "more" sheet) and sign-in,
 * entered as ZGLLiveActivityTest enters room 10001. The room has no way to ask the teacher a question: its tabs are chat and private chat only, its
 * question input (ZGLBCInputBar.mInputView3) is never shown, and only ZGLLiveQaFragment, which no screen hosts, sends one.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ZGLLiveRoomQaTest {

    static ZGLPlayerPortraitFragment enter(String room) throws InterruptedException {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "1001", room, ZGLEnumVideoType.LIVE).start();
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
        Screen.tap(room.mCoverView); // the player: its title bar comes down
        waitFor(() -> Screen.visible(evaluate));
        Screen.tap(evaluate);
        ZGLEvaluateDialog dialog = room.mWbTitleRightView.mEvaluateDialog;
        TextView submit = (TextView) ((ViewGroup) dialog.mRatingBar.getParent()).getChildAt(3);
        assertEquals("提交", submit.getText().toString());
        dialog.mRatingBar.setRating(0); // no star: not sent
        Screen.tap(submit);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluated(room));

        dialog.mRatingBar.setRating(4);
        dialog.mEtContent.setText("讲得很清楚");
        Screen.tap(submit);
        waitFor(() -> !dialog.isShowing());
        assertEquals("已评价", evaluate.getText().toString());
        assertFalse(evaluate.isEnabled());
        assertTrue(evaluated(room));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        ZGLPlayerPortraitFragment room = enter("10001");
        Screen.tap(room.mInputBar.mItemMore);
        room.barMorePortView.mContainerFeedback.performClick(); // 反馈 in the "more" sheet (TODO: the sheet's 反馈 is not yet drawn with a size)
        ZGLFeedbackFragment feedback = room.mFeedbackFragment;
        waitFor(() -> feedback.mTypeAdapter != null && feedback.mTypeAdapter.getItemCount() == 3);
        feedback.mRecyclerView.scrollToPosition(2);
        waitFor(() -> feedback.mRecyclerView.findViewHolderForAdapterPosition(2) != null);
        TextView other = feedback.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_desc);
        assertEquals("其他问题＞", other.getText().toString());
        Screen.tap(((View) other.getParent())); // the stand-in's type that asks for text
        assertTrue(feedback.isInputMode());
        feedback.mEtContent.setText("  ");
        Screen.tap(feedback.mTvSubmit); // blank: not sent
        assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast());
        assertNull(feedback.mFeedbackSucDialog);

        feedback.mEtContent.setText("老师的声音有回音");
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
