/*
 * Binds PaySuccessActivity's title and price text views from the given root view. It also gives
 * the back and study views debounced click listeners, and both call the activity's onViewClicked.
 * unbind reverses this once: it nulls the activity's fields, detaches both listeners and marks
 * itself cleared, and it throws if it is called again.
 */
package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    public PaySuccessActivity target;

    /**
     * Views that carry listeners, kept only so unbind can detach them.
     */
    public View viewHeadBack;
    public View viewStudy;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mHeadTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_study, "method 'onViewClicked'");
        viewStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.mTvPrice = null;

        // The listeners are detached before the fields are cleared, because these fields are the
        // only handles left on those views.
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewStudy.setOnClickListener(null);
        viewStudy = null;
    }
}
