/*
 * Keeps the items of a RecyclerView in a list and leaves view-holder creation and binding to
 * subclasses through createItemViewHolder and bindItem. Each created item view stores its holder
 * as its tag and gets one shared click listener. That listener reads the holder back from the tag
 * and forwards its adapter position and item id to whatever OnItemClickListener is set at click
 * time. Adding items appends to the list and sends the matching insert notification, so only the
 * new rows are laid out.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public List<T> items = new ArrayList<>();
    public LayoutInflater inflater;
    public ItemViewClickListener clickListener;
    public OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // itemClickListener is read on each click rather than captured, so setOnItemClickListener
        // works whether it is called before or after views are created.
        clickListener = new ItemViewClickListener() {
            @Override public void onItemClick(int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, id);
                }
            }
        };
    }

    //添加
    public void addAll(List<T> items) {
        // A null or empty list is ignored and sends no notification.
        if (items != null && items.size() > 0) {
            // The start is taken before appending: with 3 items present and 2 added, this becomes
            // notifyItemRangeInserted(3, 2).
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    //添加一条
    public final void addItem(T item) {
        if (item != null) {
            items.add(item);
            // The new item is always last, so its position is size - 1.
            notifyItemInserted(items.size() - 1);
        }
    }

    //通过索引获取item
    public final T getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        return (index >= 0 && index < items.size()) ? items.get(index) : null;
    }

    public final List<T> getItems() {
        // This is the live backing list, and changes made through it send no adapter notification.
        return items;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);

    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,
                                                                 int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        if (holder != null) {
            // The tag lets ItemViewClickListener find the holder from the clicked view. A null
            // holder is returned without a listener attached.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(clickListener);
        }
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract static class ItemViewClickListener implements View.OnClickListener {

        public abstract void onItemClick(int position, long id);

        @Override public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter's data and the
            // layout are out of step.
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }
    }
}
