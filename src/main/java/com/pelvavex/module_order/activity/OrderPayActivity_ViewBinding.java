/*
 * Wires OrderPayActivity's views to its fields and clicks. The constructor looks up the title
 * text, the two images and the price text in the given root view and stores them in the activity's
 * fields. It then gives the iv_head_back, aliPay, wxPay and confirmPay views debounced click
 * listeners, and all four call the activity's single onViewClicked handler. Those four views are
 * also kept here, so that unbind can detach their listeners and drop every reference; unbind may
 * run only once.
 */
package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public OrderPayActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners later.
     */
    public View viewHeadBack;
    public View viewAliPay;
    public View viewWxPay;
    public View viewConfirmPay;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Searches the window's decor view, so this must run after the activity's content view is
        // set; otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        target.aliImg = Utils.findRequiredViewAsType(source, R.id.aliImg, "field 'aliImg'", ImageView.class);
        target.wxImg = Utils.findRequiredViewAsType(source, R.id.wxImg, "field 'wxImg'", ImageView.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'mTvOrderPrice'", TextView.class);
        // The local view is reused for each clickable view, and only the field copy remains for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        // A debouncing listener ignores a click that arrives before the previous click has been
        // reset, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aliPay, "method 'onViewClicked'");
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxPay, "method 'onViewClicked'");
        viewWxPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmPay, "method 'onViewClicked'");
        viewConfirmPay = view;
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
        OrderPayActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_head_title = null;
        target.aliImg = null;
        target.wxImg = null;
        target.mTvOrderPrice = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous listener classes.
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewWxPay.setOnClickListener(null);
        viewWxPay = null;
        viewConfirmPay.setOnClickListener(null);
        viewConfirmPay = null;
    }
}
