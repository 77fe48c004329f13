/*
 * Looks up the image and title views of a PackageCourseAdapter.ViewHolder by id and casts each to
 * its expected class, failing with the field name if one is missing. unbind clears the stored
 * target first, so a second call throws, then nulls both view fields.
 */
package com.pelvavex.module_order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.module_order.R;

public class PackageCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PackageCourseAdapter.ViewHolder target;

    @UiThread
    public PackageCourseAdapter$ViewHolder_ViewBinding(PackageCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // The image is required to be a RoundImageView, so the item layout must use that class for
        // this id.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
        target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.courseTitle = null;
    }
}
