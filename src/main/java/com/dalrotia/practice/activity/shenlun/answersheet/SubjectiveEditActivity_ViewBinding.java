/*
 * Assigns the activity's title bar and subjective edit text from a view tree when constructed, and
 * clears both fields on unbind, which may run only once.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.MockSubjectiveEditText;

public class SubjectiveEditActivity_ViewBinding implements Unbinder {
    public SubjectiveEditActivity target;

    @UiThread
    public SubjectiveEditActivity_ViewBinding(SubjectiveEditActivity target) {
        // Searches from the window's decor view, so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectiveEditActivity_ViewBinding(SubjectiveEditActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted name labels that
        // error.
        target.subjectiveSaveTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'subjectiveSaveTitle'", ECommonTitleBar.class);
        target.subjectEdit = Utils.findRequiredViewAsType(source, R.id.et_subjective_edit, "field 'subjectEdit'", MockSubjectiveEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectiveEditActivity target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectiveSaveTitle = null;
        target.subjectEdit = null;
    }
}
