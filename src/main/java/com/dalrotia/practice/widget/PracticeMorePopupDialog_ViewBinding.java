/*
 * Connects the five view fields of PracticeMorePopupDialog to children of a given source view by
 * id and expected class, and nulls them in unbind. There is only a two-argument constructor, so
 * the caller must supply the inflated view. A second unbind throws IllegalStateException.
 */
package com.dalrotia.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class PracticeMorePopupDialog_ViewBinding implements Unbinder {
  public PracticeMorePopupDialog target;

  @UiThread
  public PracticeMorePopupDialog_ViewBinding(PracticeMorePopupDialog target, View source) {
    this.target = target;

    target.moreFont = Utils.findRequiredViewAsType(source, R.id.more_font, "field 'moreFont'", TextView.class);
    target.tvFlagRl = Utils.findRequiredViewAsType(source, R.id.tv_flagRl, "field 'tvFlagRl'", TextView.class);
    // The view under rl_download must be an EDownLoadView, or the lookup throws.
    target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.llFlag = Utils.findRequiredViewAsType(source, R.id.ll_flag, "field 'llFlag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeMorePopupDialog target = this.target;
    // Once the target is cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreFont = null;
    target.tvFlagRl = null;
    target.eDownLoadView = null;
    target.ivFlag = null;
    target.llFlag = null;
  }
}
