/*
 * Runs the landscape screen of a live class: a 16:9 board area sized to the screen height, a slide
 * image loaded with Glide, an auto-hiding control bar and the stroke drawing for the current slide
 * page. All room state is read from the LivingRoomData singleton and ShareSettings, and this class
 * only turns that state into view changes. Setup in onCreateView and onHiddenChanged goes
 * fullscreen, picks a slide placeholder and calls showLoading. That leads to
 * updateLandscapeLayout, then showEmpty, and finally hideLoading, which redraws the strokes.
 * Clicks, rate events and the web page helpers hand the remaining work to the host activity, the
 * presenter or sticky EventBus posts.
 */
package com.pelvavex.livingroom.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.itc_wx.live.bean.LinePointBean;
import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.bean.RoomTypeEnum;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;
import com.pelvavex.livingroom.RoomWeb_landspaceActivitiy;
import com.pelvavex.livingroom.modular.RateModular;
import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;
import com.pelvavex.module_playback.view.PaintView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.HintToast;
import unnamed.PageStateView;
import unnamed.PathHelper;
import unnamed.ShareSettings;
import unnamed.StringHolder;
import unnamed.ValueHolder;

/**
 * 横屏样式  直播课
 *
 */

public class LandRoomFragment extends Fragment implements PageStateView {
    /**
     * Slide container: clicking it toggles the control bar, setVideoMode resizes it, and it is
     * hidden in video-only rooms.
     */
    @BindView(R2.id.fmPPtImg)
    public FrameLayout fmPPtImg;
    /**
     * Holds the single PaintView with the strokes; it is emptied before every redraw and by
     * showError and showEmpty.
     */
    @BindView(R2.id.fmLayoutLand)
    public FrameLayout fmLayoutLand;
    @BindView(R2.id.tvLiveTitle)
    public TextView tvLiveTitle;
    @BindView(R2.id.liveVideoImg)
    public ImageView liveVideoImg;
    @BindView(R2.id.liveLineImg)
    public ImageView liveLineImg;
    @BindView(R2.id.liveback)
    public ImageView liveback;
    /**
     * Its tag holds Boolean true once the current user is found in the rob-micro list.
     * onViewClicked reads the tag to choose between requesting the mic and leaving it.
     */
    @BindView(R2.id.robMicroPhoneImg)
    public ImageView robMicroPhoneImg;
    @BindView(R2.id.robMicroPhoneOrder)
    public TextView robMicroPhoneOrder;
    @BindView(R2.id.landcontrolView)
    public RelativeLayout landcontrolView;
    @BindView(R2.id.pptHead)
    public ImageView pptHead;
    @BindView(R2.id.pageTv)
    public TextView pageTv;
    @BindView(R2.id.baseLayout)
    public RelativeLayout baseLayout;
    @BindView(R2.id.liveVideorate)
    public TextView liveVideorate;
    /**
     * Shared singleton, fetched again in onHiddenChanged; every layout choice below reads from it.
     */
    public LivingRoomData roomData;

    // 控制栏当前是否显示
    public boolean isShow = true;
    public LivingRoomPresenter_P presenter;
    public LivingRoomImVideoActivity activity;
    /**
     * Created with the looper of the thread that builds the fragment. It carries the 5-second
     * auto-hide and the 30-second slide reload retry, and onDestroy clears both.
     */
    public Handler handler = new Handler();
    /**
     * Set in onCreateView as screen height / 1080, so stroke coordinates on a 1080-high board are
     * scaled to this screen; with a height of 720 the scale is 0.667 and a point at (540, 300) is
     * drawn at (360, 200).
     */
    public float pointScale = 0;
    /**
     * Supplies the image-enabled flag, the video flag and the image path that the click handler
     * reads.
     */
    public ShareSettings streamState;
    public List<LinePointBean> linePoints = new ArrayList<>();

    /**
     * Posted 5000 ms after the bar is shown. When it runs, isShow is true, so the toggle hides the
     * bar.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            onHideTimeout();
        }
    };

    /**
     * Static accessors that the anonymous callbacks below use to reach the fragment's fields and
     * private methods through an explicit fragment reference.
     */
    public static LivingRoomPresenter_P getPresenter(LandRoomFragment fragment) {
        return fragment.presenter;
    }

    public static LivingRoomData getRoomData(LandRoomFragment fragment) {
        return fragment.roomData;
    }

    public static void reloadPptHead(LandRoomFragment fragment) {
        fragment.loadPptHead();
    }

    public static void refreshPageText(LandRoomFragment fragment) {
        fragment.updatePageText();
    }

    public static Handler getHandler(LandRoomFragment fragment) {
        return fragment.handler;
    }


    /**
     * Makes the board as tall as the screen and 16/9 as wide, centred; a height of 1080 gives a
     * width of 1920. The strokes are then redrawn so they match the new size.
     */
    private void adjustLandLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fmLayoutLand.getLayoutParams();
        params.height = ScreenUtils.getScreenHeight();
        params.width = (int) ((16 * ScreenUtils.getScreenHeight()) / 9.0D);
        params.gravity = Gravity.CENTER;
        fmLayoutLand.setLayoutParams(params);
        hideLoading();
    }

    /**
     * Shows or hides the control bar and flips isShow afterwards. Both branches first drop any
     * pending auto-hide, so at most one hide is queued. Showing sets the per-room-type extras and
     * schedules a hide after 5 s.
     */
    private void toggleControlsVisibility() {
        if (isShow) {
            handler.removeCallbacks(hideRunnable);
            landcontrolView.setVisibility(View.GONE);
        } else {
            handler.removeCallbacks(hideRunnable);
            landcontrolView.setVisibility(View.VISIBLE);
            // Room types not listed here keep their current visibility for these views.
            switch (roomData.getRoomType()) {
                case ROOM_LAND_PPT:
                    liveVideorate.setVisibility(View.GONE);
                    break;
                case ROOM_LAND_VIDEO_PPT:
                    liveVideorate.setVisibility(View.GONE);
                    break;
                case ROOM_LAND_VIDEO:
                    liveVideorate.setVisibility(View.VISIBLE);
                    liveVideoImg.setVisibility(View.GONE);
                    pageTv.setVisibility(View.GONE);
                    break;
            }
            handler.postDelayed(hideRunnable, 5000);
        }
        isShow = !isShow;
    }

    /**
     * The stored page is zero-based text: "2" shows as "3/N", and "-1" gives 0, so it shows "0/N".
     * Non-numeric text throws, the exception is logged, and the label stays as it was.
     */
    private void updatePageText() {
        try {
            int p = Integer.parseInt(roomData.getPage()) + 1;
            if (p > 0) {
                pageTv.setText(p + "/" + roomData.getPptNums());
            } else {
                pageTv.setText("0/" + roomData.getPptNums());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the host activity is finishing. Video-only rooms hide the slide and hand
     * views, and other room types show the slide and refresh the hand state before the image is
     * requested.
     */
    private void loadPptHead() {
        if (activity.isFinishing()) {
            return;
        }
        if (roomData.getRoomType() == RoomTypeEnum.ROOM_LAND_VIDEO) {
            fmPPtImg.setVisibility(View.GONE);
            robMicroPhoneImg.setVisibility(View.GONE);
        } else {
            fmPPtImg.setVisibility(View.VISIBLE);
            updateRobMicroPhone(roomData.getIsJinMai());
        }
        SimpleTarget<Drawable> simple = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setPptDrawable(resource, transition);
            }

            public void setPptDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                pptHead.setImageDrawable(resource);
            }

            // A failed load schedules a full reload on the handler 30 s later and keeps retrying
            // for as long as loads fail. onDestroy cancels any pending retry.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadPptHead(LandRoomFragment.this);
                    }
                }, 30000);
            }
        };
        // Uses the application context, so the request follows the app's lifecycle instead of this
        // fragment's.
        Glide.with(Utils.getApp()).load(roomData.getPptUrl()).into(simple);

    }


    public LandRoomFragment() {

    }


    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Rebuilds the strokes for the page key "pptId_page" from the shared point map, with one Path
     * per colour. If the page has no points, the board is just left empty.
     */
    private void drawLinePoints() {
        try {
            fmLayoutLand.removeAllViews();
            List<LinePointBean> temps = new ArrayList<>();
            if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()) != null) {
                temps.addAll(roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()));
            }
            if (temps.size() == 0) {
                return;
            }
            PaintView paintView = new PaintView(activity);
            Map<String, Path> path1Map = new HashMap<>();
            boolean notBreak = true;
            // Each point's notBreakPoint flag decides how the next point is joined. The first
            // point always uses moveTo. A later point uses lineTo if the previous point's flag was
            // true, and moveTo otherwise. For red points A(true), B(false), C(true), D, the result
            // is A moveTo, B lineTo, C moveTo, D lineTo. The flag carries over from point to point
            // whatever the colour.
            for (int i = 0; i < temps.size(); i++) {
                LinePointBean point = temps.get(i);
                Path mPath;
                String color = point.getPointColor();
                if (path1Map.get(color) == null) {
                    mPath = new Path();
                } else {
                    mPath = path1Map.get(color);
                }
                if (i == 0) {
                    mPath.moveTo(Float.parseFloat(point.getXPoint()) * pointScale, Float.parseFloat(point.getYPoint()) * pointScale);
                } else {
                    if (!notBreak) {
                        mPath.moveTo(Float.parseFloat(point.getXPoint()) * pointScale, Float.parseFloat(point.getYPoint()) * pointScale);
                    } else {
                        mPath.lineTo(Float.parseFloat(point.getXPoint()) * pointScale, Float.parseFloat(point.getYPoint()) * pointScale);
                    }
                }
                notBreak = point.getNotBreakPoint();
                path1Map.put(color, mPath);
            }
            paintView.setPaths(path1Map);
            fmLayoutLand.addView(paintView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the per-room-type layout: the video toggle icon and video visibility for slide
     * rooms, and the rate label for video rooms. It always ends with showEmpty, which reloads the
     * slide and strokes.
     */
    private void updateLandscapeLayout() {
        switch (roomData.getRoomType()) {
            case ROOM_LAND_PPT://音频课件
                updateRobMicroPhone(roomData.getIsJinMai());
                fmPPtImg.setVisibility(View.VISIBLE);
                liveVideoImg.setBackground(activity.getResources().getDrawable(R.drawable.livingroom_live_video_close));
                activity.setVideoVisible(false);

                liveVideoImg.setVisibility(View.VISIBLE);
                liveVideorate.setVisibility(View.GONE);
                pageTv.setVisibility(View.VISIBLE);
                break;

            case ROOM_LAND_VIDEO_PPT://视屏课件
                updateRobMicroPhone(roomData.getIsJinMai());
                fmPPtImg.setVisibility(View.VISIBLE);
                liveVideoImg.setBackground(activity.getResources().getDrawable(R.drawable.livingroom_live_video));
                activity.setVideoVisible(true);

                liveVideoImg.setVisibility(View.VISIBLE);
                liveVideorate.setVisibility(View.GONE);
                liveLineImg.setVisibility(View.VISIBLE);
                pageTv.setVisibility(View.VISIBLE);
                break;
            case ROOM_LAND_VIDEO:
                robMicroPhoneImg.setVisibility(View.GONE);

                liveVideorate.setVisibility(View.VISIBLE);
                // Maps the stored rate to a quality label: empty gives the default text, and
                // "1200", "800", "500" and "250" each get their own label. Any other non-empty
                // value leaves the current text unchanged.
                if (TextUtils.isEmpty(roomData.getRate())) {
                    liveVideorate.setText("默认");
                } else if (TextUtils.equals(roomData.getRate(), "1200")) {
                    liveVideorate.setText("超清");
                } else if (TextUtils.equals(roomData.getRate(), "800")) {
                    liveVideorate.setText("高清");
                } else if (TextUtils.equals(roomData.getRate(), "500")) {
                    liveVideorate.setText("标清");
                } else if (TextUtils.equals(roomData.getRate(), "250")) {
                    liveVideorate.setText("流畅");
                }

                activity.setVideoVisible(true);
                liveVideoImg.setVisibility(View.GONE);
                liveLineImg.setVisibility(View.VISIBLE);
                fmPPtImg.setVisibility(View.GONE);
                pageTv.setVisibility(View.GONE);
                break;
        }
        liveback.setVisibility(View.VISIBLE);
        tvLiveTitle.setVisibility(View.VISIBLE);
        showEmpty();
    }

    /**
     * Building the RateModular is the whole action; the instance is not kept.
     */
    private void showRateModular() {
        new RateModular(activity);
    }

    private void onHideTimeout() {
        toggleControlsVisibility();
    }

    /**
     * The view's parent must be a RelativeLayout, or the cast fails. CENTER_IN_PARENT is removed
     * so the margins place the view, and removeRule needs API 17, which is why TargetApi is set.
     * The same view is returned.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View setViewLayout(final View view, int width, int height, int paddingL, int paddingT, int paddingR, int paddingB) {
        //获取当前控件的布局对象
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        param.width = width;//设置当前控件布局的宽度
        param.height = height;//设置当前控件布局的高度
        param.setMargins(paddingL, paddingT, paddingR, paddingB);
        param.removeRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(param);//将设置好的布局参数应用到控件中
        return view;

    }

    /**
     * Skipped when the activity is gone or finishing. On the UI thread, runOnUiThread runs the
     * layout update right away.
     */
    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            activity.runOnUiThread(this::updateLandscapeLayout);
        }
    }

    /**
     * Clears the board and removes the stored points of pageKey for the current slide file, so
     * later redraws of that page find nothing.
     */
    @Override
    public void showError(final String pageKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fmLayoutLand.removeAllViews();
                getRoomData(LandRoomFragment.this).getPointMap().remove(getRoomData(LandRoomFragment.this).getPptId() + "_" + pageKey);
            }
        });
    }

    /**
     * true resizes the slide container to the room type's slide size, but only if its measured
     * width differs, and then redraws. false only toggles the control bar. Any exception is logged
     * and ignored.
     */
    public void setVideoMode(boolean showPPTData) {
        try {
            if (showPPTData) {
                if (fmPPtImg.getMeasuredWidth() != roomData.getRoomType().getPPtWidth()) {
                    setViewLayout(fmPPtImg, roomData.getRoomType().getPPtWidth(), roomData.getRoomType().getPPtHeight(), 0, 0, 0, 0);
                    fmLayoutLand.removeAllViews();
                    hideLoading();
                }
            } else {
                toggleControlsVisibility();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this redraws the strokes on the UI thread.
     */
    @Override
    public void hideLoading() {
        activity.runOnUiThread(this::drawLinePoints);
    }


    /**
     * "1" shows the hand icon and looks up the current user, by uc, in the rob-micro list. The
     * list index gives the rank, so index 2 shows "第3名", but only while the activity reports the
     * mic as active. If no entry matches, or the list is null or empty, the icon stays visible and
     * the tag and order text stay unchanged. Any other value resets the hand and hides it.
     */
    public void updateRobMicroPhone(String isJinMai) {
        if (TextUtils.equals("1", isJinMai)) {
            robMicroPhoneImg.setVisibility(View.VISIBLE);
            List<RobMicroBean> robMicroBeans = roomData.getRobMicroBeans();
            if (robMicroBeans == null || robMicroBeans.size() == 0) {
                return;
            }

            for (int i = 0; i < robMicroBeans.size(); i++) {
                if (TextUtils.equals(roomData.getUc(), robMicroBeans.get(i).getUc())) {
                    if (((LivingRoomImVideoActivity) getActivity()).isMicActive()) {
                        robMicroPhoneOrder.setVisibility(View.VISIBLE);
                        robMicroPhoneOrder.setText("第" + (i + 1) + "名");
                    } else {
                        robMicroPhoneOrder.setVisibility(View.GONE);
                        robMicroPhoneOrder.setText("");
                    }
                    robMicroPhoneImg.setImageResource(R.drawable.livingroom_live_hand_b);
                    robMicroPhoneImg.setTag(true);

                    break;
                }
            }

        } else {
            robMicroPhoneImg.setTag(false);
            robMicroPhoneImg.setImageResource(R.drawable.livingroom_live_hand_a);
            robMicroPhoneOrder.setText("");
            robMicroPhoneImg.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; nothing in this class changes when content is shown.
     */
    @Override
    public void showContent() {

    }

    /**
     * Chooses the slide by pptId: empty gives the full background and "0/0", "0" gives the
     * watermark image plus a hand refresh, and anything else reloads the slide image and page
     * text. The strokes are redrawn at the end in every case.
     */
    @Override
    public void showEmpty() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fmLayoutLand.removeAllViews();
                if (TextUtils.isEmpty(getRoomData(LandRoomFragment.this).getPptId())) {
                    pptHead.setVisibility(View.VISIBLE);
                    pptHead.setImageResource(R.drawable.livingroom_ppt_bg_full);
                    pageTv.setText("0/0");

                } else {
                    if (!getRoomData(LandRoomFragment.this).getPptId().equals("0")) {
                        reloadPptHead(LandRoomFragment.this);
                        refreshPageText(LandRoomFragment.this);
                    } else {
                        updateRobMicroPhone(getRoomData(LandRoomFragment.this).getIsJinMai());
                        pptHead.setImageResource(R.drawable.livingroom_shuiyin_h);
                        pageTv.setText("0/0");
                    }
                }
                hideLoading();
            }
        });
    }

    /**
     * Trims the stroke list of the current page and then redraws. With more than 34 points, it
     * walks back from the last point and counts neighbouring pairs whose isDown matches. At the
     * 35th match it keeps points 0 through the lower index of that pair. With 40 points all in the
     * same state, the 35th match is the pair (5,4), so points 0 to 4 remain. If 35 matches are
     * never reached, only point 0 remains.
     */
    @Override
    public void showRetry() {
        try {
            List<LinePointBean> temps = new ArrayList<>();
            if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()) != null) {

                if (roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage()).size() > 34) {
                    List<LinePointBean> list = roomData.getPointMap().get(roomData.getPptId() + "_" + roomData.getPage());
                    int count = 0;
                    int end = 0;
                    for (int index = list.size() - 1; index > end; ) {
                        int i = index - 1;
                        if (i >= 0) {
                            if (list.get(index).isDown() == list.get(i).isDown()) {
                                count++;
                            }
                            if (count == 35) {
                                end = i;
                                break;
                            }
                        }
                        index--;
                    }
                    for (int i = 0; i <= end; i++) {
                        temps.add(list.get(i));
                    }
                    // Marks the last kept point as a break, so the next stroke does not join onto
                    // it. This changes the shared bean object in the original list as well.
                    temps.get(temps.size() - 1).setNotBreakPoint(false);
                } else {
                    // A page with 34 or fewer points gets an empty list, which clears its strokes.
                    roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), temps);
                }
                roomData.getPointMap().put(roomData.getPptId() + "_" + roomData.getPage(), temps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoading();
    }


    /**
     * 初始化view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.livingroom_fragment_land_room, null);
        // Binding must happen before any view field is used. The EventBus registration is paired
        // with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The host must be a LivingRoomImVideoActivity, or this cast throws.
        activity = (LivingRoomImVideoActivity) getActivity();
        // 获取当前的 Window 对象
        Window window = activity.getWindow();

        // 清除 FLAG_FORCE_NOT_FULLSCREEN 标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 设置全屏标志
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // roomData and pointScale must be set before adjustLandLayout, because on the UI thread
        // the stroke redraw it triggers runs at once and reads both.
        roomData = LivingRoomData.getInstance();
        pointScale = (float) (ScreenUtils.getAppScreenHeight() / 1080.0);
        tvLiveTitle.setText(roomData.getLessonTitle());

        adjustLandLayout();
        // Uses the same three-way slide placeholder choice as showEmpty.
        if (TextUtils.isEmpty(roomData.getPptId())) {
            pptHead.setVisibility(View.VISIBLE);
            pptHead.setImageResource(R.drawable.livingroom_ppt_bg_full);
            pageTv.setText("0/0");
        } else {
            if (!roomData.getPptId().equals("0")) {
                loadPptHead();
                updatePageText();
            } else {
                updateRobMicroPhone(roomData.getIsJinMai());
                pptHead.setImageResource(R.drawable.livingroom_shuiyin_h);
                pageTv.setText("0/0");
            }
        }

        // Presenter and stream settings are needed by the click handler and the mic dialog, so
        // they are set before the view is returned.
        presenter = LivingRoomPresenter_P.getInstance(activity);
        streamState = ShareSettings.getInstance();
        showLoading();
        // Setting isShow to false first makes the toggle show the bar and start the 5-second
        // auto-hide.
        isShow = false;
        toggleControlsVisibility();
        return view;
    }

    /**
     * Same return to portrait as the mic request path in the click handler, with the video moved
     * to the top.
     */
    public void returnToPortrait() {
        if (activity != null) {
            activity.switchToPortrait();
            activity.setVideoPosition("top");
        }
    }

    /**
     * Resets the hand icon, tag and order text like the non-"1" branch of updateRobMicroPhone, but
     * leaves the hand icon's visibility unchanged.
     */
    public void resetRobMicroPhone() {
        robMicroPhoneImg.setTag(false);
        robMicroPhoneImg.setImageResource(R.drawable.livingroom_live_hand_a);
        robMicroPhoneOrder.setText("");
        robMicroPhoneOrder.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drops every pending callback, including the auto-hide and slide reload retries, so none of
     * them run after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the singleton again on every change. When the fragment becomes visible, it goes
     * fullscreen again, redraws the strokes, picks the slide placeholder, reapplies the room
     * layout and shows the control bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        roomData = LivingRoomData.getInstance();
        if (!hidden) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // 设置全屏标志
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideLoading();
            if (TextUtils.isEmpty(roomData.getPptId())) {
                pptHead.setVisibility(View.VISIBLE);
                pptHead.setImageResource(R.drawable.livingroom_ppt_bg_full);
                pageTv.setText("0/0");
            } else {
                if (!roomData.getPptId().equals("0")) {
                    loadPptHead();
                    updatePageText();
                } else {
                    updateRobMicroPhone(roomData.getIsJinMai());
                    pptHead.setImageResource(R.drawable.livingroom_shuiyin_h);
                    pageTv.setText("0/0");
                }
            }
            showLoading();
            isShow = false;
            toggleControlsVisibility();

        }
    }


    /**
     * Delivered on the main thread, so the label can be set directly from the posted string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateEvent(StringHolder holder) {
        liveVideorate.setText(holder.getValue());
    }

    /**
     * Ids are compared with if/else because R ids in library modules are not constant, and R2 ids
     * are used only in the annotation.
     */
    @OnClick({R2.id.liveVideoImg, R2.id.liveLineImg, R2.id.liveback, R2.id.fmPPtImg, R2.id.liveVideorate, R2.id.robMicroPhoneImg})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.liveVideoImg) {
            // Flips the image flag, shows a hint if no video is enabled, then has the activity
            // rearrange its layout and reapplies this fragment's layout.
            streamState.setImageEnabled(!streamState.isImageEnabled());
            if (!streamState.isVideoEnabled()) {
                new HintToast("暂无视频");
            }

            activity.setupLandscapeLayout();
            activity.setVideoPosition("bottom");
            showLoading();

        } else if (i == R.id.liveLineImg) {
            // A non-empty image path selects the second line icon and connection; an empty one
            // selects the first.
            if (!TextUtils.isEmpty(streamState.getImagePath())) {
                liveLineImg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.livingroom_line_two));
                presenter.connectSecondLine();
            } else {
                liveLineImg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.livingroom_live_line_one));
                presenter.connectFirstLine();
            }

        } else if (i == R.id.liveback) {
            activity.switchToPortrait();

        } else if (i == R.id.fmPPtImg) {
            toggleControlsVisibility();

        } else if (i == R.id.liveVideorate) {///////视频清晰度切换
            // The rate picker opens only when signCount is "0"; otherwise a hint is shown instead.
            if (TextUtils.equals(roomData.getSignCount(), "0")) {
                activity.runOnUiThread(this::showRateModular);
            } else {
                new HintToast("抽奖等活动进行中时，不支持切换视频码率");
            }

        } else if (i == R.id.robMicroPhoneImg) {
            // With a null or false tag, the user is not in the list, so this requests the mic
            // permissions and returns to portrait. With a true tag, it asks for confirmation and
            // calls offMicroPhoneList only when the user confirms. The key listener returns false,
            // so key events get default handling.
            if (robMicroPhoneImg.getTag() == null || !(boolean) robMicroPhoneImg.getTag()) {
                activity.requestRobMicroPermissions();
                activity.switchToPortrait();
                activity.setVideoPosition("top");

            } else {
                new DialogHelper().showMicrophoneDialog(getActivity(), "确定要下麦吗？",
                        new DialogHelper.MicrophoneChoiceListener() {
                            @Override
                            public void onChoice(boolean isSucess) {
                                if (isSucess) {
                                    getPresenter(LandRoomFragment.this).offMicroPhoneList();
                                }
                            }
                        }, new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return false;
                            }
                        });
            }
            if (!TextUtils.isEmpty(robMicroPhoneOrder.getText().toString())) {
            }
        }
    }

    public void openWebPage(String data) {
        String[] urlStr = data.split(",");
        String[] strs = urlStr[2].split("/");
        String fileName = strs[strs.length - 1];
        File file = new File(PathHelper.getStorageRoot(Utils.getApp()) + "/exampleapp/wangxiao/WebHtml/" + fileName);
        // If the web activity is already on top and the file exists, this only posts and returns.
        // If the file is missing, it finishes the top activity with the custom transition and
        // starts a new one. If the web activity is not on top, it simply starts it.
        if (ActivityUtils.getTopActivity() instanceof RoomWeb_landspaceActivitiy) {
            if (file.exists()) {
                EventBus.getDefault().postSticky(new ValueHolder(data));
                return;
            } else {
                EventBus.getDefault().postSticky(new ValueHolder(data));
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
                getActivity().overridePendingTransition(R.anim.livingroom_open_activity, R.anim.livingroom_close_activity);
            }
        } else {
            EventBus.getDefault().postSticky(new ValueHolder(data));
        }
        RoomWeb_landspaceActivitiy.start(getActivity(), data);
    }

    /**
     * Acts only when the web activity is on top: it posts the data as a sticky event and finishes
     * that activity with the custom transition. Otherwise it does nothing.
     */
    public void closeWebPage(String data) {
        if (ActivityUtils.getTopActivity() instanceof RoomWeb_landspaceActivitiy) {
            EventBus.getDefault().postSticky(new ValueHolder(data));
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
            getActivity().overridePendingTransition(R.anim.livingroom_open_activity, R.anim.livingroom_close_activity);
        }
    }

}
