/*
 * Binds MyPaperListDetail's view fields by resource id and releases them again. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * given root; each lookup fails with an error naming the field when the view is missing or has the
 * wrong type. unbind nulls the same nine fields and may run only once.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.ui.libui.DragFloatActionButton;

public class MyPaperListDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  public MyPaperListDetail target;

  @UiThread
  public MyPaperListDetail_ViewBinding(MyPaperListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaperListDetail_ViewBinding(MyPaperListDetail target, View source) {
    this.target = target;

    target.tvMypaperDetialTitle = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_detial_title, "field 'tvMypaperDetialTitle'", TextView.class);
    target.vpMyPaperList = Utils.findRequiredViewAsType(source, R.id.vp_mypaper_list, "field 'vpMyPaperList'", ViewPager.class);
    // ivPaperDetail is the back-arrow image, which the activity's onClick handles by finishing.
    target.ivPaperDetail = Utils.findRequiredViewAsType(source, R.id.iv_mypaper_deital_back, "field 'ivPaperDetail'", ImageView.class);
    target.detailPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_detial_page_num, "field 'detailPaperNum'", TextView.class);
    target.removeNoteLl = Utils.findRequiredViewAsType(source, R.id.remove_note_ll, "field 'removeNoteLl'", LinearLayout.class);
    target.draftPaperLl = Utils.findRequiredViewAsType(source, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", DragFloatActionButton.class);
    // titleBar is looked up as a plain View with no cast, since the activity only reads its bottom
    // edge.
    target.titleBar = Utils.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaperListDetail target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMypaperDetialTitle = null;
    target.vpMyPaperList = null;
    target.ivPaperDetail = null;
    target.detailPaperNum = null;
    target.removeNoteLl = null;
    target.draftPaperLl = null;
    target.ivCollect = null;
    target.titleBar = null;
    target.analysisMoreLl = null;
  }
}
