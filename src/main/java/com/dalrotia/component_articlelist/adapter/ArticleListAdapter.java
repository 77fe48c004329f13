package com.dalrotia.component_articlelist.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.dalrotia.component_articlelist.R;
import com.dalrotia.component_articlelist.bean.ArticleListItemBean;
import com.dalrotia.component_articlelist.widget.ArticleListSellPoint;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnArticleListItemClickListener;

/**
 * Rows for ArticleListItemBean. The adapter holds the list it is given, not a copy.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.VH> {

    public List<ArticleListItemBean> items = new ArrayList<>();

    public ArticleListAdapter(List<ArticleListItemBean> list) {
        items = list;
    }

    /**
     * Keeps the caller's list instance and does not notify; the caller must call a notify method
     * afterwards.
     */
    public void setData(List<ArticleListItemBean> list) {
        items = list;
    }

    /**
     * Appends into the held list, which may be the caller's own. items must be non-null here.
     */
    public void addItems(List<ArticleListItemBean> list) {
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    public OnArticleListItemClickListener itemClickListener;


    public OnArticleListItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setOnArticleListItemClickListener(OnArticleListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        final ArticleListItemBean item = items.get(i);
        // Items with is_top equal to 1 get an image before the title, separated by two spaces.
        if (item.getIs_top() == 1) {
            SpanUtils.with(vh.titleView).appendImage(R.mipmap.ic_app_recommend, 2).append("  " + item.getTitle()).create();
        } else {
            vh.titleView.setText(item.getTitle());
        }
        vh.timeView.setText(item.getUpdate_time());

        List<String> keywords = item.getKeywords();
        // Rows are recycled, so the previous item's tags are cleared before adding this one's.
        vh.tagLayout.removeAllViews();
        // The column name, when present, is the first tag and uses the red style. Keywords follow
        // in grey, and blank ones are skipped.
        if (!TextUtils.isEmpty(item.getColumn_name())) {
            ArticleListSellPoint sellPoint = new ArticleListSellPoint(vh.itemView.getContext());
            sellPoint.setText(item.getColumn_name());
            sellPoint.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.ce60012));
            sellPoint.setBackgroundResource(R.drawable.shape_bg_article_list_sell_point_red);
            vh.tagLayout.addView(sellPoint);
        }
        if (keywords != null && keywords.size() > 0) {
            for (String word : keywords
            ) {
                if (!TextUtils.isEmpty(word)) {
                    ArticleListSellPoint sellPoint = new ArticleListSellPoint(vh.itemView.getContext());
                    sellPoint.setText(word);
                    sellPoint.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.c999999));
                    sellPoint.setBackgroundResource(R.drawable.shape_bg_article_list_sell_point);
                    vh.tagLayout.addView(sellPoint);
                }
            }
        }
        // Replaced on every bind, so a click always reports the item currently shown. The listener
        // is read at click time.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Not attached here; RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_article_list, viewGroup, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public FlowLayout tagLayout;
        public TextView timeView;

        public VH(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            tagLayout = itemView.findViewById(R.id.flowLayout);
            timeView = itemView.findViewById(R.id.time);
        }
    }
}
