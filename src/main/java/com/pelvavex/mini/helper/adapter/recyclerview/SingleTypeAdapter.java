/*
 * A RecyclerView adapter for one row layout over an ObservableList. The list callback registered
 * in the constructor turns each list change into the matching adapter notification, so the rows
 * follow the list without manual notify calls. Each bind sets the item and the presenter on the
 * row's binding, flushes it, and then lets the optional decorator adjust the row. MultiTypeAdapter
 * reuses this flow by overriding layoutOf and getItemViewType.
 */
package com.pelvavex.mini.helper.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AddressClickHandler;

/**
 * A list of one row layout over an observable list, which it follows. Each row's binding gets
 * the item (variable 1) and the presenter (variable 2), then the decorator finishes it.
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final ObservableList<T> list;
    private final int layoutRes;
    /**
     * Shared by every row. It may be null, in which case null is bound as variable 2.
     */
    private AddressClickHandler<?> itemPresenter;
    private ItemDecorator itemDecorator;

    public SingleTypeAdapter(Context context, int layoutRes, ObservableList<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.list = list;
        // Change, insert and remove ranges map one to one onto the adapter notifications. Moves
        // and whole-list changes fall back to a full refresh.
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
                // notifyItemMoved moves only one item, so a move of count items is refreshed in
                // full.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                notifyItemRangeRemoved(start, count);
            }
        });
    }

    public AddressClickHandler<?> getItemPresenter() {
        return itemPresenter;
    }

    public void setItemPresenter(AddressClickHandler<?> itemPresenter) {
        this.itemPresenter = itemPresenter;
    }

    public ItemDecorator getItemDecorator() {
        return itemDecorator;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    /**
     * Ignores viewType here. MultiTypeAdapter overrides this to look the layout up per type.
     */
    protected int layoutOf(int viewType) {
        return layoutRes;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Adding it to the
        // parent here would make it attached twice.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, layoutOf(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // setVariable returns false for an id the row layout does not declare, so a layout without
        // an item or presenter variable just skips that value.
        binding.setVariable(1, list.get(position));
        binding.setVariable(2, itemPresenter);
        // Flushing now draws the row with this item before it is shown, rather than on the next
        // frame. It also runs before the decorator, so the binding does not later overwrite what
        // the decorator sets.
        binding.executePendingBindings();
        if (itemDecorator != null) {
            // With one layout, getItemViewType is RecyclerView's default of 0. MultiTypeAdapter
            // passes the type its resolver chose.
            itemDecorator.decorator(holder, position, getItemViewType(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count matches the latest change that the callback reported.
        return list.size();
    }
}
