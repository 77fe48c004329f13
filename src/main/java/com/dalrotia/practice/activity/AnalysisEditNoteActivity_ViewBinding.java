/*
 * Binds four views of the note-editing activity to its fields. The constructor looks each view up
 * by id under a root view (by default the window's decor view) and casts it to the field's type.
 * ButterKnife's required lookup throws if an id is absent or has the wrong type. unbind() nulls
 * those fields and the target, so it may run only once per binding.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class AnalysisEditNoteActivity_ViewBinding implements Unbinder {
    public AnalysisEditNoteActivity target;

    @UiThread
    public AnalysisEditNoteActivity_ViewBinding(AnalysisEditNoteActivity analysisEditNoteActivity) {
        // Uses the decor view as the root, so the lookup covers the whole window once the content
        // view is set.
        this(analysisEditNoteActivity, analysisEditNoteActivity.getWindow().getDecorView());
    }

    @UiThread
    public AnalysisEditNoteActivity_ViewBinding(AnalysisEditNoteActivity analysisEditNoteActivity, View view) {
        this.target = analysisEditNoteActivity;
        // The quoted field name only appears in the error that the required lookup raises when the
        // view is missing.
        analysisEditNoteActivity.commonTitleBar = Utils.findRequiredViewAsType(view, R.id.common_title, "field \'commonTitleBar\'", ECommonTitleBar.class);
        analysisEditNoteActivity.etNoteContent = Utils.findRequiredViewAsType(view, R.id.et_note_content, "field \'etNoteContent\'", EditText.class);
        analysisEditNoteActivity.tvInputNumber = Utils.findRequiredViewAsType(view, R.id.input_number, "field \'tvInputNumber\'", TextView.class);
        analysisEditNoteActivity.recyclerViewAddNotePictures = Utils.findRequiredViewAsType(view, R.id.recycler_view_add_note_pictures, "field \'recyclerViewAddNotePictures\'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AnalysisEditNoteActivity analysisEditNoteActivity = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of silently
        // doing nothing.
        if (analysisEditNoteActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind hits the check above.
        this.target = null;
        analysisEditNoteActivity.commonTitleBar = null;
        analysisEditNoteActivity.etNoteContent = null;
        analysisEditNoteActivity.tvInputNumber = null;
        analysisEditNoteActivity.recyclerViewAddNotePictures = null;
    }
}
