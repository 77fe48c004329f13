package com.dalrotia.component_articlelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.component_articlelist.adapter.ArticleListAdapter;
import com.dalrotia.component_articlelist.bean.ArticleListItemBean;

import java.util.ArrayList;

import unnamed.OnArticleListItemClickListener;

/**
 * 文章列表view，这个不能进行上拉加载更多操作，如果上拉加载更多，使用 {@link RefreshableArticleListView}
 */
public class ArticleListView extends RelativeLayout {

    public View moreView;
    public RecyclerView recyclerView;
    public ArticleListAdapter adapter;


    public ArticleListView(@NonNull Context context) {
        this(context, null);
    }

    public ArticleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ArticleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching, so the parent's layout params still apply; the tree joins
        // this view only at addView below.
        View root = LayoutInflater.from(context).inflate(R.layout.root_view_article_list, this, false);

        moreView = root.findViewById(R.id.more);
        recyclerView = root.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Starts empty, so the list shows no rows until setData is called.
        adapter = new ArticleListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        addView(root);
    }


    /**
     * Replaces every row and redraws all of them. The adapter keeps this list instance itself.
     */
    public void setData(ArrayList<ArticleListItemBean> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener is read at click time, so it also applies to rows that are already bound.
     */
    public void setOnArticleListItemClickListener(OnArticleListItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnArticleListItemClickListener(listener);
        }
    }
}
