/*
 * Binds the activity's views and click handlers by id for ButterKnife, and releases them in
 * unbind. The constructor looks up each required view under the given root and assigns it to the
 * matching public field of the activity. Utils.findRequiredView throws if a view is missing, so a
 * layout without one of these ids fails at bind time. The expand and shrink views get debouncing
 * listeners that forward to the activity's onClick, and the binding keeps references to both views
 * so unbind can remove those listeners.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.ChildClickableLinearLayout;

public class XingceEvaluateNotesBeforeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public XingceEvaluateNotesBeforeActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    public View expandView;
    public View shrinkView;

    @UiThread
    public XingceEvaluateNotesBeforeActivity_ViewBinding(XingceEvaluateNotesBeforeActivity target) {
        // With no root given, lookups run against the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XingceEvaluateNotesBeforeActivity_ViewBinding(final XingceEvaluateNotesBeforeActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.notesBeforeAnswer, "field 'notes'", TextView.class);
        target.notesAll = Utils.findRequiredViewAsType(source, R.id.notesBeforeAnswerAll, "field 'notesAll'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", TextView.class);
        target.tipBlock = Utils.findRequiredViewAsType(source, R.id.tip_block, "field 'tipBlock'", TextView.class);
        // Found once and then cast, so one lookup both fills the field and takes the click
        // listener.
        view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'onClick'");
        target.expand = Utils.castView(view, R.id.expand, "field 'expand'", ImageView.class);
        expandView = view;
        // A debouncing listener skips clicks that come right after an earlier one, so a quick
        // double tap does not toggle the notes twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shrink, "field 'shrink' and method 'onClick'");
        target.shrink = Utils.castView(view, R.id.shrink, "field 'shrink'", ImageView.class);
        shrinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ChildClickableLinearLayout.class);

        target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", RelativeLayout.class);

        target.mLayoutDescribe = Utils.findRequiredViewAsType(source, R.id.layout_describe, "field 'mLayoutDescribe'", RelativeLayout.class);

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XingceEvaluateNotesBeforeActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.notes = null;
        target.notesAll = null;
        target.llContent = null;
        target.pagerTitle = null;
        target.tipBlock = null;
        target.expand = null;
        target.shrink = null;
        target.container = null;
        target.allView = null;
        target.mLayoutDescribe = null;
        target.emptyView = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        expandView.setOnClickListener(null);
        expandView = null;
        shrinkView.setOnClickListener(null);
        shrinkView = null;
    }
}
