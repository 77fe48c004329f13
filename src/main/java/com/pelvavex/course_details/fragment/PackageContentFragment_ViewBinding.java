/*
 * Connects PackageContentFragment to its inflated layout. The constructor looks up the list and
 * the two buttons by id, stores them in the fragment's fields, and gives each button a debouncing
 * click listener that forwards to onViewClicked. unbind clears those fields and listeners, and it
 * may run only once per binding.
 */
package com.pelvavex.course_details.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;

public class PackageContentFragment_ViewBinding implements Unbinder {
    public PackageContentFragment target;

    /**
     * The button views are kept so unbind can remove their click listeners.
     */
    public View detailButtonView;
    public View enrollButtonView;

    @UiThread
    public PackageContentFragment_ViewBinding(final PackageContentFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type; the message
        // names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.couserdetial_taocanneirong, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chakanxiangqing_btn, "field 'chakanxiangqing_btn' and method 'onViewClicked'");
        target.chakanxiangqing_btn = Utils.castView(view, R.id.chakanxiangqing_btn, "field 'chakanxiangqing_btn'", Button.class);
        detailButtonView = view;
        // Rapid repeated taps are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lijibaoming_btn, "field 'lijibaoming_btn' and method 'onViewClicked'");
        target.lijibaoming_btn = Utils.castView(view, R.id.lijibaoming_btn, "field 'lijibaoming_btn'", Button.class);
        enrollButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageContentFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.chakanxiangqing_btn = null;
        target.lijibaoming_btn = null;

        // Listeners are removed so the button views no longer reference the fragment.
        detailButtonView.setOnClickListener(null);
        detailButtonView = null;
        enrollButtonView.setOnClickListener(null);
        enrollButtonView = null;
    }
}
