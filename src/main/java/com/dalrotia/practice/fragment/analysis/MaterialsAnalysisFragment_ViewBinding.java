/*
 * Extends the base binding so it also binds the seven views declared by MaterialsAnalysisFragment.
 * The constructor lets the superclass bind its fields first, then looks up these by resource id
 * and type. unbind releases in the reverse order: it clears this class's fields and then calls the
 * superclass.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class MaterialsAnalysisFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    /**
     * Kept in its own field, separate from the superclass's reference, and set to null by unbind
     * to mark this level as cleared.
     */
    public MaterialsAnalysisFragment target7;

    @UiThread public MaterialsAnalysisFragment_ViewBinding(MaterialsAnalysisFragment target7, View source) {
        super(target7, source);

        this.target7 = target7;

        target7.tvMypaperExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_exercise_title, "field 'tvMypaperExerciseTitle'", TextView.class);
        target7.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        target7.rlMaterialExercise = Utils.findRequiredViewAsType(source, R.id.rl_material_exercise, "field 'rlMaterialExercise'", RelativeLayout.class);
        target7.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
        target7.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
        target7.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
        target7.llAccFile = Utils.findRequiredViewAsType(source, R.id.ll_acc_file, "field 'llAccFile'", AccessoriesFileLayout.class);
    }

    @Override public void unbind() {
        MaterialsAnalysisFragment target7 = this.target7;
        // A second unbind throws here, before super.unbind is reached.
        if (target7 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target7 = null;

        target7.tvMypaperExerciseTitle = null;
        target7.tvMaterial = null;
        target7.rlMaterialExercise = null;
        target7.errorView = null;
        target7.split = null;
        target7.rlExerciseVideo = null;
        target7.llAccFile = null;

        // Called last, so the base fields are released after this subclass's fields.
        super.unbind();
    }
}
