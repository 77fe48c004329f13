/*
 * Shows announcements in step with a playback position. The presenter delivers the full
 * announcement list to showAnnounceList, which only stores it in mSourceData. Each setTime call
 * then either rebuilds the adapter from the entries before the current second, or queues the
 * entries for that exact second. Queued entries are re-posted as EventBus code 21 and come back
 * through onEventBus, which inserts them at the top of the list. While the list is scrolled away
 * from its top, a counter tip tracks the new arrivals; code 64 and scrolling hide that tip.
 */
package com.pelvavex.live.biz.announce.ui;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus2;
import unnamed.HandlerUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLPlayBackAnnounceFragment extends BaseFragment implements ZGLAnnounceContract.View {
    public static final String TAG = ZGLLiveAnnounceFragment.class.getSimpleName();

    public SmartRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ZGLLiveAnnounceAdapter mAdapter;
    public ZGLAnnouncePresenterImpl mPresenter;
    public LinearLayout mContainerEmpty;
    public LinearLayout mContainerError;
    public TextView mTvError;

    /**
     * Number of announcements that arrived while the first item was not fully visible. Shown in
     * mTvNewA, reset to zero by dismissNewAView, and read by the scroll listener to tell whether
     * the new items have come into view.
     */
    public int mMoreCount;
    public TextView mTvNewA;
    /**
     * Starts at -1 so that setTime's early return for an unchanged time cannot match the first
     * real call.
     */
    public long mCurTime = -1;
    /**
     * Zero means "not loaded yet": setTime fetches data instead of comparing times while this is
     * still zero.
     */
    public long mLastTime = 0;

    public List<ZGLAnnounceBean> mSourceData;

    /**
     * True when the first completely visible position is 0 or less, that is, when the top of the
     * list, where new items are inserted, is in view. When false, incoming announcements raise the
     * tip counter.
     */
    public boolean mIsRVBottom = true;

    public ZGLPlayBackChatFragment.OnChatLoadFailedListener mChatLoadFailedListener;

    public static ZGLPlayBackAnnounceFragment newInstance() {
        return new ZGLPlayBackAnnounceFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_playback_announce;
    }

    @Override
    public void init(View rootView) {
        // The fragment subscribes here; onEventBus handles codes 21, 22 and 64 on the main thread.
        EventBus2.register(this);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        mTvNewA = rootView.findViewById(R.id.tv_more);
        initRecyclerView();

        // setChatDBPath may already have created and attached the presenter before the view
        // exists, so only create one if none is present.
        if (mPresenter == null) {
            mPresenter = new ZGLAnnouncePresenterImpl(getActivity());
            mPresenter.attachView(this);
        }

        // Tapping the tip clears the counter and scrolls to position 0, where the newest items
        // sit. It also broadcasts code 64 so every subscriber hides its tip; this fragment
        // receives that event too, and hiding again is harmless.
        mTvNewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissNewAView();
                mRecyclerView.smoothScrollToPosition(0);
                EventBus2.post(new Result2(64));
            }
        });

        mContainerEmpty = rootView.findViewById(R.id.container_empty);
        mContainerError = rootView.findViewById(R.id.container_error);
        mTvError = rootView.findViewById(R.id.tv_reload);
        // The reload button inside the error container is handed to the external listener instead
        // of calling getData here.
        mTvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatLoadFailedListener != null) {
                    mChatLoadFailedListener.onFailed();
                }
            }
        });
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes(R.string.zgl_file_announce_empty, 0);
        // The base class's error view reloads through getData, which first restores the normal
        // content view.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String data = String.valueOf(result.getData());
        // Code 21 adds an announcement, 22 removes one, and 64 hides the new-announcement tip; any
        // other code is ignored.
        switch (result.getCode()) {
            case 21:
                // new announcement
                ZGLAnnounceBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLAnnounceBean.class);
                if (bean != null) {
                    // One announcement's content can be split into several content lists. Each
                    // becomes its own row with the same id, time, uuid and nickname.
                    List<List<ZGLMqttContentDataBean>> chatList = ZGLUtils.convertChatBean2MultiContentDataList(bean.content);
                    if (chatList != null && chatList.size() != 0) {
                        // The counter rises once per announcement, not once per row it produces.
                        if (!mIsRVBottom) {
                            showNewAView();
                        }
                        for (int i = 0; i < chatList.size(); i++) {
                            ZGLAnnounceBean newBean = new ZGLAnnounceBean(bean.id, chatList.get(i), bean.create_time, bean.uuid, bean.nickname);
                            if (mAdapter != null) {
                                // Each row is inserted at index 0, so for content split into
                                // pieces P1 and P2, P2 ends up above P1.
                                mAdapter.add(0, newBean);
                            }
                        }
                    }
                }
                break;
            case 64:
                // hide the new announcement tip
                dismissNewAView();
                break;
            case 22:
                // announcement removed
                ZGLMqttAnnounceBean removedBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttAnnounceBean.class);
                if (removedBean != null) {
                    // Rebuilds a row bean from the removal payload; which rows disappear depends
                    // on how the adapter matches that bean.
                    ZGLAnnounceBean newBean = new ZGLAnnounceBean(removedBean.id, removedBean.content, removedBean.create_time, removedBean.uuid, removedBean.nickname);
                    if (mAdapter != null) {
                        mAdapter.remove(newBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        onRequestComplete();
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void onRequestError(int code, String msg) {
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestComplete() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    private void initRecyclerView() {
        // Only pull-down refresh is used; it refetches the whole announcement list.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Vertical list, with new items placed at index 0.
        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ZGLLiveAnnounceAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checks positions only once scrolling has stopped. Example: with mMoreCount 3, a
                // first visible position of 2 means one of the three new rows is on screen, so the
                // tip is hidden and 64 is broadcast.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int mFirstVisiblePosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (mFirstVisiblePosition <= mMoreCount - 1) {
                        dismissNewAView();
                        EventBus2.post(new Result2(64));
                    }

                    mIsRVBottom = (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition()) <= 0;
                }
            }
        });
    }

    /**
     * Each call shows the tip and increments the count, e.g. three calls give "3条新公告".
     */
    private void showNewAView() {
        if (mTvNewA != null) {
            mTvNewA.setVisibility(View.VISIBLE);
            mMoreCount++;
            mTvNewA.setText(String.format("%d条新公告", mMoreCount));
        }
    }

    private void dismissNewAView() {
        if (mTvNewA != null) {
            mTvNewA.setVisibility(View.GONE);
            mMoreCount = 0;
        }
    }

    /**
     * Shows the list area again before requesting, so an earlier empty or error state is cleared.
     * The result reaches showAnnounceList, or showEmpty or onRequestError.
     */
    private void getData() {
        showNormalContent();
        if (mPresenter != null) {
            mPresenter.getRefreshData();
        }
    }

    /**
     * Does nothing with messages; the handler is only used for delayed runnables and for
     * cancelling them.
     */
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {

        }
    };

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * The position divided by 1000 is compared with each bean's progressTime, so matching happens
     * in whole seconds. A repeat of the same value is ignored.
     */
    public void setTime(long currentTime) {
        if (mCurTime == currentTime) {
            return;
        } else {
            mCurTime = currentTime;
        }
        // After setTime(0) the stored last time stays zero, so each following call reloads data
        // again.
        if (mLastTime == 0) {//第一次进入 加载数据
            ZGLLogUtils.eas(TAG, "setTime: 第一次进入");
            getData();
        } else if (mCurTime > mLastTime) {//向后seek
            // A forward jump of 4000 or more is treated as a seek. Example: last 10000, current
            // 15000 gives 5000, so the list is rebuilt for second 15.
            if (mCurTime - mLastTime >= 4000) {
                ZGLLogUtils.eas(TAG, "setTime: 往后seek");
                // Cancels announcements still waiting from the old position, so they cannot arrive
                // after the list has been rebuilt.
                mHandler.removeCallbacksAndMessages(null);
                dismissNewAView();
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                //往后seek超过4秒 重新填充当前时间之前的公告
                List<ZGLAnnounceBean> mList = new ArrayList<>();
                if (!StringValidator.isEmpty(mSourceData)) {
                    for (ZGLAnnounceBean mBean : mSourceData) {
                        // Entries strictly before the current second are appended in source order,
                        // without going through the counter or the tip.
                        if (mBean.progressTime < mCurTime / 1000) {
                            mList.add(mBean);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.addAll(mList);
                    }
                }
                final List<ZGLAnnounceBean> tmpList = new ArrayList<>();
                if (!StringValidator.isEmpty(mSourceData)) {
                    for (ZGLAnnounceBean mBean : mSourceData) {
                        if (mBean.progressTime == mCurTime / 1000) {
                            // Entries due in exactly this second are collected in reverse source
                            // order. Example: source A, B gives tmpList B, A.
                            tmpList.add(0, mBean);
                        }
                    }
                }
                if (!StringValidator.isEmpty(tmpList)) {
                    for (int i = 0, j = tmpList.size(); i < j; i++) {
                        final int finalI = i;
                        // Posts are spaced 200 apart: B at 0, A at 200. Since each arrival is
                        // inserted at the top, A finishes above B.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus2.post(new Result2(21, ZGLParseUtils.parseToJson(tmpList.get(finalI))));
                            }
                        }, (long) (200 * i));
                    }
                }
            } else if (mCurTime / 1000 != mLastTime / 1000) {
                //正常播放进入新的一秒 发送这一秒的公告
                final List<ZGLAnnounceBean> tmpList = new ArrayList<>();
                if (!StringValidator.isEmpty(mSourceData)) {
                    for (ZGLAnnounceBean mBean : mSourceData) {
                        if (mBean.progressTime == mCurTime / 1000) {
                            tmpList.add(0, mBean);
                        }
                    }
                }
                if (!StringValidator.isEmpty(tmpList)) {
                    for (int i = 0, j = tmpList.size(); i < j; i++) {
                        final int finalI = i;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus2.post(new Result2(21, ZGLParseUtils.parseToJson(tmpList.get(finalI))));
                            }
                        }, (long) (200 * i));
                    }
                }
            }
        } else {//向前seek
            // Any move backwards clears the list and pending posts, then rebuilds it like the
            // forward seek.
            ZGLLogUtils.eas(TAG, "setTime: 往前seek");
            mHandler.removeCallbacksAndMessages(null);
            dismissNewAView();
            if (mAdapter != null) {
                mAdapter.clear();
            }
            // Below 1000 the list stays empty. Returning here skips the mLastTime update, so the
            // next call still compares with the time before this seek.
            if (mCurTime < 1000) {
                return;
            }
            List<ZGLAnnounceBean> mList = new ArrayList<>();
            if (!StringValidator.isEmpty(mSourceData)) {
                for (ZGLAnnounceBean mBean : mSourceData) {
                    if (mBean.progressTime < mCurTime / 1000) {
                        mList.add(mBean);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.addAll(mList);
                }
            }
            final List<ZGLAnnounceBean> tmpList = new ArrayList<>();
            if (!StringValidator.isEmpty(mSourceData)) {
                for (ZGLAnnounceBean mBean : mSourceData) {
                    if (mBean.progressTime == mCurTime / 1000) {
                        tmpList.add(0, mBean);
                    }
                }
            }
            if (!StringValidator.isEmpty(tmpList)) {
                for (int i = 0, j = tmpList.size(); i < j; i++) {
                    final int finalI = i;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus2.post(new Result2(21, ZGLParseUtils.parseToJson(tmpList.get(finalI))));
                        }
                    }, (long) (200 * i));
                }
            }
        }
        // Recorded only after the branches above, so each call compares with the previous accepted
        // position.
        mLastTime = mCurTime;
    }

    @Override
    public void showNormalContent() {
        if (mContainerEmpty != null) {
            mContainerEmpty.setVisibility(View.GONE);
        }
        if (mContainerError != null) {
            mContainerError.setVisibility(View.GONE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        if (mContainerError != null) {
            mContainerError.setVisibility(View.GONE);
        }
        if (mContainerEmpty != null) {
            mContainerEmpty.setVisibility(View.VISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        if (mContainerEmpty != null) {
            mContainerEmpty.setVisibility(View.GONE);
        }
        if (mContainerError != null) {
            mContainerError.setVisibility(View.VISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnnounceList(List<ZGLAnnounceBean> result) {
        mSourceData = result;
    }

    public void setOnChatLoadFailedListener(ZGLPlayBackChatFragment.OnChatLoadFailedListener onChatLoadFailedListener) {
        mChatLoadFailedListener = onChatLoadFailedListener;
    }

    /**
     * Creates and attaches the presenter if needed, so this can be called before init. Local
     * history is always enabled with the given database path.
     */
    public void setChatDBPath(boolean isDbd, String dbPath) {
        if (mPresenter == null) {
            mPresenter = new ZGLAnnouncePresenterImpl(getActivity());
            mPresenter.attachView(this);
        }
        mPresenter.setChatHistoryLocal(true, dbPath);
    }

    /**
     * Declares a single failure callback; the stored listener field uses the chat fragment's
     * interface instead of this one.
     */
    public interface OnChatLoadFailedListener {
        void onFailed();
    }
}
