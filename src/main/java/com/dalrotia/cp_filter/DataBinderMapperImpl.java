/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder translates a
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 8. It then
 * requires the view's tag to equal that layout's "layout/<name>_0" string before it builds the
 * matching BindingImpl. getLayoutId does the reverse lookup, from tag to resource id, and
 * convertBrIdToString names binding variables by index. collectDependencies returns two further
 * mappers: the data-binding base adapters' mapper and another library's mapper.
 */
package com.dalrotia.cp_filter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.databinding.ItemFilterSingleChoiceBindingImpl;
import com.dalrotia.cp_filter.databinding.ItemFilterSingleGridChoiceBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutDirectFilterBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutMultipleFilterBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutMultipleScrollviewBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutPriceBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutSingleGridBindingImpl;
import com.dalrotia.cp_filter.databinding.LayoutSingleListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for absent keys, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  public static final int LAYOUT_ITEMFILTERSINGLECHOICE = 1;

  public static final int LAYOUT_ITEMFILTERSINGLEGRIDCHOICE = 2;

  public static final int LAYOUT_LAYOUTDIRECTFILTER = 3;

  public static final int LAYOUT_LAYOUTMULTIPLEFILTER = 4;

  public static final int LAYOUT_LAYOUTMULTIPLESCROLLVIEW = 5;

  public static final int LAYOUT_LAYOUTPRICE = 6;

  public static final int LAYOUT_LAYOUTSINGLEGRID = 7;

  public static final int LAYOUT_LAYOUTSINGLELIST = 8;

  /**
   * Resource id to local index; each key must map to one of the eight constants above, or the
   * switch in getDataBinder finds no case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_single_choice, LAYOUT_ITEMFILTERSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_single_grid_choice, LAYOUT_ITEMFILTERSINGLEGRIDCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_direct_filter, LAYOUT_LAYOUTDIRECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_filter, LAYOUT_LAYOUTMULTIPLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_scrollview, LAYOUT_LAYOUTMULTIPLESCROLLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price, LAYOUT_LAYOUTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_grid, LAYOUT_LAYOUTSINGLEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_list, LAYOUT_LAYOUTSINGLELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here, such as one from another module, gives 0, skips the block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged view cannot be matched to a variant, so it fails with an
      // exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFILTERSINGLECHOICE: {
          // Only the exact "_0" tag is accepted; any other tag for a known layout is rejected with
          // the received tag in the message.
          if("layout/item_filter_single_choice_0".equals(tag)) {
            return new ItemFilterSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSINGLEGRIDCHOICE: {
          if("layout/item_filter_single_grid_choice_0".equals(tag)) {
            return new ItemFilterSingleGridChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_single_grid_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIRECTFILTER: {
          if("layout/layout_direct_filter_0".equals(tag)) {
            return new LayoutDirectFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_direct_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIPLEFILTER: {
          if("layout/layout_multiple_filter_0".equals(tag)) {
            return new LayoutMultipleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIPLESCROLLVIEW: {
          if("layout/layout_multiple_scrollview_0".equals(tag)) {
            return new LayoutMultipleScrollviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_scrollview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICE: {
          if("layout/layout_price_0".equals(tag)) {
            return new LayoutPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLEGRID: {
          if("layout/layout_single_grid_0".equals(tag)) {
            return new LayoutSingleGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLELIST: {
          if("layout/layout_single_list_0".equals(tag)) {
            return new LayoutSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, this only checks that the first view is tagged; no case here builds a
    // binding from several root views, so the method returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored resource id is unboxed; an unknown tag such as "layout/other_0" gives null and so
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for missing keys, so any index outside 0 to 4 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable index to name; index 0 is "_all", and indices 1 to 4 name the variables used
   * by this module's layouts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entity");
      sKeys.put(2, "item");
      sKeys.put(3, "present");
      sKeys.put(4, "presenter");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag to resource id. The keys must stay identical to the tag strings checked in
     * getDataBinder, or getLayoutId and getDataBinder will disagree about which tags are valid.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/item_filter_single_choice_0", R.layout.item_filter_single_choice);
      sKeys.put("layout/item_filter_single_grid_choice_0", R.layout.item_filter_single_grid_choice);
      sKeys.put("layout/layout_direct_filter_0", R.layout.layout_direct_filter);
      sKeys.put("layout/layout_multiple_filter_0", R.layout.layout_multiple_filter);
      sKeys.put("layout/layout_multiple_scrollview_0", R.layout.layout_multiple_scrollview);
      sKeys.put("layout/layout_price_0", R.layout.layout_price);
      sKeys.put("layout/layout_single_grid_0", R.layout.layout_single_grid);
      sKeys.put("layout/layout_single_list_0", R.layout.layout_single_list);
    }
  }
}
