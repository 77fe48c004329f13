/*
 * Shows a live session's question-and-answer list: the first items come from a presenter, and
 * later questions and answers arrive as event-bus messages. init binds the views, builds the list
 * and attaches the presenter, and lazyLoad then asks the presenter for a refresh. The presenter's
 * callbacks (showData, showEmpty, showNoMore and the error hooks) switch which state the base
 * fragment shows. onEventBus dispatches on the Result2 code, routing ban state and emoji edits to
 * the input view and turning pushed chat beans into list rows, scroll moves, a "more" label or a
 * tip view. onDestroyView detaches the presenter and releases the input view and adapter.
 */
package com.pelvavex.live.biz.qa.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttQaAdapter;
import com.pelvavex.live.bean.ZGLEnumAnnounceType;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLMqttBanAskBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttQAChatBean;
import com.pelvavex.live.biz.qa.ZGLQaContract;
import com.pelvavex.live.biz.qa.ZGLQaPresenterImpl;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceView;
import com.pelvavex.live.view.ZGLInputView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * The presenter calls back through ZGLQaContract.View, and the OnClickListener half handles only
 * the tv_more label.
 */
public class ZGLLiveQaFragment extends BaseFragment implements ZGLQaContract.View, View.OnClickListener {
    public ZGLMqttQaAdapter mMqttAskAdapter;

    public ZGLQaPresenterImpl mQaPresenter;

    /**
     * Shown when a question from someone else arrives while the list is not at its end, and hidden
     * again by a tap or by scrolling to the last row.
     */
    public TextView mTvMore;

    public ZGLInputView mInputView;

    public RecyclerView mRecyclerView;

    /**
     * Created on the first answer that passes the isOwn and isAnswer checks, then reused; each
     * later answer is added to the same view and the view is re-attached to mRlRoot.
     */
    public ZGLAnnounceView mTipView;

    public RelativeLayout mRlRoot;

    public static ZGLLiveQaFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Arguments are set only when non-null, so newInstance() leaves getArguments() unset rather
     * than holding an empty bundle.
     */
    public static ZGLLiveQaFragment newInstance(Bundle args) {
        ZGLLiveQaFragment fragment = new ZGLLiveQaFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_live_ask;
    }

    @Override
    public void init(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mInputView = root.findViewById(R.id.input_view_ask);
        mTvMore = root.findViewById(R.id.tv_more);
        mRlRoot = root.findViewById(R.id.rl_rv);
        // A tap on the list container posts code 41, which onEventBus handles below by hiding the
        // input panel and keyboard.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收起输入面板
                EventBus2.post(new Result2(41));
            }
        });
        mTvMore.setOnClickListener(this);
        initRecyclerView();

        mInputView.setSendType(ZGLEnumInputType.QA);

        // getQAs dereferences mQaPresenter, so the presenter must be created here before lazyLoad
        // or the error-page retry runs.
        mQaPresenter = new ZGLQaPresenterImpl(getActivity());
        mQaPresenter.attachView(this);
    }

    private void initRecyclerView() {
        // The casts to LinearLayoutManager in the scroll listener and in onEventBus need this
        // wrapper to be a LinearLayoutManager.
        ZGLLinearLayoutManagerWrapper layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mMqttAskAdapter = new ZGLMqttQaAdapter(getActivity());
        mRecyclerView.setAdapter(mMqttAskAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 已经滑动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // With 10 rows, a fully visible position 9 satisfies 9 >= 9 and hides the
                    // label; an empty list gives -1 >= -1, so it is hidden then too.
                    if (manager.findLastCompletelyVisibleItemPosition() >= mMqttAskAdapter.getItemCount() - 1) {
                        mTvMore.setVisibility(View.GONE);
                    }
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mInputView != null) {
                            mInputView.hidePanelAndKeyboard();
                        }

                        break;
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls; the
                // input is only hidden on ACTION_DOWN.
                return false;
            }
        });
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes(getString(R.string.zgl_qa_list_empty), 0);
        //错误页面刷新回调
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry reloads through the presenter and also collapses the input panel via
                // code 41.
                getQAs();
                EventBus2.post(new Result2(41));
            }
        });
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public View isNeedEmpty() {
        return mRecyclerView;
    }

    @Override
    public void lazyLoad() {
        getQAs();
    }

    @Override
    public boolean onBackPressed() {
        // The input view gets the back press first and its result is returned, so an open panel
        // can absorb it.
        return mInputView.onBackPressed();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            if (mInputView != null) {
                mInputView.hidePanelAndKeyboard();
            }
            mTvMore.setVisibility(View.GONE);
            // Hiding the input before the scroll keeps the panel from covering the last row.
            mRecyclerView.smoothScrollToPosition(mMqttAskAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field is null-checked because init may not have run before the view is destroyed.
        if (mQaPresenter != null) {
            mQaPresenter.detachView();
        }
        if (mInputView != null) {
            mInputView.onDestroy();
        }

        if (mMqttAskAdapter != null) {
            mMqttAskAdapter.onDestroy();
        }
    }

    @Override
    public void onInvisible() {
        if (mInputView != null) {
            mInputView.hidePanelAndKeyboard();
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // The payload is turned into text once here and reused by the cases that parse JSON or
        // insert emoji.
        String content = String.valueOf(result.getData());
        switch (result.getCode()) {
            // An empty payload bans asking outright, a parsed bean sets or lifts the ban from its
            // flag, and an unparsable payload leaves the current state unchanged.
            case 34:
                // 禁止提问状态
                if (StringValidator.isEmpty((Object) content)) {
                    mInputView.setBannedType(ZGLEnumBannedType.ASK, true);
                } else {
                    ZGLMqttBanAskBean bean = ZGLParseUtils.parseObjectByGson(content, ZGLMqttBanAskBean.class);
                    if (bean != null) {
                        mInputView.setBannedType(ZGLEnumBannedType.ASK, bean.isBannedAsk());
                    }
                }

                break;
            case 10000:
                // 添加表情
                if (getUserVisibleHint() && mInputView != null) {
                    mInputView.addEmotion2EditText(content);
                }

                break;
            case 10001:
                // 删除输入内容
                if (getUserVisibleHint() && mInputView != null) {
                    mInputView.delEditTextContent();
                }
                break;
            case 41:
                // 收起输入面板
                if (mInputView != null) {
                    mInputView.hidePanelAndKeyboard();
                }
                break;

            case 17:
                // The list payload is converted by the MQTT manager into the ask message that the
                // presenter posts.
                mQaPresenter.postQaInfo(ZGLMqttManager.getInstance(getActivity()).getMqttAskMsg((List) result.getData()));
                break;
            //收到了问题和转发问题
            case 18:
            case 19:
                // Returns early if the message arrives before init has bound the list.
                if (mRecyclerView == null) {
                    return;
                }
                showNormalContent();

                ZGLMqttQAChatBean qaChatBean = ZGLParseUtils.parseObjectByGson(content, ZGLMqttQAChatBean.class);
                if (qaChatBean == null) {
                    return;
                }
                //将内容拆分为多段
                List<List<ZGLMqttContentDataBean>> msgSplitList = ZGLUtils.convertChatBean2MultiContentDataList(qaChatBean.content);
                if (msgSplitList == null || msgSplitList.size() == 0) {
                    return;
                }
                //逐段添加
                for (int i = 0; i < msgSplitList.size(); i++) {
                    ZGLMqttQAChatBean qaBeanTemp = new ZGLMqttQAChatBean(qaChatBean.nickname, qaChatBean.time, qaChatBean.user_type, msgSplitList.get(i), qaChatBean.question_id, qaChatBean.status, qaChatBean.id, qaChatBean.uuid, qaChatBean.roomId);

                    mMqttAskAdapter.add(qaBeanTemp);
                }
                // The user's own question scrolls straight to the newest row and skips the label
                // and tip logic.
                if (qaChatBean.isQuestionMine(getActivity())) {
                    //如果是自己发的问题,就定位到底部最新的问题页面
                    mRecyclerView.smoothScrollToPosition(mMqttAskAdapter.getItemCount() - 1);
                    return;
                }


                if (!qaChatBean.isAnswer()) {
                    //是提问
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    //判断是否有滚动
                    if (mRecyclerView.canScrollVertically(1) && layoutManager.findLastCompletelyVisibleItemPosition() < mMqttAskAdapter.getItemCount() - 1) {
                        mTvMore.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                //是回复消息
                if (qaChatBean.isOwn(getActivity()) && qaChatBean.isAnswer()) {
                    //是自己的回复
                    if (mTipView == null) {
                        mTipView = new ZGLAnnounceView(getActivity());
                        mTipView.setType(ZGLEnumAnnounceType.NEWA);
                        mTipView.setOnNewQaClickListener(new ZGLAnnounceView.OnNewQaClickListener() {

                            @Override
                            public void onClick(ZGLMqttQAChatBean qaChatBean) {
                                if (mInputView != null) {
                                    mInputView.hidePanelAndKeyboard();
                                }
                                if (qaChatBean != null) {
                                    int position = 0;
                                    // Finds the first row whose id equals the answer's
                                    // question_id, which is the first part of a split question. If
                                    // none matches, position stays 0 and the list scrolls to the
                                    // top.
                                    for (int i = 0; i < mMqttAskAdapter.getItemCount(); i++) {
                                        if (qaChatBean.question_id.equals(mMqttAskAdapter.getItem(i).id)) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    mRecyclerView.smoothScrollToPosition(position);
                                }

                                // Codes 39, 38 and 37 are posted for other subscribers after the
                                // tip is clicked, closed or shown.
                                EventBus2.post(new Result2(39));
                            }
                        });

                        mTipView.setOnCloseListener(new ZGLAnnounceView.OnCloseListener() {
                            @Override
                            public void onClose() {
                                EventBus2.post(new Result2(38));
                            }
                        });

                    }

                    mTipView.addQaChatBean(qaChatBean);
                    // The tip is detached from any current parent first, because addView throws
                    // for a view that already has one.
                    if (mTipView.getParent() != null) {
                        ((ViewGroup) mTipView.getParent()).removeView(mTipView);
                    }
                    mRlRoot.addView(mTipView);
                    EventBus2.post(new Result2(37));
                }
                break;

        }
    }


    @Override
    public void onRequestError(int code, String msg) {
        // The code and message are ignored, and every request error shows the same server-error
        // page.
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void showData(List<ZGLLiveQABean> datas) {
        //这里添加的是初始化的数据
        showNormalContent();
        // Initial rows go in first, then the presenter is asked for more history; its showNoMore
        // callback later scrolls to the bottom.
        mMqttAskAdapter.addAll(datas);

        //数据展示完毕可以去拉取更多的历史了
        mQaPresenter.getMoreData();
    }

    //数据展示完毕
    @Override
    public void showNoMore() {
        //滚动到底部
        mRecyclerView.smoothScrollToPosition(mMqttAskAdapter.getItemCount() - 1);

    }

    @Override
    public void showEmpty() {

        showEmptyView();
    }

    /**
     * Shared by lazyLoad and the error-page retry, so both load through the presenter's refresh.
     */
    private void getQAs() {
        mQaPresenter.getRefreshData();
    }
}
