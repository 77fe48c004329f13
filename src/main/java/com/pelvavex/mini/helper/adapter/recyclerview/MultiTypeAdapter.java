package com.pelvavex.mini.helper.adapter.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.databinding.ObservableList;

/**
 * A list of several row layouts: the resolver gives each item its view type, addViewType the
 * layout of a type.
 */
public class MultiTypeAdapter extends SingleTypeAdapter<Object> {

    /** The view type of an item. */
    public interface ViewTypeResolver {
        int getViewType(Object item);
    }

    private final ViewTypeResolver resolver;
    private final SparseIntArray layouts = new SparseIntArray();

    @SuppressWarnings("unchecked")
    public MultiTypeAdapter(Context context, ObservableList<?> list, ViewTypeResolver resolver) {
        super(context, 0, (ObservableList<Object>) list);
        this.resolver = resolver;
    }

    public void addViewType(int viewType, int layoutRes) {
        layouts.put(viewType, layoutRes);
    }

    @Override
    protected int layoutOf(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return resolver.getViewType(list.get(position));
    }
}
