/*
 * Binds OpenLessonActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type, and clears those fields in unbind. The one-argument constructor
 * uses the activity window's decor view as the root, so it must run after the layout is set.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class OpenLessonActivity_ViewBinding implements Unbinder {
  public OpenLessonActivity target;

  @UiThread
  public OpenLessonActivity_ViewBinding(OpenLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLessonActivity_ViewBinding(OpenLessonActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // holds a different view type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.mSelectLesson = Utils.findRequiredViewAsType(source, R.id.tv_open_lesson_select, "field 'mSelectLesson'", TextView.class);
    target.noCanOpenLessonViewStub = Utils.findRequiredViewAsType(source, R.id.vs_open_fail, "field 'noCanOpenLessonViewStub'", ViewStub.class);
    target.openLessonLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_lesson_start, "field 'openLessonLayout'", RelativeLayout.class);
    target.btnOpenLesson = Utils.findRequiredViewAsType(source, R.id.btn_open_lesson, "field 'btnOpenLesson'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLessonActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.mSelectLesson = null;
    target.noCanOpenLessonViewStub = null;
    target.openLessonLayout = null;
    target.btnOpenLesson = null;
  }
}
