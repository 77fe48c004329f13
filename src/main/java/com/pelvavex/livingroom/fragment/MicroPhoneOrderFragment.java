/*
 * Shows the live room's mic-order list and drives the current user's camera and microphone
 * switches while they hold the mic. onCreateView binds the views, registers on EventBus and
 * renders. Each MicOrderEvent re-renders the list, prompts once per speaking turn to open the
 * camera, and stops the video chat when the turn ends. A selected switch means "off";
 * requestMicToggle and sendMicState turn the two selections into "0"/"1" flags for the presenter.
 * During a forced mute each switch's view tag holds a Boolean copy of its earlier selection, and a
 * non-null tag marks that such a copy exists.
 */
package com.pelvavex.livingroom.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;
import com.pelvavex.livingroom.adapter.LivingRoomMicroPhoneAdapter;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogHelper;
import unnamed.HintToast;
import unnamed.LivingRoomStateUtil;
import unnamed.MicOrderEvent;
import unnamed.ShareSettings;

/**
 * 麦序界面
 */

public class MicroPhoneOrderFragment extends VideoChatViewFragment {

    @BindView(R2.id.student_recyclerview)
    public RecyclerView studentRecyclerview;
    /**
     * Placeholder shown when the user is logged in but the mic order is empty.
     */
    @BindView(R2.id.queshengye)
    public RelativeLayout queshengye;
    /**
     * Placeholder shown only when the user is not logged in.
     */
    @BindView(R2.id.queshengye_no_login)
    public RelativeLayout queshengyeNoLogin;
    /**
     * Holds the camera and audio switches; reflashQueshengLinearLayout and showCameraClosedView
     * make it visible only while the user is speaking.
     */
    @BindView(R2.id.noValidLinearLayout)
    public LinearLayout noValidLinearLayout;
    /**
     * Set only after ButterKnife has bound the views; the refresh paths check it because the bound
     * fields are null before onCreateView.
     */
    public boolean viewIsReady = false;
    //摄像头开关按钮图标
    @BindView(R2.id.iv_camera)
    public ImageView iv_camera;
    //摄像头开关按钮文案
    @BindView(R2.id.tv_camera)
    public TextView tv_camera;
    //静音开关按钮图标
    @BindView(R2.id.iv_audio)
    public ImageView iv_audio;
    //静音开关按钮文案
    @BindView(R2.id.tv_audio)
    public TextView tv_audio;
    /**
     * Selected means microphone off; during a forced mute the tag holds the Boolean selection from
     * before the mute.
     */
    @BindView(R2.id.liveAudio)
    public LinearLayout liveAudio;
    @BindView(R2.id.liveCamera)
    public LinearLayout liveCamera;

    /**
     * Selected (off) maps to "0" and unselected to "1"; e.g. audio selected and camera unselected
     * sends mic "0", camera "1". The reply is ignored, so unlike requestMicToggle no preview or
     * closed view follows.
     */
    @Override
    public void sendMicState() {
        String microState = "1";
        String cameraState = "1";
        if (liveAudio.isSelected()) {//为true代表关闭状态，需要传0
            microState = "0";
        } else {//代表打开状态，需要传1
            microState = "1";
        }
        if (!liveCamera.isSelected()) {//同上
            cameraState = "1";
        } else {
            cameraState = "0";
        }
        //发送状态
        presenter.openOrCloseMicro(microState, cameraState, (s) -> {
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.livingroom_fragment_microphoneorder, null);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        livingRoomData = LivingRoomData.getInstance();
        presenter = LivingRoomPresenter_P.getInstance(activity);
        activity = (LivingRoomImVideoActivity) getActivity();
        // Set after binding so that refreshViews below actually renders.
        viewIsReady = true;
        refreshViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration; without it the bus keeps delivering MicOrderEvent to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both switches do nothing while the user is force-muted. While micRequest is set, the click
     * goes to the inherited toggle method, and only if no forced-mute tag is saved; no request is
     * sent. Otherwise the selection is flipped and sent, e.g. tapping an unselected camera selects
     * it and sends camera "0".
     */
    @OnClick({R2.id.liveCamera, R2.id.liveAudio})
    public void onViewClicked(View view) {
        int id = view.getId();
        LinearLayout target;
        if (id == R.id.liveCamera) {
            if (LivingRoomStateUtil.isForceMuted(livingRoomData))
                return;
            if (micRequest != null) {
                if (liveCamera.getTag() == null)
                    toggleCamera(liveCamera);
                return;
            }
            target = liveCamera;
        } else {
            if (id != R.id.liveAudio)
                return;
            if (LivingRoomStateUtil.isForceMuted(livingRoomData))
                return;
            if (micRequest != null) {
                if (liveAudio.getTag() == null)
                    toggleAudio(liveAudio);
                return;
            }
            target = liveAudio;
        }
        // The flip must come before requestMicToggle, which reads the selections to build its
        // flags.
        target.setSelected(!target.isSelected());
        requestMicToggle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-renders whenever the fragment is shown again, but only once the views are bound.
        if (viewIsReady && !hidden) {
            loadStudentRecyclerView();
            reflashQueshengLinearLayout();
        }
    }

    public void refreshViews() {
        if (viewIsReady) {
            loadStudentRecyclerView();
            reflashQueshengLinearLayout();
        }
    }

    /**
     * 加载数据
     * 1、判断是否已经登录了
     * 2、判断麦序是否有数据
     */
    private void loadStudentRecyclerView() {
        // Three outcomes: logged out shows only the no-login placeholder; logged in with an empty
        // order shows the empty placeholder; otherwise the list shows.
        if (AccountUtil.isLogin()) {//已经登录了
            if (LivingRoomStateUtil.hasMicOrder(livingRoomData)) {
                studentRecyclerview.setVisibility(View.VISIBLE);
                queshengye.setVisibility(View.GONE);
                queshengyeNoLogin.setVisibility(View.GONE);
                // A new adapter is built on each call, over the current getRobMicroBeans list.
                LivingRoomMicroPhoneAdapter adapter = new LivingRoomMicroPhoneAdapter(activity, livingRoomData.getRobMicroBeans() ,livingRoomData);
                studentRecyclerview.setAdapter(adapter);
                studentRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(activity));
                //如果这个用户是在连麦的
                if (LivingRoomStateUtil.isSpeaking(livingRoomData)) {
                    //判断是否被强制禁麦
                    if (LivingRoomStateUtil.isForceMuted(livingRoomData)) {
                        iv_camera.setImageResource(R.drawable.livingroom_live_camera_close);
                        iv_audio.setImageResource(R.drawable.livingroom_mute_close);
                        tv_camera.setTextColor(getResources().getColor(R.color.livingroom_color_6));
                        tv_audio.setTextColor(getResources().getColor(R.color.livingroom_color_6));
                    } else {//判断是摄像头和麦克风是否开启的状态
                        // Sets the selector drawables first, then swaps in the closed icon for
                        // whichever of isMicOn or isCameraOn returns false; the text colours are
                        // not reset in this branch.
                        iv_audio.setImageResource(R.drawable.livingroom_selector_live_mute);
                        iv_camera.setImageResource(R.drawable.livingroom_selector_live_camera);
                        if(!isMicOn()){//判断摄像头和麦克风的状态
                            iv_audio.setImageResource(R.drawable.livingroom_mute_close);
                        }
                        if(!isCameraOn()){
                            iv_camera.setImageResource(R.drawable.livingroom_live_camera_close);
                        }
                    }
                }
            } else {
                // An empty order also hides the switch panel.
                studentRecyclerview.setVisibility(View.GONE);
                queshengye.setVisibility(View.VISIBLE);
                queshengyeNoLogin.setVisibility(View.GONE);
                noValidLinearLayout.setVisibility(View.GONE);
            }
        } else {//没有登录
            queshengye.setVisibility(View.GONE);
            studentRecyclerview.setVisibility(View.GONE);
            noValidLinearLayout.setVisibility(View.GONE);
            queshengyeNoLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only status "y" counts as success. Any other status, a missing status or an unparsable reply
     * shows the camera-closed view. Reached only through requestMicToggle's callback.
     */
    private void onOpenMicResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            if (TextUtils.equals("y", status)) {
                showCameraPreview();
                reflashQueshengLinearLayout();
            } else showCameraClosedView();
        } catch (JSONException e) {
            e.printStackTrace();
            showCameraClosedView();
        }
    }

    //是否已弹出开启摄像头的提示框
    public boolean cameraPromptShown;

    /**
     * 麦序状态发生改变时的EventBus事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//这里是在主线程执行
    public void onEvent(MicOrderEvent micOrderEvent) {
        // The flag limits the prompt to one per speaking turn; later events in the same turn skip
        // the dialog.
        if (LivingRoomStateUtil.isSpeaking(livingRoomData)) {
            if(!cameraPromptShown){
                cameraPromptShown = true;
                String tip = "准备发言了，是否开启摄像头？";
                DialogHelper h = new DialogHelper();
                // Both the dialog's choice and the back key end in applyCameraChoice.
                h.showMicrophoneDialog(getContext(), tip, open -> applyCameraChoice(open), (dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
            }
        } else {
            //还原初始化点击选中状态
            if (cameraPromptShown) {
                // The end of a turn is handled only if a prompt was shown for it. Clearing the
                // flag lets the next turn prompt again; the switches are reset and the video chat
                // is stopped.
                cameraPromptShown = false;
                reflashQueshengLinearLayout();
                if (ShareSettings.getInstance().isBypassCheck())
                    new HintToast("发言结束，已断开连接");

                stopVideoChat();//断开连麦
            }
        }
        if (LivingRoomStateUtil.isInMicOrder(livingRoomData)) {//是否在麦序中
            // Remembers membership from the previous event, so the removal toast appears only on
            // the change from in the order to out, not on every event while out.
            wasMicOrdered = true;
        } else {
            if (wasMicOrdered) {//提示你已经被移出麦序了
                new HintToast("已被老师移出麦序");
            }
            wasMicOrdered = false;
        }
        // The list is re-rendered after every event, whatever changed.
        loadStudentRecyclerView();
        if (micRequest != null)
            reflashQueshengLinearLayout();
    }

    /**
     * Only the first back press (repeat count 0) dismisses the dialog and counts as declining the
     * camera. It returns true for every key, so the dialog consumes all key events and its default
     * back handling never runs.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //按返回键时视为不开启摄像头
            dialog.dismiss();
            applyCameraChoice(false);
        }
        return true;
    }

    private void applyCameraChoice(boolean b) {
        // Stored in the inherited cameraChoice before refreshOrderState runs.
        cameraChoice = b;
        refreshOrderState();
    }

    private void refreshOrderState() {//判断是否显示可以有发言或者抢麦
        // Speaking is checked again because the state can change while the dialog is open. If the
        // turn is gone, a toast and a list reload replace the camera start.
        if (LivingRoomStateUtil.isSpeaking(livingRoomData)) {//判断是否你已经发言了然下面摄像头就开启了
            prepareCamera();
            startCamera();
            requestMicToggle();//发送是否切换的请求
        } else {
            new HintToast("已有其他同学连麦，暂无法上麦");
            loadStudentRecyclerView();
        }
    }

    /**
     * Same mapping as sendMicState, but the reply goes to onOpenMicResponse to show the preview or
     * the closed view.
     */
    private void requestMicToggle() {
        String micOpen = "1";
        String cameraOpen = "1";
        if (liveAudio.isSelected()) {//为true代表关闭状态，需要传0
            micOpen = "0";
        }
        if (!liveCamera.isSelected()) {//同上
            cameraOpen = "1";
        } else {
            cameraOpen = "0";
        }
        presenter.openOrCloseMicro(micOpen, cameraOpen, (reply) -> {
            onOpenMicResponse(reply);
        });
    }

    /**
     * Marks both switches selected (off), so later requests send "0" for both. It replaces the
     * children of the activity's videoFm frame with the closed-camera layout, and skips this if
     * the frame is not found.
     */
    private void showCameraClosedView() {
        if (LivingRoomStateUtil.isSpeaking(livingRoomData)) {
            liveAudio.setSelected(true);
            liveCamera.setSelected(true);
            noValidLinearLayout.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.videoFm);
            if (frameLayout != null) {
                frameLayout.removeAllViews();
                View contentView = LayoutInflater.from(activity).inflate(R.layout.livingroom_live_camera_close, null);
                frameLayout.addView(contentView);
            }
        } else {
            noValidLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化点击框的选中状态
     */
    private void reflashQueshengLinearLayout() {
        // When not speaking, the method only hides the switch panel.
        if (LivingRoomStateUtil.isSpeaking(livingRoomData)) {
            noValidLinearLayout.setVisibility(View.VISIBLE);
            //如果强制禁麦了
            if (LivingRoomStateUtil.isForceMuted(livingRoomData)) {
                //判断标志，是否已经closed了
                if (liveAudio.getTag() != null || liveCamera.getTag() != null)
                    return;
                // Saves each pre-mute selection in the tag, then forces both switches unselected.
                // Because saving happens only while both tags are null, repeated calls during one
                // mute keep the first saved values and send the state once.
                liveCamera.setTag(liveCamera.isSelected());
                liveAudio.setTag(liveAudio.isSelected());
                liveCamera.setSelected(false);
                liveAudio.setSelected(false);
                updateCameraView(liveCamera, false);//改变Camera的显示
                updateAudioView(liveAudio, false);//改变Audio的显示
                sendMicState();//发送当前开关状态
            } else {
                // After the mute is lifted, any switch whose saved selection was false gets
                // updated, and the state is sent only if something was saved. The tags are then
                // cleared so the next mute saves again; the selections stay as the mute left them.
                if (liveAudio.getTag() != null && !(boolean) liveAudio.getTag())
                    updateAudioView(liveAudio, false);
                if (liveCamera.getTag() != null && !(boolean) liveCamera.getTag())
                    updateCameraView(liveCamera, false);
                if (liveCamera.getTag() != null || liveAudio.getTag() != null)
                    sendMicState();//恢复原来的状态
                liveCamera.setTag(null);
                liveAudio.setTag(null);
            }
        } else
            noValidLinearLayout.setVisibility(View.GONE);
    }
}
