/*
 * Binds MockBottomFragment's list and tappable view to the inflated layout by resource id and
 * clears both in unbind. The view field is looked up without a type check because it is a plain
 * View, and a second unbind throws IllegalStateException.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MockBottomFragment_ViewBinding implements Unbinder {
    private MockBottomFragment target;

    @UiThread
    public MockBottomFragment_ViewBinding(MockBottomFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MockBottomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.view = null;
    }
}
