/*
 * Abstract data binding for the search bar layout. It holds the logo image and the text view found
 * in the inflated layout, plus one bindable search entity. Subclasses decide what setting that
 * entity does.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_search.SearchEntity;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchLogo;

  @NonNull
  public final TextView searchTv;

  @Bindable
  public SearchEntity mSearchEntity;

  public LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchLogo, TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLogo = searchLogo;
    this.searchTv = searchTv;
  }

  /**
   * The getter returns whatever the subclass stored; this class never writes the field itself.
   */
  public abstract void setSearchEntity(@Nullable SearchEntity searchEntity);

  @Nullable
  public SearchEntity getSearchEntity() {
    return mSearchEntity;
  }
}
