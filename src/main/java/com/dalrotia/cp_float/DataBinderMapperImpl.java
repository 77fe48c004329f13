/*
 * Maps the layout resource ids and root-view tags of the two float layouts to their data-binding
 * classes. getDataBinder first turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building
 * LayoutFloatItemBindingImpl or LayoutFloatViewBindingImpl. Ids not in that table give null.
 * getLayoutId maps a tag string back to a resource id, and convertBrIdToString maps a variable id
 * to its name. collectDependencies returns the mappers of two other libraries.
 */
package com.dalrotia.cp_float;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final int LAYOUT_FLOATLAYOUTITEM = 1;

  public static final int LAYOUT_FLOATLAYOUTMAIN = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 here means
   * the layout does not belong to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrotia.cp_float.R.layout.float_layout_item, LAYOUT_FLOATLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrotia.cp_float.R.layout.float_layout_main, LAYOUT_FLOATLAYOUTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Inflated data-binding roots carry a tag such as "layout/float_layout_item_0". A missing
      // tag means the view was not inflated as a binding layout, so this is treated as an error
      // rather than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_FLOATLAYOUTITEM: {
          // The tag must match exactly. A known layout id with any other tag throws instead of
          // falling through to the null return.
          if ("layout/float_layout_item_0".equals(tag)) {
            return new LayoutFloatItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for float_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATLAYOUTMAIN: {
          if ("layout/float_layout_main_0".equals(tag)) {
            return new LayoutFloatViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for float_layout_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup. Otherwise only the first view's tag is
    // checked, and every path then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag, like a null one, gives 0, which callers read as "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds a new list holding new mapper instances, the base-adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0, "_all", is the entry for a change to every property rather than to one named
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "item");
      sKeys.put(3, "presenter");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/float_layout_item_0", com.dalrotia.cp_float.R.layout.float_layout_item);
      sKeys.put("layout/float_layout_main_0", com.dalrotia.cp_float.R.layout.float_layout_main);
    }
  }
}
