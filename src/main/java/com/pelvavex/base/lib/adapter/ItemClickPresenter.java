package com.pelvavex.base.lib.adapter;

import android.view.View;

import unnamed.ItemClickListener2;

/** Receives the click on a list item together with its data (bound as the row's clickHandler). */
public interface ItemClickPresenter<T> extends ItemClickListener2<T> {

    @Override
    void onItemClick(View v, T item);
}
