/*
 * Fills the eight view fields of a CouponAdapter.UnUsedHolder from its item view by id, and clears
 * them on unbind. Each field is looked up in the given source view and cast to the class named in
 * the call, and a missing id fails with the field name in the message. unbind nulls the stored
 * target first, so a second call throws, then releases every view reference so the holder no
 * longer keeps them.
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

public class CouponAdapter$UnUsedHolder_ViewBinding implements Unbinder {
    public CouponAdapter.UnUsedHolder target;

    @UiThread
    public CouponAdapter$UnUsedHolder_ViewBinding(CouponAdapter.UnUsedHolder target, View source) {
        this.target = target;

        // Every lookup here is required, so an item layout without one of these ids fails when the
        // holder is created, not later during binding.
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        target.iconNumTv = Utils.findRequiredViewAsType(source, R.id.iconNumTv, "field 'iconNumTv'", TextView.class);
        target.iconTv = Utils.findRequiredViewAsType(source, R.id.iconTv, "field 'iconTv'", TextView.class);
        target.quotaTv = Utils.findRequiredViewAsType(source, R.id.quotaTv, "field 'quotaTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.usedImg = Utils.findRequiredViewAsType(source, R.id.usedImg, "field 'usedImg'", ImageView.class);
        target.couponBt = Utils.findRequiredViewAsType(source, R.id.couponBt, "field 'couponBt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAdapter.UnUsedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the guard above stops any repeated call.
        this.target = null;

        target.baseLayout = null;
        target.iconNumTv = null;
        target.iconTv = null;
        target.quotaTv = null;
        target.titleTv = null;
        target.dateTv = null;
        target.usedImg = null;
        target.couponBt = null;
    }
}
