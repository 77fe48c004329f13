/*
 * Binds WenjianmuluActivity's back button, title and recycler view by id from a source view and
 * routes back clicks to onViewClicked. The constructor fills the target's fields; unbind nulls
 * them and removes the click listener, and may be called only once.
 */
package com.pelvavex.cache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

public class WenjianmuluActivity_ViewBinding implements Unbinder {
    public WenjianmuluActivity target;

    public View backView;

    @UiThread
    public WenjianmuluActivity_ViewBinding(WenjianmuluActivity target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WenjianmuluActivity_ViewBinding(final WenjianmuluActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string is used in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_back'", ImageView.class);
        // Kept so unbind can remove the click listener.
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next turn, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.cache_tv_head_title, "field 'mHeadTitle'", TextView.class);
        target.wenjianmul_recyclerview = Utils.findRequiredViewAsType(source, R.id.module_cache_wenjianmulu_recyclerview, "field 'wenjianmul_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WenjianmuluActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mHeadTitle = null;
        target.wenjianmul_recyclerview = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
