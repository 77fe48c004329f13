/*
 * Connects the fragment's recyclerView and view fields to views in its inflated layout and clears
 * them again on unbind.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ZhuGuanBookMockBottomFragment_ViewBinding implements Unbinder {
    private ZhuGuanBookMockBottomFragment target;

    @Override
    @CallSuper
    public void unbind() {
        ZhuGuanBookMockBottomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields again.
        this.target = null;

        target.recyclerView = null;
        target.view = null;
    }

    /**
     * Butter Knife's required lookups throw if either id is missing from source, or if the
     * recyclerView id belongs to another view type.
     */
    @UiThread
    public ZhuGuanBookMockBottomFragment_ViewBinding(ZhuGuanBookMockBottomFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }
}
