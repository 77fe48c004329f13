/*
 * A single-choice ListView configured through the chained adapter and onItemClick calls. Its click
 * listener fetches the clicked item from the TextProvider and forwards it with the view and
 * position.
 */
package com.dalrotia.filter_lib.type;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import unnamed.ItemClickListener;
import unnamed.TextProvider;

/**
 * 下拉菜单里的单选文字列表：adapter 提供每项文字，点中一项回调 onItemClick。
 */
public class SingleListView<T> extends ListView {
    public TextProvider<T> adapter;
    public ItemClickListener<T> itemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                // adapter must be set before the first click, since it is dereferenced here
                // without a check.
                itemClickListener.onItemClick(this, view, adapter.getItem(position), position);
            }
        });
    }

    public SingleListView<T> adapter(TextProvider adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * @param checkedPosition 选中项，-1 为不选
     */
    public void setList(List<T> list, int checkedPosition) {
        // adapter must be set before this call too.
        adapter.setList(list);
        // -1 skips setItemChecked and leaves the check state untouched.
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }
}
