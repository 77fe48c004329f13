/*
 * Base list adapter that owns a mutable list. It inflates rows from the layout id the subclass
 * returns for each view type, and hands binding to the subclass through the holder's ViewHolder2.
 * Click and long-click listeners are attached at bind time, so rows bound before a listener is set
 * get none until they are rebound. Mutators change the list and notify the RecyclerView: most send
 * a full refresh, while addLast and add(int, T) send an insertion.
 */
package com.quanoto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ViewHolder2;

/**
 * RecyclerView adapter over a list: subclasses give the item layout and bind through ViewHolder2.
 * Item clicks go to an AdapterView.OnItemClickListener (parent is null).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    public Context mContext;
    public List<T> mList;
    public LayoutInflater mInflater;
    public AdapterView.OnItemClickListener mOnItemClickListener;
    public AdapterView.OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A null list becomes an empty ArrayList. A list passed in is kept as the same object, so
        // it must support add and remove (a fixed-size Arrays.asList list throws on add).
        this.mList = list == null ? new ArrayList<T>() : list;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void bindItemViewHolder(ViewHolder2 holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(mInflater.inflate(onCreateViewLayoutID(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, int position) {
        bindItemViewHolder(holder.getHolder(), position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so rows shifted by
                    // later inserts report their current place; NO_POSITION during a pending
                    // change is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(null, v, pos, getItemId(pos));
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // While the position is pending this returns false, leaving the long click
                    // unconsumed.
                    return pos != RecyclerView.NO_POSITION && mOnItemLongClickListener.onItemLongClick(null, v, pos, getItemId(pos));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount();
    }

    public int getBasicItemCount() {
        // Counts zero if the public mList field has been set to null.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void addLast(T item) {
        mList.add(item);
        // The index is the old size: with three items before, the new one is inserted at 3.
        notifyItemInserted(mList.size() - 1);
    }

    public void add(int position, T item) {
        mList.add(position, item);
        // position must be from 0 to the current size, else List.add throws
        // IndexOutOfBoundsException and nothing is notified.
        notifyItemInserted(position);
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> items) {
        if (items != null) {
            mList.addAll(items);
        }
        // Notifies even when items is null, which only rebinds the unchanged rows.
        notifyDataSetChanged();
    }

    public void addAllLast(Collection<T> items) {
        // Same as addAll: new items go to the end either way.
        addAll(items);
    }

    public void remove(T item) {
        // Drops only the first equal item; when none matches, the list is unchanged but a full
        // refresh is still sent.
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // For an Integer list, remove(1) takes this overload and drops the item at index 1, not
        // the value 1.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the caller's list too when it was passed in to the constructor.
        mList.clear();
        notifyDataSetChanged();
    }
}
