/*
 * Loads the private-chat conversation list from the network and shows each entry as a
 * ZGLTeacherListBean row. Loading happens on lazyLoad, on swipe-down, and whenever an EventBus
 * Result2 with code 119 or 121 arrives after init. Tapping a row posts a Result2 with code 114
 * carrying that row's item, so the chat is opened by whichever subscriber handles that code. mIsSc
 * is copied into the adapter in init and can also be changed later through setSc.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLChatPmAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatPmListBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.quanoto.base.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.EventBus2;
import unnamed.Result2;

/**
 * 私聊会话列表（与谁聊过、未读数）；点选后发事件 114 打开与其私聊。收到私聊（119）或已读（121）时刷新
 */
public class ZGLChatPmFragment extends BaseFragment {

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ZGLChatPmAdapter mAdapter;
    /**
     * Can be set before the view exists; init copies it into the adapter.
     */
    public boolean mIsSc;

    public static ZGLChatPmFragment newInstance() {
        return new ZGLChatPmFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_chat_pm_list;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void init(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter = new ZGLChatPmAdapter(getActivity()));
        mAdapter.mIsSc = mIsSc;
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus2.post(new Result2(114, mAdapter.getItem(position)));
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void lazyLoad() {
        getData();
    }

    /**
     * Works before or after init. Before init, only the flag is stored for init to copy; after
     * init, the adapter is updated and redrawn at once.
     */
    public void setSc() {
        mIsSc = true;
        if (mAdapter != null) {
            mAdapter.mIsSc = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        ZGLRetrofitManager.getInstance(getActivity()).getChatPmList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLChatPmListBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLChatPmListBean> list) {
                        // The adapter is cleared before filling, so a reload replaces the rows and
                        // never duplicates them.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.clear();
                        for (ZGLChatPmListBean bean : list) {
                            // Each entry is keyed by its msg_to fields. Its unread count num,
                            // online state and both times are then copied onto the row bean.
                            ZGLTeacherListBean teacher = new ZGLTeacherListBean(bean.msg_to, bean.msg_to_name, bean.msg_to_role);
                            teacher.num = bean.num;
                            teacher.online = bean.online;
                            teacher.send_time = bean.send_time;
                            teacher.create_time = bean.create_time;
                            mAdapter.add(teacher);
                        }
                        // An empty result shows the empty view; otherwise the normal content is
                        // shown again, which also clears an earlier error view.
                        if (mAdapter.getItemCount() == 0) {
                            showEmptyView();
                        } else {
                            showNormalContent();
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // A failed load stops the spinner and shows the error view in place of the
                        // list.
                        mSwipeRefreshLayout.setRefreshing(false);
                        showErrorView();
                        return true;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        // The adapter check drops events that arrive before init, since getData needs the adapter
        // and the swipe layout.
        if ((event.getCode() == 119 || event.getCode() == 121) && mAdapter != null) {
            getData();
        }
    }
}
