/*
 * Looks up the five views OfflineCacheActivity declares and writes them into its fields when
 * constructed, then nulls them again in unbind. Each lookup throws an exception naming the field
 * if the layout lacks that id.
 */
package com.pelvavex.cache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

/** ButterKnife's binding of OfflineCacheActivity's @BindView fields (title, headcommit, back, nocache, lv). */
public class OfflineCacheActivity_ViewBinding implements Unbinder {
  public OfflineCacheActivity target;

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headcommit = Utils.findRequiredViewAsType(source, R.id.headcommit, "field 'headcommit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // nocache is taken as a plain View, so its field needs no cast and the layout may use any view
    // type for that id.
    target.nocache = Utils.findRequiredView(source, R.id.nocache, "field 'nocache'");
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // A second unbind throws, because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.headcommit = null;
    target.back = null;
    target.nocache = null;
    target.lv = null;
  }
}
