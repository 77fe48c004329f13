/*
 * Wires the views of one unused-cache row into an OfflineCacheAdapter.UnUsedViewHolder and later
 * detaches them. The constructor fills the holder's seven view fields from the row's view tree.
 * unbind nulls them again and succeeds once per binding.
 */
package com.pelvavex.cache.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;

public class OfflineCacheAdapter$UnUsedViewHolder_ViewBinding implements Unbinder {
  public OfflineCacheAdapter.UnUsedViewHolder target;

  @UiThread
  public OfflineCacheAdapter$UnUsedViewHolder_ViewBinding(OfflineCacheAdapter.UnUsedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not of the given class, so
    // the row layout must contain all seven ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    target.cacheNoteTv = Utils.findRequiredViewAsType(source, R.id.cacheNoteTv, "field 'cacheNoteTv'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheAdapter.UnUsedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw.
    this.target = null;

    target.title = null;
    target.size = null;
    target.num = null;
    target.delete = null;
    target.swipeMenLayout = null;
    target.cacheNoteTv = null;
    target.icon = null;
  }
}
