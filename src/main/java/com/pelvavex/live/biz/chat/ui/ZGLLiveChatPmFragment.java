/*
 * Shows a private-message conversation with one peer, mToId, in a reversed RecyclerView where
 * adapter position 0 is the newest message, drawn at the bottom. History comes in through
 * doRefresh and getChatPmHistory and is appended at the end of the list. Live messages arrive as
 * EventBus Result2 code 119, are filtered to the self and peer pair, are checked for duplicates
 * through hasContains, and are inserted at index 0. Sending goes through the inflated ZGLInputView
 * listener, which posts the message and inserts local copies at index 0. Code 119 messages are
 * dropped until setToId stores a peer id, and read receipts go out through postChatPmRead.
 */
package com.pelvavex.live.biz.chat.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.bean.ZGLPmPostBean;
import com.pelvavex.live.bean.ZGLPostResultBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFixedList;
import com.pelvavex.live.view.ZGLInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.StringValidator;

/**
 * 聊天互动界面
 */

public class ZGLLiveChatPmFragment extends BaseFragment {

    /**
     * Log tag passed to every ZGLLogUtils.eas call in this class.
     */
    public static final String TAG = ZGLLiveChatPmFragment.class.getSimpleName();
    public RelativeLayout mContainerList;
    public TextView mTvMore;
    public TextView mTvAt;
    public KPSwitchRootLinearLayout mRoot;
    public RecyclerView mRecyclerView;
    public RelativeLayout mRlRoot;
    /**
     * Paging cursor for getChatPmHistory: "0" on a full refresh, otherwise the id of the last,
     * oldest list item. An empty value stops doRefresh before any request.
     */
    public String mLastId = "0";
    /**
     * Ids of messages already shown, checked and filled only by hasContains, for both live and
     * sent messages; constructed with 20.
     */
    public ZGLFixedList<String> mFixedList = new ZGLFixedList<>(20);
    /**
     * Set true by setScLand and setLand and never reset here. While true, showNormalContent leaves
     * the input view hidden, and a tap on the list posts code 108.
     */
    public boolean mIsLand;
    /**
     * Count of live messages that arrived while the list was scrolled away from the bottom; shown
     * in mTvMore and reset to 0 by dismissMoreView.
     */
    public int mMoreCount;
    /**
     * True when the first visible position is 0, meaning the newest item is at the bottom edge. It
     * decides whether a live message auto-scrolls or bumps the new-message badge.
     */
    public boolean mIsRVBottom = true;
    public SmartRefreshLayout mSmartRefreshLayout;
    public ZGLMqttChatTypeAdapter mMqttChatAdapter;
    /**
     * Peer id used to filter live messages, to request history, to send read receipts and to
     * address sent messages.
     */
    public String mToId;
    public ZGLInputView mInputView;
    public boolean mIsPm;
    /**
     * Stored by setOnInputViewSendClickListener, which also passes it to mInputView. mInputView
     * already received the fragment's own sending listener in inflateInputView.
     */
    public OnInputViewSendClickListener mOnInputViewSendClickListener;

    /**
     * Callback for the input view's send action, receiving the content parts of the message.
     */
    public interface OnInputViewSendClickListener {
        void onSend(List<ZGLMqttContentDataBean> content);
    }

    public static ZGLLiveChatPmFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Arguments are attached only when non-null; the no-argument overload passes null, so that
     * fragment has no arguments.
     */
    public static ZGLLiveChatPmFragment newInstance(Bundle args) {
        ZGLLiveChatPmFragment fragment = new ZGLLiveChatPmFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_live_chat_pm;
    }

    @Override
    public View isNeedEmpty() {
        return mContainerList;
    }

    public ZGLInputView getInputView() {
        return mInputView;
    }

    /**
     * Detaches the given view from its current parent and appends it as mRoot's last child after
     * setPm. The last-child check compares against mInputView, not the argument. A view with no
     * parent, or a null view, is left untouched.
     */
    public void backInputView(ZGLInputView inputview) {
        if (inputview != null) {
            if (inputview.getParent() != null) {
                ((ViewGroup) inputview.getParent()).removeView(inputview);
                if (mRoot.getChildAt(mRoot.getChildCount() - 1) != mInputView) {
                    inputview.setPm();
                    mRoot.addView(inputview);
                }
            }
        }
    }


    /**
     * Binds views, wires the click handlers, builds the list and inflates the input view. The
     * adapter is created here, so setToId and the event handler need init to have run first.
     */
    @Override
    public void init(View rootView) {
        mRoot = rootView.findViewById(R.id.root);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRlRoot = rootView.findViewById(R.id.rl_rv);
        mTvMore = rootView.findViewById(R.id.tv_more);
        mTvAt = rootView.findViewById(R.id.tv_at);
        mContainerList = rootView.findViewById(R.id.container_list);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        // Clears the new-message badge and scrolls to position 0, the newest message.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreView();
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // Scrans positions below the first visible one, i.e. newer items off-screen at the bottom,
        // for an '@' part naming the current user. The loop keeps descending after a hit, so the
        // smallest matching index wins. Example: first visible 5 with mentions at 3 and 1 gives
        // position 1. Index 0 is never tested and is also the fallback.
        mTvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAtView();
                int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int position = 0;
                for (int i = firstVisibleItemPosition - 1; i > 0; i--) {
                    ZGLMqttChatMulTypeBean listBean = mMqttChatAdapter.getList().get(i);
                    if (1 == listBean.type) {
                        ZGLMqttChatBean realContent = (ZGLMqttChatBean) listBean.object;
                        List<ZGLMqttContentDataBean> content = realContent.content;
                        for (ZGLMqttContentDataBean dataBean : content) {
                            if (!"@".equals(dataBean.type)) {
                                continue;
                            }
                            String data = dataBean.data;
                            // Takes the text after the last comma as the user id, e.g. "name,abc"
                            // gives "abc". With no comma, lastIndexOf returns -1 and the whole
                            // string is used.
                            String realData = data.substring(data.lastIndexOf(",") + 1);
                            if (ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid.equals(realData)) {
                                position = i;
                                break;
                            }
                        }
                    }
                }
                mRecyclerView.smoothScrollToPosition(position);
            }
        });
        mRlRoot.setBackgroundColor(ZGLConstants.THEME.chatBgColor);
        // A tap on the list container posts codes 41 and 108. onEventBus below handles 41 by
        // hiding the panel and keyboard.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.post(new Result2(41));
                EventBus2.post(new Result2(108));
            }
        });
        initRecyclerView();
        // Only pull-down is enabled: onRefresh calls doRefresh(false), which pages older history
        // using the oldest item's id.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });
        // A ViewStub can be inflated only once, so this must run a single time per view hierarchy.
        inflateInputView(rootView, null);
    }

    private void dismissMoreView() {
        mTvMore.setVisibility(View.GONE);
        // Resetting the count makes the next badge start again at 1.
        mMoreCount = 0;
    }

    private void dismissAtView() {
        mTvAt.setVisibility(View.GONE);
    }

    /**
     * Reverse layout with stackFromEnd draws adapter position 0 at the bottom. Inserting at index
     * 0 therefore adds a message at the bottom, and addAllLast places older history above.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mMqttChatAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mMqttChatAdapter);
        mMqttChatAdapter.setTypeInfo(true, false);
        // Records the down point and hides the panel and keyboard on any move. On up, a movement
        // of at most 5 px on both axes counts as a tap and posts 108 in landscape. Example: down
        // at (100,200) and up at (103,198) is a tap; up at (100,210) is not. Returning false lets
        // the RecyclerView keep handling the touch for scrolling.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollX = event.getX();
                        scrollY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mInputView != null) {
                            mInputView.hidePanelAndKeyboard();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (v.getId() != 0) {
                            if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                                if (mIsLand) {
                                    EventBus2.post(new Result2(108));
                                }
                            }

                        }
                        break;
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //检查是否到达底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // The unseen messages sit at positions 0 to mMoreCount-1. Once the first
                    // visible position falls in that range, the badges are cleared. Example: with
                    // 3 new messages and first visible 2, both badges hide.
                    if (firstVisibleItemPosition <= mMoreCount - 1) {
                        dismissMoreView();
                        dismissAtView();
                    }
                    // Position 0 counts as the bottom; NO_POSITION (-1) on an empty list also
                    // counts as the bottom.
                    mIsRVBottom = !(((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Touch-down coordinates kept between events by the touch listener to detect taps.
     */
    public float scrollX;
    public float scrollY;

    @Override
    public void initEmptyResource() {
        // Starts in the empty state with the private-message empty text until data arrives.
        setEmptyRes(getResources().getString(R.string.zgl_chat_pm_detail_empty), 0);
        showEmptyView();
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void onInvisible() {
        // Hides the panel and keyboard whenever the fragment becomes invisible.
        if (mInputView != null) {
            mInputView.hidePanelAndKeyboard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        // String.valueOf turns a null payload into the text "null" rather than throwing.
        String data = String.valueOf(event.getData());
        switch (event.getCode()) {
            case 41:
                if (mInputView != null) {
                    mInputView.hidePanelAndKeyboard();
                }
                break;
            case 119:
                // Runs before any filtering, so a code 119 event for another peer, or one that
                // fails to parse, still switches the screen out of the empty state.
                showNormalContent();
                ZGLMqttPmBean mqttPmBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttPmBean.class);
                if (mqttPmBean == null) {
                    return;
                }
                if (StringValidator.isEmpty((Object) mToId)) {
                    return;
                }
                // Accepts only messages from the peer to self or from self to the peer; && binds
                // tighter than ||, so each pair of conditions is checked together.
                if (mToId.equals(mqttPmBean.msg_from)
                        && ZGLUtils.isSelf(getActivity(), mqttPmBean.msg_to)
                        || mToId.equals(mqttPmBean.msg_to)
                        && ZGLUtils.isSelf(getActivity(), mqttPmBean.msg_from)) {
                    // hasContains records the id on its first call, so the first arrival passes
                    // and any repeat with the same id is dropped here.
                    if (hasContains(String.valueOf(mqttPmBean.id))) {
                        return;
                    }
                    List<List<ZGLMqttContentDataBean>> list = ZGLUtils.convertChatBean2MultiContentDataList(mqttPmBean.content);
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZGLMqttChatBean chatBean = new ZGLMqttChatBean(mqttPmBean.msg_from_name,
                                mqttPmBean.send_time,
                                mqttPmBean.msg_from_role,
                                list.get(i),
                                String.valueOf(mqttPmBean.id),
                                mqttPmBean.msg_from,
                                mqttPmBean.room_num,
                                "");
                        ZGLMqttChatMulTypeBean chatMulTypeBean = new ZGLMqttChatMulTypeBean(1, chatBean);
                        mMqttChatAdapter.getList().add(0, chatMulTypeBean);
                        mMqttChatAdapter.notifyDataSetChanged();
                        // The finally block ends this loop after the first '@' part, so only that
                        // part is checked on each line. A match with the current user's uuid shows
                        // the at badge after a delay.
                        for (ZGLMqttContentDataBean contentDataBean : list.get(i)) {
                            if (!"@".equals(contentDataBean.type)) {
                                continue;
                            }
                            try {
                                String data1 = contentDataBean.data;
                                String realData = data1.substring(data1.lastIndexOf(",") + 1);
                                ZGLLogUtils.eas(TAG, "uid: " + realData + ", selfId: " + ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid);
                                if (StringValidator.isEmpty((Object) realData)) {
                                    break;
                                }
                                if (realData.equals(ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid)) {
                                    showAtView();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                break;
                            }
                        }
                    }
                    // Own messages always scroll to the newest item and clear both badges. Other
                    // messages scroll only when the list is already at the bottom; otherwise they
                    // raise the new-message count.
                    if (mRecyclerView != null) {
                        if (!StringValidator.isEmpty((Object) mqttPmBean.msg_from)
                                && mqttPmBean.msg_from.equals(ZGLUtils.getSelfId(getActivity()))) {
                            mRecyclerView.smoothScrollToPosition(0);
                            dismissMoreView();
                            dismissAtView();
                        } else {
                            if (mIsRVBottom) {
                                mRecyclerView.smoothScrollToPosition(0);
                            } else {
                                showMoreView();
                            }
                        }
                    }
                    // The cast throws if the parent is another fragment type, and the catch
                    // absorbs that. The tip is shown unless the parent's current tab index equals
                    // the adapter count minus 4.
                    try {
                        ZGLPlayerPortraitFragment fragment = (ZGLPlayerPortraitFragment) getParentFragment();
                        if (fragment != null
                                && fragment.getCurrentTabPosition() != fragment.mVpAdapter.getCount() - 4) {
                            fragment.showTipViewChatPm();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A read receipt for this message is sent only while
                    // ZGLConstants.PM_VIEW_VISIBLE is set; its response is ignored.
                    if (ZGLConstants.PM_VIEW_VISIBLE) {
                        ZGLRetrofitManager.getInstance(getContext()).postChatPmRead(mToId, String.valueOf(mqttPmBean.id))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriber<Object>(getActivity()) {
                                    @Override
                                    public void onResponse(Object o) {
                                    }

                                    @Override
                                    public boolean onError(int code, String msg) {
                                        return true;
                                    }
                                });
                    }
                }
                break;
            case 123:
                // Forces a full reload: the cursor resets to "0" and the adapter is cleared.
                doRefresh(true);
                break;
            case 10000:
                // Both input codes act only while this fragment's user-visible hint is set. Code
                // 10000 also requires PM_VIEW_VISIBLE, and its payload text is added to the edit
                // text as an emotion.
                if (getUserVisibleHint()) {
                    if (mInputView != null && ZGLConstants.PM_VIEW_VISIBLE) {
                        mInputView.addEmotion2EditText(data);
                    }
                }
                break;
            case 10001:
                if (getUserVisibleHint()) {
                    if (mInputView != null) {
                        mInputView.delEditTextContent();
                    }
                }
                break;
        }
    }

    private void showMoreView() {
        mTvMore.setVisibility(View.VISIBLE);
        // Pre-increment makes the first message show 1; three messages while scrolled up give
        // "3条新消息".
        mTvMore.setText(String.format("%d条新消息", ++mMoreCount));
    }

    private void showAtView() {
        // new Handler() binds to the calling thread's looper, which is the main thread here
        // because the event handler runs on MAIN.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvAt.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * With isRefresh true, the cursor resets and the list clears; with false, the cursor becomes
     * the oldest item's id so the request pages further back. When offline, the spinners stop and
     * the no-network view shows, and tapping it retries with the same flag.
     */
    private void doRefresh(final boolean isRefresh) {
        ZGLLogUtils.eas(TAG, "doRefresh");
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
            showNoNetView();
            setErrorClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doRefresh(isRefresh);
                }
            });
            return;
        }
        if (isRefresh) {
            mLastId = "0";
            mMqttChatAdapter.clear();
        } else {
            // An empty list keeps the current mLastId, initially "0".
            if (mMqttChatAdapter.getList() == null || mMqttChatAdapter.getList().size() == 0) {
            } else {
                // Assumes the last item's object is a ZGLMqttChatBean; another type there would
                // throw a ClassCastException.
                mLastId = String.valueOf((((ZGLMqttChatBean) mMqttChatAdapter.getList().get(mMqttChatAdapter.getList().size() - 1).object)).id);
            }
        }
        // An empty cursor ends both spinners without sending a request.
        if (StringValidator.isEmpty((Object) mLastId)) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
            return;
        }
        ZGLRetrofitManager.getInstance(getContext()).getChatPmHistory(mToId, mLastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLMqttPmBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLMqttPmBean> pmBeanList) {
                        // An empty response shows the empty view only on a full refresh; paging
                        // with no older messages leaves the list as it is.
                        if (pmBeanList == null || StringValidator.isEmpty(pmBeanList)) {
                            if (isRefresh) {
                                showEmptyView();
                            }
                            return;
                        } else {
                            showNormalContent();
                        }
                        // Appended at the end of the list, i.e. above the current items on screen.
                        // The read receipt then uses the id of the response's first element, and
                        // code 121 with mToId is posted once it succeeds.
                        List<ZGLMqttChatMulTypeBean> list = ZGLUtils.processChatPmList(pmBeanList, true);
                        mMqttChatAdapter.addAllLast(list);
                        ZGLRetrofitManager.getInstance(getContext()).postChatPmRead(mToId, String.valueOf(pmBeanList.get(0).id))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriber<Object>(getActivity()) {
                                    @Override
                                    public void onResponse(Object o) {
                                        EventBus2.post(new Result2(121, mToId));
                                    }

                                    @Override
                                    public boolean onError(int code, String msg) {
                                        return true;
                                    }
                                });
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        // Stops both spinners after the history request completes.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Returns true when a non-empty id was already recorded; otherwise it records the id and
     * returns false. An empty id never counts as seen but is still added. Example: "42" first
     * returns false and is stored, and a second "42" returns true. The lock is the class object,
     * shared by every instance.
     */
    private boolean hasContains(String msgId) {
        synchronized (ZGLLiveChatPmFragment.class) {
            ZGLLogUtils.eas(TAG, "hasContains msgId: " + msgId + ", FixedList: " + mFixedList.size());
            if (!StringValidator.isEmpty((Object) msgId) && mFixedList.contains(msgId)) {
                ZGLLogUtils.eas(TAG, "hasContains true");
                return true;
            }
            ZGLLogUtils.eas(TAG, "hasContains false");
            mFixedList.add(msgId);
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // mInputView is set in init, so this relies on init having run.
        return mInputView.onBackPressed();
    }

    private void doMore() {

    }

    private void inflateInputView(View rootView, ZGLTurnBean.TurnPushDataBean turnPushDataBean) {
        ViewStub viewStub_inputview = rootView.findViewById(R.id.viewstub_inputview);
        View inflate = viewStub_inputview.inflate();
        mInputView = inflate.findViewById(R.id.input_view_chat);
        // Configures the input view for chat sending and installs the fragment's own send path,
        // which posts to mToId.
        mInputView.setSendType(ZGLEnumInputType.CHAT);
        mInputView.setTAG("chat_pm");
        mInputView.setOnInputViewSendClickListener(new OnInputViewSendClickListener() {
            @Override
            public void onSend(final List<ZGLMqttContentDataBean> content) {
                ZGLPmPostBean pmPostBean = new ZGLPmPostBean(mToId, content);
                ZGLRetrofitManager.getInstance(getContext()).postChatPmMsg(pmPostBean)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ZGLProgressSubscriber<ZGLPostResultBean>(getContext()) {
                            @Override
                            public boolean onError(int code, String msg) {
                                return super.onError(code, msg);
                            }

                            @Override
                            public void onResponse(ZGLPostResultBean postResultBean) {
                                // The returned id goes through hasContains. If the live echo of
                                // this message already arrived through code 119, the id is known
                                // and the local insert is skipped. Otherwise the id is recorded,
                                // so a later echo is dropped in onEventBus.
                                if (postResultBean != null) {
                                    String msgId = postResultBean.getMsgId();
                                    if (hasContains(msgId)) {
                                        return;
                                    }
                                }
                                // Posts code 121 with no data, unlike the read-receipt paths that
                                // attach mToId.
                                EventBus2.post(new Result2(121));
                                showNormalContent();
                                List<String> list = new ArrayList<>();
                                List<List<ZGLMqttContentDataBean>> lines = ZGLUtils.convertChatBean2MultiContentDataList(content);
                                if (lines == null || lines.size() == 0) {
                                    return;
                                } else {
                                    ZGLUserBean userBean = ZGLUserInfoHelper.getInstance().getUserInfo(getActivity());
                                    // When both values are non-zero, the timestamp estimates
                                    // server time as SERVER_TIME + elapsedRealtime -
                                    // BOOT_TIME_PRE. Example: 1,000,000 + 65,000 - 5,000 gives
                                    // 1,060,000 ms, which is 60 s after the server time was
                                    // captured. Otherwise the device clock is used. The format
                                    // uses the default time zone.
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String format;
                                    if (ZGLConstants.SERVER_TIME != 0 && ZGLConstants.BOOT_TIME_PRE != 0) {
                                        Date date = new Date(ZGLConstants.SERVER_TIME + SystemClock.elapsedRealtime() - ZGLConstants.BOOT_TIME_PRE);
                                        format = df.format(date);
                                    } else {
                                        format = df.format(new Date());
                                    }
                                    int s = lines.size();
                                    for (int i = 0; i < s; i++) {
                                        // Local copies use the current user's name and uuid, the
                                        // literal role "student" and the current room number. As
                                        // with live messages, each line is inserted at index 0 in
                                        // order.
                                        ZGLMqttChatBean chatBean = new ZGLMqttChatBean(userBean.userName, format, "student", lines.get(i), "", userBean.uuid, 0L, ZGLConstants.sCurRoomNum, "");
                                        ZGLMqttChatMulTypeBean chatMulTypeBean = new ZGLMqttChatMulTypeBean(1, chatBean);
                                        mMqttChatAdapter.getList().add(0, chatMulTypeBean);
                                        mMqttChatAdapter.notifyDataSetChanged();
                                    }
                                    // After sending, the view jumps to the newest item and both
                                    // badges are cleared, as for own live messages.
                                    mRecyclerView.smoothScrollToPosition(0);
                                    dismissMoreView();
                                    dismissAtView();
                                }
                            }
                        });
            }
        });
    }

    public void setScLand() {
        mIsLand = true;
        mRlRoot.setPadding(0, 0, 0, 0);
        mRlRoot.setBackgroundResource(R.drawable.zgl_bg_land_chat_sc);
        mMqttChatAdapter.setLand(true);
        // Hides the input view; because mIsLand is now true, showNormalContent will not show it
        // again.
        mInputView.setVisibility(View.GONE);
    }

    public void setLand() {
        mIsLand = true;
        mRlRoot.setPadding(0, 0, 0, 0);
        // Switches the adapter to landscape mode and clears the background, but leaves the input
        // view's visibility unchanged.
        mMqttChatAdapter.setLand(true);
        mRlRoot.setBackground(null);
    }

    public void setPm() {
        // Gives the list a white background and switches the input view to its pm mode.
        mIsPm = true;
        mRlRoot.setPadding(0, 0, 0, 0);
        mRlRoot.setBackgroundColor(getResources().getColor(android.R.color.white));
        mInputView.setPm();
    }

    public void setToId(String toId) {
        // For the same peer with a non-empty list, this only sends a read receipt for the newest
        // item at index 0 and posts 121 on success. The same peer with an empty list does nothing.
        // A different peer, or the first call, stores the id and reloads from "0".
        if (!StringValidator.isEmpty((Object) mToId)
                &&
                mToId.equals(toId)) {
            if (!StringValidator.isEmpty(mMqttChatAdapter.getList())) {
                ZGLRetrofitManager.getInstance(getContext()).postChatPmRead(mToId, (((ZGLMqttChatBean) mMqttChatAdapter.getList().get(0).object)).id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ZGLProgressSubscriber<Object>(getActivity()) {
                            @Override
                            public void onResponse(Object o) {
                                EventBus2.post(new Result2(121, mToId));
                            }

                            @Override
                            public boolean onError(int code, String msg) {
                                return true;
                            }
                        });
            }
        } else {
            mToId = toId;
            doRefresh(true);
        }
    }

    public void setOnInputViewSendClickListener(OnInputViewSendClickListener onInputViewSendClickListener) {
        this.mOnInputViewSendClickListener = onInputViewSendClickListener;
        // Passes the listener to mInputView, which already received the fragment's own sending
        // listener in inflateInputView.
        mInputView.setOnInputViewSendClickListener(onInputViewSendClickListener);
    }

    @Override
    public void showNormalContent() {
        // Shows the refresh layout, and also the input view unless the fragment is in landscape.
        super.showNormalContent();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            if (!mIsLand) {
                mInputView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the list and hides both the refresh layout and the input view, leaving only the
     * public-chat empty text.
     */
    public void showEmptyViewPublic() {
        setEmptyRes(R.string.zgl_chat_public_empty, 0);
        showEmptyView();
        mMqttChatAdapter.clear();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(View.GONE);
        }
        if (mInputView != null) {
            mInputView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the input view and the adapter's image-view wrapper after the view is torn
        // down; each is checked for null first.
        super.onDestroyView();
        if (mInputView != null) {
            mInputView.onDestroy();
        }
        if (mMqttChatAdapter != null && mMqttChatAdapter.getChatImageViewWrapper() != null) {
            mMqttChatAdapter.getChatImageViewWrapper().onDestroy();
        }
    }
}
