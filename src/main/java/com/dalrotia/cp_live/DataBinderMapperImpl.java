/*
 * Resolves the two live list layouts, item_today_live and item_today_live_single, to their binding
 * implementations after checking the root view's tag. getLayoutId maps the same tag strings back
 * to layout ids. collectDependencies supplies the base-adapter and base-library mappers.
 */
package com.dalrotia.cp_live;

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
    Object tag = view.getTag();
    if (layoutId == com.dalrotia.cp_live.R.layout.item_today_live) {
      // The tag must equal the layout's tag string ending in _0. A known layout with any other tag
      // throws instead of returning null.
      if ("layout/item_today_live_0".equals(tag)) return new com.dalrotia.cp_live.databinding.ItemTodayLiveBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for item_today_live is invalid. Received: " + tag);
    }
    if (layoutId == com.dalrotia.cp_live.R.layout.item_today_live_single) {
      if ("layout/item_today_live_single_0".equals(tag)) return new com.dalrotia.cp_live.databinding.ItemTodayLiveSingleBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for item_today_live_single is invalid. Received: " + tag);
    }
    // Any other layout id yields null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // Views with several roots are never mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/item_today_live_0".equals(tag)) return com.dalrotia.cp_live.R.layout.item_today_live;
    if ("layout/item_today_live_single_0".equals(tag)) return com.dalrotia.cp_live.R.layout.item_today_live_single;
    // 0 marks an unknown tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }
}
