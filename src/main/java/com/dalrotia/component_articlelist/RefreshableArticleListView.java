package com.dalrotia.component_articlelist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.component_articlelist.adapter.ArticleListAdapter;
import com.dalrotia.component_articlelist.bean.ArticleListItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.ApiCaller;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ServiceGenerator;
import unnamed.BaseResponseCallback2;
import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtils6;
import unnamed.OnArticleListItemClickListener;
import unnamed.ErrorViewConfig;
import unnamed.NetworkUtils;

import landaria.zjwidget.emptyview.CommonViewErrorView;

/**
 * 文章列表view，支持下拉刷新和上拉加载更多
 */
public class RefreshableArticleListView extends RelativeLayout implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Query filters sent as-is with every request. They are set together by setParams.
     */
    public String categoryId;
    public String subjectId;
    public String courseId;
    public String keyword;
    public boolean isRefresh;

    public SmartRefreshLayout refreshLayout;
    public ArticleListAdapter adapter;

    public CommonViewErrorView errorView;

    /**
     * Pages are 1-based. A refresh goes back to 1, and load more advances the page before
     * requesting it.
     */
    public int pageSize = 10;
    public int pageIndex = 1;


    public RefreshableArticleListView(Context context) {
        this(context, null);
    }

    public RefreshableArticleListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RefreshableArticleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View root = LayoutInflater.from(context).inflate(R.layout.root_view_article_list_support_loadmore, this, false);

        refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ArticleListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        errorView = root.findViewById(R.id.error_view);

        addView(root);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, pageIndex is left unchanged, so the next attempt asks for the same page.
        boolean isNetWorkConnectInfo = NetworkUtils.isNetworkConnected(this.getContext());
        if (isNetWorkConnectInfo) {
            pageIndex += 1;
            requestData(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void requestData(final boolean refresh) {
        // Records whether the latest request replaces the list or appends to it.
        this.isRefresh = refresh;
        if (refresh) {
            pageIndex = 1;
        }
        loadArticles(refresh, keyword);
    }


    private void showErrorView(int errorType) {

        // Every failure path comes through here, so loading is finished in this one place.
        finishLoading(-1);

        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder().setErrorType(errorType).setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always starts over from page 1, whatever mode failed.
                requestData(true);
            }
        });
        errorView.setConfig(builder.build());
        errorView.setVisibility(View.VISIBLE);
    }

    private void finishLoading(int dataSize) {
        refreshLayout.finishRefresh();
        if (dataSize < pageSize && dataSize != -1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void loadArticles(final boolean refresh, String keyword) {
        // Sends the current pageIndex, so it must be set before this call. The keyword argument is
        // sent, not the field.
        Call<String> call = ServiceGenerator.getService().getArticleList(categoryId, subjectId, courseId, keyword, pageIndex, pageSize);
        ApiCaller.enqueue(call, new BaseResponseCallback2() {
            @Override
            public void onSuccess(Call<String> call, int requestCode, String requestMsg, String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    // A body that cannot be parsed and one without a "list" array end the same
                    // way.
                    JSONObject object = JsonUtils.parseJSONObject(responseBody);
                    if (object == null) {
                        showErrorView(3);
                        return;
                    }

                    JSONArray array;
                    try {
                        array = object.getJSONArray("list");
                    } catch (JSONException e) {
                        showErrorView(3);
                        return;
                    }

                    // The cast assumes parseArray returns an ArrayList; any other List type throws
                    // ClassCastException here.
                    ArrayList<ArticleListItemBean> list = (ArrayList<ArticleListItemBean>) JsonUtils.parseArray(array.toString(), ArticleListItemBean.class);
                    // A null or empty page shows the error view, in both refresh and load-more
                    // mode.
                    if (list != null && list.size() > 0) {
                        // Refresh swaps in the new page. Load more appends to the list the adapter
                        // holds, so earlier pages stay.
                        if (refresh) {
                            adapter.setData(list);
                        } else {
                            adapter.addItems(list);
                        }
                        // Hidden on success because an earlier failure may have left it visible.
                        errorView.setVisibility(GONE);
                        adapter.notifyDataSetChanged();
                        finishLoading(list.size());
                    } else {
                        showErrorView(3);
                    }

                } else {
                    // 获取的有可能是空数据
                    showErrorView(3);
                }
            }


            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);

                if (!refresh) {
                    pageIndex -= 1;
                }

                // The error code is passed straight through as the error type.
                showErrorView(code);

                ToastUtils6.showToast(msg);
            }

        });
    }

    public void setOnArticleListItemClickListener(OnArticleListItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnArticleListItemClickListener(listener);
        }
    }

    /**
     * Triggers an immediate refresh from page 1, so set all four values in this one call.
     */
    public void setParams(String cid, String sid, String courseId, String keyword) {
        this.categoryId = cid;
        this.subjectId = sid;
        this.courseId = courseId;
        this.keyword = keyword;
        onRefresh(refreshLayout);
    }
}
