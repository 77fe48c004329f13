/*
 * Binds one order row: the constructor looks up each child view of the inflated row by resource id
 * and stores it in the matching public field of OrderAdapter.ViewHolder, and unbind sets all of
 * those fields back to null and drops the holder.
 */
package com.pelvavex.module_order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, and a null value here marks the bindings as
     * already cleared.
     */
    public OrderAdapter.ViewHolder holder;

    /**
     * Every lookup is required: findRequiredViewAsType throws an exception naming the quoted field
     * if the id is missing from the row or the view is not of the given class. A layout change
     * that drops or retypes one of these ids therefore breaks row creation.
     */
    @UiThread
    public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        holder.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
        holder.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
        holder.packageTv = Utils.findRequiredViewAsType(source, R.id.packageTv, "field 'packageTv'", TextView.class);
        holder.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
        // The divider is kept as a plain View, so it is looked up without a type check.
        holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        holder.to_logistic = Utils.findRequiredViewAsType(source, R.id.to_logistic, "field 'to_logistic'", LinearLayout.class);
        holder.orderIconImg = Utils.findRequiredViewAsType(source, R.id.orderIconImg, "field 'orderIconImg'", ImageView.class);
        holder.applyDoc = Utils.findRequiredViewAsType(source, R.id.apply_doc, "field 'applyDoc'", TextView.class);
        holder.waitReview = Utils.findRequiredViewAsType(source, R.id.wait_review, "field 'waitReview'", TextView.class);
        holder.passed = Utils.findRequiredViewAsType(source, R.id.passed, "field 'passed'", TextView.class);
        holder.applyFail = Utils.findRequiredViewAsType(source, R.id.apply_fail, "field 'applyFail'", TextView.class);
        holder.reApply = Utils.findRequiredViewAsType(source, R.id.re_apply, "field 'reApply'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        // Copies the holder to a local so the field can be cleared before the views are released;
        // a second call finds null and throws.
        OrderAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.order = null;
        holder.orderName = null;
        holder.payable = null;
        holder.packageTv = null;
        holder.bottomTv = null;
        holder.line = null;
        holder.to_logistic = null;
        holder.orderIconImg = null;
        holder.applyDoc = null;
        holder.waitReview = null;
        holder.passed = null;
        holder.applyFail = null;
        holder.reApply = null;
    }
}
