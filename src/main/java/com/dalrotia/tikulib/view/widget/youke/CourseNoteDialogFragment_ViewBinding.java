/*
 * Connects the dialog's view fields to the views in its inflated layout and disconnects them
 * later. The constructor looks up each view by id and casts it to the field's type. unbind nulls
 * the same fields and may only be called once per binding.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;

/**
 * Holds the target fragment until unbind; a null target marks the binding as already cleared.
 */
public class CourseNoteDialogFragment_ViewBinding implements Unbinder
{
    public CourseNoteDialogFragment target;

    @UiThread public CourseNoteDialogFragment_ViewBinding(CourseNoteDialogFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view is of another type.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view,"field 'recyclerView'", RecyclerView.class);
        target.dialogDownLoad = Utils.findRequiredViewAsType(source,
                R.id.iv_dialog_download, "field 'dialogDownLoad'", ImageView.class);
        target.dialogClose = Utils.findRequiredViewAsType(source,
                R.id.iv_dialog_close,"field 'dialogClose'", ImageView.class);
        target.rlSelectAll = Utils.findRequiredViewAsType(source,
                R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
        // These two fields are plain Views, so they are looked up without a type cast.
        target.downloadTip = Utils.findRequiredView(source,
                R.id.view_download_tip,"field 'downloadTip'");
        target.dialogSelectAll = Utils.findRequiredViewAsType(source,
                R.id.iv_dialog_select_all,"field 'dialogSelectAll'", ImageView.class);
        target.emptyView = Utils.findRequiredView(source,
                R.id.view_empty, "field 'emptyView'");
        target.downloadDelete = Utils.findRequiredViewAsType(source,
                R.id.tv_delete,"field 'downloadDelete'", DrawableLeftCenterTextView.class);
        target.downloadExecute = Utils.findRequiredViewAsType(source,
                R.id.tv_download,"field 'downloadExecute'", DrawableLeftCenterTextView.class);
    }

    @Override @CallSuper public void unbind()
    {
        CourseNoteDialogFragment target = this.target;

        // A second unbind finds the target already null and throws, rather than silently doing
        // nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so this binding is marked as used up before any field is
        // nulled.
        this.target = null;

        target.tvDialogTitle = null;
        target.recyclerView = null;
        target.dialogDownLoad = null;
        target.dialogClose = null;
        target.rlSelectAll = null;
        target.downloadTip = null;
        target.dialogSelectAll = null;
        target.emptyView = null;
        target.downloadDelete = null;
        target.downloadExecute = null;
    }
}
