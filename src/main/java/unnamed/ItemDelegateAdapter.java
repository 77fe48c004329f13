/*
 * A list adapter that lets a pluggable ItemViewTypeSupport choose each row's layout and view type,
 * falling back to BaseListAdapter behaviour when no delegate is set. getView asks the delegate for
 * the layout id, gets or reuses a ViewHolder for that layout, and has the subclass's convert fill
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.base.adapter.ViewHolder;

import java.util.List;

public abstract class ItemDelegateAdapter<T> extends BaseListAdapter<T> {
    public ItemViewTypeSupport<T> delegate;

    public ItemDelegateAdapter(Context context, List<T> list,ItemViewTypeSupport<T> delegate) {
        // -1 stands in place of a single layout, because with a delegate the layout id comes from
        // it per row.
        super(context, -1, list);
        this.delegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        if(this.delegate!=null){
            return this.delegate.getItemViewType(position,this.data.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(this.delegate==null)return super.getView(position, convertView, parent);
        int layoutId = this.delegate.getLayoutId(position,getItem(position));
        // ListView only recycles rows of the same type. The delegate's getViewTypeCount must
        // therefore exceed every value its getItemViewType returns, or a reused convertView could
        // come from another layout.
        ViewHolder holder = ViewHolder.get(this.context, convertView, parent,layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        if(this.delegate!=null){
            return this.delegate.getViewTypeCount();
        }
        return super.getViewTypeCount();
    }

}
