/*
 * Wraps the GSY standard player for chat-replay playback, pairing the video with a landscape chat
 * list, a barrage area, a speed dialog and a route-switch dialog. Chat arrives as CmdListEvent on
 * the EventBus and flows through refreshMessages, which builds the list adapter on first use, then
 * notifies, auto-scrolls and updates the unread badge. Video and barrage visibility are kept in
 * PlaybackStateManager: clicks write that state, and onEvent(PlaybackStateEvent) reads it back to
 * set the views. initChildLayout registers with the bus, so unregisterBus must be called to
 * release it, and the static online flag must be set before init runs.
 */
package com.pelvavex.module_playback.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.adapter.VideoSwtichLineAdapter;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.view.MarqueeTextView;
import com.pelvavex.module_playback.view.SpacesItemDecoration;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.PlaybackStateEvent;
import unnamed.CmdListEvent;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;
import unnamed.PlayerStateEvent;
import unnamed.PlaybackStateManager;
import unnamed.PlaybackConfig;
import unnamed.ChatMessageFormatter;

public class LiveBackVideo extends StandardGSYVideoPlayer {

    /**
     * Hidden or shown by the PlaybackStateEvent handler along with hasVideoLayout; this is not the
     * surface container the player renders into.
     */
    public FrameLayout videoContainer;//视频容器
    public RecyclerView recyclerView;//横屏聊天信息容器
    public TextView unreadMessageNum;//未读信息数量
    public ImageView barrageIcon;//横屏弹幕图标
    public ImageView replayIcon;//视频显示控制按钮
    public RelativeLayout tanmuLayout;//弹幕框
    public RelativeLayout hasVideoLayout;//layout R.id.rl_has_video
    public WrapContentLinearLayoutManager layoutManager;//聊天信息布局管理器
    public MultiItemCommonAdapter<IMDataBean.CmdBean> adapter;//信息内容适配器

    /**
     * Cached playback rate, re-read from the media player in init and before the speed dialog
     * opens so the highlighted option matches the player.
     */
    public float speed = 1;//播放速度
    /**
     * Cleared when the user drags the chat list and set again when it settles at the last row or
     * the unread badge is tapped; while false, new messages do not auto-scroll.
     */
    public boolean scrollToBottom = true;//信息列表是否滑动到底部、收到新消息时判断是否自动到底部
    /**
     * Message count at the last time the list was known to be at the bottom; unread count is
     * cmdList.size() minus this.
     */
    public int lastCount = 0;//上一次滑动到底部时的聊天条目数

    /**
     * Local mirror of the video flag in PlaybackStateManager, so the toggle click knows which way
     * to flip.
     */
    public boolean videoHidden = false;//视频是否显示、用于刷新界面时显示正确的界面
    public boolean barrageHidden = false;//弹幕是否显示、用于刷新界面时显示正确的界面
    public List<IMDataBean.CmdBean> cmdList = new ArrayList<>();
    public Context context;
    public String tag = LiveBackVideo.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance; it is read in init to decide whether the
     * fullscreen route label shows.
     */
    public static boolean onlineStatus;
    public static boolean isActive;
    /**
     * Largest number of row views the layout manager has held at once; starting at -1 lets the
     * first refresh replace it with any count.
     */
    public int maxChildCount = -1;

    public ImageView closeMessageIcon;//关闭连续消息
    public RelativeLayout marqueeLayout;//连续消息
    public RelativeLayout containerRL;
    public MarqueeTextView marqueeText;//跑马灯文字View
    public TextView scrollTextView;
    public LiveBackVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveBackVideo(Context context) {
        super(context);
    }

    public LiveBackVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Fullscreen and normal players inflate different layouts, so any view looked up later may
        // be missing in one of them, which is why most lookups are null-checked.
        if (mIfCurrentIsFullscreen) {
            return R.layout.playback_video_land_blue;
        } else {
            return R.layout.playback_video_normal_blue;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The route label is shown in fullscreen only while the static online flag is true.
        if(isIfCurrentIsFullscreen()){//全屏模式
            if(onlineStatus){
                mPlayRoute.setVisibility(VISIBLE);
                mPlayRoute.setText(PlayLineUtils.getPlayRouteName());
            }else{
                mPlayRoute.setVisibility(GONE);
            }
        }
        // The cast requires the manager's player to be an IjkMediaPlayer; any other player type
        // would throw here.
        speed = ((IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer()).getSpeed(1);
        mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
        mPlaySpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpeedDialog(view);
                // Runs after the dialog is shown, so the player controls switch to their clear
                // playing state while the dialog is open.
                changeUiToPlayingClear();
            }
        });
        // For local files the route label is blanked and given no click listener, so the route
        // dialog cannot be opened.
        if (GSYVideoManager.instance().isPlayLocal()) {
            mPlayRoute.setText("");
        } else {
            mPlayRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRouteDialog(view);
                    // Runs right after show() returns, before any route is picked; the label is
                    // refreshed again in switchRoute after a choice.
                    mPlayRoute.setText(PlayLineUtils.getPlayRouteName());
                }
            });
        }
    }

    @Override
    public void initChildLayout(Context context) {
        // Saved for the adapter, dialogs and drawables created later, which all need a context.
        this.context = context;
        BuglyLog.e("屏幕初始化", "=========");
        // Registration here pairs with unregisterBus; until that is called the bus keeps this view
        // as a subscriber.
        EventBus.getDefault().register(this);//初始化时开启监听
        recyclerView = getCurrentLayout().findViewById(R.id.recycleView_land);
        unreadMessageNum = getCurrentLayout().findViewById(R.id.tv_unread_message_num_land);
        barrageIcon = getCurrentLayout().findViewById(R.id.iv_tanmu);
        replayIcon = getCurrentLayout().findViewById(R.id.iv_replay_video);
        videoContainer = findViewById(R.id.video_container);
        tanmuLayout = getCurrentLayout().findViewById(R.id.rl_tanmu);
        scrollTextView = findViewById(R.id.scrollTextView);
        hasVideoLayout = findViewById(R.id.rl_has_video);
        containerRL = findViewById(R.id.containerRL);

        marqueeLayout = findViewById(R.id.rl_marqueeLayout);
        closeMessageIcon = findViewById(R.id.messageClose);
        marqueeText = findViewById(R.id.marqueeText);

        // The marquee bar starts hidden; nothing in this class shows it again.
        if(marqueeLayout!=null){
            marqueeLayout.setVisibility(GONE);
        }
        // Each listener goes to this view's onClick, which tells the sources apart by view id.
        if(closeMessageIcon!=null){
            closeMessageIcon.setOnClickListener(this);
        }
        if(barrageIcon!=null){
            barrageIcon.setOnClickListener(this);
        }
        if(replayIcon!=null){
            replayIcon.setOnClickListener(this);
        }
        if(unreadMessageNum!=null){
            unreadMessageNum.setOnClickListener(this);
        }
    }

    @Override
    public ViewGroup getTextureViewContainer() {
        // Returns the outer container, while initTextTureViewContainer points
        // mTextureViewContainer at the inner surface container.
        return findViewById(R.id.video_container);
    }

    @Override
    public void initTextTureViewContainer() {
        mTextureViewContainer = findViewById(R.id.surface_container);
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Each time the base player shows its seek progress dialog, the chat history is dropped
        // and the unread state reset, because the messages for the new position are expected to
        // arrive as a fresh CmdListEvent.
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        cmdList.clear();
        lastCount = 0;
        scrollToBottom = true;
        if (unreadMessageNum != null) {
            unreadMessageNum.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateStartImage() {
        // The start button is only themed when it is an ImageView; fullscreen uses the larger icon
        // pair.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mIfCurrentIsFullscreen) {
                setStartImage(imageView, R.drawable.playback_kais, R.drawable.playback_tingz);
            } else {
                setStartImage(imageView, R.drawable.playback_kais_small, R.drawable.playback_tingz_small);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; the branches below cover only this
        // class's extra ids.
        super.onClick(v);

        if (v.getId() == R.id.iv_tanmu) {
            // The barrage icon is only acted on when the barrage layout exists, so the icon and
            // the shared state stay in step with it.
            if (tanmuLayout != null) {
                if (!barrageHidden) {
                    tanmuLayout.setVisibility(View.GONE);
                    barrageIcon.setImageResource(R.drawable.playback_live_barrage1);
                    PlaybackStateManager.getInstance().setBarrageShown(false);
                    barrageHidden = true;
                } else {
                    tanmuLayout.setVisibility(View.VISIBLE);
                    barrageIcon.setImageResource(R.drawable.playback_live_barrage);
                    PlaybackStateManager.getInstance().setBarrageShown(true);
                    barrageHidden = false;
                }
            }
        } else if (v.getId() == R.id.iv_replay_video) {
            // When the manager disables the toggle, clicks on the video icon do nothing.
            if (PlaybackStateManager.getInstance().isVideoToggleEnabled()) {
                if (!videoHidden) {
                    // This branch changes only the icon and the shared state; the video containers
                    // themselves change in onEvent(PlaybackStateEvent), which reads the same
                    // manager flag.
                    replayIcon.setImageResource(R.drawable.playback_livevideo1);
                    PlaybackStateManager.getInstance().setVideoShown(false);
                    videoHidden = true;
                } else {
                    replayIcon.setImageResource(R.drawable.playback_livevideo);
                    PlaybackStateManager.getInstance().setVideoShown(true);
                    if (scrollToBottom&&recyclerView!=null) {
                        // When the video comes back the chat pane is jumped to its last row, but
                        // only if the user had not scrolled away from the bottom.
                        recyclerView.scrollToPosition(cmdList.size() - 1);
                    }
                    videoHidden = false;
                }
            }
        } else if (v.getId() == R.id.tv_unread_message_num_land) {
            // Tapping the badge counts as catching up: auto-scroll resumes and the badge hides.
            scrollToBottom = true;
            recyclerView.scrollToPosition(cmdList.size() - 1);
            unreadMessageNum.setVisibility(View.GONE);
        }else if(v.getId()==R.id.messageClose){
            PlaybackStateManager.getInstance().setMessageShown(false);
        }

    }

    /* --设置开始和暂停图标，需要规则变化修改这里-- */
    private void setStartImage(ImageView imageView, int start, int pause) {
        // The first drawable is used only in the playing state; every other state, including
        // paused, buffering or error, gets the second.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            imageView.setImageResource(start);
        } else {
            imageView.setImageResource(pause);
        }
    }


    //是否全屏
    public boolean getIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * 下面是聊天内容相关内容
     */
    private void refreshMessages() {
        // The adapter is built lazily on the first message batch, because the landscape list may
        // not exist in every layout and is only touched once messages arrive.
        if (adapter == null) {
            layoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // Stacking from the end keeps short chat lists pinned to the bottom of the pane.
            layoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addOnScrollListener(new MessageScrollListener());
            MultiItemTypeSupport<IMDataBean.CmdBean> itemTypeSupport = new MultiItemTypeSupport<IMDataBean.CmdBean>() {
                @Override
                public int getLayoutId(int itemType) {
                    int resId = R.layout.playback_chat_replay_land_item_text;
                    switch (itemType) {
                        case 0:
                            resId = R.layout.playback_chat_replay_land_item_text;
                            break;
                        case 1:
                            resId = R.layout.playback_chat_replay_land_item_text1;
                            break;
                    }
                    return resId;
                }

                @Override
                public int getItemViewType(int position, IMDataBean.CmdBean bean) {
                    // Role "4" uses the first row layout, roles "5" and "6" the second, any other
                    // role falls back to the first; a null role would throw.
                    if (bean.getRole().equals("4")) {
                        return 0;
                    } else if (bean.getRole().equals("5") || bean.getRole().equals("6")) {
                        return 1;
                    }
                    return 0;
                }

            };
            adapter = new MultiItemCommonAdapter<IMDataBean.CmdBean>(context, cmdList, itemTypeSupport) {

                @Override
                public void convert(ViewHolder holder, IMDataBean.CmdBean bean) {
                    bindCmdBean(holder, bean);
                }

                private void bindCmdBean(ViewHolder holder, IMDataBean.CmdBean bean) {
                    holder.setText(R.id.tv_role, bean.getNickname());
                    // Picture messages show a placeholder label instead of content; all other
                    // types go through ChatMessageFormatter.
                    if (bean.getType().equals("PICTURE")) {
                        holder.setText(R.id.tv_content, "[图片]");
                    } else {
                        TextView tvContent = holder.getView(R.id.tv_content);
                        tvContent.setText(ChatMessageFormatter.buildMessageSpan(bean, tvContent, "Land"));
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // On later batches only the tail insert is announced, see notifyNewMessage.
            notifyNewMessage();
        }
        //处理“有xx条新消息”
        if (scrollToBottom) {
            // While following the bottom, every message counts as read, so no badge appears.
            lastCount = cmdList.size();//更新最后一次的条目数
        }
        // Child count is the number of row views currently laid out, roughly the rows that fit on
        // screen.
        int currentChild = layoutManager.getChildCount();
        if (maxChildCount < currentChild) {
            maxChildCount = currentChild;
        }
        // Example: lastCount 10, list now 14, up to 8 rows fit: 14 > 10 and 14 > 8, so the badge
        // reads four new messages. With only 6 messages no badge shows, since all fit without
        // scrolling.
        if (cmdList.size() > lastCount) {
            if (cmdList.size() > maxChildCount) {
                unreadMessageNum.setVisibility(View.VISIBLE);
                unreadMessageNum.setText("您有" + (cmdList.size() - lastCount) + "条新消息");
            }
        }
    }


    private void notifyNewMessage() {
        // Announces only the final position, so it assumes each event adds one message at the end;
        // larger changes are not animated row by row.
        adapter.notifyItemInserted(cmdList.size() - 1);
        if (scrollToBottom) {
            if (recyclerView != null) {
                // Auto-scroll only while the user is following the bottom, so reading older
                // messages is not interrupted.
                recyclerView.scrollToPosition(cmdList.size() - 1);
            }
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Tells other bus subscribers the stream is ready; onError posts the false counterpart.
        EventBus.getDefault().post(new PlayerStateEvent(true));
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        EventBus.getDefault().post(new PlayerStateEvent(false));
    }

    /**
     * 播放速度
     */
    private void showSpeedDialog(View view) {
        // Re-read so the option highlighted below matches the player's current rate, even if it
        // changed elsewhere.
        speed = ((IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer()).getSpeed(1);
        final Dialog dialog = new Dialog(context, R.style.playback_switch_dialog);
        String colorStr = "#1c97ff";
        View v = null;
        // The theme flag picks the red or green dialog layout and its accent color; any other
        // value falls to the blue default.
        switch (PlaybackConfig.COLOR_FLAG) {
            case -94461615:
                v = dialog.getWindow().getLayoutInflater().inflate(R.layout.playback_video_speed_red, null);
                colorStr = "#ff4a00";
                break;
            default:
                v = dialog.getWindow().getLayoutInflater().inflate(R.layout.playback_video_speed_blue, null);
                colorStr = "#1c97ff";
                break;
            case -18645615:
                v = dialog.getWindow().getLayoutInflater().inflate(R.layout.playback_video_speed_green, null);
                colorStr = "#1fb698";
                break;
        }
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // The window is centered and set to fill the screen, so a tap on the root view outside the
        // option row dismisses it.
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        //窗口高度
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        //窗口宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCanceledOnTouchOutside(true);

        TextView speedOne = v.findViewById(R.id.speedOne);
        TextView speedOneFive = v.findViewById(R.id.speedOneFive);
        TextView speedOneTwoFive = v.findViewById(R.id.speedOneTwoFive);
        TextView speedTwo = v.findViewById(R.id.speedTwo);
        TextView speedZeroEight = v.findViewById(R.id.speedZeroEight);
        final String finalColorStr = colorStr;
        // The exact float checks pick the highlighted option; any rate other than 0.8, 1.0, 1.25
        // and 1.5 highlights the 2x option.
        if (speed == 1.25f) {
            applySpeedSelection(speedOneTwoFive, speedZeroEight, speedOneFive, speedOne, speedTwo, colorStr);
        } else if (speed == 1.5f) {
            applySpeedSelection(speedOneFive, speedZeroEight, speedOne, speedOneTwoFive, speedTwo, colorStr);
        } else if (speed != 0.8f && speed != 1.0f) {
            applySpeedSelection(speedTwo, speedZeroEight, speedOneFive, speedOneTwoFive, speedOne, colorStr);
        } else if (speed == 0.8f) {
            applySpeedSelection(speedZeroEight, speedOne, speedOneFive, speedOneTwoFive, speedTwo, colorStr);
        } else {
            applySpeedSelection(speedOne, speedZeroEight, speedOneFive, speedOneTwoFive, speedTwo, colorStr);
        }
        dialog.show();
        // Each option repeats the same steps: highlight itself, store the rate, publish a label
        // such as "1.25X" (1.0f prints as "1.0X"), apply it to the player and close the dialog
        // shortly after.
        speedOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySpeedSelection(speedOne, speedZeroEight, speedOneFive, speedOneTwoFive, speedTwo, finalColorStr);
                speed = 1.0f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                // The short delay lets the new highlight draw before the dialog closes.
                dismissDialogDelayed(dialog, 20);
            }
        });
        speedOneTwoFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySpeedSelection(speedOneTwoFive, speedZeroEight, speedOneFive, speedOne, speedTwo, finalColorStr);
                speed = 1.25f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDialogDelayed(dialog, 20);
            }
        });
        speedOneFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySpeedSelection(speedOneFive, speedZeroEight, speedOne, speedOneTwoFive, speedTwo, finalColorStr);
                speed = 1.5f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDialogDelayed(dialog, 20);
            }
        });
        speedTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySpeedSelection(speedTwo, speedZeroEight, speedOneFive, speedOneTwoFive, speedOne, finalColorStr);
                speed = 2.0f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDialogDelayed(dialog, 20);

            }
        });
        speedZeroEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySpeedSelection(speedZeroEight, speedOne, speedOneFive, speedOneTwoFive, speedTwo, finalColorStr);
                speed = 0.8f;
                GSYVideoManager.instance().setSpeedStr(speed + "X");
                mPlaySpeed.setText(GSYVideoManager.instance().getSpeedStr());
                setSpeedPlaying(speed, true);
                dismissDialogDelayed(dialog, 20);
            }
        });
        // Tapping the full-screen root outside the options closes the dialog with the speed
        // unchanged.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Exactly one view gets the accent text and outlined background; the other four are reset to
     * white text with no background.
     */
    private void applySpeedSelection(TextView stvChecked, TextView stvNormal1, TextView stvNormal2, TextView stvNormal3, TextView stvNormal4, String colorStr) {
        stvChecked.setTextColor(Color.parseColor(colorStr));
        stvChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.playback_shape_line_checked));
        // The cast requires the checked-state drawable to be a shape drawable; the stroke is then
        // recolored with the theme accent at one dp.
        GradientDrawable gd = (GradientDrawable) stvChecked.getBackground();
        gd.setStroke((int) getResources().getDimension(R.dimen.s_1dp), Color.parseColor(colorStr));
        stvNormal1.setTextColor(Color.WHITE);
        stvNormal1.setBackground(null);
        stvNormal2.setTextColor(Color.WHITE);
        stvNormal2.setBackground(null);
        stvNormal3.setTextColor(Color.WHITE);
        stvNormal3.setBackground(null);
        stvNormal4.setTextColor(Color.WHITE);
        stvNormal4.setBackground(null);
    }

    private void dismissDialogDelayed(final Dialog dialog, long delay) {
        // The Handler binds to the calling thread's looper, so this must be called from the UI
        // thread, as the click listeners are.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, delay);
    }

    public void unregisterBus() {
        // Pairs with the registration in initChildLayout; the owner must call this when the player
        // is discarded.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdListEvent cmdListEvent) {
        // The list reference is replaced, not merged; the event's list becomes the one the
        // handlers read for sizes.
        this.cmdList = cmdListEvent.getCommands();
        // Without the landscape list there is nowhere to show messages, so the refresh is skipped
        // but the list is still kept.
        if (recyclerView != null) {
            refreshMessages();
        }
    }

    /**
     * 根据播放状态刷新视频和弹幕的显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackStateEvent event) {
        // Reads both flags from the manager rather than the event, so every instance, normal or
        // fullscreen, ends up in the same state.
        if (!PlaybackStateManager.getInstance().isVideoShown()) {
            if (replayIcon != null) {
                replayIcon.setImageResource(R.drawable.playback_livevideo1);
            }
            if (videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }
            if (hasVideoLayout != null) {
                hasVideoLayout.setVisibility(View.GONE);
            }
            videoHidden = true;
        } else {
            if (replayIcon != null) {
                replayIcon.setImageResource(R.drawable.playback_livevideo);
            }
            if (videoContainer != null) {
                videoContainer.setVisibility(View.VISIBLE);
            }
            if (hasVideoLayout != null) {
                hasVideoLayout.setVisibility(View.VISIBLE);
            }
            videoHidden = false;
        }
        if (tanmuLayout != null) {
            // Assumes the barrage icon exists whenever the barrage layout does, since only the
            // layout is null-checked.
            if (PlaybackStateManager.getInstance().isBarrageShown()) {
                tanmuLayout.setVisibility(View.VISIBLE);
                barrageIcon.setImageResource(R.drawable.playback_live_barrage);
                barrageHidden = false;
            } else {
                tanmuLayout.setVisibility(View.GONE);
                barrageIcon.setImageResource(R.drawable.playback_live_barrage1);
                barrageHidden = true;
            }
        }

    }

    /**
     * 更多点击切换线路
     */

    private void showRouteDialog(View view) {
        Dialog switchDialog = new Dialog(context, R.style.playback_switch_dialog);
        View v = switchDialog.getWindow().getLayoutInflater().inflate(R.layout.playback_video_switch_line, null);
        switchDialog.setContentView(v);
        Window dialogWindow = switchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        //窗口高度
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        //窗口宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        switchDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration("V", SizeUtils.dp2px(30)));
        final List<String> lines = new ArrayList<>();
        // Route names come from the map's keys in its iteration order; a row's position doubles as
        // the route id in switchRoute.
        for (String key : PlayLineUtils.getPlayLineMaps().keySet()) {
            lines.add(key);
        }
        VideoSwtichLineAdapter lineAdapter = new VideoSwtichLineAdapter(context, lines);
        recyclerView.setAdapter(lineAdapter);
        switchDialog.show();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchDialog.dismiss();
            }
        });
        // Picking a row switches the route and closes the dialog.
        lineAdapter.setListener((position) -> {
            switchRoute(lines, switchDialog, position);
        });
    }

    private void showToast(String colorStr, String msg) {
        // Uses the application context so the toast does not depend on this view's lifetime; the
        // text takes the given accent color.
        Toast toast = new Toast(Utils.getApp().getApplicationContext());
        View v = View.inflate(Utils.getApp().getApplicationContext(), R.layout.playback_video_toast, null);
        TextView tv = v.findViewById(R.id.messageTv);
        tv.setTextColor(Color.parseColor(colorStr));
        tv.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(v);
        toast.show();
    }


    private void switchRoute(List<String> lines, Dialog switchDialog, int position) {
        // The current name is saved first so the previous route is still known after the switch.
        PlayLineUtils.setBeforeChangeRouteName(PlayLineUtils.getPlayRouteName());
        // Example: picking the third row stores route "2" and the third key as the route name.
        PlayLineUtils.setPlayRoute(position + "");
        PlayLineUtils.setPlayRouteName(lines.get(position));
        mPlayRoute.setText(PlayLineUtils.getPlayRouteName());
        // Delegates the actual stream change to the callback registered on the video manager.
        GSYVideoManager.instance().getOnSwitchRoute().onSwitchRoute();
        new Handler().postDelayed(() -> switchDialog.dismiss(), 20);
    }

    /**
     * 自定义RecyclerView滚动监听(LinearLayoutManager)
     */
    public class MessageScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only idle and dragging states matter; settling is ignored until scrolling stops.
            switch (newState) {
                //当不滚动时
                case RecyclerView.SCROLL_STATE_IDLE:
                    //获取最后一个可见的itemPosition
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // No laid-out rows means nothing to judge, so an empty list leaves the flags
                    // alone.
                    int totalItemCount = layoutManager.getChildCount();
                    if (totalItemCount > 0) {
                        int itemCount = layoutManager.getItemCount();
                        // 判断是否滚动到底部
                        if (lastItemPosition >= itemCount - 1) {
                            scrollToBottom = true;
                            unreadMessageNum.setVisibility(View.GONE);
                            lastCount = cmdList.size();
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Any finger drag stops auto-scroll, even if the user ends up back at the
                    // bottom; the idle check above turns it back on.
                    scrollToBottom = false;
                    break;
            }
        }
    }

    public void setOnlineStatu(boolean onlineStatu) {
        // Writes the static flag, so the change applies to every instance, but only players
        // initialised after this call pick it up.
        onlineStatus = onlineStatu;
    }
}
