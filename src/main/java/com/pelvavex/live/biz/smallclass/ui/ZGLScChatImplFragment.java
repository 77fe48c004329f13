/*
 * Runs the chat list and text input of a small-class live room. It loads history through a chat
 * presenter, shows live messages and ban changes that arrive as Result2 event-bus events, and can
 * move a shared input view into its own panel. The RecyclerView uses a reversed layout, so list
 * index 0 is the newest message, drawn at the bottom, and history pages are appended to the end of
 * the list, which shows at the top. init binds the views, attaches both presenters and sends the
 * room, user and ban-time requests. Their results are posted back as ban events with codes 27, 26
 * and 32, which onEventBus then handles. The new-message banner state (mMoreCount, mIsRVBottom) is
 * shared between the event handler and the scroll listener.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLBannedTimeBean;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttBanAllBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalBean;
import com.pelvavex.live.bean.ZGLMqttBanOneBean;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLUserLiveBean;
import com.pelvavex.live.biz.chat.ZGLChatContract;
import com.pelvavex.live.biz.chat.ZGLChatPresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * 聊天室
 */

public class ZGLScChatImplFragment extends BaseFragment implements ZGLChatContract.View, ZGLLiveContract.View {

    /**
     * Log tag used by the doRefresh error path and by onInvisible.
     */
    public static final String TAG = ZGLScChatImplFragment.class.getSimpleName();

    public interface OnDetailViewClickListener {
        void onBack();
    }

    public static final String INTENT_TYPE = "type";

    public static final int TYPE_PUBLIC = 1;

    public static final int TYPE_PRIVATE = 2;

    /**
     * Chat-history presenter; created and attached in init, detached in onDestroyView.
     */
    public ZGLChatPresenterImpl mChatPresenter;
    public RecyclerView mRecyclerView;
    public ZGLMqttChatTypeAdapter mMqttChatAdapter;
    public ZGLInputView mInputView;
    public TextView mTvMore;
    /**
     * Number of new messages that arrived while the list was scrolled away from the newest item;
     * it drives the banner text and is reset to zero by dismissMoreView.
     */
    public int mMoreCount;
    /**
     * True when the first visible position is 0 or lower, so the newest item is on screen; updated
     * by the scroll listener when scrolling stops and read when a message arrives, to choose
     * between auto-scrolling and the banner.
     */
    public boolean mIsRVBottom = true;

    public ZGLChatPmDetailView.OnDetailViewClickListener mOnDetailViewClickListener;
    public RelativeLayout mContainerList;
    public SwipeRefreshLayout mSmartRefreshLayout;
    public LinearLayout mContainerPanel; //InputView切换时的父布局
    /**
     * Live presenter, used in this class only to request the student's state during init.
     */
    public ZGLLivePresenterImpl mLivePresenter;

    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }

    public OnEmptyViewClickListener mOnEmptyViewClickListener;

    /**
     * 获取实例
     *
     * @return 获取实例
     */
    public static ZGLScChatImplFragment newInstance() {
        return newInstance(null);
    }

    /**
     * 获取实例
     *
     * @param args
     * @return
     */
    public static ZGLScChatImplFragment newInstance(Bundle args) {
        // Arguments are set only when non-null, so newInstance() leaves getArguments() returning
        // null.
        ZGLScChatImplFragment fragment = new ZGLScChatImplFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * Handles Result2 events on the main thread by event code. The payload is turned into a string
     * once, so the ban and emotion cases can parse or pass it as text, while case 16 also checks
     * the raw object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        String data = event.getData() == null ? null : String.valueOf(event.getData());
        switch (event.getCode()) {
            case 27://禁言所有学生
                // An empty payload is treated as a full ban; init posts code 27 this way after the
                // room-info request. Otherwise the parsed bean decides, and a payload that does
                // not parse leaves the state unchanged.
                if (StringValidator.isEmpty((Object) data)) {
                    mInputView.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                } else {
                    ZGLMqttBanAllBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttBanAllBean.class);
                    if (bean != null) {
                        mInputView.setBannedType(ZGLEnumBannedType.CHAT_ALL, bean.isBanned());
                    }
                }
                break;
            case 26://禁言一个学生
                // An empty payload bans this user outright; init posts it this way when speaking
                // is disabled. With a payload, CHAT_ONE is set only when the uuid is this user's
                // and the bean says banned; any other uuid, or an unban, clears it. Example: a ban
                // carrying another student's uuid sets CHAT_ONE to false here. A missing uuid
                // changes nothing.
                if (StringValidator.isEmpty((Object) data)) {
                    mInputView.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                } else {
                    ZGLMqttBanOneBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttBanOneBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.uuid)) {
                        boolean banned = ZGLUtils.isSelf(getActivity(), bean.uuid);
                        if (banned && bean.isBanned()) {
                            mInputView.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                        } else {
                            mInputView.setBannedType(ZGLEnumBannedType.CHAT_ONE, false);
                        }
                    }
                }
                break;
            case 32://时间段禁言
                // The payload is the JSON form of ZGLMqttBanIntervalBean, whose banned_time is
                // passed on to the input view.
                ZGLMqttBanIntervalBean banIntervalBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttBanIntervalBean.class);
                mInputView.setInterval(banIntervalBean.banned_time);
                break;
            case 10000://表情
                // Emotion insert and text delete act only while this fragment is visible to the
                // user and its input view exists, so hidden chat pages ignore these events.
                if (getUserVisibleHint() && mInputView != null) {
                    mInputView.addEmotion2EditText(data);
                }
                break;
            case 10001://删除输入内容
                if (getUserVisibleHint() && mInputView != null) {
                    mInputView.delEditTextContent();
                }
                break;
            case 16://聊天列表
                // Events that arrive before init has bound the list are dropped.
                if (mRecyclerView == null) {
                    return;
                }
                showNormalContent();
                // An already-built item is inserted as-is at index 0, which the reversed layout
                // draws at the bottom, and the list always scrolls to it.
                if (event.getData() instanceof ZGLMqttChatMulTypeBean) {
                    mMqttChatAdapter.getList().add(0, (ZGLMqttChatMulTypeBean) event.getData());
                    mMqttChatAdapter.notifyItemInserted(0);
                    mRecyclerView.smoothScrollToPosition(0);
                    return;
                }

                // A JSON message is split by convertChatBean2MultiContentDataList into content
                // groups, and each group becomes its own type-1 item with an empty id. Every item
                // is inserted at 0, so the last group ends at the bottom: groups A, B, C give the
                // list order C, B, A followed by the older items.
                ZGLMqttChatBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttChatBean.class);
                if (bean == null) {
                    return;
                }
                List<List<ZGLMqttContentDataBean>> lastTypeData = ZGLUtils
                        .convertChatBean2MultiContentDataList(bean.content);
                if (lastTypeData == null || lastTypeData.size() == 0) {
                    return;
                }
                for (int i = 0; i < lastTypeData.size(); i++) {
                    ZGLMqttChatBean chatBean = new ZGLMqttChatBean(bean.nickname, bean.time, bean.user_type,
                            lastTypeData.get(i),
                            "", bean.uuid, bean.roomId, bean.type);
                    ZGLMqttChatMulTypeBean chatMulTypeBean = new ZGLMqttChatMulTypeBean(
                            1, chatBean);
                    mMqttChatAdapter.getList().add(0, chatMulTypeBean);
                    mMqttChatAdapter.notifyItemInserted(0);
                }
                if (mRecyclerView != null) {
                    // This user's own messages always scroll into view and clear the banner. Other
                    // users' messages scroll into view only when the list was already at the
                    // newest item; otherwise the banner count goes up by one.
                    if (!StringValidator.isEmpty((Object) bean.uuid) && bean.uuid.equals(
                            ZGLUserInfoHelper.getInstance()
                                    .getUserInfo(getContext()).uuid)) {
                        mRecyclerView.smoothScrollToPosition(0);
                        dismissMoreView();
                    } else if (mIsRVBottom) {

                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        showMoreView();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_sc_chat_impl;
    }

    @Override
    public void init(View parentView) {
        mRecyclerView = parentView.findViewById(R.id.recycler_view);
        mInputView = parentView.findViewById(R.id.input_view_chat);
        mTvMore = parentView.findViewById(R.id.tv_more);
        mContainerList =  parentView.findViewById(R.id.container_list);
        mSmartRefreshLayout =  parentView.findViewById(R.id.smart_refresh);
        mContainerPanel =  parentView.findViewById(R.id.container_panel);
        // Tapping the banner clears it and jumps to the newest message at index 0.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreView();
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        // The adapter is created here, before doRefresh or the event handler can use it.
        initRecyclerView();
        mChatPresenter = new ZGLChatPresenterImpl(getActivity());
        // Both presenters are attached before any request is made.
        mChatPresenter.attachView(this);

        mLivePresenter = new ZGLLivePresenterImpl(getActivity());
        mLivePresenter.attachView(this);

        // Without user info the activity is finished and init returns early. In that case the
        // refresh listener, the first history load and the ban-state requests below are never set
        // up.
        if (ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()) == null) {
            AppUtils3.showToast(getActivity(), "用户信息失效，请重试");
            Objects.requireNonNull(getActivity()).finish();
            return;
        } else {
            mLivePresenter.getStuState(ZGLUtils.getSelfId(getActivity()), false);
        }

        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();

            }
        });

        mChatPresenter.getBanInterval();
        // The first history page is loaded 200 ms after init through a Handler, not inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doRefresh();
            }
        }, 200);

        mInputView.setSendType(ZGLEnumInputType.CHAT);
        mInputView.setSmallClass();

        mInputView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the text box gains focus, a Result2 with code 74 is posted to other
                // event-bus subscribers.
                if (hasFocus) {//输入框获取焦点的时候
                    ZGLSmallClassChatFragment parentFragment = (ZGLSmallClassChatFragment) getParentFragment();
                    EventBus2.post(new Result2(74));
                }
            }
        });

        //获取房间信息，获取整体禁言的状态
        ZGLRetrofitManager.getInstance(getContext()).getRoomInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomInfoBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLRoomInfoBean response) {
                        if (response == null) {
                            return;
                        }
                        // A room-wide ban is posted again as code 27 with no data, which
                        // onEventBus reads as banned. A timed ban is posted as code 32 carrying
                        // the interval as ZGLMqttBanIntervalBean JSON.
                        if (response.isBannedAll()) {
                            //全体禁言
                            EventBus2.post(new Result2(27));
                        }
                        if (response.isBannedTime()) {
                            //全体分时禁言
                            EventBus2.post(new Result2(32,
                                    ZGLParseUtils.parseToJson(new ZGLMqttBanIntervalBean(response.banned_time))));
                        }
                    }
                });

        //获取个人信息，获取个人的禁言状态
        ZGLRetrofitManager.getInstance(getContext()).getUserLiveInfo(ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLUserLiveBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLUserLiveBean response) {
                        if (response == null) {
                            return;
                        }
                        // A user whose speaking is disabled causes code 26 to be posted with no
                        // data, which onEventBus treats as banning this user.
                        if (!response.isSpeakingEnabled()) {
                            //个人禁言
                            EventBus2.post(new Result2(26));
                        }
                    }
                });

        ZGLRetrofitManager.getInstance(getContext())
                .getBannedTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLBannedTimeBean>(getContext()) {

                    @Override
                    public void onResponse(ZGLBannedTimeBean response) {
                        if (response == null) {
                            return;
                        }
                        int interval = response.banned_time;
                        // Only a positive banned_time is forwarded. For example, 30 is posted as a
                        // code 32 event holding ZGLMqttBanIntervalBean(30) as JSON, while 0 posts
                        // nothing and leaves the input view's interval alone.
                        if (interval > 0) {
                            EventBus2.post(new Result2(32,
                                    ZGLParseUtils.parseToJson(new ZGLMqttBanIntervalBean(interval))));
                        }
                    }
                });
    }

    /**
     * Reports whether this fragment's input view is the last child of the panel. It is false only
     * when the panel exists and its last child is another view; this includes an empty panel,
     * where getChildAt(-1) returns null. A null panel, or any exception, counts as true.
     */
    public boolean isInputViewHere() {
        boolean isHere = true;
        try {
            if (mContainerPanel != null && mContainerPanel.getChildAt(mContainerPanel.getChildCount() - 1) != mInputView) {
                isHere = false;
            }
        } catch (Exception e) {
            // 忽略，按在此处理
        }
        return isHere;
    }

    public void hidePanelAndKeyboard() {
        if (mInputView != null) {
            mInputView.hidePanelAndKeyboard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Presenters attached in init are detached here, then onDestroy is called on the input
        // view and on the adapter's image wrapper when they exist.
        if (mChatPresenter != null) {
            mChatPresenter.detachView();
        }
        if (mLivePresenter != null) {
            mLivePresenter.detachView();
        }

        if (mInputView != null) {
            mInputView.onDestroy();
        }
        if (mMqttChatAdapter != null && mMqttChatAdapter.getChatImageViewWrapper() != null) {
            mMqttChatAdapter.getChatImageViewWrapper().onDestroy();
        }
    }

    private void initRecyclerView() {
        // Reverse layout plus stack-from-end puts index 0 at the bottom and anchors content to the
        // bottom edge, so inserting at 0 adds the newest message below the rest.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //反向布局
        layoutManager.setReverseLayout(true);

        //从底部开始展示
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mMqttChatAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mMqttChatAdapter);
        mMqttChatAdapter.setTypeInfo(true, false);
        mMqttChatAdapter.setIsSmallClass(true);
        // A finger-down on the list calls onInvisible, which hides the keyboard and panel and
        // takes in the input view; returning false still lets the list handle the touch and
        // scroll.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onInvisible();
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the banner is cleared once any unseen message is on
                // screen. With mMoreCount 3, those messages are at indexes 0 to 2, so a first
                // visible index of 2 or less dismisses the banner. With mMoreCount 0 the test is
                // position <= -1, which only an empty list meets.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (position <= mMoreCount - 1) {
                        dismissMoreView();
                    }
                    // Becomes true for a first visible index of 0, or -1 on an empty list; any
                    // higher index means the user has scrolled up.
                    mIsRVBottom = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition() > 0 ? false : true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Scrolls to the newest message only if this user sent it. An item whose object is not a
     * ZGLMqttChatBean throws ClassCastException, which is caught and printed.
     */
    private void scrollToTop() {
        if (!StringValidator.isEmpty(mMqttChatAdapter.getList())) {
            ZGLMqttChatMulTypeBean typeBean = mMqttChatAdapter.getList().get(0);
            if (typeBean != null) {
                try {
                    ZGLMqttChatBean chatBean = (ZGLMqttChatBean) typeBean.object;
                    if (chatBean != null && ZGLUtils.isSelf(getActivity(), chatBean.uuid)) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests the page of history older than the oldest loaded message. It sends the id of the
     * last list item, shown at the top of the screen, with "desc", or "0" when the list is empty.
     * If that item has an empty id, as the items built from live messages do, the spinner is
     * stopped and no request is made. Any exception is logged and the spinner stopped.
     */
    public void doRefresh() {
        try {
            String id = "0";
            if (mMqttChatAdapter.getList() != null && mMqttChatAdapter.getList().size() != 0) {
                int index = mMqttChatAdapter.getList().size() - 1;
                ZGLMqttChatMulTypeBean bean = mMqttChatAdapter.getList().get(index);
                id = ((ZGLMqttChatBean) bean.object).id;
            }
            if (StringValidator.isEmpty((Object) id)) {
                onRequestComplete();
                return;
            }
            mChatPresenter.getChatHistoryRefreshData(id, "desc",
                    ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).userPassword, 0L);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void doMore() {
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * Completion, error and network-off callbacks all stop the refresh spinner, so a finished or
     * failed load never leaves it spinning.
     */
    @Override
    public void onRequestComplete() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        //加载分页失败，
        AppUtils3.showToast(getContext(), R.string.zgl_chat_history_load_fail);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs on a list touch. After hiding the keyboard, it takes the input view of the grandparent
     * ZGLSmallClassFragment. If that view has a parent and this panel's last child is not this
     * fragment's own input view, the view is moved here, set to small-class mode and given no
     * background. It ends with scrollToTop.
     */
    @Override
    public void onInvisible() {
        ZGLLogUtils.eas(TAG, "onInvisible---");
        hidePanelAndKeyboard();
        ZGLInputView inputView = ((ZGLSmallClassFragment) getParentFragment()
                .getParentFragment())
                .getInputView();

        if (inputView != null && inputView.getParent() != null) {
            if (mContainerPanel.getChildAt(mContainerPanel.getChildCount() - 1)
                    != mInputView) {
                ((ViewGroup) inputView.getParent()).removeView(inputView);
                inputView.setSmallClass();
                inputView.setBackground(null);
                mContainerPanel.addView(inputView);
            }
        }
        scrollToTop();
    }

    @Override
    public void onRequestNetOff() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View isNeedEmpty() {
        // The list container is the area returned for the empty-state view.
        return mContainerList;
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is left wholly to the input view, and its result is returned unchanged.
        return mInputView.onBackPressed();
    }

    @Override
    public void initEmptyResource() {
        // Sets the empty-list text and shows the empty view right away; the message and history
        // paths call showNormalContent to replace it once data arrives.
        setEmptyRes(R.string.zgl_chat_list_empty, 0);
        showEmptyView();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showSourceData(List<ZGLMqttChatBean> list) {

    }

    @Override
    public void showVideoUrl(String videoUrl, String sdVideoUrl, String hdVideoUrl) {

    }

    @Override
    public void showVideoUrlError() {

    }

    @Override
    public void showStreamYes() {

    }

    @Override
    public void showStreamNo() {

    }

    @Override
    public void showPlaybackInfo(ZGLPlaybackBean bean) {

    }

    @Override
    public void showRoomStatus(ZGLRoomStateBean bean) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showRoomInfo(ZGLRoomInfoBean bean) {

    }

    private void dismissMoreView() {
        // Hides the banner and resets the unseen-message count to zero.
        mTvMore.setVisibility(View.GONE);
        mMoreCount = 0;
    }

    private void showMoreView() {
        mTvMore.setVisibility(View.VISIBLE);
        // Each call adds one to the count and shows it; for example, the third call shows "3条新消息".
        mMoreCount++;
        mTvMore.setText(String.format("%d条新消息", mMoreCount));
    }

    public ZGLInputView getInputView() {
        return mInputView;
    }

    @Override
    public void showChatHistoryRefreshData(List<ZGLChatHistoryBean> list) {
        showNormalContent();
        // History rows are converted by processChatList and appended to the end of the list, which
        // the reversed layout draws at the top, above the messages already shown.
        List<ZGLMqttChatMulTypeBean> arrangeList = ZGLUtils.processChatList(list, true);
        mMqttChatAdapter.addAllLast(arrangeList);
    }

    @Override
    public void showChatHistoryMoreData(List<ZGLChatHistoryBean> list) {
    }

    public void setOnDetailViewClickListener(
            ZGLChatPmDetailView.OnDetailViewClickListener listener) {
        this.mOnDetailViewClickListener = listener;
    }

    public void setOnEmptyViewClickListener(
            ZGLScChatImplFragment.OnEmptyViewClickListener listener) {
        this.mOnEmptyViewClickListener = listener;
    }
}
