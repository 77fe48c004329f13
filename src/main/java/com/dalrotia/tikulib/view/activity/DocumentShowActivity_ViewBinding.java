/*
 * Binds the PDF view and the title bar that DocumentShowActivity marks with @BindView. Views are
 * looked up by id under a root view and assigned to the public fields. unbind clears them and the
 * stored target, and a repeated unbind throws.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.github.barteksc.pdfviewer.PDFView;

public class DocumentShowActivity_ViewBinding implements Unbinder {
  public DocumentShowActivity target;

  @UiThread
  public DocumentShowActivity_ViewBinding(DocumentShowActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentShowActivity_ViewBinding(DocumentShowActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or holds a view of another type.
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentShowActivity target = this.target;
    // Guards against a double unbind, because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfView = null;
    target.commonTitleBar = null;
  }
}
