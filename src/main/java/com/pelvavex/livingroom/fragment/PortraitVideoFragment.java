/*
 * Drives the portrait layout of a live room. It sizes the player and PPT area to a 16:9 band
 * across the screen width and shows the teacher avatar, the notice (as a marquee or a side text
 * box), the current PPT slide with a page counter, and pen strokes redrawn from the shared
 * LivingRoomData point map. The PageStateView callbacks form a refresh chain: showLoading posts
 * refreshRoomView, which ends in showEmpty; for PPT rooms that runs refreshPpt, which calls
 * hideLoading to redraw strokes through drawPaintLines. Room state comes from the LivingRoomData,
 * ShareSettings and presenter singletons. One Handler runs both the five-second hide timer for the
 * control bar and the PPT reload retries, and each toggleControls call is followed by flipping
 * controlsHidden.
 */
package com.pelvavex.livingroom.fragment;

import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.live.bean.LinePointBean;
import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.bean.RoomTypeEnum;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;
import com.pelvavex.livingroom.modular.LivingTeacherBottomModular;
import com.pelvavex.livingroom.modular.NoticeDialog;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;
import com.pelvavex.module_playback.view.MarqueeTextView;
import com.pelvavex.module_playback.view.PaintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityComponent;
import unnamed.HintToast;
import unnamed.PageStateView;
import unnamed.ShareSettings;

public class PortraitVideoFragment extends BaseFragment implements PageStateView {

    @BindView(R2.id.fmHead)
    public FrameLayout fmHead;
    @BindView(R2.id.liveVideoImg)
    public ImageView liveVideoImg;
    @BindView(R2.id.pageTv)
    public TextView pageTv;
    @BindView(R2.id.liveFullImg)
    public ImageView liveFullImg;
    @BindView(R2.id.liveShareImg)
    public ImageView liveShareImg;
    @BindView(R2.id.liveCloseImg)
    public ImageView liveCloseImg;

    @BindView(R2.id.liveLineImg)
    public ImageView liveLineImg;
    @BindView(R2.id.pptHead)
    public ImageView pptHead;
    @BindView(R2.id.fm_layout_portrait)
    public FrameLayout fmLayoutPortrait;
    @BindView(R2.id.teacherImg)
    public ImageView teacherImg;
    @BindView(R2.id.marqueeText)
    public MarqueeTextView marqueeText;
    @BindView(R2.id.marqueeLayout)
    public RelativeLayout marqueeLayout;
    @BindView(R2.id.room_controll_View)
    public RelativeLayout roomControllView;
    @BindView(R2.id.scrollTextView)
    public TextView scrollTextView;
    @BindView(R2.id.marqueeLL)
    public RelativeLayout marqueeLL;


    public LivingRoomImVideoActivity activity;
    public LivingRoomData roomData;
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries hideControlsTask
     * and the 30-second PPT reload retries, and onDestroy clears everything queued on it.
     */
    public Handler handler=new Handler();
    public ShareSettings liveState;
    /**
     * Ratio of screen width to a 1920-wide reference, set in initData and applied to every stroke
     * coordinate; on a 1080 px wide screen it is 1080 / 1920.0 = 0.5625.
     */
    public float scale = 0;
    public NoticeDialog marqueeModular;
    public LivingRoomPresenter_P presenter;
    public Spanned marqueeContent;  // 公告
    /**
     * When true, the next toggleControls call hides the control bar; when false it shows it and
     * starts the hide timer. Callers flip it right after each toggle so it tracks what the next
     * toggle will do.
     */
    public boolean controlsHidden = true;
    /**
     * Notice text last put into the marquee; updateMarquee compares against it so the marquee is
     * reset only when the text changes.
     */
    public Spanned lastMarqueeContent=null;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a LivingRoomImVideoActivity; any other host throws
        // ClassCastException here.
        activity = (LivingRoomImVideoActivity) getActivity();
        roomData = LivingRoomData.getInstance();
        LogUtils.d("PPT", roomData.getPptUrl() + "\n" + roomData.toString());
        liveState = ShareSettings.getInstance();
        marqueeModular = new NoticeDialog(activity);
        // The 1920.0 double literal keeps the int width from being truncated by integer division.
        scale = (float)(ScreenUtils.getScreenWidth()/1920.0);
        presenter = LivingRoomPresenter_P.getInstance(activity);
        // 设置播放器和ppt高度
        setTopMarginRatio(marqueeLayout, 0.5625);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) marqueeLL.getLayoutParams();
        params4.topMargin = (int) (ScreenUtils.getScreenWidth() * 0.5625);
        // The side notice box sits under the same 16:9 band and is pushed right by about 43% of
        // the width, 467 px at 1080 px.
        params4.leftMargin = (int) (ScreenUtils.getScreenWidth() * 0.4333);
        marqueeLL.setLayoutParams(params4);

          // Header and control overlay get the same 16:9 height so the overlay covers exactly the
          // player/PPT area.
          RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fmHead.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.5625F);
        fmHead.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) roomControllView.getLayoutParams();
        params2.height = (int) (ScreenUtils.getScreenWidth() * 0.5625F);
        roomControllView.setLayoutParams(params2);

          // Returning true consumes every event, so the TextView's own touch handling (scrolling,
          // link taps) never runs; only the finger lift opens the full notice dialog.
          scrollTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (activity != null && !activity.isFinishing()) {
                        marqueeModular.showNotice(marqueeContent);
                    }
                }
                return true;
            }
        });
        // No action filter here: each touch event, whether down, move or up, calls showNotice.
        marqueeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    if (activity != null && !activity.isFinishing()) {
                        marqueeModular.showNotice(marqueeContent);
                    }
                return true;
            }
        });
        // With the flag false, toggleControls shows the bar and starts the five-second hide timer;
        // flipping it to true makes the timer's toggle hide the bar.
        controlsHidden = false;
        toggleControls();
        controlsHidden = !controlsHidden;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.livingroom_fragment_portrait_video, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent appComponent) {

    }

    @OnClick({R2.id.liveVideoImg, R2.id.fmHead, R2.id.liveLineImg, R2.id.liveFullImg, R2.id.liveCloseImg, R2.id.liveShareImg, R2.id.teacherImg, R2.id.messageCloseImg,R2.id.room_controll_View})
    public void onViewClicked(View view) {
        // With the bypass check pending, a tap only clears it and rebuilds the layout; otherwise
        // it flips the image-enabled setting, rebuilds the layout only when video is enabled, and
        // always refreshes through showLoading.
        if (view.getId() == R.id.liveVideoImg) {
            boolean isWaitBypass = liveState.isBypassCheck();
            if (isWaitBypass) {
                liveState.setBypassCheck(!isWaitBypass);
                activity.setupPortraitLayout();
            } else {
                boolean canvasShow = liveState.isImageEnabled();
                liveState.setImageEnabled(!canvasShow);
                if (!liveState.isVideoEnabled()) {
                    new HintToast("暂无视频");
                } else {
                    activity.setupPortraitLayout();
                }
                showLoading();
            }

        } else if (view.getId() == R.id.liveLineImg) {
            switchLine();

        } else if (view.getId() == R.id.liveFullImg) {
            // sxmState stays empty unless the current user's uc matches an entry in the rob-micro
            // list; the first match wins.
            String sxmState = "";
            if (roomData.getRobMicroBeans() != null && roomData.getRobMicroBeans().size() != 0) {
                for (RobMicroBean robMicroBean : roomData.getRobMicroBeans()) {
                    if (TextUtils.equals(roomData.getUc(), robMicroBean.getUc())) {
                        sxmState = robMicroBean.getSxm();
                        break;
                    }
                }
            }
            // An sxm of "2" for the current user blocks the landscape switch with a toast; any
            // other value, including no match, switches.
            if (TextUtils.equals("2", sxmState)){
                Toast.makeText(activity, "连麦状态下无法切换全屏", Toast.LENGTH_SHORT).show();
            }else {
                activity.switchToLandscape();
            }
        } else if (view.getId() == R.id.liveCloseImg) {
            getActivity().finish();
        } else if (view.getId() == R.id.liveShareImg) {
            activity.setRoomData(roomData);
        } else if (view.getId() == R.id.teacherImg) {

            LivingTeacherBottomModular teacherTestingModular = new LivingTeacherBottomModular(getActivity());
            teacherTestingModular.show();
        } else if (view.getId() == R.id.fmHead || view.getId() == R.id.room_controll_View) {
            // 控制 屏幕上的图标可见或不可见
            toggleControls();
            // Flipped after toggling so the next tap does the opposite of this one.
            controlsHidden = !controlsHidden;
        } else if (view.getId() == R.id.messageCloseImg) {
            // With autoPlay off, later updateMarquee calls return early, so the marquee stays
            // hidden through refreshes while the area is resized to the PPT-room height.
            roomData.setAutoPlay(false);
            marqueeLayout.setVisibility(View.GONE);
            marqueeText.setVisibility(View.GONE);
            activity.applyPortraitHeight(RoomTypeEnum.ROOM_PORTRAIT_PPT.getPPtHeight());
        }
    }
    /**
     * 控制图标的显示与消失，显示 5 秒后自动隐藏
     */
    public Runnable hideControlsTask = this::onControlsTimeout;

    /**
     * 根据比例设置View的topMargin
     */
    private void setTopMarginRatio(View view, double ratio) {
        // The view's parent must be a RelativeLayout; the margin is a fraction of the screen
        // width, not of the parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = (int) (ScreenUtils.getScreenWidth() * ratio);
        view.setLayoutParams(params);
    }

    /**
     * 加载PPT图片
     */
    private void loadPptImage(ImageView pptImageView) {
        // Video-only portrait rooms have no slide, and a finishing activity gets no new Glide
        // request.
        if (activity.isFinishing() || (roomData.getRoomType() == RoomTypeEnum.ROOM_PORTRAIT_VIDEO)) {
            // 不显示PPT的相关类型，直接返回
            return;
        }
        fmHead.setVisibility(View.VISIBLE);
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                showDrawable(resource, transition);
            }

            public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                pptImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // After a failure the same view is reloaded 30 seconds later, and again after each
                // further failure, until a load succeeds or onDestroy clears the handler.
                handler.postDelayed(() -> loadPptImage(pptImageView),
                        30 * 1000);
            }
        };
        LogUtils.d("PPT", roomData.getPptUrl());
        // The request is bound to the application context, so it is not cancelled with the
        // fragment's lifecycle; the result goes to the SimpleTarget above.
        Glide.with(Utils.getApp()).load(roomData.getPptUrl()).into(simpleTarget);
    }

    /**
     * 画笔线条
     */

    private void drawPaintLines() {
        try {
            fmLayoutPortrait.removeAllViews();
            List<LinePointBean> linePointBeans = new ArrayList<>();
            // Strokes are stored per slide page under pptId + "_" + page, e.g. pptId "12" and page
            // "3" give "12_3"; a missing or empty entry leaves the cleared stroke layer empty.
            if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()) != null) {
                linePointBeans.addAll(roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()));
            }
            if (linePointBeans.size() == 0) {
                return;
            }
            // One Path per colour string, so all segments of a colour are drawn by the same path.
            Map<String, Path> pathMap = new HashMap<>();
            PaintView paintView = new PaintView(activity);
            boolean lastPointBreak = true;
            for (int i = 0; i < linePointBeans.size(); i++) {
                LinePointBean linePointBean = linePointBeans.get(i);
                String pointColor = linePointBean.getPointColor();
                Path path = null;
                if (pathMap.get(pointColor) == null) {
                    path = new Path();
                } else {
                    path = pathMap.get(pointColor);
                }
                if (i == 0) {
                    path.moveTo(Float.parseFloat(linePointBean.getXPoint()) * scale, Float.parseFloat(linePointBean.getYPoint()) * scale);
                } else {
                    // lastPointBreak holds the previous point's notBreakPoint: false ends that
                    // stroke, so this point starts a new one with moveTo; true joins it with
                    // lineTo. Coordinates are strings scaled by scale, e.g. "960" at 0.5625
                    // becomes 540.
                    if (!lastPointBreak) {
                        path.moveTo(Float.parseFloat(linePointBean.getXPoint()) * scale, Float.parseFloat(linePointBean.getYPoint()) * scale);
                    } else {
                        path.lineTo(Float.parseFloat(linePointBean.getXPoint()) * scale, Float.parseFloat(linePointBean.getYPoint()) * scale);
                    }
                }
                // Read after this point is placed, so it decides how the following point connects.
                lastPointBreak = linePointBean.getNotBreakPoint();
                pathMap.put(pointColor, path);
            }
            paintView.setPaths(pathMap);
            fmLayoutPortrait.addView(paintView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主线程刷新界面
     */
    private void refreshRoomView() {
        // The avatar request uses the activity context, while showContent uses the application
        // context.
        Glide.with(activity).load(roomData.getTeacherImg())
                .placeholder(R.drawable.livingroom_user)
                .into(teacherImg);
        marqueeContent = activity.toRichText(roomData.getGongGao());
        switch (roomData.getRoomType()) {
            case ROOM_PORTRAIT_PPT:   // 竖屏PPT类型
                liveVideoImg.setVisibility(View.VISIBLE);
                pageTv.setVisibility(View.VISIBLE);
                liveVideoImg.setBackgroundResource(R.drawable.livingroom_live_video_close);
                activity.setVideoVisible(false);
                // Besides the width check, the clear and redraw here happen only in PPT-only
                // rooms.
                if (fmHead.getMeasuredWidth() != roomData.getRoomType().getPPtWidth()) {
                    // 宽度变化时重新绘制画笔线条
                    fmLayoutPortrait.removeAllViews();
                    hideLoading();
                }
                updateMarquee(roomData.isAutoPlay());
                break;
            case ROOM_PORTRAIT_VIDEO_PPT:   // 竖屏视频和PPT类型
                pageTv.setVisibility(View.VISIBLE);
                liveVideoImg.setVisibility(View.VISIBLE);
                liveVideoImg.setBackgroundResource(R.drawable.livingroom_live_video);
                marqueeLayout.setVisibility(View.GONE);
                marqueeLL.setVisibility(View.VISIBLE);
                scrollTextView.setText(marqueeContent);
                scrollTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                // The second call replaces the first; LinkMovementMethod extends
                // ScrollingMovementMethod, so the box keeps scrolling and also follows links.
                scrollTextView.setMovementMethod(LinkMovementMethod.getInstance());
                activity.setVideoVisible(true);
                break;
            case ROOM_PORTRAIT_VIDEO:
                pageTv.setVisibility(View.GONE);
                liveVideoImg.setVisibility(View.GONE);
                activity.setVideoVisible(true);
                updateMarquee(roomData.isAutoPlay());
                break;
        }
        // Room types with no case above skip the per-type setup but still reach this call, which
        // continues the chain to refreshPpt for PPT rooms.
        showEmpty();
    }

    private void updateMarquee(boolean autoPlay) {
        // With autoPlay off nothing changes, leaving the marquee with whatever visibility it
        // already had.
        if (!autoPlay) {
            return;
        }
        marqueeLayout.setVisibility(View.VISIBLE);
        marqueeText.setVisibility(View.VISIBLE);
        // Both views are shown first and hidden again when there is no notice text, so empty text
        // always ends hidden.
        if (TextUtils.isEmpty(marqueeContent)) {
            marqueeText.setVisibility(View.GONE);
            marqueeLayout.setVisibility(View.GONE);
        } else if (!TextUtils.equals(lastMarqueeContent, marqueeContent)) {
                lastMarqueeContent = marqueeContent;
                marqueeText.setText(lastMarqueeContent);
                marqueeText.setMarqueeEnable(true);
                marqueeText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 切换线路
     */
    private void switchLine() {
        // The line picked follows whether ShareSettings holds a non-empty image path, not which
        // line is currently in use.
        if (!TextUtils.isEmpty(liveState.getImagePath())) {
            presenter.connectSecondLine();
            liveLineImg.setBackgroundResource(R.drawable.livingroom_line_two);
        } else {
            liveLineImg.setBackgroundResource(R.drawable.livingroom_live_line_one);
            presenter.connectFirstLine();
        }
    }

    /**
     * 显示隐藏图标
     */
    private void toggleControls() {
        // Both branches cancel a pending hide first, so at most one hideControlsTask is queued at
        // a time.
        if (controlsHidden) {
            handler.removeCallbacks(hideControlsTask);
            roomControllView.setVisibility(View.GONE);
        } else {
            handler.removeCallbacks(hideControlsTask);
            roomControllView.setVisibility(View.VISIBLE);
            // Types not listed, such as the landscape ones, leave the two icons as they were.
            switch (roomData.getRoomType()) {
                case ROOM_PORTRAIT_VIDEO:
                    liveVideoImg.setVisibility(View.GONE);
                    pageTv.setVisibility(View.GONE);
                    break;
                case ROOM_PORTRAIT_PPT:
                case ROOM_PORTRAIT_VIDEO_PPT:
                    liveVideoImg.setVisibility(View.VISIBLE);
                    pageTv.setVisibility(View.VISIBLE);
                    break;
            }
            // The bar hides after 5000 ms unless another toggle cancels the timer first.
            handler.postDelayed(hideControlsTask, 5000);
        }
    }

    private void onControlsTimeout() {
        // Runs from the timer while controlsHidden is true, so the bar hides and the flag turns
        // false, making the next tap show it again.
        toggleControls();
        controlsHidden = !controlsHidden;
    }

    /**
     * The parent must be a RelativeLayout; width and height take pixels or LayoutParams constants
     * such as MATCH_PARENT.
     */
    public void setViewBounds(View view, int width, int height, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A null token removes every queued callback and message, stopping the hide timer and
            // any pending PPT reload retry.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 重新可见时刷新界面
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The singleton is fetched again before anything is redrawn.
            roomData = LivingRoomData.getInstance();
            // hideLoading redraws the strokes at once; showLoading then queues the full refresh,
            // which ends in another stroke redraw.
            hideLoading();
            showLoading();
            LogUtils.e(roomData.getRoomType());
            if (roomData.getRoomType() != RoomTypeEnum.ROOM_PORTRAIT_VIDEO) {
                // Same slide logic as refreshPpt: an empty pptId shows the plain background, "0"
                // shows the watermark image, and both read "0/0".
                if (TextUtils.isEmpty(roomData.getPptId())) {
                    fmHead.setVisibility(View.VISIBLE);
                    pptHead.setImageResource(R.drawable.livingroom_ppt_bg);
                    pageTv.setText("0/0");
                } else {
                    if (roomData.getPptId().equals("0")) {
                        fmHead.setVisibility(View.VISIBLE);
                        pptHead.setImageResource(R.drawable.livingroom_shuiyin_s);
                        pageTv.setText("0/0");
                    } else {
                        loadPptImage(pptHead);
                        // 设置页面
                        int showPage = Integer.parseInt(roomData.getPage()) + 1;
                        // Page is zero-based text: "2" shows "3/N", "-1" gives 0 and shows "0/N",
                        // and non-numeric text throws NumberFormatException.
                        if (showPage > 0) {
                            pageTv.setText(showPage + "/" + roomData.getPptNums());
                        } else {
                            pageTv.setText("0/" + roomData.getPptNums());
                        }
                    }
                }
            }


            // Shows the control bar again with a fresh five-second hide timer.
            controlsHidden = false;
            toggleControls();
            controlsHidden = !controlsHidden;
        }
    }

    /**
     * 清除画笔线条
     */
    private void clearPaintLines(String page) {
        // Removing the map entry, not just the view, keeps later redraws from bringing that page's
        // strokes back.
        fmLayoutPortrait.removeAllViews();
        roomData.getPointMap().remove(roomData.getPptId() + "_" + page);
    }

    @Override
    public void showLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                // runOnUiThread runs the refresh at once when already on the main thread and posts
                // it otherwise; a missing or finishing activity skips it.
                activity.runOnUiThread(this::refreshRoomView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e("PortraitVideoFragment", "Activity已经关闭");
        }
    }

    @Override
    public void showContent() {
        try {
            // Only the avatar is reloaded; a null activity ends in the caught
            // NullPointerException.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(() -> Glide.with(Utils.getApp()).load(roomData.getTeacherImg())
                        .placeholder(R.drawable.livingroom_user)
                        .into(teacherImg));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String page) {
        // Clears the strokes of the page passed in, which need not be the page on screen.
        activity.runOnUiThread(() -> clearPaintLines(page));
    }

    @Override
    public void showEmpty() {
        // Both portrait and landscape video rooms hide the PPT header; every other type shows it
        // and refreshes the slide on the main thread.
        if (roomData.getRoomType() == RoomTypeEnum.ROOM_PORTRAIT_VIDEO || roomData.getRoomType() == RoomTypeEnum.ROOM_LAND_VIDEO) {
            fmHead.setVisibility(View.GONE);
        } else {
            fmHead.setVisibility(View.VISIBLE);
            activity.runOnUiThread(this::refreshPpt);
        }
    }

    @Override
    public void showRetry() {
        // Any exception in the trimming below is only printed; hideLoading still redraws
        // afterwards.
        try {
            // 当前页点数超过34个时，只保留到从后往前数第35组相同状态点之前的部分
            List<LinePointBean> linePointBeans = new ArrayList<>();
            if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()) != null) {
                // Pages with 34 or fewer points fall to the else branch and, with the put after
                // it, end up stored as an empty list, which clears the page.
                if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()).size() > 34) {
                    List<LinePointBean> tempInitLinePointBeans = roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage());
                    int count = 0;
                    int maxSize = 35;
                    int index = 0;
                    // Walks backwards counting adjacent pairs with the same isDown state and stops
                    // when the count hits 35; index ends at the earlier point of the last pair
                    // checked. With 50 points in one state, the count reaches 35 at i = 15, so
                    // index is 14 and points 0..14 stay. If the count never reaches 35, index ends
                    // at 0 and only the first point stays.
                    for (int i = tempInitLinePointBeans.size() - 1; i > 0; i--) {
                        index = i - 1;
                        if (index >= 0) {
                            boolean typeToDown = tempInitLinePointBeans.get(i).isDown();
                            boolean typeToLast = tempInitLinePointBeans.get(i - 1).isDown();
                            if (typeToDown == typeToLast) {
                                count++;
                            }
                            if (count == maxSize) {
                                break;
                            }
                        }
                    }
                    // Keeps points 0..index in their original order.
                    for (int j = 0; j <= index; j++) {
                        linePointBeans.add(tempInitLinePointBeans.get(j));
                    }
                    // Marking the last kept point as not joined makes drawPaintLines start a new
                    // stroke at any point added after it.
                    linePointBeans.get(linePointBeans.size() - 1).setNotBreakPoint(false);
                } else {
                    roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), linePointBeans);
                }
                // Stores the trimmed list, or the empty list for short pages, under the current
                // page key.
                roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), linePointBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Strokes are drawn only while the fragment is visible; onHiddenChanged redraws them when
        // it is shown again.
        if (isVisible()) {
            activity.runOnUiThread(this::drawPaintLines);
        }

    }


    public void onLiveStateChanged(boolean state) {
        // A true state does nothing; false toggles the bar once, hiding or showing it according to
        // the current flag.
        if (!state) {
            toggleControls();
            controlsHidden = !controlsHidden;
        }
    }


    private void refreshPpt() {
        // Old strokes are cleared first, and the closing hideLoading redraws those of the current
        // page.
        fmLayoutPortrait.removeAllViews();
        if (TextUtils.isEmpty(roomData.getPptId())) {
            fmHead.setVisibility(View.VISIBLE);
            pptHead.setImageResource(R.drawable.livingroom_ppt_bg);
            pageTv.setText("0/0");
        } else {
            if (roomData.getPptId().equals("0")) {
                fmHead.setVisibility(View.VISIBLE);
                pptHead.setImageResource(R.drawable.livingroom_shuiyin_s);
                pageTv.setText("0/0");
            } else {
                loadPptImage(pptHead);
                // 设置页面
                int showPage = Integer.parseInt(roomData.getPage()) + 1;
                if (showPage > 0) {
                    pageTv.setText(showPage + "/" + roomData.getPptNums());
                } else {
                    pageTv.setText("0/" + roomData.getPptNums());
                }
            }
        }
        hideLoading();
    }

    public void requestPageChange(String page) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // changePage runs on the main thread; a missing or finishing activity drops the request.
        activity.runOnUiThread(() -> changePage(page));
    }

    private void changePage(String page) {
        // The string passed in is stored as the room's notice text, which the later showLoading
        // turns into marqueeContent after the activity resets the portrait height.
        roomData.setGongGao(page);
        activity.setPortraitHeight();
        showLoading();
    }
}
