/*
 * Provides the two-column exam grid used inside the drop-down menu panel. It leaves delete mode
 * when the user taps without dragging. setAdapterA stores the adapter the touch listener queries,
 * so it must be called before the first touch.
 */
package com.dalrotia.tikulib.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.adapter.TikuSdkSimpleMainFilterAdapter;

public class TikuSdkFilterRecyclerView extends RecyclerView {

    public float scrollX;
    public float scrollY;
    public TikuSdkSimpleMainFilterAdapter mAdapter;

    public TikuSdkFilterRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TikuSdkFilterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Items are laid out two per row.
        setLayoutManager(new GridLayoutManager(context, 2));
        setBackgroundColor(context.getResources().getColor(R.color.cf5f5f5));
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A tap (no significant movement) leaves the delete state
        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press point is kept so the release can be compared against it.
                    scrollX = event.getX();
                    scrollY = event.getY();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Movement is measured in pixels on each axis. A press at (100, 40) released
                    // at (103, 44) counts as a tap and leaves delete mode. A release at (100, 60)
                    // counts as a drag and keeps it.
                    if (mAdapter.getIsDeleteState() && Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                        mAdapter.setDeleteState(false);
                    }
                }
                // Returning false lets RecyclerView still scroll and deliver item clicks.
                return false;
            }
        });

    }

    public TikuSdkFilterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stores the adapter for the touch listener and attaches it, then returns this so calls can be
     * chained.
     */
    public TikuSdkFilterRecyclerView setAdapterA(TikuSdkSimpleMainFilterAdapter adapter) {
        mAdapter = adapter;
        setAdapter(mAdapter);
        return this;
    }
}
