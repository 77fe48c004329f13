/*
 * Wires TextSearchQuestionActivity's @BindView fields to views from its layout, and clears them
 * again on unbind. The constructor looks each field up by id under a root view. unbind nulls them
 * all and can run only once per binding.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TextSearchQuestionActivity_ViewBinding implements Unbinder {
  public TextSearchQuestionActivity target;

  @UiThread
  public TextSearchQuestionActivity_ViewBinding(TextSearchQuestionActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSearchQuestionActivity_ViewBinding(TextSearchQuestionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or its view has the wrong type, so a
    // changed layout fails here rather than at first use.
    target.etTextSearchInput = Utils.findRequiredViewAsType(source, R.id.et_text_search_input, "field 'etTextSearchInput'", EditText.class);
    target.ivTextSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_text_search_delete, "field 'ivTextSearchDelete'", ImageView.class);
    target.ivTextSearchPhoto = Utils.findRequiredViewAsType(source, R.id.iv_text_search_photo, "field 'ivTextSearchPhoto'", ImageView.class);
    target.tvTextSearch = Utils.findRequiredViewAsType(source, R.id.tv_text_search, "field 'tvTextSearch'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivReturn'", ImageView.class);
    target.rvTextSearchList = Utils.findRequiredViewAsType(source, R.id.rv_text_search_list, "field 'rvTextSearchList'", RecyclerView.class);
    target.rlSearchEmpty = Utils.findRequiredViewAsType(source, R.id.rl_search_empty, "field 'rlSearchEmpty'", RelativeLayout.class);
    target.tvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'tvSearchEmpty'", TextView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    // lineView is a plain View, so it needs no type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSearchQuestionActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etTextSearchInput = null;
    target.ivTextSearchDelete = null;
    target.ivTextSearchPhoto = null;
    target.tvTextSearch = null;
    target.ivReturn = null;
    target.rvTextSearchList = null;
    target.rlSearchEmpty = null;
    target.tvSearchEmpty = null;
    target.srfLayout = null;
    target.lineView = null;
  }
}
