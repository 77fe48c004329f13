/*
 * Maps this module's six layouts to their binding classes, so a tagged root view can be turned
 * into the right binding object. getDataBinder looks up a layout id in LAYOUT_IDS, checks the
 * view's root tag against the one expected string, and constructs the matching Impl. getLayoutId
 * goes the other way, from tag to layout id, through LayoutTagMap. convertBrIdToString names
 * variable ids through BrIdMap, and collectDependencies returns the mappers of two other
 * libraries. LAYOUT_IDS, the switch cases and TAG_TO_LAYOUT_ID must all list the same layouts with
 * the same tags.
 */
package com.dalrotia.cp_navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_navigation.databinding.FilterLayoutFilterDialogRvItemBindingImpl;
import com.dalrotia.cp_navigation.databinding.FilterLayoutFilterviewBindingImpl;
import com.dalrotia.cp_navigation.databinding.FilterLayoutLabelItemBindingImpl;
import com.dalrotia.cp_navigation.databinding.LayoutNavigationBindingImpl;
import com.dalrotia.cp_navigation.databinding.NaviLayoutDialogRvItemBindingImpl;
import com.dalrotia.cp_navigation.databinding.NaviLayoutNaviTopRvItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  public static final int LAYOUT_FILTER_DIALOG_RV_ITEM = 1;

  public static final int LAYOUT_FILTERVIEW = 2;

  public static final int LAYOUT_FILTER_LABEL_ITEM = 3;

  public static final int LAYOUT_NAVI_DIALOG_RV_ITEM = 4;

  public static final int LAYOUT_NAVI_MAIN = 5;

  public static final int LAYOUT_NAVI_TOP_RV_ITEM = 6;

  /**
   * Keyed by layout id and valued by the local codes above, with its capacity set to the six
   * entries.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    LAYOUT_IDS.put(R.layout.filter_layout_filter_dialog_rv_item, LAYOUT_FILTER_DIALOG_RV_ITEM);
    LAYOUT_IDS.put(R.layout.filter_layout_filterview, LAYOUT_FILTERVIEW);
    LAYOUT_IDS.put(R.layout.filter_layout_label_item, LAYOUT_FILTER_LABEL_ITEM);
    LAYOUT_IDS.put(R.layout.navi_layout_dialog_rv_item, LAYOUT_NAVI_DIALOG_RV_ITEM);
    LAYOUT_IDS.put(R.layout.navi_layout_main, LAYOUT_NAVI_MAIN);
    LAYOUT_IDS.put(R.layout.navi_layout_navi_top_rv_item, LAYOUT_NAVI_TOP_RV_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.navi_layout_main yields 5 and selects the LAYOUT_NAVI_MAIN case, while a
    // layout id not put in LAYOUT_IDS yields 0 and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag decides which layout variant the view came from, so a known layout whose root
      // has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FILTER_DIALOG_RV_ITEM: {
          // Only the "_0" tag is accepted for each layout, so any other tag on a known layout
          // throws, with the received tag in the message.
          if ("layout/filter_layout_filter_dialog_rv_item_0".equals(tag)) {
            return new FilterLayoutFilterDialogRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout_filter_dialog_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERVIEW: {
          if ("layout/filter_layout_filterview_0".equals(tag)) {
            return new FilterLayoutFilterviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout_filterview is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTER_LABEL_ITEM: {
          if ("layout/filter_layout_label_item_0".equals(tag)) {
            return new FilterLayoutLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVI_DIALOG_RV_ITEM: {
          if ("layout/navi_layout_dialog_rv_item_0".equals(tag)) {
            return new NaviLayoutDialogRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navi_layout_dialog_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVI_MAIN: {
          if ("layout/navi_layout_main_0".equals(tag)) {
            // The binding class for navi_layout_main is LayoutNavigationBindingImpl, which is not
            // named after the layout, so searching by layout name will not find it.
            return new LayoutNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navi_layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVI_TOP_RV_ITEM: {
          if ("layout/navi_layout_navi_top_rv_item_0".equals(tag)) {
            return new NaviLayoutNaviTopRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navi_layout_navi_top_rv_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
    // Null and unknown tags both give 0, the same value LAYOUT_IDS uses to mean no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in BR_ID_NAMES.
    String tmpVal = BrIdMap.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding two new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdMap {
    /**
     * Index 0 holds "_all". "Presenter" at 1 and "presenter" at 7 are separate entries with
     * different ids.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(8);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "Presenter");
      BR_ID_NAMES.put(2, "View");
      BR_ID_NAMES.put(3, "config");
      BR_ID_NAMES.put(4, "item");
      BR_ID_NAMES.put(5, "itemData");
      BR_ID_NAMES.put(6, "label");
      BR_ID_NAMES.put(7, "presenter");
    }
  }

  public static class LayoutTagMap {
    /**
     * Inverse of LAYOUT_IDS, keyed by root tag. Each key must equal the string the matching switch
     * case in getDataBinder compares against, or getLayoutId and getDataBinder will disagree about
     * a view.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(6);

    static {
      TAG_TO_LAYOUT_ID.put("layout/filter_layout_filter_dialog_rv_item_0", R.layout.filter_layout_filter_dialog_rv_item);
      TAG_TO_LAYOUT_ID.put("layout/filter_layout_filterview_0", R.layout.filter_layout_filterview);
      TAG_TO_LAYOUT_ID.put("layout/filter_layout_label_item_0", R.layout.filter_layout_label_item);
      TAG_TO_LAYOUT_ID.put("layout/navi_layout_dialog_rv_item_0", R.layout.navi_layout_dialog_rv_item);
      TAG_TO_LAYOUT_ID.put("layout/navi_layout_main_0", R.layout.navi_layout_main);
      TAG_TO_LAYOUT_ID.put("layout/navi_layout_navi_top_rv_item_0", R.layout.navi_layout_navi_top_rv_item);
    }
  }
}
