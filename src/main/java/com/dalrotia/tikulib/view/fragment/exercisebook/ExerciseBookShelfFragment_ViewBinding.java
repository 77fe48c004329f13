/*
 * Binds the RecyclerView and SmartRefreshLayout of ExerciseBookShelfFragment with ButterKnife, and
 * unbind clears both references.
 */
package com.dalrotia.tikulib.view.fragment.exercisebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExerciseBookShelfFragment_ViewBinding implements Unbinder {
    public ExerciseBookShelfFragment target;

    @UiThread
    public ExerciseBookShelfFragment_ViewBinding(ExerciseBookShelfFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws here, and the quoted field name
        // appears in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_noloadmore, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseBookShelfFragment target = this.target;
        // Throws on a second unbind. Otherwise the target is detached and both view fields are
        // nulled, which the fragment's null check on refreshLayout relies on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
