/*
 * Adapter for a RecyclerView that shows a top navigation list of NaviRvBean items, each bound
 * through a data-binding layout that uses the adapter itself as its click handler. setData
 * replaces the list and refreshes it, and setDefaultConfig needs to be called before the first
 * bind so that onBindViewHolder can pick the selected row by id and overwrite its titles. On every
 * bind, selectedPosition and isOpenArrow decide the arrow icon and the title color, and their
 * setters do not rebind. View clicks pass from onClick to the click aspect, while onClickByAny
 * forwards title-row clicks to the OnItemClick callback.
 */
package com.dalrotia.cp_navigation.navi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.databinding.NaviLayoutNaviTopRvItemBinding;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.NaviRvBean;
import unnamed.ClickHandler;

public final class NaviTopRvAdapter extends RecyclerView.Adapter<NaviTopRvAdapter.ViewHolder> implements ClickHandler {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public DividerItemDecoration divider;
    public boolean isOpenArrow;
    public final OnItemClick itemClick;
    public final Context mContext;
    /**
     * The adapter owns this list, and setData copies entries into it, so later changes to the
     * caller's list do not reach the adapter; getData exposes it live, and edits made through it
     * skip any notify call.
     */
    public final List<NaviRvBean> dataList = new ArrayList<>();
    /**
     * Stays -1 until a bound row's id equals defaultID or setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    public int defaultID = -1;
    public String defaultTitle = "";
    public String defaultSubTitle = "";

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final NaviLayoutNaviTopRvItemBinding binding;

        public ViewHolder(@NotNull NaviLayoutNaviTopRvItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs the pending bindings at once so the row shows the new item before RecyclerView
         * measures it, not on a later frame.
         */
        public final void bind(@NotNull NaviRvBean itemBean) {
            this.binding.setClickHandler(NaviTopRvAdapter.this);
            this.binding.setConfig(itemBean);
            this.binding.executePendingBindings();
        }
    }

    public interface OnItemClick {
        void onItemClick(@NotNull NaviRvBean item);
    }

    /**
     * Builds the vertical divider with a transparent drawable on the first call and returns that
     * same instance afterwards.
     */
    private final DividerItemDecoration getDivider() {
        if (this.divider == null) {
            this.divider = new DividerItemDecoration(this.mContext, DividerItemDecoration.VERTICAL);
            this.divider.setDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.navi_label_divider_transparent));
        }
        return this.divider;
    }

    /**
     * Takes effect only for rows bound later while selectedPosition is still -1.
     */
    public final void setDefaultConfig(int selectID, @NotNull String defaultTitle, @NotNull String defaultSubTitle) {
        this.defaultID = selectID;
        this.defaultTitle = defaultTitle;
        this.defaultSubTitle = defaultSubTitle;
    }

    public final boolean isOpenArrow() {
        return this.isOpenArrow;
    }

    public final void setOpenArrow(boolean z) {
        this.isOpenArrow = z;
    }

    /**
     * Does not notify the adapter, so the caller has to refresh the rows to show the change.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @NotNull
    public final List<NaviRvBean> getData() {
        return this.dataList;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @NotNull
    public final NaviRvBean getSelectedItem() {
        // Throws IndexOutOfBoundsException while selectedPosition is -1 or past the end of the
        // list.
        return this.dataList.get(this.selectedPosition);
    }

    public NaviTopRvAdapter(@NotNull RecyclerView recyclerView, @NotNull OnItemClick itemClick) {
        this.itemClick = itemClick;
        // Only the RecyclerView's context is kept; the adapter is not attached to the view here.
        Context context = recyclerView.getContext();
        this.mContext = context;
    }

    public final void setData(@NotNull List<NaviRvBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.navi_layout_navi_top_rv_item, parent, false);
        NaviLayoutNaviTopRvItemBinding binding = (NaviLayoutNaviTopRvItemBinding) inflate;
        return new ViewHolder(binding);
    }

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("NaviTopRvAdapter.kt", NaviTopRvAdapter.class);
        // Builds the static description of onClick once, so each click only creates a join point
        // from it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_navigation.navi.NaviTopRvAdapter", "android.view.View", "v", "", "void"), 78);
    }

    // Click handling is delegated to the click aspect.
    @Override
    public void onClick(@Nullable View v) {
        // The join point carries this adapter as the target and the clicked view as its argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ViewOnClickAspect.aspectOf().onViewClickAOP(makeJP);
    }

    @Override
    public void onClickByAny(@Nullable View v, @NotNull Object any) {
        // Only clicks on titleLayout are forwarded. The cast assumes the bound item is a
        // NaviRvBean.
        if (v.getId() == R.id.titleLayout) {
            this.itemClick.onItemClick((NaviRvBean) any);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        NaviRvBean itemBean = this.dataList.get(position);
        // Select the item matching the default id once, applying the default titles.
        if (this.selectedPosition == -1 && itemBean.getId() == this.defaultID) {
            // Because the selection is found during binding, rows bound earlier keep the
            // unselected color until they are rebound.
            this.selectedPosition = position;
            // The defaults are written into the bean held in dataList, so they remain after later
            // binds.
            itemBean.setTitleName(this.defaultTitle);
            itemBean.setSubTitleName(this.defaultSubTitle);
        }
        holder.bind(itemBean);
        ImageView arrowView = (ImageView) holder.itemView.findViewById(R.id.arrowIV);
        Collection children = this.dataList.get(position).getChildren();
        Boolean hasChildren;
        if (children != null) {
            hasChildren = !children.isEmpty();
        } else {
            hasChildren = false;
        }
        // The arrow is VISIBLE only when children is non-null and non-empty, and GONE otherwise;
        // the next line shows the shrink icon only on the selected row while isOpenArrow is true.
        arrowView.setVisibility(hasChildren.booleanValue() ? 0 : 8);
        ((ImageView) holder.itemView.findViewById(R.id.arrowIV)).setImageResource((this.selectedPosition == position && this.isOpenArrow) ? R.drawable.ic_navi_shrink : R.drawable.ic_navi_open);
        ((TextView) holder.itemView.findViewById(R.id.titleTV)).setTextColor(this.selectedPosition == position ? Color.parseColor("#e60012") : Color.parseColor("#333333"));
        View findViewById = holder.itemView.findViewById(R.id.divView);
        // Hides the divider on the last row: with 3 items, position 2 gives 3 == 3, so the divider
        // is GONE.
        findViewById.setVisibility(this.dataList.size() == position + 1 ? 8 : 0);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }
}
