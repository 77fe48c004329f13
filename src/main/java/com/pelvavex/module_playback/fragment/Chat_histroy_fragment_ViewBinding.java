/*
 * Binds the fragment's recycleView and its unread-count TextView from the source view, and makes a
 * click on that TextView call the fragment's no-argument onViewClicked. The TextView is also kept
 * here as tv_unread_message_numView so unbind can remove its listener.
 */
package com.pelvavex.module_playback.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;

public class Chat_histroy_fragment_ViewBinding implements Unbinder {
  public Chat_histroy_fragment target;

  public View tv_unread_message_numView;

  @UiThread
  public Chat_histroy_fragment_ViewBinding(final Chat_histroy_fragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread_message_num, "field 'tvUnreadMessageNum' and method 'onViewClicked'");
    target.tvUnreadMessageNum = Utils.castView(view, R.id.tv_unread_message_num, "field 'tvUnreadMessageNum'", TextView.class);
    tv_unread_message_numView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, so onViewClicked runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat_histroy_fragment target = this.target;
    // Throws on a second unbind because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvUnreadMessageNum = null;

    tv_unread_message_numView.setOnClickListener(null);
    tv_unread_message_numView = null;
  }
}
