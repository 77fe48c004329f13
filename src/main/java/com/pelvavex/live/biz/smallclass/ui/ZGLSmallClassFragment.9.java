package com.pelvavex.live.biz.smallclass.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quanoto.base.base.BaseFragment;
import com.quanoto.titleview.TitleView;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPicLiveTimer;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.HandlerUtils;

public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener  {

    public static final String TAG;

    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;

    /********************       以下是顶部栏       ************/
    public View mTitleBg;
    public RelativeLayout mContainerTitle;
    public TitleView mTitleView;

    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public LinearLayout mContainerBarMore;

    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public ZGLSCFullCoverView mCoverView; // 全屏时盖在上面的视图

    /**
     * When true, the next onStop leaves the camera on, and the next onResume only clears the flag.
     */
    public boolean mIsPlayerPausedInvalid;

    public HashMap<String,Integer> mScCallViewMap = new HashMap<>();

    public int mFullType; // 当前全屏的小窗类型 1：老师 2：学生 3：ppt

    public TextView mTvRoomName;

    @Override
    public void onResume() {
        super.onResume();
        // A set flag makes this resume skip the audio, immersion and call restore once, and then
        // it clears itself.
        if(mIsPlayerPausedInvalid) {
            mIsPlayerPausedInvalid = false;
        }
        else {
            // The audio manager is initialised 2000 ms after resume through the main looper
            // handler.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLCallAudioManager.getInstance().init(getActivity(),true);
                }
            },2000);
            ZGLUtils.immerse(getActivity());
            ZGLSmallClassCallManager.getInstance(getActivity()).mute(false);
            ZGLSmallClassCallManager.getInstance(getActivity()).actionWithHomeBtnClick(true);
            //恢复通话时开关状态
            if(mCurMode == ZGLEnumScMode.NORMAL){
                // Mic and camera are restored from the action bar of the mode now showing; a null
                // action bar leaves the call's switches unchanged.
                if(mModeNormalView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());
                }
            } else if(mCurMode == ZGLEnumScMode.LEAD){
                if(mModeLeadView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadView.mActionView.isCameraEnabled());
                }
            }else if(mCurMode == ZGLEnumScMode.LEADLESS){
                if(mModeLeadlessView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadlessView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadlessView.mActionView.isCameraEnabled());
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG,"退到后台");
        if(!mIsPlayerPausedInvalid) {// 退到后台，关闭摄像头
            ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(false);
        }
    }



    /**
     * 重新初始化call
     *
     * @param downFlag 值为true则加入小班
     */
    public void reInitCall(boolean downFlag) {
        ZGLLogUtils.eas(TAG,"reInitCall ------------------------------");
        if(mCurMode == ZGLEnumScMode.NORMAL) {
            mModeNormalView.mTeacherView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
            mModeNormalView.mPptView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM, 2);
            mModeNormalView.mActionView.setStageState(2);
            mModeNormalView.mStuView.clear();
            showStuView(false);
        }
        else if(mCurMode == ZGLEnumScMode.LEAD) {
            // Lead mode uses positions 0 to 5: positions 0 to 4 get cover type 3 and position 5
            // gets type 4.
            for(int i=0; i<=5; i++) {
                ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                if(callView != null) {
                    callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                    callView.showBottomInfo(false);
                    if(i<=4) {
                        callView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM,3);
                    }
                    else if(i == 5) {
                        callView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM,4);
                    }
                }
            }
            mModeLeadView.mActionView.setStageState(2);
        }
        else if(mCurMode == ZGLEnumScMode.LEADLESS) {
            // Leadless positions run from 1 to 12, and each cover is labelled with its own
            // position number.
            for(int i=1; i<=12; i++) {
                ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                if(callView != null) {
                    callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                    callView.getCallView().getCoverView().showScLeadlessStateCover(true,ZGLEnumCoverState.NOSTREAM,String.valueOf(i),6);
                    callView.showBottomInfo(false);
                    callView.hideNum();
                }
            }
            mModeLeadlessView.mActionView.setStageState(2);
        }
        ZGLSmallClassCallManager.getInstance(getActivity()).init();

        // Without downFlag the call manager is reinitialised, but the class is not rejoined.
        if(downFlag) {
            ZGLSmallClassCallManager.getInstance(getActivity()).smallClassJoin();
        }
    }

    public void setEvaluateEnabled(boolean enabled) {
        // getResources() throws while the fragment is not attached, so updates that arrive after
        // detach are dropped.
        if(!isAdded()) {
            return;
        }
        // The normal title and the full-screen cover's title are set together, so both show the
        // same evaluation state.
        if(enabled) {// 可以评价
            mTitleView.setRightText("评价");
            mTitleView.setRightTextColor(getResources().getColor(android.R.color.white));

            mCoverView.getTitleView().setRightText("评价");
            mCoverView.getTitleView().setRightTextColor(getResources().getColor(android.R.color.white));
        }
        else { // 已评价
            mTitleView.setRightText("已评价");
            mTitleView.setRightTextColor(getResources().getColor(R.color.color_99999a));

            mCoverView.getTitleView().setRightText("已评价");
            mCoverView.getTitleView().setRightTextColor(getResources().getColor(R.color.color_99999a));
        }
    }

    public void setRoomName(String roomName) {
        // The room name goes to both the inline label and the full-screen cover title.
        mTvRoomName.setText(roomName);
        mCoverView.setTitleViewName(roomName);
    }

    /**
     * The bar is made visible when the animation starts, so it can slide in from its offset to
     * translationX 0.
     */
    public void showBarMoreView() {
        mContainerBarMore.animate()
                .translationX(0)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mContainerBarMore.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * 展示/隐藏顶部标题栏
     *
     * @param isShowCover true:展示顶部标题栏 false:隐藏顶部标题栏
     */
    public void showTitleCover(boolean isShowCover) {
        if(isShowCover) {
            // Removing pending message 0 first keeps a single countdown, so each show restarts the
            // 5000 ms delay instead of stacking messages.
            mWeakHandler.removeMessages(0);
            mWeakHandler.sendEmptyMessageDelayed(0, 5000);

            mContainerTitle.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        }
        else {
            // The bar slides up by the title view's height; before layout that height is 0 and the
            // bar stays in place.
            mContainerTitle.animate()
                    .translationY(-mTitleView.getHeight())
                    .setDuration(300)
                    .start();
        }
    }


    public ZGLPicLiveTimer mPicLiveTimer;
    // 开始图片推流
    public void startPicLive() {
        // One timer is created lazily and reused; startTimer runs on every call.
        if(mPicLiveTimer == null) {
            mPicLiveTimer = new ZGLPicLiveTimer(getActivity());
        }
        mPicLiveTimer.startTimer();
    }

    // -------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------     小班主要方法        ---------------------------------------------

    /**
     * 切换小班模式
     *
     * @param mode
     */
    public void switchMode(ZGLEnumScMode mode) {
        // Both collections are cleared on every call, even when mode equals mCurMode and nothing
        // else changes.
        mScCallViewMap.clear();
        mOnStageList.clear();
        if(mCurMode != mode) {

            hideRightFragment();
            mCoverView.setVisibility(View.VISIBLE);

            // 如果要切到普通模式
            if(mode == ZGLEnumScMode.NORMAL) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_normal));
                mTitleBg.setVisibility(View.GONE);

                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                //关闭通话相关
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("all");
                // This runs while mCurMode still holds the old mode, so it covers the old mode's
                // call views with the no-stream state. Then it reinitialises the call manager and
                // rejoins the small class.
                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadView.mActionView.isAudioEnabled());
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadView.mActionView.isCameraEnabled());


                // 如果之前是lead模式
                if(mCurMode == ZGLEnumScMode.LEAD) {
                    // 遍历有流视图，关闭所有流
                    for(int i=0; i<=5; i++) {
                        // Unlike reInitCall, this loop has no null check, so every lead position
                        // from 0 to 5 must resolve to a view.
                        ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }
                else if(mCurMode == ZGLEnumScMode.LEADLESS) {
                    // 遍历有流视图，关闭所有流
                    for(int i=1; i<=12; i++) {
                        // Every leadless position from 1 to 12 must resolve to a view here, since
                        // the result is used without a null check.
                        ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }

                mModeNormalView.setVisibility(View.VISIBLE);
                mModeLeadView.setVisibility(View.GONE);
                mModeLeadlessView.setVisibility(View.GONE);
                // The cover and its loading text stay up for 2000 ms after the switch, then the
                // window is re-immersed.
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);

            }
            else if(mode == ZGLEnumScMode.LEAD) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_lead));
                mTitleBg.setVisibility(View.VISIBLE);

                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                //关闭通话相关
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("all");
                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());


                if(mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mTeacherView.getCallView().setSurfaceViewNull();
                    mModeNormalView.mPptView.getCallView().setSurfaceViewNull();

                    showStuView(false);
                    mModeNormalView.mStuView.clear();
                }
                // 如果之前是leadless模式
                else if(mCurMode == ZGLEnumScMode.LEADLESS) {
                    // 遍历有流视图，关闭所有流
                    for(int i=1; i<=12; i++) {
                        ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }

                mModeLeadView.setPPTState(false,null);
                getScModeAndThen();
                mModeNormalView.setVisibility(View.GONE);
                mModeLeadView.setVisibility(View.VISIBLE);
                mModeLeadlessView.setVisibility(View.GONE);
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);
            }
            else if(mode == ZGLEnumScMode.LEADLESS) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_leadless));
                mTitleBg.setVisibility(View.VISIBLE);
                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                // Leadless mode uses stream type "a", where the other two modes use "all".
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("a");

                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());

                if(mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mTeacherView.getCallView().setSurfaceViewNull();
                    mModeNormalView.mPptView.getCallView().setSurfaceViewNull();
                    showStuView(false);
                    mModeNormalView.mStuView.clear();
                }
                // 如果之前是lead模式
                else if(mCurMode == ZGLEnumScMode.LEAD) {
                    // 遍历有流视图，关闭所有流
                    for(int i=0; i<=5; i++) {
                        ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }
                mModeLeadlessView.setPPTState(false,null);
                getScModeAndThen();
                mModeNormalView.setVisibility(View.GONE);
                mModeLeadView.setVisibility(View.GONE);
                mModeLeadlessView.setVisibility(View.VISIBLE);
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);

            }

            // mCurMode is updated only here, after every branch above, so reInitCall and the
            // "previous mode" checks in this method still see the old mode. Moving this earlier
            // would make them tear down the new mode's views instead. ZGLConstants.sCurMode is
            // kept equal to it.
            mCurMode = mode;

            ZGLConstants.sCurMode = mCurMode;
        }


    }

    /**
     * 切换视图全屏显示
     *
     * @param type
     */
    public void toFull(final int type) {
        // Any type other than the three handled below only shows the cover before the full-screen
        // transition.
        mFullType = type;

        mCoverView.setVisibility(View.VISIBLE);

        // 各个布局不同的处理
        if(mFullType == 1) {
            // 全屏老师
            mCoverView.showFullCover(mModeNormalView.mTeacherView);

            mModeNormalView.mTeacherView.resetState();

            mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(false);
            }
            // Only the full-screen teacher surface is raised to the media overlay layer and the
            // PPT surface is lowered, so the teacher draws on top.
            if(mModeNormalView.mTeacherView != null && mModeNormalView.mTeacherView.getCallView() != null && mModeNormalView.mTeacherView.getCallView().getAddedView() != null) {
                mModeNormalView.mTeacherView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }

        }
        else if(mFullType == 2) {
            // 全屏学生
            mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
            mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
            // Student full screen detaches both the teacher and PPT renders; toSmall re-adds both.
            mCoverView.showFullCover(mModeNormalView.mStuView);

            mModeNormalView.mStuView.resetState();
        }
        else if(mFullType == 3) {
            // 全屏ppt
            mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
            mCoverView.showFullCover(mModeNormalView.mPptView);
            mModeNormalView.mPptView.resetState();

            if(mModeNormalView.mTeacherView != null && mModeNormalView.mTeacherView.getCallView() != null && mModeNormalView.mTeacherView.getCallView().getAddedView() != null) {
                mModeNormalView.mTeacherView.getCallView().getAddedView().setZOrderMediaOverlay(false);
            }
            // Here the PPT surface is raised and the teacher surface lowered, so the full-screen
            // PPT draws on top.
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }
        }

        // 切换全屏显示（整体过程）
        showFullCover();
    }

    // 退出全屏，恢复成原来的样子
    public boolean toSmall() {
        // Returns true only when a full-screen view was put back, and false when nothing was full
        // screen, so the caller can tell whether the call did anything.
        if(mCoverView.isFullShowNow()) {

            mCoverView.setVisibility(View.GONE);

            View cv = mCoverView.getIntentCallView();
            // A view that still has a parent cannot be added to another ViewGroup, because addView
            // throws IllegalStateException, so cv is detached from the cover first.
            if (cv.getParent() != null) {
                ((ViewGroup) cv.getParent()).removeView(cv);
            }

            if (mFullType == 1) {
                mModeNormalView.mContainerTeacher.addView(cv);
                mModeNormalView.mTeacherView.resetState();

                // Each branch restores the renders toFull removed for that type: teacher full
                // screen removed PPT, student removed both, and PPT removed teacher.
                mModeNormalView.mPptView.getCallView().addSurfaceViewRender(mModeNormalView.mPptView.getCallView().getAddedView(), true);
            } else if (mFullType == 2) {

                mModeNormalView.mContainerStu.addView(cv);
                mModeNormalView.mStuView.resetState();

                mModeNormalView.mPptView.getCallView().addSurfaceViewRender(mModeNormalView.mPptView.getCallView().getAddedView(), true);
                mModeNormalView.mTeacherView.getCallView().addSurfaceViewRender(mModeNormalView.mTeacherView.getCallView().getAddedView());
            } else if (mFullType == 3) {

                mModeNormalView.mContainerPpt.addView(cv);
                mModeNormalView.mPptView.resetState();

                mModeNormalView.mTeacherView.getCallView().addSurfaceViewRender(mModeNormalView.mTeacherView.getCallView().getAddedView(), true);
            }
            // Whatever was full screen, the PPT surface ends back on the media overlay layer in
            // the small layout.
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }

            return true;
        }

        return false;
    }

    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>(); // 当前学生上台名单

}
