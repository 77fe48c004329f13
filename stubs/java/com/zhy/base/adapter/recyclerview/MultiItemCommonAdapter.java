// Stand-in for hongyang base-adapter (com.zhy.base.adapter), not served by Maven Central: only the members this app calls.
package com.zhy.base.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/** A CommonAdapter whose items pick their view type and layout through a MultiItemTypeSupport. */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    protected int layoutFor(int viewType) {
        return mMultiItemTypeSupport.getLayoutId(viewType);
    }
}
