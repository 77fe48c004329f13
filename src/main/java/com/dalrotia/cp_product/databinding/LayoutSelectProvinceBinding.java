/*
 * Declares the views of the province selection layout, along with static factories that inflate
 * layout_select_province or attach to an existing view. The views are a content container, a
 * many-level group, a pick view, a list and the confirm and reset buttons. The layout declares no
 * bound variables, so callers use these final view fields directly after inflating. Overloads
 * without a component delegate to those taking DataBindingUtil's default component.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_product.pick.view.PickSelectView;

public abstract class LayoutSelectProvinceBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group groupManyLevel;

  @NonNull
  public final PickSelectView pickSelectView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView resetText;

  /**
   * Views are passed by position. confirmText and resetText share a type, so swapping them would
   * compile but wire the buttons the other way round.
   */
  public LayoutSelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Group groupManyLevel, PickSelectView pickSelectView,
      RecyclerView recyclerView, TextView confirmText, TextView resetText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field name differs from the parameter: clContent receives clContent.
    this.clContent = clContent;
    this.groupManyLevel = groupManyLevel;
    this.pickSelectView = pickSelectView;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.resetText = resetText;
  }

  @NonNull
  public static LayoutSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSelectProvinceBinding>inflateInternal(inflater, R.layout.layout_select_province, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view is created unattached and has no parent layout parameters.
    return ViewDataBinding.<LayoutSelectProvinceBinding>inflateInternal(inflater, R.layout.layout_select_province, null, false, component);
  }

  public static LayoutSelectProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated layout_select_province hierarchy; no inflation takes place.
    return (LayoutSelectProvinceBinding)bind(component, view, R.layout.layout_select_province);
  }
}
