/*
 * Butter Knife binding for the material fragment: the constructor first lets the parent binding
 * fill inherited views, then looks up each view by id in source and stores it in the fragment's
 * field. unbind clears this class's fields, then the parent's, and a second call throws.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseSingleMaterialAnalysisFragment_ViewBinding extends ExerciseBaseSubjectiveFragment_ViewBinding {

    public ExerciseSingleMaterialAnalysisFragment target;

    @UiThread
    public ExerciseSingleMaterialAnalysisFragment_ViewBinding(ExerciseSingleMaterialAnalysisFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
        target.tvMaterialDes = Utils.findRequiredViewAsType(source, R.id.tv_material_des, "field 'tvMaterialDes'", TextView.class);
        target.tvMaterialContent = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tvMaterialContent'", TextView.class);

        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
        target.llMaterialAccFile = Utils.findRequiredViewAsType(source, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
    }

    @Override
    public void unbind() {
        ExerciseSingleMaterialAnalysisFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails here instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splitView = null;
        target.tvMaterialDes = null;
        target.tvMaterialContent = null;
        target.errorView = null;
        target.llMaterialAccFile = null;
        // The parent's fields are cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
