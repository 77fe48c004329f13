package com.dalrotia.tikulib.sdk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

/**
 * ButterKnife's binding of the fragment's @BindView list (what butterknife-compiler generates for it;
 * the sources hold no copy): the shelf's list, by id.
 */
public class TiKuSdkExerciseBookShelfFragment_ViewBinding implements Unbinder {
    public TiKuSdkExerciseBookShelfFragment target;

    @UiThread
    public TiKuSdkExerciseBookShelfFragment_ViewBinding(TiKuSdkExerciseBookShelfFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TiKuSdkExerciseBookShelfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
