/*
 * Shows the user's study records as a paged timeline list. The refresh and load-more listeners set
 * in initView4 update isLoaded, pageIndex and queryKey, then call loadData. loadData either asks
 * the presenter for a page or goes straight to showEmpty when no user is signed in. Replies arrive
 * through showStudyRecordList, showEmpty, showError or onApiError, and isLoaded decides whether a
 * reply replaces or extends the list. queryKey from each reply is sent with the next load more and
 * is cleared on refresh.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.studyrecord.adapter.StudyListHeaderAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;
import com.dalrotia.onlinesdk.weiget.StudyTimeLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StudyRecordListPresenter;
import unnamed.StudyRecordManager;
import unnamed.StudyRecordView;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class StudyRecorderFragment extends BaseCommonListFragment implements StudyRecordView {


    public final StudyRecordListPresenter presenter = new StudyRecordListPresenter(this);
    public final List<StudyRecordListItemHeader> recordList = new ArrayList<>();
    /**
     * Field initializers run in declaration order, so recordList is already built when it is
     * passed to this adapter.
     */
    public final StudyListHeaderAdapter adapter = new StudyListHeaderAdapter(R.layout.adapter_study_record_list_item, R.layout.adapter_study_item_header, recordList);
    /**
     * Page 1 on refresh. Load more increments it, and a failed load more steps it back.
     */
    public int pageIndex = 1;
    public RecyclerView recyclerView;
    /**
     * Returned with each page and sent with the next request. Refresh sets it to null.
     */
    public String queryKey;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycle_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshLayout.autoRefresh();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Starts a full refresh every time the fragment becomes visible, on top of the one in
        // onLazyInitView.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showEmpty() {
        // In load-more mode, an empty reply means there are no more pages. The loop walks back
        // from the end, marking each trailing item and then the nearest header as the last header,
        // and stops at that header. For example, in [H1, a, b, H2, c, d] it marks d, c and H2.
        // Load more is then turned off with setNoMoreData. In refresh mode the empty placeholder
        // is shown instead.
        if (!isLoaded) {
            for (int i = recordList.size() - 1; i >= 0; i--) {
                StudyRecordListItemHeader recordListItem = recordList.get(i);
                if (recordListItem.isHeader) {
                    recordListItem.setLastHeader(true);
                    break;
                } else {
                    recordListItem.setLastHeader(true);
                }
            }
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else {
            emptyLayout.setCustomImg(R.drawable.no_data);
            emptyLayout.setNoDataContent(getString(R.string.no_study_record));
            emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
            refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        // Both indicators stop, since the error may belong to either request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
        // This override itself only scrolls back to the first row.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showStudyRecordList(List<StudyRecordListItemHeader> list, String queryKey) {
        // A refresh clears before adding. The queryKey from this reply becomes the key for the
        // next load more.
        if (isLoaded) recordList.clear();
        this.queryKey = queryKey;
        recordList.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onApiError(ApiException apiException) {
        super.onApiError(apiException);
        if (!isLoaded && pageIndex > 1) {
            // Undoes the load-more increment so the failed page is asked for again, never going
            // below 1.
            pageIndex--;
        }
        refreshLayout.finishLoadMore();
        // For code -9001 with an empty list, showEmpty handles the state and no toast is shown.
        // With rows present, the matching indicator is finished and the toast still follows.
        if (apiException.getCode() == -9001) {
            if (ListUtils4.isEmpty(recordList)) {
                showEmpty();
                return;
            } else {
                if (isLoaded) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
        ToastUtils.show(apiException.getDisplayMessage());
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                isLoaded = false;
                pageIndex++;
                loadData(pageIndex);
            }
        });
        refreshLayout.setOnRefreshListener((OnRefreshListener) new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                isLoaded = true;
                // Refresh clears the no-more-data state that showEmpty may have set and resets
                // page and key, so loading starts over.
                refreshLayout.setNoMoreData(false);
                pageIndex = 1;
                queryKey = null;
                loadData(pageIndex);
            }

        });
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_base_recycle);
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
        recyclerView.setAdapter(adapter);
        // Out-of-range positions and header rows are ignored. An item starts studying only when
        // del, valid and expire are all 0 and it is not locked. A locked item is ignored without a
        // toast, and any other case shows the invalid-course toast.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position > recordList.size() - 1) return;
            StudyRecordListItemHeader header = recordList.get(position);
            if (header.isHeader) return;
            if (header.t.getDel() == 0 && header.t.getValid() == 0 && header.t.getExpire() == 0) {
                if (header.t.isLockState()) {
                    return;
                }
                StudyBean.StudyRecordList.StudyRecordListItem item = header.t;
                StudyRecordManager.Companion.getInstance().startStudy(_mActivity, item);
            } else {
                ToastUtils.show("课程已失效，无法继续学习");
            }
        });
    }

    private void loadData(int page) {
        // With no signed-in user, no request is sent. showEmpty then picks end-of-list marking or
        // the empty placeholder from isLoaded.
        if (UserSession.getUser() == null) {
            showEmpty();
            return;
        }
        // Requests the page with CacheMode.ONLYREMOTE and the current queryKey, which is null
        // right after a refresh.
        presenter.loadPage(page, CacheMode.ONLYREMOTE, queryKey);

    }
}
