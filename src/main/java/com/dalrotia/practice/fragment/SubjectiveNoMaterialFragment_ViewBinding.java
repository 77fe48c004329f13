/*
 * Binds the recycler view and the holder space view of the no-material fragment by id into its
 * public fields when constructed. unbind clears both fields and throws if called a second time.
 */
package com.dalrotia.practice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SubjectiveNoMaterialFragment_ViewBinding implements Unbinder {
    public SubjectiveNoMaterialFragment target;

    @UiThread
    public SubjectiveNoMaterialFragment_ViewBinding(SubjectiveNoMaterialFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The holder space needs no type check, so it is bound as a plain View.
        target.holderSpace = Utils.findRequiredView(view, R.id.holder_space, "field 'holderSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectiveNoMaterialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.holderSpace = null;
    }
}
