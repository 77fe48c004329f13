// Stand-in for hongyang base-adapter (com.zhy.base.adapter), not served by Maven Central: only the members this app calls.
package com.zhy.base.adapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
