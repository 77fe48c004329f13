/*
 * Binds the five views of YouKeFilterActivity by id into its public fields, and unbind sets them
 * back to null. Lookups go through butterknife's Utils.findRequired methods, which throw when a
 * view is missing, and a second unbind also throws.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.YouKeFilterRecyclerView;

public class YouKeFilterActivity_ViewBinding implements Unbinder {
    public YouKeFilterActivity target;

    @UiThread
    public YouKeFilterActivity_ViewBinding(YouKeFilterActivity target) {
        // With no source view given, the views are searched for in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouKeFilterActivity_ViewBinding(YouKeFilterActivity target, View source) {
        this.target = target;
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.youKeFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.you_ke_filter_recycler_view, "field 'youKeFilterRecyclerView'", YouKeFilterRecyclerView.class);
        // viewBg only needs a click listener, so it is bound as a plain View without a type cast.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        YouKeFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call reaches the exception above.
        this.target = null;

        target.rlRoot = null;
        target.ivClose = null;
        target.rlContent = null;
        target.youKeFilterRecyclerView = null;
        target.viewBg = null;
    }
}
