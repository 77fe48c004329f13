/*
 * Adapts an ObservableList to a RecyclerView. The constructor subscribes to the list, so later
 * edits to the list drive the matching notify calls without extra work. Each row inflates
 * layoutRes through data binding. Binding a row sets the item and, when one is set, the click
 * presenter, applies them at once, and then calls the decorator. The list must not be swapped: it
 * is fixed at construction and its callback is never removed.
 */
package com.pelvavex.base.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BR;
import unnamed.BindingItemListener;
import unnamed.ItemClickListener2;

/**
 * One item layout for every row: binds the row's item and the click presenter into the layout's
 * "item" and "clickHandler" variables, then lets the decorator finish the row. Follows the list.
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
    protected final Context context;
    private final int layoutRes;
    /**
     * Used both for counting and for binding, so the adapter always reflects its current contents.
     */
    private final ObservableList<T> list;
    private ItemClickListener2<? super T> itemPresenter;
    private BindingItemListener itemDecorator;

    public SingleTypeAdapter(Context context, int layoutRes, ObservableList<T> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.list = list;
        // Keeps RecyclerView in step with the list; without this, edits would not appear until
        // something triggered a full refresh.
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                // Moves fall back to a full refresh instead of per-item move notifications.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                notifyItemRangeRemoved(start, count);
            }
        });
    }

    public ObservableList<T> getList() {
        return list;
    }

    /**
     * Takes effect on rows bound after the call; rows already shown keep their earlier handler
     * until they are rebound.
     */
    public void setItemPresenter(ItemClickListener2<? super T> itemPresenter) {
        this.itemPresenter = itemPresenter;
    }

    public BindingItemListener getItemDecorator() {
        return itemDecorator;
    }

    public void setItemDecorator(BindingItemListener itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutRes must be a data binding layout with item and clickHandler variables.
        return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // setVariable returns false for a variable the layout lacks, so a missing "item" variable
        // raises no error.
        binding.setVariable(BR.item, list.get(position));
        // With a null presenter, clickHandler is left untouched, so a recycled row keeps whatever
        // handler it was given before.
        if (itemPresenter != null) binding.setVariable(BR.clickHandler, itemPresenter);
        // Forces the bindings to apply now, so the decorator sees views that already show this
        // item.
        binding.executePendingBindings();
        // The view type is always 0 here, because getItemViewType is not overridden.
        if (itemDecorator != null) itemDecorator.onItemEvent(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list.
        return list.size();
    }
}
