/*
 * Finds the recycler view and the holder-space view in the given layout and assigns them to
 * SubjectNoMaterialFragment's fields. holderSpace is bound as a plain View, so no type cast is
 * checked for it. unbind clears both fields and the target, and throws IllegalStateException if it
 * is called a second time.
 */
package com.dalrotia.practice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SubjectNoMaterialFragment_ViewBinding implements Unbinder {
    public SubjectNoMaterialFragment target;

    @UiThread
    public SubjectNoMaterialFragment_ViewBinding(SubjectNoMaterialFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.holderSpace = Utils.findRequiredView(source, R.id.holder_space, "field 'holderSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectNoMaterialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.holderSpace = null;
    }
}
