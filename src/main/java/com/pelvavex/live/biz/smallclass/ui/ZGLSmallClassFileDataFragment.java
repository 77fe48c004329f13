/*
 * Lists the room's files, leaving out any whose isTitleBook is true, and opens
 * ZGLFileDetailActivity for a tapped file. The presenter is created and first asked for data in
 * lazyLoad; swipe-down asks again, and results come back through showData and the request
 * callbacks. Live changes arrive as EventBus Result2 codes 23 to 25: code 24 removes a file, while
 * 23 and 25 go through the adapter's update. A tap on view_empty is passed to the
 * OnEmptyViewClickListener, if one is set.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileAdapter;
import com.pelvavex.live.adapter.ZGLSCFileDataAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.file.ui.ZGLFileDetailActivity;
import com.pelvavex.live.util.ZGLParseUtils;
import com.quanoto.base.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.AppUtils3;
import unnamed.Result2;

/**
 * 小班课（主讲/无主讲模式）右侧物料列表（不含板书），点选打开文件详情
 */
public class ZGLSmallClassFileDataFragment extends BaseFragment implements ZGLFileContract.View {

    public int mType;
    public ZGLFilePresenterImpl mPresenter;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ZGLSCFileDataAdapter mAdapter;
    public ZGLSmallClassChatFragment.OnEmptyViewClickListener mOnEmptyViewClickListener;

    public static ZGLSmallClassFileDataFragment newInstance(int type) {
        ZGLSmallClassFileDataFragment fragment = new ZGLSmallClassFileDataFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_file;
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
        // With no arguments the type falls back to 0.
        mType = getArguments() == null ? 0 : getArguments().getInt("type");
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter = new ZGLSCFileDataAdapter(getActivity()));
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When AppUtils3.isFastClick reports a fast repeat tap, the tap is ignored and no
                // second detail screen opens.
                if (AppUtils3.isFastClick()) {
                    return;
                }
                ZGLFileDetailActivity.open(getActivity(), mAdapter.getItem(position));
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData();
            }
        });
        rootView.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The presenter exists only from lazyLoad onward. That is why onDestroyView checks it for
        // null before detaching.
        mPresenter = new ZGLFilePresenterImpl(getActivity());
        mPresenter.attachView(this);
        // The normal content is shown before the request, so an empty or error view from an
        // earlier load does not stay up.
        showNormalContent();
        mPresenter.getData();
    }

    public void setOnEmptyViewClickListener(ZGLSmallClassChatFragment.OnEmptyViewClickListener listener) {
        mOnEmptyViewClickListener = listener;
    }

    @Override
    public void showData(List<ZGLLiveFileBean> data) {
        mAdapter.clear();
        for (ZGLLiveFileBean bean : data) {
            // Title-book files are skipped. If nothing remains, for example when every file is a
            // title book, the empty view is shown.
            if (!bean.isTitleBook()) {
                mAdapter.add(bean);
            }
        }
        if (mAdapter.getItemCount() == 0) {
            showEmptyView();
        }
    }

    /**
     * 物料新增/删除/修改（23/24/25）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // An event is ignored if it has no data, arrives before init, or has a code outside 23 to
        // 25. For example, code 26 returns here.
        if (result.getData() == null || mAdapter == null || result.getCode() < 23 || result.getCode() > 25) {
            return;
        }
        // The payload is parsed as JSON from its string form. A payload that fails to parse ends
        // handling.
        ZGLLiveFileBean bean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLLiveFileBean.class);
        if (bean == null) {
            return;
        }
        // Removing the last remaining file switches to the empty view.
        if (result.getCode() == 24) {
            mAdapter.remove(bean);
            if (mAdapter.getItemCount() == 0) {
                showEmptyView();
            }
            return;
        }
        // For 23 and 25 the normal content is shown first, because the list may have been empty.
        // The adapter's update then calls onEmpty if it leaves no rows, which brings the empty
        // view back.
        showNormalContent();
        mAdapter.update(bean, new ZGLLiveFileAdapter.OnUpdate2RemoveEmptyListener() {
            @Override
            public void onEmpty() {
                showEmptyView();
            }
        });
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestComplete() {
        // Every request end stops the spinner. An error shows the error view, and net-off shows
        // the no-network view.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestError(int code, String errorMessage) {
        mSwipeRefreshLayout.setRefreshing(false);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        mSwipeRefreshLayout.setRefreshing(false);
        showNoNetView();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
