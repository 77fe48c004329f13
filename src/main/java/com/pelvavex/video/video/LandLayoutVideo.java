/*
 * A video player view built on the GSYVideoPlayer standard player that adds colour-themed layouts,
 * a playback-speed picker dialog, a route (line) picker dialog and an optional projection button.
 * FlagConstants.currentFlag selects the layout, dialog colour and start-button drawables, and the
 * fullscreen flag chooses between landscape and normal variants. init wires every control: the
 * speed label opens showSpeedDialog, and the route label opens showLineDialog, which calls
 * switchLine when an entry is picked. Speed and route state live in the shared GSYVideoManager and
 * HostConfig, so other player instances read the same values.
 */
package com.pelvavex.video.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.router.services.ActivityFinishService;
import com.pelvavex.video.R;
import com.pelvavex.video.adapter.VideoSwtichLineAdapter;
import com.pelvavex.video.utils.SpacesItemDecoration;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.HostConfig;
import unnamed.DensityUtils;
import unnamed.FlagConstants;

/**
 * The superclass inflates the layout from getLayoutId and then calls init, so the overrides here
 * run during construction.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {
    /**
     * Looked up in init and may be null when the inflated layout has no btn_to_tv view, which is
     * why every use is null-checked.
     */
    public ImageView projectionButton;

    //投屏按钮

    public static boolean onlineStatus = false;

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Writes the static field, so calling it on any instance changes what later fullscreen players
     * do with the route label.
     */
    public void setOnlineStatu(boolean statu){
        onlineStatus = statu;
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Unrecognised flag values fall to the default branch, which returns the same blue layouts
        // as the third case; mIfCurrentIsFullscreen must already be set when the superclass asks
        // for the layout.
        switch (FlagConstants.currentFlag) {
            case -94461615:
                if (mIfCurrentIsFullscreen) {
                    return R.layout.video_sample_video_land_red;
                } else {
                    return R.layout.video_sample_video_normal_red;
                }
            case -18645615:
                if (mIfCurrentIsFullscreen) {
                    return R.layout.video_sample_video_land_green;
                } else {
                    return R.layout.video_sample_video_normal_green;
                }
            case -55166116:
                if (mIfCurrentIsFullscreen) {
                    return R.layout.video_sample_video_land_blue;
                } else {
                    return R.layout.video_sample_video_normal_blue;
                }
            default:
                if (mIfCurrentIsFullscreen) {
                    return R.layout.video_sample_video_land_blue;
                } else {
                    return R.layout.video_sample_video_normal_blue;
                }
        }
    }

    // ===========切换线路==========

    private void showToast(String color,String text){
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid
        // colour, so callers must pass a form such as "#1c97ff".
        Toast toast = new Toast(Utils.getApp());
        View inflate = View.inflate(Utils.getApp(), R.layout.video_toast, null);
        TextView messageTv = inflate.findViewById(R.id.messageTv);
        messageTv.setTextColor(Color.parseColor(color));
        messageTv.setText(text);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * The position comes from the adapter and indexes the same allLines list that the adapter was
     * built from, so get(position) returns the clicked route name.
     */
    private void switchLine(List allLines, Dialog dialog, int position) {
        // Saves the old route before overwriting it; reversing these two calls would store the new
        // route as the previous one.
        HostConfig.setPreviousLine(HostConfig.getCurrentLine());
        // The index is stored as a string, so position 2 becomes "2".
        HostConfig.setLineIndex("" + position);
        HostConfig.setCurrentLine((String) allLines.get(position));
        mPlayRoute.setText(HostConfig.getCurrentLine());
        // Tells the manager's registered listener to act on the new route; the label and
        // HostConfig are updated first so the listener sees the new value.
        GSYVideoManager.instance().getOnSwitchRoute().onSwitchRoute();
        // Dismissal waits 20 ms after the click handling instead of happening inside it.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
        }, 20);
    }

    // ==========倍速播放相关==========

    public float speed = 1.0f; // 必须

    /**
     * Assigned in init after super.init, so the dialogs and highlightSpeedButton must not run
     * before init.
     */
    public Context context;

    /**
     * Posts the dismiss to a Handler on the calling thread's Looper, so it must be called from a
     * thread that has one, such as the UI thread.
     */
    private void dismissDelayed(Dialog dialog, long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, delay);
    }


    /**
     * Reads the current speed, builds a full-screen dialog in the theme colour, highlights the
     * matching button, and installs click handlers that apply a new speed and close the dialog.
     */
    private void showSpeedDialog(View view){
        // The cast requires the manager's player to be an IjkMediaPlayer; any other player type
        // throws ClassCastException here.
        speed = ((IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer()).getSpeed(1.0f);
        int layoutRes;
        String colorNum;
        Dialog dialog = new Dialog(context, R.style.video_switch_dialog);

        // Picks both the layout and the highlight colour from the theme flag; unknown flags get
        // the blue values, as in getLayoutId.
        switch (FlagConstants.currentFlag) {
            case -94461615:
                layoutRes = R.layout.video_speed_red;
                colorNum = "#ff4a00";
                break;
            case -18645615:
                layoutRes = R.layout.video_speed_green;
                colorNum = "#1fb698";
                break;
            case -55166116:
                layoutRes = R.layout.video_speed_blue;
                colorNum = "#1c97ff";
                break;
            default:
                layoutRes = R.layout.video_speed_blue;
                colorNum = "#1c97ff";
                break;
        }

        // The dialog's own inflater is used, so the layout inflates with the dialog's theme.
        View speedLayout = dialog.getWindow().getLayoutInflater().inflate(layoutRes, null);
        dialog.setContentView(speedLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCanceledOnTouchOutside(true);

        // The highlight colour is given to highlightSpeedButton both here and from the click
        // listeners below.
        String finalColorNum = colorNum;
        TextView speedOne = (TextView) speedLayout.findViewById(R.id.speedOne);
        TextView speedOneFive = (TextView) speedLayout.findViewById(R.id.speedOneFive);
        TextView speedOneTwoFive = (TextView) speedLayout.findViewById(R.id.speedOneTwoFive);
        TextView speedTwo = (TextView) speedLayout.findViewById(R.id.speedTwo);
        TextView speedZeroEight = (TextView) speedLayout.findViewById(R.id.speedZeroEight);
        // Exact float comparison; any speed other than 0.8, 1, 1.25 and 1.5 falls to the last
        // branch and highlights the 2X button.
        if (speed == 0.8f){
            highlightSpeedButton(speedZeroEight,speedOne,speedOneFive,speedOneTwoFive,speedTwo,finalColorNum);
        }else if (speed == 1f){
            highlightSpeedButton(speedOne,speedZeroEight,speedOneFive,speedOneTwoFive,speedTwo,finalColorNum);
        }else if (speed == 1.25f){
            highlightSpeedButton(speedOneTwoFive,speedZeroEight,speedOneFive,speedOne,speedTwo,finalColorNum);
        }else if(speed == 1.5f){
            highlightSpeedButton(speedOneFive,speedZeroEight,speedOne,speedOneTwoFive,speedTwo,finalColorNum);
        }else{
            highlightSpeedButton(speedTwo,speedZeroEight,speedOneFive,speedOneTwoFive,speedOne,finalColorNum);
        }
        // The dialog is shown before the listeners are attached; all of this runs on the UI
        // thread, so no click can be handled in between.
        dialog.show();

        // Each of the five listeners follows the same order: highlight, store the speed, publish
        // the label text, apply the speed, then close after 20 ms.
        speedOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                highlightSpeedButton(speedOne,speedZeroEight,speedOneFive,speedOneTwoFive,speedTwo,finalColorNum);
                speed = 1f;
                // Float string concatenation gives the label text, e.g. 1f becomes "1.0X" and
                // 1.25f becomes "1.25X"; the label is then read back from the manager so every
                // player shows the same text.
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDelayed(dialog, 20);
            }
        });
        speedOneTwoFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                highlightSpeedButton(speedOneTwoFive,speedZeroEight,speedOneFive,speedOne,speedTwo,finalColorNum);
                speed = 1.25f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDelayed(dialog, 20);
            }
        });
        speedOneFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                highlightSpeedButton(speedOneFive,speedZeroEight,speedOne,speedOneTwoFive,speedTwo,finalColorNum);
                speed = 1.5f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDelayed(dialog, 20);
            }
        });
        speedTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                highlightSpeedButton(speedTwo,speedZeroEight,speedOneFive,speedOneTwoFive,speedOne,finalColorNum);
                speed = 2.0f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDelayed(dialog, 20);
            }
        });
        speedZeroEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                highlightSpeedButton(speedZeroEight,speedOne,speedOneFive,speedOneTwoFive,speedTwo,finalColorNum);
                speed = 0.8f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDelayed(dialog, 20);
            }
        });

        // A tap on the root layout, outside the buttons, closes the dialog at once.
        speedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The first view is the selected one and gets the colour and an outlined background; the other
     * four are reset to white text and no background.
     */
    private void highlightSpeedButton(TextView view,TextView view1,TextView view2,TextView view3,TextView view4,String color){
        view.setTextColor(Color.parseColor(color));
        view.setBackground(ContextCompat.getDrawable(context,R.drawable.video_shape_line_checked));
        // The cast only works if video_shape_line_checked is a shape drawable, which inflates as a
        // GradientDrawable.
        GradientDrawable speedOneChecked = (GradientDrawable) view.getBackground();
        // The stroke width comes from the s_1dp dimension and is truncated to whole pixels.
        speedOneChecked.setStroke((int)getResources().getDimension(R.dimen.s_1dp), Color.parseColor(color));
        view1.setTextColor(Color.WHITE);
        view1.setBackground(null);
        view2.setTextColor(Color.WHITE);
        view2.setBackground(null);
        view3.setTextColor(Color.WHITE);
        view3.setBackground(null);
        view4.setTextColor(Color.WHITE);
        view4.setBackground(null);
    }

    /**
     * Runs once the layout is inflated, finds the extra controls and wires their click handlers.
     */
    @Override
    public void init(Context context) {
        // Must come first, because the superclass sets up the fields such as mPlaySpeed and
        // mPlayRoute that are used below.
        super.init(context);
        this.context = context;
        projectionButton = findViewById(R.id.btn_to_tv);
        // The projection button is shown and wired only when the configured id equals "28";
        // otherwise it is hidden.
        if (TextUtils.equals("28", ConfigUtils.getFromId())) {
            if (projectionButton != null){
                projectionButton.setVisibility(View.VISIBLE);
                projectionButton.setOnClickListener(
                        view -> {
                            // Reads the URL at click time, so the latest value saved under
                            // "VideoUrl" is used; the projection service is optional and the click
                            // does nothing if routing finds none.
                            String url = SPStaticUtils.getString("VideoUrl");
                            ActivityFinishService finishService = ARouter.getInstance().navigation(ActivityFinishService.class);
                            if (finishService != null){
                                finishService.onProjectionScreenBtnClicked(url);
                            }
                        }
                );
            }
        } else {
            if (projectionButton != null){
                projectionButton.setVisibility(View.GONE);
            }
        }
        // Only the fullscreen player changes the route label's visibility from onlineStatus; the
        // normal layout keeps whatever visibility its XML sets.
        if (isIfCurrentIsFullscreen()){
            if (onlineStatus){
                mPlayRoute.setVisibility(View.VISIBLE);
            }else {
                mPlayRoute.setVisibility(View.GONE);
            }
        }

        // Same IjkMediaPlayer cast as in showSpeedDialog, giving the field its starting value from
        // the current player.
        speed = ((IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer()).getSpeed(1.0f);

        //----------倍数播放相关----------

        // 控件初始化，不是播放中
        mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
        // Opens the picker and switches the controls to the cleared playing UI so the overlay is
        // not covered by the control bar.
        mPlaySpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpeedDialog(view);
                changeUiToPlayingClear();
            }
        });

        // For local playback the route label is emptied and gets no click listener, so the route
        // dialog is only reachable for network playback.
        if (GSYVideoManager.instance().isPlayLocal()) {
            mPlayRoute.setText("");
        } else {
            mPlayRoute.setText(HostConfig.getCurrentLine());
            // The route text is refreshed when the dialog opens; switchLine also updates it after
            // a route is chosen.
            mPlayRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLineDialog(view);
                    mPlayRoute.setText(HostConfig.getCurrentLine());
                }
            });
        }
    }

    /**
     * Builds a full-screen dialog listing every route key from HostConfig.getLines and switches to
     * the clicked route through switchLine.
     */
    private void showLineDialog(View view) {
        Dialog dialog = new Dialog(context, R.style.video_switch_dialog);

        View speedLayout = dialog.getWindow().getLayoutInflater().inflate(R.layout.video_switch_line, null);
        dialog.setContentView(speedLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = speedLayout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration("V", DensityUtils.dpToPx(30)));

        // The keys are copied into a list so the adapter and switchLine share one fixed order; the
        // order follows the map returned by HostConfig.getLines.
        List<String> allLines = new ArrayList<>();
        for (String key : HostConfig.getLines().keySet()) {
            allLines.add(key);
        }

        VideoSwtichLineAdapter adapter = new VideoSwtichLineAdapter(context, allLines);
        recyclerView.setAdapter(adapter);
        dialog.show();

        speedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // The lambda captures allLines and dialog, so switchLine resolves the position against
        // this same list and closes this same dialog.
        adapter.setOnItemClickListener(position -> switchLine(allLines, dialog, position));
    }

    // ==========================

    @Override
    public void updateStartImage() {
        // A start button that is not an ImageView is left unchanged.
        if (mStartButton instanceof ImageView) {
            int kaisId;
            int tingzId;
            ImageView imageView = (ImageView) mStartButton;
            // Fullscreen uses the large drawables and the normal view the small ones; unknown
            // flags reuse the third case's images.
            if (mIfCurrentIsFullscreen) {
                switch (FlagConstants.currentFlag) {
                    case -94461615:
                        kaisId = R.drawable.video_kais_red;
                        tingzId = R.drawable.video_tingz_red;
                        break;
                    case -18645615:
                        kaisId = R.drawable.video_kais_green;
                        tingzId = R.drawable.video_tingz_green;
                        break;
                    case -55166116:
                        kaisId = R.drawable.video_kais;
                        tingzId = R.drawable.video_tingz;
                        break;
                    default:
                        kaisId = R.drawable.video_kais;
                        tingzId = R.drawable.video_tingz;
                }
            } else {
                switch (FlagConstants.currentFlag) {
                    case -94461615:
                        kaisId = R.drawable.video_kais_red_small;
                        tingzId = R.drawable.video_tingz_red_small;
                        break;
                    case -18645615:
                        kaisId = R.drawable.video_kais_green_small;
                        tingzId = R.drawable.video_tingz_green_small;
                        break;
                    case -55166116:
                        kaisId = R.drawable.video_kais_small;
                        tingzId = R.drawable.video_tingz_small;
                        break;
                    default:
                        kaisId = R.drawable.video_kais_small;
                        tingzId = R.drawable.video_tingz_small;
                }
            }
            updateStartIcon(imageView, kaisId, tingzId);
        }
    }

    /**
     * While playing, the first drawable is shown; any other state, including paused, error or
     * idle, shows the second.
     */
    private void updateStartIcon(ImageView startBtn, int kaisId, int tingzId) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startBtn.setImageResource(kaisId);
        } else {
            startBtn.setImageResource(tingzId);
        }
    }

}
