/*
 * Connects MaterialActivity's @BindView fields and its onViewClicked handler to the inflated
 * views. The constructor looks up each id under a root view, which by default is the window's
 * decor view, casts it to the field's type and assigns it. Five clickable views also get a
 * debouncing listener that forwards to onViewClicked and are kept in view2 to view6. unbind clears
 * every field and listener and can run only once per binding.
 */
package com.pelvavex.cache.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

public class MaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MaterialActivity target;

  /**
   * view2 to view6 hold the clickable views so unbind can remove their listeners. In order they
   * are the back, cancel, download, online-preview and open-with-app views.
   */
  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  /**
   * Uses the decor view as the root so any view in the activity's window can be found; the content
   * view must already be set.
   */
  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and the
    // description text names the field and method in the message. castView throws if the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.cache_tv_head_title, "field 'tv_head_title'", TextView.class);
    target.material_type_img = Utils.findRequiredViewAsType(source, R.id.module_cache_material_type_img, "field 'material_type_img'", ImageView.class);
    target.material_title = Utils.findRequiredViewAsType(source, R.id.module_cache_material_title, "field 'material_title'", TextView.class);
    target.material_size = Utils.findRequiredViewAsType(source, R.id.module_cache_material_size, "field 'material_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.module_cache_btn_cancle, "field 'btn_cancle' and method 'onViewClicked'");
    target.btn_cancle = Utils.castView(view, R.id.module_cache_btn_cancle, "field 'btn_cancle'", ImageButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_cache_btn_download, "field 'btn_download' and method 'onViewClicked'");
    target.btn_download = Utils.castView(view, R.id.module_cache_btn_download, "field 'btn_download'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jindutiao = Utils.findRequiredViewAsType(source, R.id.module_cache_jindutiao, "field 'jindutiao'", ProgressBar.class);
    target.jinduxianshi_tv = Utils.findRequiredViewAsType(source, R.id.module_cache_jinduxianshi_tv, "field 'jinduxianshi_tv'", TextView.class);
    target.jindutiaolinearlayout = Utils.findRequiredViewAsType(source, R.id.module_cache_jindutiaolinearlayout, "field 'jindutiaolinearlayout'", LinearLayout.class);
    target.cannotopen_online = Utils.findRequiredViewAsType(source, R.id.module_cache_cannotopen_online, "field 'cannotopen_online'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.module_cache_zaixianyulan, "field 'zaixianyulan' and method 'onViewClicked'");
    target.zaixianyulan = Utils.castView(view, R.id.module_cache_zaixianyulan, "field 'zaixianyulan'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.module_cache_webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.module_cache_btn_openwithotherapp, "field 'btn_openwithotherapp' and method 'onViewClicked'");
    target.btn_openwithotherapp = Utils.castView(view, R.id.module_cache_btn_openwithotherapp, "field 'btn_openwithotherapp'", Button.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields are cleared so the activity no longer holds its views. The listeners are then removed
   * so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaterialActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_back = null;
    target.tv_head_title = null;
    target.material_type_img = null;
    target.material_title = null;
    target.material_size = null;
    target.btn_cancle = null;
    target.btn_download = null;
    target.jindutiao = null;
    target.jinduxianshi_tv = null;
    target.jindutiaolinearlayout = null;
    target.cannotopen_online = null;
    target.zaixianyulan = null;
    target.webview = null;
    target.btn_openwithotherapp = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
