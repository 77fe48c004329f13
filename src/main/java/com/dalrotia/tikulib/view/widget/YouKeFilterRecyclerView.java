/*
 * A RecyclerView that every constructor sets up as a two-column grid with overscroll effects off.
 * setAdapterA installs a YouKeFilterAdapter, keeps a typed reference to it in mAdapter, and
 * returns the view so calls can be chained.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.adapters.YouKeFilterAdapter;

/**
 * Describe: 专门为 YouKeFilterAdapter 设计的recyclerView
 */

public class YouKeFilterRecyclerView extends RecyclerView {

    /**
     * Set only through setAdapterA; it stays null if the plain setAdapter is used instead.
     */
    public YouKeFilterAdapter mAdapter;

    public YouKeFilterRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, 2));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public YouKeFilterRecyclerView setAdapterA(YouKeFilterAdapter adapter) {
        this.mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public YouKeFilterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouKeFilterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
