/*
 * Enters small-class rooms through PelvavexLiveSDK with the SMALLCLASS type, replaying the intent
 * the plain host started into a ZGLLiveActivity. One test reads the room name once it is filled.
 * Another grants mic and camera permissions, turns the camera on and confirms the server's
 * equipment state. It then subscribes a second MQTT client to the call-server topic and captures
 * the raise-hand push. The last test enters big-class room 10001 as a small class and expects the
 * activity to finish with the wrong-room-type toast.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.view.ZGLSCActionView;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The small-class RTC room (PelvavexLiveSDK.with(..., SMALLCLASS).start()): the room shows its name; the camera
 * switched on is kept by the server and raising a hand sends the push request to the call server over MQTT; a
 * small-class entry into a big-class room is refused.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZGLSmallClassFragmentTest {

    /**
     * The uid is a parameter so each test can enter as a different student; u1003 is new to room
     * 10002 and gets the room's default devices.
     */
    static ZGLLiveActivity enter(String room, String uid) throws Exception {
        PelvavexLiveSDK.init(RuntimeEnvironment.getApplication(), true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PelvavexLiveSDK.with(host, "学员一", uid, room, ZGLEnumVideoType.SMALLCLASS).start();
        return Robolectric.buildActivity(ZGLLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRoomShowsItsName() throws Exception {
        ZGLLiveActivity live = enter("10002", "u1001");
        // The small-class fragment and its name view appear asynchronously, and the name is filled
        // later, so all three conditions are polled together.
        waitFor(() -> live.mSmallClassFragment != null && live.mSmallClassFragment.mTvRoomName != null
                && live.mSmallClassFragment.mTvRoomName.length() > 0);
        assertEquals("结构化面试小班课", live.mSmallClassFragment.mTvRoomName.getText().toString());
    }

    @Test
    public void cameraIsKeptAndRaisingAHandReachesTheCallServer() throws Exception {
        // Permissions are granted before entry, so the room's permission checks pass when it
        // applies its default mic and camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ZGLLiveActivity live = enter("10002", "u1003"); // first time in the room: its default mic and camera apply
        waitFor(() -> live.mSmallClassFragment != null && live.mSmallClassFragment.mModeNormalView != null
                && live.mSmallClassFragment.mModeNormalView.mActionView.isAudioEnabled() // the room's default, once its mode is read
                && ZGLMqttManager.getInstance(live).isOn());
        waitFor(() -> live.mSmallClassFragment.mSignInDialog != null && live.mSmallClassFragment.mSignInDialog.isShowing()); // the room's sign-in comes up over it
        // The sign-in sheet is closed first, so the later taps reach the action bar beneath it.
        Screen.tap(R.id.iv_close_lottery); // closed for now
        ZGLSCActionView action = live.mSmallClassFragment.mModeNormalView.mActionView;
        // waitFor streams this list on the test thread while the MQTT callback may add to it; a
        // copy-on-write list lets that iteration proceed without a concurrent modification error.
        List<JSONObject> toCallServer = new CopyOnWriteArrayList<>();
        MqttAndroidClient callServer = new MqttAndroidClient(live, "tcp://rtc", "rtc_server");
        callServer.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) {
            }

            public void messageArrived(String topic, MqttMessage message) throws Exception {
                toCallServer.add(new JSONObject(new String(message.getPayload())));
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        callServer.connect(null, null, null);
        // Subscribing at QoS 2 to the manager's own call-server topic, before 上台 is tapped, makes
        // this client receive whatever the room publishes there.
        callServer.subscribe(ZGLMqttManager.getInstance(live).mTopicCallServer, 2);

        Thread.sleep(600); // past the double-click guard
        Screen.tap(R.id.container_camera);
        // A one-element array holds the match because the lambda cannot assign a local variable.
        ZGLSCEquipGetBean[] mine = new ZGLSCEquipGetBean[1];
        // Polls the server's equipment list until the entry whose clientid is u1003 exists and
        // reports the camera on.
        waitFor(() -> (mine[0] = ZGLRetrofitManager.getInstance(live).getSmallClassEquipState().blockingFirst().stream()
                .filter(e -> "u1003".equals(e.equipment.clientid)).findFirst().orElse(null)) != null && mine[0].equipment.isCameraEnabled());
        assertTrue(mine[0].equipment.isCameraEnabled());
        // The microphone is still on from the room's default; turning the camera on did not switch
        // it off.
        assertTrue(mine[0].equipment.isMicrophoneEnabled());
        assertTrue(action.isCameraEnabled());

        Thread.sleep(600); // past the double-click guard
        Screen.tap("上台");
        JSONObject[] push = new JSONObject[1];
        // Of all messages captured on the topic, only the one whose path is rtcserver/push is the
        // hand-raise request.
        waitFor(() -> (push[0] = toCallServer.stream().filter(m -> "rtcserver/push".equals(m.optString("path"))).findFirst().orElse(null)) != null);
        assertEquals("10002", push[0].getString("rid"));
        // fid is the uid with _ZgLiveStudent appended: u1003 becomes u1003_ZgLiveStudent.
        assertEquals("u1003_ZgLiveStudent", push[0].getString("fid"));
        assertEquals("上台中", action.mTvActionStage.getText().toString());
    }

    @Test
    public void aBigClassRoomIsRefused() throws Exception {
        // 10001 is a big-class room; entered with the SMALLCLASS type, the activity finishes
        // itself.
        ZGLLiveActivity live = enter("10001", "u1001");
        waitFor(live::isFinishing);
        assertEquals(live.getString(R.string.zgl_sc_roomtype_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }
}
