/*
 * Data binding looks up bindings through this mapper. It resolves this module's two layouts,
 * base_layout_loading and base_empty, by layout id or by root tag. For any other layout it returns
 * null or 0, so the mappers returned by collectDependencies get a chance. The layout id and the
 * root view's tag must agree, or getDataBinder throws.
 */
package com.pelvavex.base.lib;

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
    // The root's tag, "layout/<name>_0", identifies which layout was inflated.
    Object tag = view.getTag();
    // A matching id with a mismatched tag throws instead of returning null, so the mismatch is
    // reported instead of handed to another mapper.
    if (layoutId == com.pelvavex.base.lib.R.layout.base_layout_loading) {
      if ("layout/base_layout_loading_0".equals(tag)) return new com.pelvavex.base.lib.databinding.BaseLayoutLoadingBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for base_layout_loading is invalid. Received: " + tag);
    }
    if (layoutId == com.pelvavex.base.lib.R.layout.base_empty) {
      if ("layout/base_empty_0".equals(tag)) return new com.pelvavex.base.lib.databinding.BaseEmptyBindingImpl(mBindingComponent, view);
      throw new IllegalArgumentException("The tag for base_empty is invalid. Received: " + tag);
    }
    // Null lets another mapper handle layouts from outside this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // Always null; none of this module's layouts bind a list of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag lookup; any unknown tag gives 0.
    if ("layout/base_layout_loading_0".equals(tag)) return com.pelvavex.base.lib.R.layout.base_layout_loading;
    if ("layout/base_empty_0".equals(tag)) return com.pelvavex.base.lib.R.layout.base_empty;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null; no id-to-name table is provided.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The one dependency is the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
