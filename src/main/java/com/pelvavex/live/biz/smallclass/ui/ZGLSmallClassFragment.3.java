package com.pelvavex.live.biz.smallclass.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.HandlerUtils;
import unnamed.StringValidator;

public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG;
    public RelativeLayout mRoot;

    public LinearLayout mContainerBarMore;

    // 当前模式
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;

    // 标题栏遮罩是否显示
    public boolean mIsTitleCoverShowing = true;

    public ZGLSmallClassFileDataFragment mFileDataFragment;

    public BaseFragment curFragment;

    // 总的成员列表，听课
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();

    /**
     * Keyed by member uid. processing of the doing list checks it with containsKey.
     */
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();

    // 当前学生状态
    public ZGLEnumScStuState mCurState = ZGLEnumScStuState.Listening;
    // 评价
    public ZGLEvaluateDialog mEvaluateDialog;

    public int mRetryCount = 0;

    // 全屏遮罩
    public ZGLSCFullCoverView mCoverView;
    // 输入框
    public ZGLInputView mInputView;

    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public boolean mIsFloatChatGoneValid;
    // 插拔耳机广播接收器
    public HeadsetReceiver mHeadsetReceiver;
    public BluetoothConnectionReceiver mBluetoothReceiver;
    public HomeReceiver mHomeReceiver;

    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * The arguments go through setArguments so that they survive when the system re-creates the
     * fragment.
     */
    public static ZGLSmallClassFragment newInstance(Bundle args) {
        ZGLSmallClassFragment fragment = new ZGLSmallClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void hideCover() {
        mIsTitleCoverShowing = false;
        showRightCover(mIsTitleCoverShowing);
        showTitleCover(mIsTitleCoverShowing);
        // 全屏遮罩显示时，同步隐藏
        if (mCoverView.isFullShowNow()) {
            mCoverView.showTitleCover(mIsTitleCoverShowing);
            mCoverView.showBottomCover(mIsTitleCoverShowing);
        }

        // Immersive mode is re-applied only while the input view is not attached to mRoot.
        if (null != getActivity() && mInputView != null && (mInputView.getParent() != mRoot)) {
            // 沉浸式
            ZGLUtils.immerse(getActivity());
        }
    }

    private void showFullCover() {
        mCoverView.showTitleCover(true);
        mCoverView.showBottomCover(true);
        // 全屏沉浸式
        if (null != getActivity()) {
            ZGLUtils.immerse(getActivity());
        }
    }

    private void getScWaitingList() {
        // A non-empty mMemberList is reused. The network is asked only when the cached list is
        // empty.
        if (!StringValidator.isEmpty(mMemberList)) {
            process2WaitingList(mMemberList);
        } else {
            ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {
                @Override
                public boolean onError() {
                    return true;
                }

                @Override
                public void onSuc(List<ZGLSmallClassMemberBean> memberBeanList) {
                    // The fetched list is cached so the next call skips the request.
                    mMemberList = memberBeanList;
                    process2WaitingList(memberBeanList);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void process2WaitingList(List<ZGLSmallClassMemberBean> tmpList) {
        // With no members, both requests are skipped and the empty view is shown instead.
        if (StringValidator.isEmpty(tmpList)) {
            showEmptyView();
            return;
        }

        // The waiting list is fetched only in LEAD mode. The doing list below is fetched in every
        // mode.
        if (mCurMode == ZGLEnumScMode.LEAD) {
            // 设置等待队列
            ZGLRetrofitManager.getInstance(getActivity()).getScWaitingList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(List<ZGLSmallClassMemberBean> bean) {
                            List<ZGLSmallClassMemberBean> listBean = new ArrayList<>();
                            if (!StringValidator.isEmpty(bean)) {
                                for (ZGLSmallClassMemberBean waitingBean : bean) {
                                    for (ZGLSmallClassMemberBean beanMap : tmpList) {
                                        // The result follows the server's waiting order but holds
                                        // the full member objects from tmpList. Waiting uids
                                        // missing from tmpList are dropped, and a uid listed twice
                                        // in tmpList is added twice.
                                        if (waitingBean.getUid().equals(beanMap.getUid())) {
                                            listBean.add(beanMap);
                                        }
                                    }
                                }
                            }
                            // This is called even with an empty list, so a null or empty server
                            // reply clears the waiting view.
                            mModeLeadView.setWaitingList(listBean);
                        }
                    });
        }
        // 获取正在语音列表
        ZGLRetrofitManager.getInstance(getActivity()).getScDoingList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(List<ZGLSmallClassMemberBean> bean) {
                        if (!StringValidator.isEmpty(bean)) {
                            for (ZGLSmallClassMemberBean onStageBean : bean) {
                                for (ZGLSmallClassMemberBean beanMap : tmpList) {
                                    if (onStageBean.getUid().equals(beanMap.getUid())) {
                                        // 离线状态，另行处理
                                        if (beanMap.isStateOffline()) {
                                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                                mModeLeadView.mLeadCallViewStu.setNameOffline(beanMap.nickname);
                                                // In LEAD mode the scan for this on-stage member
                                                // stops at the first match. In LEADLESS mode,
                                                // continue goes on to the remaining tmpList entries.
                                                break;
                                            } else if (mCurMode == ZGLEnumScMode.LEADLESS && onStageBean.w_id >= 0) {
                                                ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                if (callView != null) {
                                                    callView.setName(beanMap.nickname);
                                                    callView.setNameOffline();
                                                    callView.setNum(onStageBean.w_id);
                                                }
                                            }
                                            // An offline member skips the loading logic below, so
                                            // their seat is never shown as loading.
                                            continue;
                                        }

                                        // In NORMAL mode the doing-list reply changes nothing,
                                        // because every branch needs LEAD or LEADLESS.
                                        if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                            if (mScCallViewMap.containsKey(onStageBean.getUid())) {
                                                ZGLLogUtils.eas(TAG, "有此位置：" + onStageBean.w_id);
                                                if (onStageBean.w_id >= 0) {
                                                    ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                    if (callView != null) {
                                                        // For a uid already in mScCallViewMap, the seat is
                                                        // marked as loading only while no render surface
                                                        // exists, so live video is not covered. For a uid
                                                        // not in the map, loading is always set.
                                                        if (!callView.getCallView().hasSurfaceRenderView()) {
                                                            callView.setNameLoading(onStageBean.nickname, onStageBean.w_id);
                                                        }
                                                    }
                                                }
                                            } else {
                                                ZGLLogUtils.eas(TAG, "没有此位置：" + onStageBean.w_id);
                                                if (onStageBean.w_id >= 0) {
                                                    ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                    if (callView != null) {
                                                        callView.setNameLoading(onStageBean.nickname, onStageBean.w_id);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }

    private void onDestroyed() {
        if (mCoverView != null) {
            mCoverView.onDestroy();
        }

        if (mModeNormalView.mStuView != null) {
            mModeNormalView.mStuView.onDestroy();
        }

        if (mModeNormalView.mTeacherView != null) {
            mModeNormalView.mTeacherView.onDestroy();
        }

        if (mModeNormalView.mPptView != null) {
            mModeNormalView.mPptView.onDestroy();
        }

        if (mModeNormalView.mActionView != null) {
            mModeNormalView.mActionView.onDestroy();
        }

        // Passing null removes every pending message and callback, including the delayed evaluate
        // message queued in initEvaluate.
        if (null != mWeakHandler) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }

        if (null != mModeLeadView) {
            mModeLeadView.onDestroy();
        }

        if (null != mModeLeadlessView) {
            mModeLeadlessView.onDestroy();
        }

        // unregisterReceiver throws if a receiver was never registered or the activity is gone.
        // One throw skips the later unregister calls, but enablePicLive(false) below still runs.
        try {
            ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
            // 取消注册广播接受者
            getActivity().unregisterReceiver(mHeadsetReceiver);
            // 取消注册广播接受者
            getActivity().unregisterReceiver(mBluetoothReceiver);
            getActivity().unregisterReceiver(mHomeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        enablePicLive(false);
    }

    private void setStuState(ZGLEnumScStuState state) {
        // Each state change starts the retry count from zero.
        mRetryCount = 0;

        mModeLeadView.setStuState(state);
        if (ZGLEnumScStuState.Waiting == state) {
            ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
        } else {
            // reInitCall runs only on the move out of Waiting, which is the state where callOver
            // was done. Staying in a non-Waiting state does not restart the call.
            if (mCurState == ZGLEnumScStuState.Waiting) {
                reInitCall(true);
            }

            ZGLRetrofitManager.getInstance(getActivity()).getScCountDown().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<ZGLScCountDownBean>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLScCountDownBean bean) {
                            // 设置倒计时
                            mModeLeadView.setCountDown(bean);
                        }
                    });
        }

        if (mCurMode == ZGLEnumScMode.LEAD) {
            if (ZGLEnumScStuState.Waiting == state) {
                // 如果在排麦中，需要直接回到直播页
                dismissRightFragment();
            } else if (mCurState == ZGLEnumScStuState.Waiting) {
                // 刚离开等待界面
                dismissRightFragment();
            }
        }

        // This must stay last. The checks above compare the new state with the previous mCurState
        // to detect leaving Waiting.
        mCurState = state;
    }

    private void showEvaluateDialog() {
        // A finished evaluation returns silently before the 45-minute check, so the toast appears
        // only while evaluation is still due.
        if (ZGLConstants.sEvaluatedDone) {
            // 已经完成评价，直接返回
            return;
        }

        if (!ZGLConstants.sEvaluatedEnabled) {
            AppUtils3.showToast(getActivity(), "请在开课45分钟后评价");
            return;
        }

        showEvaluateDialogImpl();
    }

    private void showEvaluateDialogImpl() {
        // This keeps a second dialog from opening over one that is already showing.
        if (mEvaluateDialog != null && mEvaluateDialog.isShowing()) {
            return;
        }
        mEvaluateDialog = ZGLEvaluateDialog.showDialog(getActivity(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                // Once a post succeeds, the evaluate entry is disabled.
                setEvaluateEnabled(false);
            }

            @Override
            public void onPostF() {

            }
        });
    }

    private void initEvaluate(String beginTime) {
        ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLEvaluateOrNot>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLEvaluateOrNot bean) {

                        if (bean == null) {
                            return;
                        }

                        // These flags are static, so they outlive this fragment.
                        // showEvaluateDialog reads sEvaluatedDone before deciding anything.
                        ZGLConstants.sEvaluatedDone = bean.isDone();
                        ZGLConstants.sEvaluatedPop = bean.isPop();

                        if (bean.isDone()) {
                            setEvaluateEnabled(false);
                        } else {
                            setEvaluateEnabled(true);
                            String SCDetailTime = beginTime;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = null;
                            try {
                                // beginTime must match "yyyy-MM-dd HH:mm:ss" and is read in the
                                // device's default time zone. A null or unparsable value throws
                                // and is caught. setEvaluateEnabled(true) has already run by then,
                                // and sEvaluatedEnabled keeps its previous value.
                                date = format.parse(SCDetailTime);

                                long interval = System.currentTimeMillis() - date.getTime();
                                // 开课45分钟后
                                if (interval < 45 * 60 * 1000) {
                                    ZGLConstants.sEvaluatedEnabled = false;
                                } else {
                                    ZGLConstants.sEvaluatedEnabled = true;
                                }

                                if (!ZGLConstants.sEvaluatedEnabled) {
                                    // Whatever the sign of interval, this comes to 45 minutes
                                    // minus interval. If class began 30 minutes ago, interval is
                                    // 1,800,000 and the delay is 900,000 ms (15 minutes). If it
                                    // begins in 10 minutes, interval is -600,000 and the delay is
                                    // 3,300,000 ms (55 minutes). Message 0 then fires when the
                                    // 45-minute mark is reached.
                                    long delayTime = ((interval >= 0) ? 45 * 60 * 1000 - interval : 45 * 60 * 1000 + Math.abs(interval));
                                    mWeakHandler.sendEmptyMessageDelayed(0, delayTime);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void showRightFragment(int resId) {
        showRightFragment(resId, null);
    }

    /**
     * INVISIBLE keeps the input's layout space. All three mode views are changed together,
     * whatever the current mode.
     */
    private void showBottomInput(boolean show) {
        if (show) {
            mModeNormalView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
            mModeLeadView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
            mModeLeadlessView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
        } else {
            mModeNormalView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
            mModeLeadView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
            mModeLeadlessView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
        }
    }

    private void hideRightFragment() {
        // 输入框显示
        showBottomInput(true);
        showPmUnread();
        // The floating chat comes back only when mIsFloatChatGoneValid is false.
        if (!mIsFloatChatGoneValid) {
            showFloatChat(true, false);
        }

        // 隐藏Fragment
        if (curFragment != null) {
            // commitAllowingStateLoss keeps the hide from throwing after state has been saved. The
            // hide may then be lost if the fragment is restored.
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).hide(curFragment).commitAllowingStateLoss();
        }
        if (mFileDataFragment != null && mFileDataFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).hide(mFileDataFragment).commitAllowingStateLoss();
        }
        if (null != getActivity()) {
            // 沉浸式
            ZGLUtils.immerse(getActivity());
        }
        // The private-message view is recorded as closed, with no target id.
        ZGLConstants.PM_VIEW_VISIBLE = false;
        ZGLConstants.PM_VIEW_ID = "";
    }

    private void showFloatChat(boolean show, boolean gone) {
        showFloatChat(show, gone, true);
    }


    private void hideBarMoreView() {
        // The container slides right by one screen width over 300 ms. It becomes GONE only when
        // the animation ends.
        mContainerBarMore.animate().translationX(AppUtils3.getScreenWidth(getContext())).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerBarMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    // 权限被拒绝时，引导去设置页开启
    private void showPermissionDeniedDialog() {
        DialogUtils.showConfirmDialog(getActivity(), "权限提示",
                "晨曦课堂 需要获取语音相机权限，才能正常使用此功能，请在设置中开启。",
                "去设置", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZGLUtils.jump2AppPermissionPage(getActivity());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
    }

    /**
     * The unread spot is kept the same on all three mode views, and shows only for a positive
     * count.
     */
    private void showPmUnread() {
        if (ZGLConstants.PM_UNREAD_COUNT > 0) {
            mModeNormalView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
            mModeLeadView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
            mModeLeadlessView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
        } else {
            mModeNormalView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
            mModeLeadView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
            mModeLeadlessView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
        }
    }
}
