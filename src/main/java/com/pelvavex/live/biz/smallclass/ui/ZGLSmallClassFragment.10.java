package com.pelvavex.live.biz.smallclass.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import java.util.ArrayList;
import java.util.List;
import unnamed.HandlerUtils;

/**
 * 小班课页面
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG;

    public RelativeLayout mRoot = null;
    public RelativeLayout mContainerFloatChat = null;
    //model view
    public ZGLScModeNormalView mModeNormalView = null;//普通模式
    public ZGLScModeLeadView mModeLeadView = null;//主讲模式
    public ZGLScModeLeadlessView mModeLeadlessView = null;//无主讲模式
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    //在台上状态数据
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();
    //右侧 Fragment
    public BaseFragment curFragment;
    public ZGLSmallClassChatFragment mChatFragment;
    public ZGLSmallClassChatPmFragment mChatFragment2;
    public ZGLSmallClassMemberFragment mMemberFragment;
    public ZGLSmallClassMemberLeadFragment mMemberLeadFragment;
    public ZGLSmallClassFileFragment mFileFragment;
    public ZGLSmallClassFileDataFragment mFileDataFragment;
    public ZGLSmallClassPmFragment mPmFragment;
    //发送键盘
    public ZGLInputView mInputView = null;
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    //浮窗聊天是否显示标识
    public boolean mIsFloatChatShow = false;
    //浮窗聊天在右侧抽屉弹出不可见是否有效
    public boolean mIsFloatChatGoneValid = false;

    /**
     * Returning true registers this fragment on the event bus.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * 显示右侧 Fragment
     *
     * @param fragmentType 1：id=1聊天互动区 2：id=2成员区 3：文件区 4: 私聊聊天区 5: id=2成员-私聊聊天区
     */
    private void showRightFragment(int fragmentType, ZGLTeacherListBean teacherInfo) {
        if (fragmentType == 1) {
            if (mChatFragment == null) {
                mChatFragment = new ZGLSmallClassChatFragment();
                mChatFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        // While the input view sits in mRoot, a tap on the empty area first closes
                        // the keyboard and panel. The drawer stays open, and only a later tap
                        // hides it.
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                            mChatFragment.onInvisible();
                        } else {
                            hideRightFragment();
                        }
                    }
                });
            }
            curFragment = mChatFragment;
            showBottomInput(false);
        } else if (fragmentType == 2) {
            // Which member or file fragment is used depends on mCurMode at the moment of showing.
            // A fragment created in one mode is kept after the mode changes.
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                if (mMemberFragment == null) {
                    mMemberFragment = new ZGLSmallClassMemberFragment();
                    mMemberFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                // The on-stage list is passed again on every show, so a reused fragment gets the
                // current data.
                mMemberFragment.addOnStageList(mOnStageList);
                curFragment = mMemberFragment;
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                if (mMemberLeadFragment == null) {
                    mMemberLeadFragment = new ZGLSmallClassMemberLeadFragment();
                    mMemberLeadFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                mMemberLeadFragment.addOnStageList(mOnStageList);
                curFragment = mMemberLeadFragment;
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                // Leadless mode uses the same member fragment as lead mode, so both modes share
                // one instance and its on-stage data.
                if (mMemberLeadFragment == null) {
                    mMemberLeadFragment = new ZGLSmallClassMemberLeadFragment();
                    mMemberLeadFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                mMemberLeadFragment.addOnStageList(mOnStageList);
                curFragment = mMemberLeadFragment;
            }
        } else if (fragmentType == 3) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                if (mFileFragment == null) {
                    mFileFragment = new ZGLSmallClassFileFragment();
                    mFileFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                curFragment = mFileFragment;
            } else if (mCurMode == ZGLEnumScMode.LEAD || mCurMode == ZGLEnumScMode.LEADLESS) {
                if (mFileDataFragment == null) {
                    // Lead and leadless modes share this one file/data fragment. Normal mode uses
                    // mFileFragment instead.
                    mFileDataFragment = ZGLSmallClassFileDataFragment.newInstance(3);
                    mFileDataFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                curFragment = mFileDataFragment;
            }
        } else if (fragmentType == 4) {
            if (mPmFragment == null) {
                mPmFragment = new ZGLSmallClassPmFragment();
                mPmFragment.setSc();
                mPmFragment.setOnEmptyViewClickListener(new ZGLSmallClassPmFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                        } else {
                            // The private chat drawer hides itself here instead of calling
                            // hideRightFragment. It then restores the float chat and refreshes the
                            // unread state itself.
                            getChildFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out)
                                    .hide(mPmFragment)
                                    .commitAllowingStateLoss();
                            //隐藏私聊聊天
                            if (!mIsFloatChatGoneValid) {
                                showFloatChat(true, false);
                            }
                            showPmUnread();
                            if (getActivity() != null) {
                                ZGLUtils.immerse(getActivity());
                            }
                        }
                    }
                });
            }
            curFragment = mPmFragment;
        } else if (fragmentType == 5) {
            if (mChatFragment2 == null) {
                mChatFragment2 = new ZGLSmallClassChatPmFragment();
                mChatFragment2.setOnChatImplClickListener(new ZGLSmallClassChatPmFragment.OnChatImplClickListener() {
                    @Override
                    public void onBack() {
                        hideRightFragment();
                    }
                });
                mChatFragment2.setOnEmptyViewClickListener(new ZGLSmallClassChatPmFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                            mChatFragment2.onInvisible();
                        } else {
                            hideRightFragment();
                        }
                    }
                });
            }
            // The fragment is reused, so the teacher is set again on every show.
            mChatFragment2.setPmBean(teacherInfo);
            curFragment = mChatFragment2;
            // These global flags mark which private chat is open. With a null teacherInfo the flag
            // is still set, but PM_VIEW_ID keeps its previous uuid.
            ZGLConstants.PM_VIEW_VISIBLE = true;
            if (teacherInfo != null)
                ZGLConstants.PM_VIEW_ID = teacherInfo.uuid;
        }
        if (curFragment != null) {
            // The cached fragment is only shown again when it is attached and its tag, the
            // fragmentType string, is found. Otherwise it is added under that tag.
            if (curFragment.isAdded() && getChildFragmentManager().findFragmentByTag("" + fragmentType) != null) {
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).show(curFragment).commitAllowingStateLoss();
            } else {
                // This runs queued commits first. A fragment from an earlier
                // commitAllowingStateLoss then already counts as added, and it is not added a
                // second time while that commit is still pending.
                getChildFragmentManager().executePendingTransactions();
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out)
                        .add(R.id.root_smallclass, curFragment, fragmentType + "")
                        .commitAllowingStateLoss();
            }
        }
        // Immersive mode is applied again 200 ms later, after the slide animation has started.
        // Showing or adding the fragment can bring the system bars back.
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZGLUtils.immerse(getActivity());
            }
        }, 200);
    }

    /**
     * 显示浮窗聊天布局
     * @param visible true: 显示 false: 隐藏
     * @param hideValid 浮窗聊天在右侧抽屉弹出不可见是否有效
     * @param updateMenu 是否同步各模式输入栏的聊天菜单状态
     */
    private void showFloatChat(boolean visible, boolean hideValid, boolean updateMenu) {
        // Nothing changes when the visibility already matches. In that case mIsFloatChatGoneValid
        // also keeps its old value, even if hideValid differs.
        if (mIsFloatChatShow == visible) return;
        mIsFloatChatShow = visible;
        mIsFloatChatGoneValid = hideValid;
        mContainerFloatChat.setVisibility(visible? View.VISIBLE : View.GONE);
        // The chat menu of every mode view that exists is synced, not only the one for mCurMode.
        if (updateMenu) {
            if (mModeLeadView != null) mModeLeadView.mSCInputView.setMenuChatShow(visible);
            if (mModeNormalView != null) mModeNormalView.mSCInputView.setMenuChatShow(visible);
            if (mModeLeadlessView != null) mModeLeadlessView.mSCInputView.setMenuChatShow(visible);
        }
    }

    public void showRightCover(boolean show) {
    }

    /**
     * Routes call audio by Bluetooth state. A connected headset takes the audio, and a disconnect
     * or the adapter going off returns it to the speaker.
     */
    public class BluetoothConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra gives -1, which matches neither branch, so the audio route is
                // left unchanged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    ZGLCallAudioManager.getInstance().changeToBluetooth(getActivity(), true);
                }
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                }
            }

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    // Both turning off and already off fall through to speaker mode. The audio
                    // then leaves Bluetooth before the adapter is fully down.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                        break;
                }
            }
        }
    }

    public class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG: // 有线耳机插入广播
                    // For ACTION_HEADSET_PLUG, "state" is 1 when plugged and 0 when unplugged. A
                    // missing extra defaults to 0 and is treated as unplugged, so audio goes to
                    // the speaker.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        ZGLCallAudioManager.getInstance().changeToHeadsetMode(getActivity(), true);
                    } else if (state == 0) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //Home 键广播接收器
    public class HomeReceiver extends BroadcastReceiver {
        /**
         * The "reason" extra values sent with ACTION_CLOSE_SYSTEM_DIALOGS.
         */
        public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        public static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        public static final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        public static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // The reason is optional on ACTION_CLOSE_SYSTEM_DIALOGS. Only the Home key reason
                // reacts. Recent apps, global actions and assist are ignored.
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //表示按了home键,程序到了后台
                        ZGLLogUtils.e(TAG, "短按Home键");
                        // Going to the background via Home turns off the local video. Nothing in
                        // this receiver turns it back on.
                        ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(false);
                    }
                }
            }
        }
    }
}
