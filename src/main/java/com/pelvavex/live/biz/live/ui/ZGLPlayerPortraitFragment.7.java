package com.pelvavex.live.biz.live.ui;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quanoto.base.adapter.BaseVPAdapter;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentProgressSubscriber;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentRetrofitManager;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.lotterybean.LotteryHistoryBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryHistoryBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBarMorePortView;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLLotteryDialogView;
import com.pelvavex.live.view.ZGLLotteryHistoryDialog;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.DialogUtils;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;

/**
 * 直播页面
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public ZGLPlayerCoverView mCoverView;
    /**
     * ******************** 聊天聊相关 ********************
     */
    public String[] mTabTitles;
    public ZGLNoScrollViewPager mViewPager;
    public SlidingTabLayout mTabLayout;
    public BaseVPAdapter mVpAdapter;

    public ZGLPlayerBackChatView mPlayerBackChatView;
    public ZGLPlayerLandView mPlayerLandView;

    /**
     * ******************** 视频相关 ********************
     */
    public boolean mHasStream; //是否做正在直播
    public String mUrlCloud;

    public boolean mIsFullScreen;//是否全屏

    // 记录播放地址出错时 重新拉取哪个地址
    public int mUrlIsException = 0;

    /**
     * *********************************** 互动相关 ***********************************
     */
    public boolean mCallStatusIsOn;
    // 自己是否视频连麦，不是互动连麦
    public boolean mCallStatusIsSelf;

    public ZGLEnumVideoType mLiveType;
    public float mPlayerHeight;
    public boolean mIsPlayBackLocal;// 是否是本地播放回放


    // 反馈界面
    public ZGLFeedbackFragment mFeedbackFragment;

    public BottomSheetDialog mBottomSheetDialogBarMore;
    public BottomSheetDialog mBottomSheetDialogAnnounce;
    public ZGLBarMorePortView barMorePortView;
    public ZGLLotteryHistoryDialog mLotteryHistoryDialog;

    public boolean mIsFileTabShowing = false;

    public ZGLFloatView mFloatView;

    public ZGLLivePresenterImpl mLivePresenter;
    /**
     * The weak handler is built at field initialisation with mOnReceiveMessageListener.
     * showFileTab posts its delayed tab rebind through it.
     */
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * Only the cover is updated while this user is in their own video call; the stream query runs
     * only otherwise.
     */
    private void retryPull() {
        // 判断自己是否正在进行互动视频连麦
        if (mCallStatusIsOn && mCallStatusIsSelf) {
            mCoverView.showLoading(false, mIsPlayBackLocal);
            mPlayerLandView.getCoverView().showLoading(false, mIsPlayBackLocal);
            return;
        }

        // The query runs on the io scheduler and its callbacks run on the main thread, because
        // each of them changes views.
        ZGLRetrofitManager.getInstance(getActivity()).getRoomStream(ZGLConstants.sCurRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomStreamBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLRoomStreamBean zglRoomStreamBean) {
                        // A null body counts as a pull error. The code "-11" tells it apart from a
                        // failed request, which records "-12".
                        if (null == zglRoomStreamBean) {
                            ZGLConstants.sPlayerErrorDesc = "-11";
                            mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                            if (mFloatView != null)
                                mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                            return;
                        }
                        // mHasStream is stored before branching, so it matches the cover that is
                        // then shown.
                        mHasStream = zglRoomStreamBean.hasStream();
                        if (zglRoomStreamBean.hasStream()) {
                            // 获取流播放地址
                            mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                            // 显示加载中
                            mCoverView.showLoading(true, mIsPlayBackLocal);
                            mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                            // The float view may not exist, so it is checked each time; the
                            // portrait and landscape covers are always updated.
                            if (mFloatView != null)
                                mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                            wbCurDetail();
                        } else {
                            // 待授课
                            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            if (mFloatView != null)
                                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        }
                    }

                    @Override
                    public boolean onError(int status, String message) {
                        ZGLConstants.sPlayerErrorDesc = "-12";
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        if (mFloatView != null)
                            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        return true;
                    }
                });

    }

    /**
     * The announce sheet is built once and reused. Its height is worked out again on every show
     * because full-screen state can change between calls.
     */
    private void showBottomAnnounceView() {
        if (mBottomSheetDialogAnnounce == null) {
            mBottomSheetDialogAnnounce = new BottomSheetDialog(getActivity());
            View anView = LayoutInflater.from(getActivity()).inflate(R.layout.zgl_view_announce_bottom, null);
            ImageView ivClose = anView.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialogAnnounce.dismiss();
                }
            });
            mBottomSheetDialogAnnounce.setContentView(anView);
        }
        // design_bottom_sheet is the material sheet's container. Clearing its background lets the
        // inflated layout's own background show.
        View parent = (View) mBottomSheetDialogAnnounce.getWindow().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(android.R.color.transparent);
        // Real metrics give the whole display height, including system bars.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(dm);
        // In portrait the sheet fills the space below the player, for example 2340 - 660 = 1680
        // px. In full screen it takes three quarters of the height, 2340 * 3 / 4 = 1755 px.
        // Multiplying before dividing keeps integer precision.
        if (!mIsFullScreen) {
            parent.getLayoutParams().height = (int) (dm.heightPixels - mPlayerHeight);
        } else {
            parent.getLayoutParams().height = dm.heightPixels * 3 / 4;
        }
        mBottomSheetDialogAnnounce.show();
    }

    /**
     * The sheet and its view are created once. Switch states and the lottery history entry are
     * refreshed on every call.
     */
    private void showBottomBarMoreView() {
        if (mBottomSheetDialogBarMore == null) {
            mBottomSheetDialogBarMore = new BottomSheetDialog(getActivity());
            barMorePortView = new ZGLBarMorePortView(getActivity());
            barMorePortView.setListener(new ZGLBarMorePortView.OnSwitchClickListener() {
                @Override
                public void onSwitchTeacherOnly(boolean isOpen) {
                    // 聊天只看老师
                    EventBus2.post(new Result2(131, isOpen));
                    // In playback the chat fragment is also told directly, if it exists.
                    if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                        if (mPlayerBackChatView.getPlayBackChatFragment() != null)
                            mPlayerBackChatView.getPlayBackChatFragment().setTeacherOnly(isOpen);
                    }
                }

                @Override
                public void onSwitchOther(boolean isOpen) {

                }

                @Override
                public void onFeedback() {
                    // The more sheet is closed first, so the feedback panel does not open
                    // underneath it.
                    if (mBottomSheetDialogBarMore != null)
                        mBottomSheetDialogBarMore.dismiss();
                    showFeedbackFragment();
                }

                @Override
                public void onLotteryHistory() {
                    showLotteryHistoryDialog();
                }
            });
            mBottomSheetDialogBarMore.setContentView(barMorePortView);
            View parent = (View) mBottomSheetDialogBarMore.getWindow().findViewById(R.id.design_bottom_sheet);
            parent.setBackgroundResource(android.R.color.transparent);
        }
        // The first flag is negated before it is passed, so the switch shows the opposite of
        // sSwitchLikeFromOthers.
        barMorePortView.setSwitchButtonOther(!ZGLConstants.sSwitchLikeFromOthers, ZGLConstants.sSwitchChatTOnly);
        // 显示抽奖历史
        updateLotteryHistoryView();
    }

    /**
     * 显示评价
     */
    private void showEvaluateDialog() {
        // Success marks the lesson as evaluated. Failure leaves the state unchanged.
        ZGLEvaluateDialog.showDialog(getActivity(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                setEvaluateState(false, "已评价");
            }

            @Override
            public void onPostF() {

            }
        });
    }

    /**
     * 显示未开启画中画错误 提示弹框
     */
    private void showEnterPictureDeniedDialog() {
        DialogUtils.showDialog(getActivity(), "权限提示",
                "示例应用 需要获取画中画权限，才能正常使用此功能，请在设置中开启。",
                "去设置", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the picture-in-picture settings screen cannot be opened, the app
                        // falls back to its own floating view.
                        try {
                            Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                            startActivity(intent);
                        } catch (Exception e) {
                            startFloat();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel re-applies immersive mode in full screen, so the full-screen
                        // layout is kept after the dialog closes.
                        if (mIsFullScreen)
                            ZGLUtils.immerse(getActivity());
                    }
                }, false);
    }

    /**
     * 显示反馈对话框
     */
    private void showFeedbackFragment() {
        // A new feedback fragment is created on every call. It slides into root_portrait, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        mFeedbackFragment = new ZGLFeedbackFragment();
        mFeedbackFragment.setOnCloseClickListener(new ZGLFeedbackFragment.OnCloseClickListener() {
            @Override
            public void onClose() {
                hideFeedbackFragment();
            }
        });
        if (mFeedbackFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .show(mFeedbackFragment)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .add(R.id.root_portrait, mFeedbackFragment)
                    .commitAllowingStateLoss();
        }
    }




    /* 任务书
     */
    private synchronized void showFileTab(List<ZGLLiveFileBean> fileList) {
        // The flag and synchronized make the file tab get added only once. Later calls are
        // ignored, and nothing here resets the flag.
        if (mIsFileTabShowing)
            return;
        mIsFileTabShowing = true;
        ZGLLiveFileFragment wbCourseFragment = new ZGLLiveFileFragment();
        // The file fragment is inserted at adapter position 2.
        mVpAdapter.addFragment(2, wbCourseFragment);
        // 显示任务书列表
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNewFile);
                mTabLayout.setViewPager(mViewPager, mTabTitles);
            }
        }, 100);
    }


    /**
     * 展示抽奖弹框
     */
    private void showLotteryDialog(int state, final boolean isLive) {
        // A new dialog is built on every call. It is final so the close listener can dismiss that
        // same instance.
        final ZGLLotteryDialogView mLotteryDialog = new ZGLLotteryDialogView(state, this);
        mLotteryDialog.setLotteryDialogListener(new ZGLLotteryDialogView.LotteryDialogActionListener() {
            @Override
            public void onClose() {
                // Immersive mode is restored before dismissing, to keep full screen after the
                // dialog closes.
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
                mLotteryDialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is alive, because showing one on a finishing
        // activity can throw.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mLotteryDialog.setLotteryInfo(state, isLive);
            mLotteryDialog.show();
        }
    }


    /* *********************************** 中奖记录 *********************************** */
    private void showLotteryHistoryDialog() {
        // The history dialog is created once and reused. Its data is reloaded on each show.
        if (mLotteryHistoryDialog == null) {
            mLotteryHistoryDialog = new ZGLLotteryHistoryDialog(this);
            mLotteryHistoryDialog.setLotteryHistoryListener(new ZGLLotteryHistoryDialog.LotteryHistoryListener() {
                @Override
                public void onClose() {
                    if (mIsFullScreen)
                        ZGLUtils.immerse(getActivity());
                    mLotteryHistoryDialog.dismiss();
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            mLotteryHistoryDialog.setLotteryInfo();
            mLotteryHistoryDialog.show();
        }
    }

    private void showLandMoreView() {
        Integer ssoId;
        // A missing or non-numeric SSO id throws here. The lottery entries are then hidden and the
        // bar opens without any request.
        try {
            ssoId = Integer.valueOf(ZGLConstants.sCurSSOID);
        } catch (Exception e) {
            mPlayerLandView.getZGLBarMoreLandView().mLinearLayoutLottery.setVisibility(View.GONE);
            mPlayerLandView.getZGLBarMoreLandView().mViewLineLottery.setVisibility(View.GONE);
            mPlayerLandView.getWbTitleRightView().mIvMoreNewLottery.setVisibility(View.GONE);
            mPlayerLandView.showBarMoreView();
            return;
        }
        // The request body is the JSON of the room number and the numeric SSO id.
        LotteryHistoryBean bean = new LotteryHistoryBean(ZGLConstants.sCurRoomNum, ssoId);
        String jsonParam = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.Companion.create(jsonParam, DrawStudentConstants.MEDIA_TYPE_JSON);
        DrawStudentRetrofitManager.getInstance(getContext()).getLotteryHistory(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DrawStudentProgressSubscriber<ZGLLotteryHistoryBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLLotteryHistoryBean zGLLotteryHistoryBean) {
                        // Null counts are treated as no lottery data. Checking them first also
                        // keeps the > 0 comparisons below from unboxing null.
                        if (zGLLotteryHistoryBean == null || zGLLotteryHistoryBean.getJoinCnt() == null || zGLLotteryHistoryBean.getNeedWriteAddressCnt() == null) {
                            mPlayerLandView.getZGLBarMoreLandView().mLinearLayoutLottery.setVisibility(View.GONE);
                            mPlayerLandView.getZGLBarMoreLandView().mViewLineLottery.setVisibility(View.GONE);
                            mPlayerLandView.getWbTitleRightView().mIvMoreNewLottery.setVisibility(View.GONE);
                        } else {
                            // joinCnt > 0 shows the history entry and its divider.
                            // needWriteAddressCnt > 0 shows the marker and the title-bar badge.
                            // For example, joinCnt 2 and needWriteAddressCnt 0 show the entry but
                            // hide both badges.
                            mPlayerLandView.getZGLBarMoreLandView().mLinearLayoutLottery.setVisibility(zGLLotteryHistoryBean.getJoinCnt() > 0 ? View.VISIBLE : View.GONE);
                            mPlayerLandView.getZGLBarMoreLandView().mViewLineLottery.setVisibility(zGLLotteryHistoryBean.getJoinCnt() > 0 ? View.VISIBLE : View.GONE);
                            mPlayerLandView.getZGLBarMoreLandView().mLotteryMore.setVisibility(zGLLotteryHistoryBean.getNeedWriteAddressCnt() > 0 ? View.VISIBLE : View.GONE);
                            mPlayerLandView.getWbTitleRightView().mIvMoreNewLottery.setVisibility(zGLLotteryHistoryBean.getNeedWriteAddressCnt() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public boolean onError(int status, String message) {
                        // On a request error the lottery entry, divider and title badge are
                        // hidden.
                        mPlayerLandView.getZGLBarMoreLandView().mLinearLayoutLottery.setVisibility(View.GONE);
                        mPlayerLandView.getZGLBarMoreLandView().mViewLineLottery.setVisibility(View.GONE);
                        mPlayerLandView.getWbTitleRightView().mIvMoreNewLottery.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        mPlayerLandView.showBarMoreView();
                    }
                });
    }

}
