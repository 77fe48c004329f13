/*
 * Extends the base fragment's binding. The constructor calls super first, so the inherited fields
 * are bound before this class's two. unbind clears the subclass fields and its own target before
 * delegating to super.unbind.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

public class SubjectiveAnalysisFragment_ViewBinding extends BaseSubjectiveFragment_ViewBinding {
  public SubjectiveAnalysisFragment target;

  @UiThread
  public SubjectiveAnalysisFragment_ViewBinding(SubjectiveAnalysisFragment target, View source) {
    super(target, source);

    this.target = target;

    target.svRootView = Utils.findRequiredViewAsType(source, R.id.sv_root_view, "field 'svRootView'", ScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
  }

  @Override
  public void unbind() {
    SubjectiveAnalysisFragment target = this.target;
    // Like the base binding, a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRootView = null;
    target.errorView = null;

    super.unbind();
  }
}
