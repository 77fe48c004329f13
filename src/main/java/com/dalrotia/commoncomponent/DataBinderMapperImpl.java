/*
 * Resolves data binding objects for this module's five layouts. A layout resource id is first
 * translated to a local number, the root view's tag is checked against the tag expected for that
 * layout, and the matching binding class is built. Companion lookups turn tags back into layout
 * ids and binding variable ids into names. collectDependencies lists the mappers of other modules
 * that are consulted for layouts this one does not know.
 */
package com.dalrotia.commoncomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreProductBindingImpl;
import com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreSchoolBindingImpl;
import com.dalrotia.commoncomponent.databinding.AppearanceActivityProductComponentBindingImpl;
import com.dalrotia.commoncomponent.databinding.AppearanceActivitySearchBindingImpl;
import com.dalrotia.commoncomponent.databinding.AppearanceLayoutSchoolItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0, which
   * getDataBinder treats as an unknown layout.
   */
  public static final int LAYOUT_APPEARANCEACTIVITYMOREPRODUCT = 1;

  public static final int LAYOUT_APPEARANCEACTIVITYMORESCHOOL = 2;

  public static final int LAYOUT_APPEARANCEACTIVITYPRODUCTCOMPONENT = 3;

  public static final int LAYOUT_APPEARANCEACTIVITYSEARCH = 4;

  public static final int LAYOUT_APPEARANCELAYOUTSCHOOLITEM = 5;

  /**
   * Capacity 5 matches the five layouts registered in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appearance_activity_more_product, LAYOUT_APPEARANCEACTIVITYMOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appearance_activity_more_school, LAYOUT_APPEARANCEACTIVITYMORESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appearance_activity_product_component, LAYOUT_APPEARANCEACTIVITYPRODUCTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appearance_activity_search, LAYOUT_APPEARANCEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appearance_layout_school_item, LAYOUT_APPEARANCELAYOUTSCHOOLITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view,
      int layoutId) {
    // An unregistered layoutId gives 0, which skips the block and returns null so that another
    // mapper can handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag fails with RuntimeException; a tag belonging to a different
      // layout fails in the matching case with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPEARANCEACTIVITYMOREPRODUCT: {
          // Expected tags have the form layout/<name>_0; for example, a view inflated from
          // appearance_activity_more_product must carry layout/appearance_activity_more_product_0.
          if ("layout/appearance_activity_more_product_0".equals(tag)) {
            return new AppearanceActivityMoreProductBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for appearance_activity_more_product is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEARANCEACTIVITYMORESCHOOL: {
          if ("layout/appearance_activity_more_school_0".equals(tag)) {
            return new AppearanceActivityMoreSchoolBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for appearance_activity_more_school is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEARANCEACTIVITYPRODUCTCOMPONENT: {
          if ("layout/appearance_activity_product_component_0".equals(tag)) {
            return new AppearanceActivityProductComponentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for appearance_activity_product_component is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEARANCEACTIVITYSEARCH: {
          if ("layout/appearance_activity_search_0".equals(tag)) {
            return new AppearanceActivitySearchBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for appearance_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEARANCELAYOUTSCHOOLITEM: {
          if ("layout/appearance_layout_school_item_0".equals(tag)) {
            return new AppearanceLayoutSchoolItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for appearance_layout_school_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // In the multi-root form, a known layout still needs a tag on the first view, but because no
    // case is listed every call ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the layout lookup: a null or unknown tag yields 0, while
    // layout/appearance_activity_search_0 yields R.layout.appearance_activity_search.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 12 come from InnerBrLookup, so 5 gives item; an id outside that range returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added in this fixed order, which matches the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_ad.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_filter.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_float.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_live.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_navigation.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_product.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_search.DataBinderMapperImpl());
    result.add(new com.dalrotia.data.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Indexes binding variable names by integer id, with 0 reserved for _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "Presenter");
      sKeys.put(2, "View");
      sKeys.put(3, "config");
      sKeys.put(4, "entity");
      sKeys.put(5, "item");
      sKeys.put(6, "itemData");
      sKeys.put(7, "label");
      sKeys.put(8, "model");
      sKeys.put(9, "present");
      sKeys.put(10, "presenter");
      sKeys.put(11, "type");
      sKeys.put(12, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each layout tag string to its layout resource id; the keys are the same tags that
     * getDataBinder accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/appearance_activity_more_product_0", R.layout.appearance_activity_more_product);
      sKeys.put("layout/appearance_activity_more_school_0", R.layout.appearance_activity_more_school);
      sKeys.put("layout/appearance_activity_product_component_0", R.layout.appearance_activity_product_component);
      sKeys.put("layout/appearance_activity_search_0", R.layout.appearance_activity_search);
      sKeys.put("layout/appearance_layout_school_item_0", R.layout.appearance_layout_school_item);
    }
  }
}
