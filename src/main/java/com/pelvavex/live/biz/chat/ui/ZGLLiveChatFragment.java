/*
 * Shows a room's chat in a reversed RecyclerView in which adapter index 0 is the newest message,
 * drawn at the bottom. init builds the list and asks the presenter for the first page of history,
 * which arrives in showChatHistoryRefreshData. Pulling down calls doMore, which asks for older
 * messages after the oldest loaded item; they arrive in showChatHistoryMoreData and are appended
 * to the end of the list. Live messages arrive as EventBus Result2 events with code 16 and are
 * inserted at index 0. mIsRVBottom is updated whenever scrolling stops and decides whether a new
 * message scrolls the list or shows the "more" prompt. The presenter is attached in init and
 * detached in onDestroyView.
 */
package com.pelvavex.live.biz.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.biz.chat.ZGLChatContract;
import com.pelvavex.live.biz.chat.ZGLChatPresenterImpl;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLInputView;
import com.quanoto.base.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.Result2;
import unnamed.StringValidator;

/**
 * 直播聊天：进房取历史，之后追加 MQTT 推来的聊天（事件 16）；参数 input_bar 为 true 时带输入框，发言经 MQTT 发出
 */
public class ZGLLiveChatFragment extends BaseFragment implements ZGLChatContract.View {

    public static final String TAG = ZGLLiveChatFragment.class.getSimpleName();
    public ZGLChatPresenterImpl mChatPresenter;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    public ZGLMqttChatTypeAdapter mMqttChatAdapter;
    public TextView mTvMore;
    public ZGLInputView mInputView;
    public View mRlRoot;
    /**
     * Starts true, so live messages scroll into view until the user first scrolls away from the
     * bottom.
     */
    public boolean mIsRVBottom = true;
    public boolean mIsLand;

    public static ZGLLiveChatFragment newInstance() {
        return newInstance(null);
    }

    public static ZGLLiveChatFragment newInstance(Bundle args) {
        ZGLLiveChatFragment fragment = new ZGLLiveChatFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_live_chat;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        mTvMore = rootView.findViewById(R.id.tv_more);
        mRlRoot = rootView.findViewById(R.id.rl_rv);
        mInputView = rootView.findViewById(R.id.input_view_chat);
        // Tapping the prompt hides it and scrolls to index 0, which in the reversed layout is the
        // newest message at the bottom.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMore.setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        // Reverse layout with stack-from-end puts index 0 at the bottom. Inserting at 0 therefore
        // adds a message below the others, and appending to the end adds older ones on top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mMqttChatAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mMqttChatAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A first visible position of 0, or -1 for an empty list, counts as being at
                    // the bottom. Only then is the prompt hidden.
                    mIsRVBottom = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() <= 0;
                    if (mIsRVBottom) {
                        mTvMore.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 列表倒序，下拉取更早的消息
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doMore();
            }
        });
        // The input bar appears only when the arguments carry input_bar set to true. newInstance()
        // with no arguments gives no bar.
        if (getArguments() != null && getArguments().getBoolean("input_bar")) {
            mInputView.setVisibility(View.VISIBLE);
            mInputView.setSendType(ZGLEnumInputType.CHAT);
            mInputView.setTAG("chat_room");
        }
        mChatPresenter = new ZGLChatPresenterImpl(getActivity());
        mChatPresenter.attachView(this);
        // The first history request goes out as soon as the view is built, for the room held in
        // ZGLConstants.sCurRoomNum.
        mChatPresenter.getChatHistoryRefreshData("0", "desc", ZGLConstants.sCurRoomNum, 0);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setTeacherOnly(boolean isTeacherOnly) {
        mMqttChatAdapter.setTeacherOnly(isTeacherOnly);
    }

    /**
     * Must run after init because it touches the views. It also hides the input bar even when
     * input_bar asked for one.
     */
    public void setLand() {
        mIsLand = true;
        mRlRoot.setPadding(0, 0, 0, 0);
        mRlRoot.setBackground(null);
        mMqttChatAdapter.setLand(true);
        mInputView.setVisibility(View.GONE);
    }

    /**
     * 小班课全屏浮动聊天：透明底、无输入框
     */
    public void setScLand() {
        mIsLand = true;
        mRlRoot.setPadding(0, 0, 0, 0);
        mRlRoot.setBackgroundResource(R.drawable.zgl_bg_land_chat_sc);
        mMqttChatAdapter.setLand(true);
        mInputView.setVisibility(View.GONE);
    }

    /**
     * The oldest loaded item is at the end of the adapter list. If it holds a ZGLMqttChatBean, its
     * id becomes the cursor for the next older page; on an empty list, or with another item type,
     * "0" is sent. For example, with 20 items the item at index 19 supplies the id.
     */
    private void doMore() {
        String id = "0";
        if (mMqttChatAdapter.getItemCount() > 0) {
            Object last = mMqttChatAdapter.getList().get(mMqttChatAdapter.getItemCount() - 1).object;
            if (last instanceof ZGLMqttChatBean) {
                id = ((ZGLMqttChatBean) last).id;
            }
        }
        mChatPresenter.getChatHistoryMoreData(id, ZGLConstants.sCurRoomNum, 0, ZGLChatPresenterImpl.PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        // Events with any code other than 16 are ignored, as are events arriving before init has
        // found the RecyclerView.
        if (event.getCode() != 16 || mRecyclerView == null) {
            return;
        }
        // A ready-made multi-type item is inserted as it is and is always scrolled to, without
        // looking at mIsRVBottom.
        if (event.getData() instanceof ZGLMqttChatMulTypeBean) {
            mMqttChatAdapter.getList().add(0, (ZGLMqttChatMulTypeBean) event.getData());
            mMqttChatAdapter.notifyItemInserted(0);
            mRecyclerView.scrollToPosition(0);
            return;
        }
        // Any other payload is read as JSON text for one ZGLMqttChatBean. A payload that fails to
        // parse ends handling here.
        ZGLMqttChatBean bean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttChatBean.class);
        if (bean == null) {
            return;
        }
        // The content is split into groups, and each group becomes its own row sharing the sender,
        // time and ids. Each row is inserted at 0 in turn, so for groups A and B the list begins
        // B, A, and on screen A sits above B.
        List<List<ZGLMqttContentDataBean>> list = ZGLUtils.convertChatBean2MultiContentDataList(bean.content);
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ZGLMqttChatBean chatBean = new ZGLMqttChatBean(bean.nickname, bean.time, bean.user_type, list.get(i), bean.id, bean.uuid, bean.roomId, bean.type);
            mMqttChatAdapter.getList().add(0, new ZGLMqttChatMulTypeBean(1, chatBean));
            mMqttChatAdapter.notifyItemInserted(0);
        }
        // A message whose uuid matches the logged-in user always scrolls to the bottom. Another
        // user's message scrolls only if the list was already at the bottom; otherwise the prompt
        // appears.
        boolean self = !StringValidator.isEmpty((Object) bean.uuid)
                && bean.uuid.equals(ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid);
        if (self || mIsRVBottom) {
            mRecyclerView.scrollToPosition(0);
            mTvMore.setVisibility(View.GONE);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChatHistoryRefreshData(List<ZGLChatHistoryBean> list) {
        // A refresh replaces the whole list. A later page is only appended, which places it at the
        // top of the screen.
        mMqttChatAdapter.clear();
        mMqttChatAdapter.addAllLast(ZGLUtils.processChatList(list, true));
    }

    @Override
    public void showChatHistoryMoreData(List<ZGLChatHistoryBean> list) {
        mMqttChatAdapter.addAllLast(ZGLUtils.processChatList(list, false));
    }

    @Override
    public void showSourceData(List<ZGLMqttChatBean> list) {
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when the input view is visible and handles the press itself.
        return mInputView.getVisibility() == View.VISIBLE && mInputView.onBackPressed();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestComplete() {
        // Completion, errors and net-off all end the pull-down spinner, so it never stays spinning
        // after a request.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRequestError(int code, String errorMessage) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRequestNetOff() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showNoMore() {
        // Stops the spinner and marks the refresh layout as having no more data.
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in init; each new view gets a fresh presenter that is detached
        // here.
        mChatPresenter.detachView();
    }
}
