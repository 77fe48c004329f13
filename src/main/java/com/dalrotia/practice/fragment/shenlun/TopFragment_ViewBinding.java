/*
 * Assigns TopFragment's four annotated view fields from an inflated layout and clears them again.
 * The constructor looks up each id in source and fails at once if one is missing or has another
 * type. unbind nulls the fields and the target reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

public class TopFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; this is what the repeat check in unbind tests.
     */
    private TopFragment target;

    @UiThread
    public TopFragment_ViewBinding(TopFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error message if the id is missing or has the wrong
        // type.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
        target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
        target.llMaterialAccFile = Utils.findRequiredViewAsType(source, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.material = null;
        target.rlExerciseVideo = null;
        target.llMaterialAccFile = null;
    }
}
