/*
 * Shows the user's collected courses as a paged timeline list with pull-to-refresh,
 * swipe-to-delete rows and tap-to-study. onRefresh and onLoadMore set the inherited isLoaded flag
 * and pageIndex, then ask the presenter for a page. The presenter answers through showCollectList
 * or onApiError. isLoaded tells the reply whether to replace the list (refresh) or append to it
 * (load more). lastId from each reply is sent with the next load-more request.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.studyrecord.adapter.CollectListHeaderAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;
import com.dalrotia.onlinesdk.weiget.StudyTimeLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import ui.wegit.OnlineClassEmptyLayout;
import ui.wegit.SwipeItemLayout;
import ui.wegit.SwipeRecyclerView;

import unnamed.BasePresenter3;
import unnamed.CollectCancelCallback;
import unnamed.CollectCourseManager;
import unnamed.CollectRecordView;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StudyRecordManager;
import unnamed.StudyRecordPresenter;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class CollectJavaFragment extends BaseCommonListFragment implements CollectRecordView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Built with this fragment as its view. It is the only presenter returned from getPresenters.
     */
    public StudyRecordPresenter presenter = new StudyRecordPresenter(this);
    public CollectListHeaderAdapter collectAdapter;
    /**
     * Handed to the adapter in initView4. It is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    public List<StudyRecordListItemHeader> recordList = new ArrayList<>();
    /**
     * Starts at 1. Refresh resets it to 1, load more adds one, and a failed load more takes that
     * step back.
     */
    public int pageIndex = 1;
    /**
     * Cursor from the latest reply, passed on the next load more. Refresh sends null instead.
     */
    public String lastId;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_collect_recycle_layout;
    }

    @Override
    public void onApiError(int code) {
        super.onApiError(code);
        // An error reported by code switches the empty layout to its network-error state.
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        // Only a failed load more (isLoaded false) undoes the increment, so the next attempt asks
        // for the same page. For example, page 3 fails, pageIndex returns to 2, and the next load
        // more requests 3 again. The pageIndex > 1 check keeps it from dropping below 1.
        if (!isLoaded && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init starts an automatic refresh, which goes through onRefresh and loads
        // page 1.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as a load more so showCollectList appends rather than clears.
        this.isLoaded = false;
        pageIndex++;
        presenter.loadPage(pageIndex, lastId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as a refresh so showCollectList clears first. A null cursor starts
        // from the beginning.
        this.isLoaded = true;
        pageIndex = 1;
        presenter.loadPage(pageIndex, null);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        List<BasePresenter3> list = new ArrayList<>();
        list.add(presenter);
        return list;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Reloads through the same auto-refresh path as first display, not by calling the
        // presenter directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) view.findViewById(R.id.rc_collect_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StudyTimeLineItemDecoration studyTimeLineItemDecoration = new StudyTimeLineItemDecoration(context);
        studyTimeLineItemDecoration.setLocation(102);
        studyTimeLineItemDecoration.setFillTimePointColor(false);
        studyTimeLineItemDecoration.setmOffsetTop(0);
        studyTimeLineItemDecoration.setOffsetLeft(36);
        studyTimeLineItemDecoration.setFillTimePointColor(getResources().getColor(R.color.onlineClassPrimary));
        studyTimeLineItemDecoration.setTimeLineColor(getResources().getColor(R.color.main_color));
        studyTimeLineItemDecoration.setTimeNodeRadius(4);
        recyclerView.addItemDecoration(studyTimeLineItemDecoration);
        collectAdapter = new CollectListHeaderAdapter(R.layout.adapter_collect_record_list_item, R.layout.adapter_study_item_header, recordList);
        recyclerView.setAdapter(collectAdapter);
        /**添加列表项事件拦截处理--优先处理子项事件*/
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        /**设置当前正在侧滑子项通知控制器--禁用父项点击滑动事件事件*/
        collectAdapter.setCallback(new CollectListHeaderAdapter.SwipeStateListener() {
            @Override
            public void onSwipeStateChanged(boolean isSwipe) {
                // The flag follows each swipe state change, so parent interception is blocked
                // while a row is open and allowed again once it closes.
                recyclerView.setDisallowInterceptTouchEvent(isSwipe);
            }
        });
        // Only the refresh listener is registered in this method.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        collectAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            // Positions past the end of recordList are ignored, as are header rows, which carry no
            // entry.
            if (position > recordList.size() - 1) return;
            StudyRecordListItemHeader header = recordList.get(position);
            if (header.isHeader) return;
            StudyBean.StudyRecordList.StudyRecordListItem item = header.t;
            int viewId = view1.getId();
            if (viewId == R.id.cl_delete_item) {
                // The row is not removed here. The fragment and the clicked position go to the
                // callback that receives the cancel result.
                CollectCourseManager.Companion.getInstance().cancelCollect(item.getCollect_id(), UserSession.getSsoUserId(), new CollectCancelCallback(CollectJavaFragment.this, position));
            } else if (viewId == R.id.rl_main_collect) {
                // The checks run in order: del, then valid, then expire, each with its own toast.
                // A locked item is ignored without a toast. Only an item that passes all four
                // starts studying.
                if (header.t.getDel() == 1) {
                    ToastUtils.show(getString(R.string.has_del));
                    return;
                } else if (header.t.getValid() == 1) {
                    ToastUtils.show(getString(R.string.has_expire));
                    return;
                } else if (header.t.getExpire() == 1) {
                    ToastUtils.show(getString(R.string.has_exi));
                    return;
                } else if (header.t.isLockState()) {
                    return;
                }
                StudyRecordManager.Companion.getInstance().startStudy(_mActivity, item);
            }
        });
    }

    @Override
    public void showCollectList(List<StudyRecordListItemHeader> list, String lastId) {
        // The cursor is stored before the list is touched, so the next load more continues from
        // this reply.
        this.lastId = lastId;
        // A refresh replaces the list and a load more appends to it. For example, 10 items from a
        // refresh plus 10 from a load more gives 20 rows.
        if (isLoaded) {
            recordList.clear();
        }
        recordList.addAll(list);
        collectAdapter.notifyDataSetChanged();
        // The empty state is judged on the whole accumulated list, not on the page just received.
        if (recordList.isEmpty()) {
            emptyLayout.setCustomImg(R.drawable.icon_collect_empty);
            emptyLayout.setNoDataContent(getString(R.string.no_collect_record));
            emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        } else {
            emptyLayout.hide();
        }
        // Both refresh and load more are finished because this reply may answer either one.
        // finishRefresh(0) finishes with no delay.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

}
