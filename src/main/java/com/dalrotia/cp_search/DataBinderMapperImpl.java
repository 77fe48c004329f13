/*
 * Maps a layout id and the root view's tag to the binding class for this module's four layouts,
 * and maps a tag back to its layout id. A known layout whose root tag does not match fails at
 * once, while an unknown layout gives null or 0. collectDependencies names the two mappers that
 * cover layouts from other modules.
 */
package com.dalrotia.cp_search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** Maps this module's layouts to their binding classes; layouts from other modules go to the mappers listed in collectDependencies. */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // This is the tag the layout's root carries, such as "layout/item_hot_0".
    Object tag = view.getTag();
    if (layoutId == com.dalrotia.cp_search.R.layout.layout_search_bar) {
      if ("layout/layout_search_bar_0".equals(tag)) return new com.dalrotia.cp_search.databinding.LayoutSearchBarBindingImpl(mBindingComponent, view);
      // The layout belongs to this module but its root tag differs, so the view did not come from
      // the expected layout.
      throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
    }
    if (layoutId == com.dalrotia.cp_search.R.layout.layout_search_view) {
      if ("layout/layout_search_view_0".equals(tag)) return new com.dalrotia.cp_search.databinding.LayoutSearchViewBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
    }
    if (layoutId == com.dalrotia.cp_search.R.layout.item_history) {
      if ("layout/item_history_0".equals(tag)) return new com.dalrotia.cp_search.databinding.ItemHistoryBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
    }
    if (layoutId == com.dalrotia.cp_search.R.layout.item_hot) {
      if ("layout/item_hot_0".equals(tag)) return new com.dalrotia.cp_search.databinding.ItemHotBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
    }
    // Null means the layout is none of the four.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // No binding is built from several root views here; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/layout_search_bar_0".equals(tag)) return com.dalrotia.cp_search.R.layout.layout_search_bar;
    if ("layout/layout_search_view_0".equals(tag)) return com.dalrotia.cp_search.R.layout.layout_search_view;
    if ("layout/item_history_0".equals(tag)) return com.dalrotia.cp_search.R.layout.item_history;
    if ("layout/item_hot_0".equals(tag)) return com.dalrotia.cp_search.R.layout.item_hot;
    // 0 marks a tag that this module does not know.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers below: the library's base adapters and the one in
    // com.pelvavex.base.lib.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }
}
