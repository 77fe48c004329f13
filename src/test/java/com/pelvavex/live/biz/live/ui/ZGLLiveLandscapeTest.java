/*
 * Enters live room 10001 through the SDK's own start path and checks the room in two other
 * layouts: the full-screen button turns the activity to sensor landscape, shows the landscape view
 * with the room's title and sends chat from its input bar, and the mini button puts the activity
 * into picture-in-picture. Each test first enters the room, then waits through room() until the
 * portrait fragment, chat history, sensitive-word flag, title and signalling are all ready. Only
 * then does it tap, so a message sent is neither dropped nor left unfiltered. The @Before hook
 * gives every media source a playable length before any room is entered.
 */
package com.pelvavex.live.biz.live.ui;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSensitiveWordsUtils;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLPlayerLandView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The live room 10001 watched in landscape (the player's full-screen button) and in picture-in-picture
 * (the player's mini button, on a device with the PiP feature).
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ZGLLiveLandscapeTest {

    // enter and kept as in ZGLLiveActivityTest
    static ZGLLiveActivity enter(String room) {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", "1001", room, ZGLEnumVideoType.LIVE).start();
        // The intent that start() fired from the plain host is taken from the host's shadow and
        // replayed into a Robolectric controller, so the live activity receives the extras the SDK
        // put there; setup() runs it up to resumed.
        return Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Asks the server for the first 20 kept chat messages and blocks for the first answer. The
     * newest is at index 0, which is where the assertions read the message just sent.
     */
    static List<ZGLChatHistoryBean> kept(Activity room) {
        return ZGLRetrofitManager.getInstance(room).getChatHistory("0", 0, 20).blockingFirst().data;
    }

    /**
     * Waiting on all four conditions matters: more than one chat item means the history has
     * loaded, and MQTT being on means a sent message goes out.
     */
    static ZGLPlayerPortraitFragment room(ZGLLiveActivity live) throws InterruptedException {
        waitFor(() -> live.mPlayerPortraitFragment != null && live.mPlayerPortraitFragment.mLiveChatFragment.mMqttChatAdapter.getItemCount() > 1
                && ZGLSensitiveWordsUtils.hasExecuted && live.mPlayerPortraitFragment.mCoverView.getTitleView().mTvRoomName.length() > 0
                && ZGLMqttManager.getInstance(live).isOn()); // the room's signalling is connected: messages go out
        return live.mPlayerPortraitFragment;
    }

    @Before
    public void playableStream() {
        // MediaInfo(60000, 0) reports a 60,000 ms stream with a 0 ms preparation delay to the
        // shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the device's player plays the stream
    }

    @Test
    public void landscapeShowsTheRoomAndKeepsItsChat() throws Exception {
        ZGLLiveActivity live = enter("10001");
        ZGLPlayerPortraitFragment room = room(live);
        Screen.tap(room.mCoverView.findViewById(R.id.iv_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, live.getRequestedOrientation());
        ZGLPlayerLandView land = room.mPlayerLandView;
        assertEquals(View.VISIBLE, land.getVisibility());
        assertEquals("申论冲刺直播课", land.getCoverView().getTitleView().mTvRoomName.getText().toString());

        ZGLInputView input = land.mInputBar.mInputView1;
        Screen.tap(input.mEditText); // the bar's input: it floats up with its send button
        Screen.type(R.id.et_msg, "横屏也能听清");
        Screen.tap(input.findViewById(R.id.iv_send));
        // The room's history starts with two messages, so a size above 2 means the new one has
        // been kept.
        waitFor(() -> kept(live).size() > 2);
        assertEquals("横屏也能听清", kept(live).get(0).content.get(0).data);
        waitFor(() -> Screen.shows("横屏也能听清"));
        String chat = Screen.text(land.mLiveChatFragment.getRecyclerView()); // a room left open with the same client id was taken over
        // indexOf equals lastIndexOf only when the text occurs at most once; the wait above shows
        // it is present, so it is rendered exactly once.
        assertEquals(chat, chat.indexOf("横屏也能听清"), chat.lastIndexOf("横屏也能听清")); // said once, shown once
    }

    @Test
    public void miniButtonEntersPictureInPicture() throws Exception {
        ZGLLiveActivity live = enter("10001");
        // The feature is set before room() waits, so it is in place well before the mini button is
        // tapped.
        shadowOf(live.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ZGLPlayerPortraitFragment room = room(live);
        Screen.tap(room.mCoverView.findViewById(R.id.iv_mini));
        assertTrue(live.isInPictureInPictureMode());
    }
}
