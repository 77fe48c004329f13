/*
 * Abstract binding for the attention_fragment layout. It keeps final references to the title bar,
 * refresh layout, list, state view and login button, plus two bindable variables whose setters the
 * generated subclass supplies. inflate and bind go through DataBindingUtil's default component.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

/**
 * Holds the views of the attention_fragment layout: the title, the refreshable list and the
 * state view (log in, or nothing followed).
 */
public abstract class AttentionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stateView;

  @NonNull
  public final Button btnAttentionLogin;

  /**
   * Written by the subclass setter and read back by getViewModel; it is null until a view model is
   * set.
   */
  @Bindable
  public AttentionViewModel mViewModel;

  @Bindable
  public LayoutStateModel mStateModel;

  public AttentionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      LinearLayout stateView, Button btnAttentionLogin) {
    // The local field count is the number of observable slots the subclass registers; the Impl
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.btnAttentionLogin = btnAttentionLogin;
  }

  public abstract void setViewModel(@Nullable AttentionViewModel viewModel);

  @Nullable
  public AttentionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setStateModel(@Nullable LayoutStateModel stateModel);

  @Nullable
  public LayoutStateModel getStateModel() {
    return mStateModel;
  }

  @NonNull
  public static AttentionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AttentionFragmentBinding>inflateInternal(inflater, R.layout.attention_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AttentionFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from attention_fragment.
    return (AttentionFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.attention_fragment);
  }
}
