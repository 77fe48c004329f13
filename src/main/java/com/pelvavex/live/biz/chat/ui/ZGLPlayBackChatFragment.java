/*
 * Shows the chat list for a replayed session. Rows come from two sources: history pages fetched
 * through the chat presenter, and messages whose progress time matches the current playback
 * second, which are queued as events. A 200 ms Rx interval on the main thread takes one queued
 * event per tick, parses it, splits it into rows and inserts them at adapter position 0. Because
 * the layout is reversed, position 0 is drawn at the bottom. setTime must be fed the playback
 * position in milliseconds: its first call loads history, and later calls either reset on seek or
 * push the messages of a newly reached second.
 */
package com.pelvavex.live.biz.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.biz.chat.ZGLChatContract;
import com.pelvavex.live.biz.chat.ZGLChatPresenterImpl;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFixedList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 回放聊天
 */
public class ZGLPlayBackChatFragment extends BaseFragment implements ZGLChatContract.View {

    public static final String TAG = ZGLPlayBackChatFragment.class.getSimpleName();
    public ZGLChatPresenterImpl mChatPresenter;
    public String mRoomCode;
    /**
     * Stays -1 until the first setTime call, which selects its first-entry branch; afterwards it
     * holds the playback position in milliseconds, compared with progressTime seconds by dividing
     * by 1000.
     */
    public long mCurTime = -1;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    public ZGLMqttChatTypeAdapter mMqttChatAdapter;
    /**
     * Number of rows added while the user was scrolled away from the newest message; it is the
     * count in the banner text and the threshold the scroll listener checks.
     */
    public int mMoreCount;
    /**
     * True when position 0, the newest row, is in view; the timer then jumps to it instead of
     * raising the banner.
     */
    public boolean mIsRVBottom = true;

    public TextView mTvMore;

    /**
     * Position from the previous setTime call, so non-seek updates push messages at most once per
     * whole second.
     */
    public long mLastTime = 0;

    /**
     * Full message list from showSourceData, filtered by progressTime in seconds whenever setTime
     * pushes a second's messages.
     */
    public List<ZGLMqttChatBean> mSourceData;

    public LinearLayout mContainerEmpty;
    public LinearLayout mContainerError;
    public TextView mTvError;
    public RelativeLayout mRoot;

    public static ZGLPlayBackChatFragment newInstance() {
        return newInstance(null);
    }

    public static ZGLPlayBackChatFragment newInstance(Bundle args) {
        ZGLPlayBackChatFragment fragment = new ZGLPlayBackChatFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Subscription of the polling interval; startTimer replaces it and stopTimer disposes it.
     */
    public Disposable disposable;

    /**
     * Pending raw chat events waiting for the timer, created with a size argument of 100; exeChat
     * adds, the timer removes one per tick, seeks and showSourceData clear it.
     */
    public ZGLFixedList<Result2> eventList = new ZGLFixedList<>(100);

    /**
     * mRoot is bound in init, so this must not run before the view is created.
     */
    public void setPaddingTopNo() {
        mRoot.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setRoomCode(String roomCode) {
        mRoomCode = roomCode;
    }

    /**
     * Creates and attaches the presenter when init has not done so yet, so the history path can be
     * set before the view exists.
     */
    public void setChatDBPath(boolean isLocal, String path) {
        if (mChatPresenter == null) {
            mChatPresenter = new ZGLChatPresenterImpl(getActivity());
            mChatPresenter.attachView(this);
        }
        mChatPresenter.setChatHistoryLocal(true, path);
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_playback_chat;
    }

    @Override
    public void init(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mTvMore = rootView.findViewById(R.id.tv_more);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        mRoot = rootView.findViewById(R.id.root);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the counter and the bottom flag, then scrolls to position 0, the newest
                // row.
                dismissMoreView();
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        initRecyclerView();
        // Reuses a presenter already created by setChatDBPath instead of building a second one.
        if (mChatPresenter == null) {
            mChatPresenter = new ZGLChatPresenterImpl(getActivity());
            mChatPresenter.attachView(this);
        }

        // Pull-up is disabled here, so onLoadMore below only fires if load-more is switched on
        // again.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The list is laid out in reverse, so pulling down loads older messages and pulling up reloads
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doMore();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                doRefresh();
            }
        });
        mContainerEmpty = rootView.findViewById(R.id.container_empty);
        mContainerError = rootView.findViewById(R.id.container_error);
        mTvError = rootView.findViewById(R.id.tv_reload);
        mTvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload is left entirely to the host; without a listener the tap does nothing.
                if (mChatLoadFailedListener != null) {
                    mChatLoadFailedListener.onFailed();
                }
            }
        });

        startTimer();
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    private void startTimer() {
        // Disposing any previous subscription first keeps a single interval running when this is
        // called again.
        stopTimer();

        disposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        // An empty queue makes the tick a no-op, so the interval idles cheaply
                        // between messages.
                        if (StringValidator.isEmpty(eventList)) {
                            return;
                        }
                        // The event data is turned into a string and parsed with Gson; when
                        // parsing gives null the event is lost, because it was already removed
                        // from the queue.
                        ZGLMqttChatBean chat = ZGLParseUtils.parseObjectByGson(String.valueOf(eventList.pop().getData()), ZGLMqttChatBean.class);
                        if (chat == null) {
                            return;
                        }
                        // One message may become several rows: its content is split into groups,
                        // and each group becomes a row of type 2 that copies the sender, time, ids
                        // and progress time.
                        List<List<ZGLMqttContentDataBean>> list = ZGLUtils.convertChatBean2MultiContentDataList(chat.content);
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            ZGLMqttChatBean zGLMqttChatBean = new ZGLMqttChatBean(chat.nickname, chat.time, chat.user_type, list.get(i), chat.id, chat.uuid, chat.progressTime, chat.roomId, chat.type);
                            ZGLMqttChatMulTypeBean mqttChatMulTypeBean = new ZGLMqttChatMulTypeBean(2, zGLMqttChatBean);

                            // Each row goes in at 0, so for groups A then B the list becomes [B,
                            // A, …]. B sits at position 0, drawn lowest, which keeps A above B on
                            // screen.
                            mMqttChatAdapter.getList().add(0, mqttChatMulTypeBean);

                            mMqttChatAdapter.notifyItemInserted(0);
                        }
                        if (mRecyclerView != null) {
                            // Messages without a uuid or from another user jump to the newest row
                            // only if the user was already there; otherwise the banner counter
                            // grows. The user's own message always scrolls down and clears the
                            // banner.
                            if (StringValidator.isEmpty(chat.uuid) || !chat.uuid.equals(ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid)) {
                                if (mIsRVBottom) {
                                    mRecyclerView.scrollToPosition(0);
                                } else {
                                    showMoreView();
                                }
                            } else {
                                mRecyclerView.smoothScrollToPosition(0);
                                dismissMoreView();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // The error is only printed; in Rx an error ends the subscription, so
                        // ticks stop until startTimer runs again.
                        throwable.printStackTrace();
                    }
                });

    }

    public void stopTimer() {
        // With no subscription this does nothing, so onDestroyView and startTimer can both call
        // it.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void initRecyclerView() {

        final ZGLLinearLayoutManagerWrapper layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout puts index 0 at the bottom, and stack-from-end anchors a short list to
        // the bottom as well.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mMqttChatAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mMqttChatAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only once scrolling stops. With mMoreCount 3, a first visible position
                // of 2 means the new rows are reached, so the banner is cleared. The bottom flag
                // is true only for position 0, or -1 when the list is empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition <= mMoreCount - 1) {
                        dismissMoreView();
                    }
                    mIsRVBottom = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0 ? false : true;
                }
            }
        });


    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {
        // Either gesture may have started the request, so both the refresh and load-more
        // indicators are stopped.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(int code, String error) {
        // Besides stopping the indicators, a failure is reported with a toast.
        AppUtils3.showToast(getContext(), R.string.zgl_chat_history_load_fail);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestNetOff() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void exeChat(Result2 event) {
        // Events that arrive before the view is created are dropped rather than queued.
        if (mRecyclerView == null) {
            return;
        }
        showNormalContent();
        // A row that is already built is shown immediately; anything else, such as the JSON
        // strings from setTime, waits in the queue for the timer.
        if (event.getData() instanceof ZGLMqttChatMulTypeBean) {
            mMqttChatAdapter.getList().add(0, (ZGLMqttChatMulTypeBean) event.getData());
            mMqttChatAdapter.notifyItemInserted(0);
            mRecyclerView.scrollToPosition(0);
        } else {
            eventList.add(event);
        }
    }

    @Override
    public void showChatHistoryMoreData(List<ZGLChatHistoryBean> list) {
        if (mMqttChatAdapter == null) {
            return;
        }

        // Rows from an older page are added at the end of the adapter, which the reversed layout
        // draws at the top. Stack-from-end is then on only while the list has 10 items or fewer.
        List<ZGLMqttChatMulTypeBean> zkfMqttChatBeen = ZGLUtils.processChatList(list, false);

        mMqttChatAdapter.addAllLast(zkfMqttChatBeen);

        if (mMqttChatAdapter.getItemCount() <= 10)
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).setStackFromEnd(true);
        else
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).setStackFromEnd(false);
    }

    @Override
    public void showChatHistoryRefreshData(List<ZGLChatHistoryBean> list) {

        // Refresh pages are converted with the flag set to true and appended, without changing
        // stack-from-end.
        List<ZGLMqttChatMulTypeBean> zkfMqttChatBeen = ZGLUtils.processChatList(list, true);
        if (mMqttChatAdapter != null)
            mMqttChatAdapter.addAllLast(zkfMqttChatBeen);
    }

    @Override
    public void showNoMore() {
        // Tells the refresh layout that load-more has no further pages.
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }


    public void setTime(long time, boolean isSeekTask) {
        // A repeated position exits before anything changes; mLastTime already equals it.
        if (mCurTime == time) {
            return;
        }
        // First entry: the list is cleared and refreshed, and 200 ms later 5 history items up to
        // the current position are requested, with 0 used for a non-positive position.
        if (mCurTime == -1) {
            mCurTime = time;
            ZGLLogUtils.eas(TAG, "setTime: 第一次进入 " + mCurTime);
            if (mMqttChatAdapter != null) {
                mMqttChatAdapter.clear();
            }
            doRefresh();

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mChatPresenter != null) {
                        mChatPresenter.getChatHistoryMoreData(null, mRoomCode, mCurTime > 0 ? mCurTime : 0, 5);
                    }
                }
            }, 200);
        } else {
            mCurTime = time;
            if (isSeekTask) {
                // Drops the pending first-entry request so it cannot add stale history after the
                // reset below.
                mHandler.removeCallbacksAndMessages(null);

                dismissMoreView();
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).setStackFromEnd(true);
                if (mMqttChatAdapter != null) {
                    mMqttChatAdapter.clear();
                }
                eventList.clear();

                if (mChatPresenter != null) {
                    mChatPresenter.getChatHistoryMoreData(null, mRoomCode, mCurTime, 5);
                }
                List<ZGLMqttChatBean> list = new ArrayList<>();
                if (!StringValidator.isEmpty(mSourceData)) {
                    for (ZGLMqttChatBean bean : mSourceData) {
                        // Only messages whose progressTime equals the current whole second are
                        // pushed. 7350 ms selects progressTime 7.
                        if (bean.progressTime == (mCurTime / 1000)) {
                            list.add(bean);
                        }
                    }
                }
                if (!StringValidator.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Type 16 events carry JSON strings, so exeChat queues them for the timer.
                        exeChat(new Result2<>(16, ZGLParseUtils.parseToJson(list.get(i))));
                    }
                }
            } else if (mCurTime / 1000 != mLastTime / 1000) {
                List<ZGLMqttChatBean> list = new ArrayList<>();
                if (!StringValidator.isEmpty(mSourceData)) {
                    for (ZGLMqttChatBean bean : mSourceData) {
                        if (bean.progressTime == (mCurTime / 1000)) {
                            list.add(bean);
                        }
                    }
                }
                if (!StringValidator.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        exeChat(new Result2<>(16, ZGLParseUtils.parseToJson(list.get(i))));
                    }
                }
            }

        }
        // Recorded on every path that passes the equality check, including the first entry and
        // seeks.
        mLastTime = mCurTime;
    }

    public void doRefresh() {
        try {
            if (mChatPresenter != null) {

                // Asks for history from id "0" in ascending order at the current position. An
                // exception stops the indicators and shows the empty view unless the error view is
                // already visible.
                mChatPresenter.getChatHistoryRefreshData("0", "asc", mRoomCode, mCurTime);
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
            if (mContainerError != null && mContainerError.getVisibility() != View.VISIBLE) {
                showEmptyView();
            }
        }
    }

    public void doMore() {
        try {
            String id = "0";
            long progressTime = mCurTime;
            if (mMqttChatAdapter.getList() != null && mMqttChatAdapter.getList().size() != 0) {
                // The last adapter item is the oldest row, drawn at the top; its id and its
                // progressTime converted to milliseconds anchor the next page of 20. Example: 125
                // becomes 125000. An empty list falls back to id "0" and mCurTime.
                id = ((ZGLMqttChatBean) mMqttChatAdapter.getList().get(mMqttChatAdapter.getItemCount() - 1).object).id;
                progressTime = ((ZGLMqttChatBean) mMqttChatAdapter.getList().get(mMqttChatAdapter.getItemCount() - 1).object).progressTime * 1000L;
            }
            if (mChatPresenter != null) {
                mChatPresenter.getChatHistoryMoreData(id, mRoomCode, progressTime, 20);
            }
        } catch (Exception e) {
            // A failure here, such as a row whose object is not a ZGLMqttChatBean, only stops the
            // indicators.
            ZGLLogUtils.eas(TAG, e.toString());
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter, releases the image wrapper, and stops the timer so ticks no
        // longer touch the destroyed views.
        if (mChatPresenter != null) {
            mChatPresenter.detachView();
        }
        if (mMqttChatAdapter != null && mMqttChatAdapter.getChatImageViewWrapper() != null) {
            mMqttChatAdapter.getChatImageViewWrapper().onDestroy();
        }
        stopTimer();
    }


    /**
     * Exactly one of the empty container, error container and list is left visible; each of the
     * three state methods sets all three views.
     */
    @Override
    public void showEmptyView() {
        if (mContainerEmpty != null) {
            mContainerEmpty.setVisibility(View.VISIBLE);
        }

        if (mContainerError != null) {
            mContainerError.setVisibility(View.GONE);
        }

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.GONE);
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

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNormalContent() {
        if (mContainerEmpty != null) {
            mContainerEmpty.setVisibility(View.GONE);
        }

        if (mContainerError != null) {
            mContainerError.setVisibility(View.GONE);
        }

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setTeacherOnly(boolean isTeacherOnly) {
        // Requires init to have run, since the adapter is created there.
        mMqttChatAdapter.setTeacherOnly(isTeacherOnly);
    }

    @Override
    public void showSourceData(List<ZGLMqttChatBean> chatMsgs) {
        // Keeps the full list for setTime, empties the pending queue, and posts every message at
        // progress second 0 as a type 16 event on the event bus.
        mSourceData = chatMsgs;

        List<ZGLMqttChatBean> list = new ArrayList<>();
        if (!StringValidator.isEmpty(mSourceData)) {
            for (ZGLMqttChatBean bean : mSourceData) {
                if (bean.progressTime == 0) {
                    list.add(bean);
                }
            }
        }
        eventList.clear();
        if (!StringValidator.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                EventBus2.post(new Result2<>(16, ZGLParseUtils.parseToJson(list.get(i))));
            }
        }
    }

    public OnChatLoadFailedListener mChatLoadFailedListener;

    public void setOnChatLoadFailedListener(OnChatLoadFailedListener chatLoadFailedListener) {
        mChatLoadFailedListener = chatLoadFailedListener;
    }

    public interface OnChatLoadFailedListener {
        void onFailed();
    }

    /**
     * The listener ignores messages; the handler is used only for postDelayed and
     * removeCallbacksAndMessages in setTime.
     */
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {

        }
    };
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    private void dismissMoreView() {
        if (mTvMore != null) {
            mTvMore.setVisibility(View.GONE);
        }

        // Clearing the counter and setting the bottom flag makes the next incoming message scroll
        // down instead of raising the banner.
        mMoreCount = 0;
        mIsRVBottom = true;
    }

    private void showMoreView() {
        mTvMore.setVisibility(View.VISIBLE);

        // The counter grows by one per call, and the text shows the running total, for example
        // "3条新消息".
        ++mMoreCount;
        mTvMore.setText(String.format("%d条新消息", mMoreCount));
    }
}
