/*
 * Abstract data binding for the search screen layout. It exposes the back button, the select row
 * and its text, the search field, the content area, two recycler views and an included loading
 * layout. It also holds two bindable variables, a click handler and a view model. The subclass
 * implements the setters; the getters here only return the stored fields.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding;

import unnamed.ClickHandler;
import unnamed.SearchViewModel;

public abstract class LayoutSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout lineSelect;

  @NonNull
  public final TextView leftSelectTv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final RecyclerView hotRv;

  /**
   * This is an included layout's own binding rather than a view. setContainedBinding in the
   * constructor makes this binding its container, so the loading layout's rebind requests pass
   * through this one.
   */
  @NonNull
  public final BaseLayoutLoadingBinding loadingLayout;

  @Bindable
  public ClickHandler mClickHandler;

  @Bindable
  public SearchViewModel mViewModel;

  public LayoutSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchBack, LinearLayout lineSelect, TextView leftSelectTv, EditText etSearch,
      LinearLayout contentLL, RecyclerView historyRv, RecyclerView hotRv,
      BaseLayoutLoadingBinding loadingLayout) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBack = searchBack;
    this.lineSelect = lineSelect;
    this.leftSelectTv = leftSelectTv;
    this.etSearch = etSearch;
    this.contentLL = contentLL;
    this.historyRv = historyRv;
    this.hotRv = hotRv;
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}
