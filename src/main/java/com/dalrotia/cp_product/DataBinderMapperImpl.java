/*
 * Maps this module's data-binding layouts to their generated binding classes so the data binding
 * runtime can create a binding for an inflated view. A static table turns each layout resource id
 * into a local number from 1 to 34. getDataBinder switches on that number, checks the root view's
 * tag against the one expected string and constructs the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id, and convertBrIdToString names the
 * bindable-variable ids 0 to 7. collectDependencies lists three further mappers, and a null or 0
 * result here is how a lookup reports a layout this module does not own.
 */
package com.dalrotia.cp_product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.databinding.ActivityChooseOptionBindingImpl;
import com.dalrotia.cp_product.databinding.IncludeBookInfoLayoutBindingImpl;
import com.dalrotia.cp_product.databinding.IncludeInfoLayoutBindingImpl;
import com.dalrotia.cp_product.databinding.IncludeInfoLayoutMinHeightBindingImpl;
import com.dalrotia.cp_product.databinding.IncludeInfoLayoutNoConsultBindingImpl;
import com.dalrotia.cp_product.databinding.IncludeInfoLayoutNoConsultFiveBindingImpl;
import com.dalrotia.cp_product.databinding.ItemChooseOptBindingImpl;
import com.dalrotia.cp_product.databinding.ItemDateFilterBindingImpl;
import com.dalrotia.cp_product.databinding.ItemEmptyBindingImpl;
import com.dalrotia.cp_product.databinding.ItemExamBindingImpl;
import com.dalrotia.cp_product.databinding.ItemExamOtherBindingImpl;
import com.dalrotia.cp_product.databinding.ItemFirstRowNewBindingImpl;
import com.dalrotia.cp_product.databinding.ItemMarkBindingImpl;
import com.dalrotia.cp_product.databinding.ItemPickerBindingImpl;
import com.dalrotia.cp_product.databinding.ItemPickerOtherBindingImpl;
import com.dalrotia.cp_product.databinding.ItemProvinceBindingImpl;
import com.dalrotia.cp_product.databinding.ItemSecondRowNewBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTeacherBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTeacherFiveBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTeacherThreeBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTitleBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeFiveBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeFourBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeOneBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeSevenBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeSixBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeThreeBindingImpl;
import com.dalrotia.cp_product.databinding.ItemTypeTwoBindingImpl;
import com.dalrotia.cp_product.databinding.LayoutProductListBindingImpl;
import com.dalrotia.cp_product.databinding.LayoutSelectProvinceBindingImpl;
import com.dalrotia.cp_product.databinding.PickExamLayoutBindingImpl;
import com.dalrotia.cp_product.databinding.PickSelectLayoutBindingImpl;
import com.dalrotia.cp_product.databinding.ProductItemMarkFiveBindingImpl;
import com.dalrotia.cp_product.databinding.ProductItemMarkSevenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, and getDataBinder
 * builds a fresh binding object on each successful call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 34 without gaps, one per layout. 0 is never used, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout this
     * mapper does not handle.
     */
    public static final int LAYOUT_ACTIVITYCHOOSEOPTION = 1;

    public static final int LAYOUT_INCLUDEBOOKINFOLAYOUT = 2;

    public static final int LAYOUT_INCLUDEINFOLAYOUT = 3;

    public static final int LAYOUT_INCLUDEINFOLAYOUTMINHEIGHT = 4;

    public static final int LAYOUT_INCLUDEINFOLAYOUTNOCONSULT = 5;

    public static final int LAYOUT_INCLUDEINFOLAYOUTNOCONSULTFIVE = 6;

    public static final int LAYOUT_ITEMCHOOSEOPT = 7;

    public static final int LAYOUT_ITEMDATEFILTER = 8;

    public static final int LAYOUT_ITEMEMPTY = 9;

    public static final int LAYOUT_ITEMEXAM = 10;

    public static final int LAYOUT_ITEMEXAMOTHER = 11;

    public static final int LAYOUT_ITEMFIRSTROWNEW = 12;

    public static final int LAYOUT_ITEMMARK = 13;

    public static final int LAYOUT_ITEMPICKER = 14;

    public static final int LAYOUT_ITEMPICKEROTHER = 15;

    public static final int LAYOUT_ITEMPROVINCE = 16;

    public static final int LAYOUT_ITEMSECONDROWNEW = 17;

    public static final int LAYOUT_ITEMTEACHER = 18;

    public static final int LAYOUT_ITEMTEACHERFIVE = 19;

    public static final int LAYOUT_ITEMTEACHERTHREE = 20;

    public static final int LAYOUT_ITEMTITLE = 21;

    public static final int LAYOUT_ITEMTYPEFIVE = 22;

    public static final int LAYOUT_ITEMTYPEFOUR = 23;

    public static final int LAYOUT_ITEMTYPEONE = 24;

    public static final int LAYOUT_ITEMTYPESEVEN = 25;

    public static final int LAYOUT_ITEMTYPESIX = 26;

    public static final int LAYOUT_ITEMTYPETHREE = 27;

    public static final int LAYOUT_ITEMTYPETWO = 28;

    public static final int LAYOUT_LAYOUTPRODUCTLIST = 29;

    public static final int LAYOUT_LAYOUTSELECTPROVINCE = 30;

    public static final int LAYOUT_PICKEXAMLAYOUT = 31;

    public static final int LAYOUT_PICKSELECTLAYOUT = 32;

    public static final int LAYOUT_PRODUCTITEMMARKFIVE = 33;

    public static final int LAYOUT_PRODUCTITEMMARKSEVEN = 34;

    /**
     * Keyed by R.layout resource id and valued by the local numbers above, with an initial
     * capacity matching the 34 entries put in the static block. Going through this table lets the
     * switch in getDataBinder use the compile-time constants above as case labels instead of
     * resource ids.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(34);

    static {
        // Each put pairs one layout resource with its local number. A layout left out here makes
        // getDataBinder return null for it, even though a case for its number exists in the
        // switch.
        layoutIdMap.put(R.layout.activity_choose_option, LAYOUT_ACTIVITYCHOOSEOPTION);
        layoutIdMap.put(R.layout.include_book_info_layout, LAYOUT_INCLUDEBOOKINFOLAYOUT);
        layoutIdMap.put(R.layout.include_info_layout, LAYOUT_INCLUDEINFOLAYOUT);
        layoutIdMap.put(R.layout.include_info_layout_min_height, LAYOUT_INCLUDEINFOLAYOUTMINHEIGHT);
        layoutIdMap.put(R.layout.include_info_layout_no_consult, LAYOUT_INCLUDEINFOLAYOUTNOCONSULT);
        layoutIdMap.put(R.layout.include_info_layout_no_consult_five, LAYOUT_INCLUDEINFOLAYOUTNOCONSULTFIVE);
        layoutIdMap.put(R.layout.item_choose_opt, LAYOUT_ITEMCHOOSEOPT);
        layoutIdMap.put(R.layout.item_date_filter, LAYOUT_ITEMDATEFILTER);
        layoutIdMap.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
        layoutIdMap.put(R.layout.item_exam, LAYOUT_ITEMEXAM);
        layoutIdMap.put(R.layout.item_exam_other, LAYOUT_ITEMEXAMOTHER);
        layoutIdMap.put(R.layout.item_first_row_new, LAYOUT_ITEMFIRSTROWNEW);
        layoutIdMap.put(R.layout.item_mark, LAYOUT_ITEMMARK);
        layoutIdMap.put(R.layout.item_picker, LAYOUT_ITEMPICKER);
        layoutIdMap.put(R.layout.item_picker_other, LAYOUT_ITEMPICKEROTHER);
        layoutIdMap.put(R.layout.item_province, LAYOUT_ITEMPROVINCE);
        layoutIdMap.put(R.layout.item_second_row_new, LAYOUT_ITEMSECONDROWNEW);
        layoutIdMap.put(R.layout.item_teacher, LAYOUT_ITEMTEACHER);
        layoutIdMap.put(R.layout.item_teacher_five, LAYOUT_ITEMTEACHERFIVE);
        layoutIdMap.put(R.layout.item_teacher_three, LAYOUT_ITEMTEACHERTHREE);
        // cp_product's item_title is cp_item_title: the app's own item_title (another binding) shadows the name
        layoutIdMap.put(R.layout.cp_item_title, LAYOUT_ITEMTITLE);
        layoutIdMap.put(R.layout.item_type_five, LAYOUT_ITEMTYPEFIVE);
        layoutIdMap.put(R.layout.item_type_four, LAYOUT_ITEMTYPEFOUR);
        layoutIdMap.put(R.layout.item_type_one, LAYOUT_ITEMTYPEONE);
        layoutIdMap.put(R.layout.item_type_seven, LAYOUT_ITEMTYPESEVEN);
        layoutIdMap.put(R.layout.item_type_six, LAYOUT_ITEMTYPESIX);
        layoutIdMap.put(R.layout.item_type_three, LAYOUT_ITEMTYPETHREE);
        layoutIdMap.put(R.layout.item_type_two, LAYOUT_ITEMTYPETWO);
        layoutIdMap.put(R.layout.layout_product_list, LAYOUT_LAYOUTPRODUCTLIST);
        layoutIdMap.put(R.layout.layout_select_province, LAYOUT_LAYOUTSELECTPROVINCE);
        layoutIdMap.put(R.layout.pick_exam_layout, LAYOUT_PICKEXAMLAYOUT);
        layoutIdMap.put(R.layout.pick_select_layout, LAYOUT_PICKSELECTLAYOUT);
        layoutIdMap.put(R.layout.product_item_mark_five, LAYOUT_PRODUCTITEMMARKFIVE);
        layoutIdMap.put(R.layout.product_item_mark_seven, LAYOUT_PRODUCTITEMMARKSEVEN);
    }

    /**
     * Lists the mappers of other modules in a fixed order of three, so the runtime can also
     * resolve layouts that this mapper answers with null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the three entries added; each call builds a new list holding new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The first entry is the data binding library's own base-adapters mapper; the other two
        // come from other modules of the program.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalrotia.cp_filter.DataBinderMapperImpl());
        result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Worked path: for R.layout.item_exam the map yields 10, and the view's tag must equal
     * "layout/item_exam_0". If it does, an ItemExamBindingImpl is returned. An unknown layout id
     * skips the tag check entirely and yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when the resource id was never put, which the check on the
        // next line relies on.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only layouts registered in layoutIdMap pass, so the tag is read and checked just for
        // them.
        if(localizedLayoutId > 0) {
            // The tag on the root view names the layout the view was inflated from, which is how
            // the code confirms that the view really matches layoutId.
            final Object tag = view.getTag();
            // A missing tag throws instead of returning null. A view of a known layout that has
            // lost its tag therefore fails at once rather than being offered to other mappers.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 34 local numbers has its own case, so every value the map can yield
            // reaches one. Each case either returns a binding or throws, and none falls through to
            // the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHOOSEOPTION: {
                    // The tag must equal exactly one string. Any other value, for example a tag
                    // that app code replaced on the same root view, ends in the exception below.
                    if("layout/activity_choose_option_0".equals(tag)) {
                        // The binding is built from the component passed in and the
                        // already-inflated view; this mapper keeps no reference to either
                        // afterwards.
                        return new ActivityChooseOptionBindingImpl(component, view);
                    }
                    // Unlike the null returned for unknown layouts, a wrong tag on a known layout
                    // ends the call with an exception whose message carries the received tag.
                    throw new IllegalArgumentException("The tag for activity_choose_option is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBOOKINFOLAYOUT: {
                    if("layout/include_book_info_layout_0".equals(tag)) {
                        return new IncludeBookInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_book_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINFOLAYOUT: {
                    if("layout/include_info_layout_0".equals(tag)) {
                        return new IncludeInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINFOLAYOUTMINHEIGHT: {
                    if("layout/include_info_layout_min_height_0".equals(tag)) {
                        return new IncludeInfoLayoutMinHeightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_info_layout_min_height is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINFOLAYOUTNOCONSULT: {
                    if("layout/include_info_layout_no_consult_0".equals(tag)) {
                        return new IncludeInfoLayoutNoConsultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_info_layout_no_consult is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINFOLAYOUTNOCONSULTFIVE: {
                    if("layout/include_info_layout_no_consult_five_0".equals(tag)) {
                        return new IncludeInfoLayoutNoConsultFiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_info_layout_no_consult_five is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHOOSEOPT: {
                    if("layout/item_choose_opt_0".equals(tag)) {
                        return new ItemChooseOptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_opt is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDATEFILTER: {
                    if("layout/item_date_filter_0".equals(tag)) {
                        return new ItemDateFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEMPTY: {
                    if("layout/item_empty_0".equals(tag)) {
                        return new ItemEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXAM: {
                    if("layout/item_exam_0".equals(tag)) {
                        return new ItemExamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXAMOTHER: {
                    if("layout/item_exam_other_0".equals(tag)) {
                        return new ItemExamOtherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam_other is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFIRSTROWNEW: {
                    if("layout/item_first_row_new_0".equals(tag)) {
                        return new ItemFirstRowNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_first_row_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMARK: {
                    if("layout/item_mark_0".equals(tag)) {
                        return new ItemMarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mark is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPICKER: {
                    if("layout/item_picker_0".equals(tag)) {
                        return new ItemPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPICKEROTHER: {
                    if("layout/item_picker_other_0".equals(tag)) {
                        return new ItemPickerOtherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_picker_other is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROVINCE: {
                    if("layout/item_province_0".equals(tag)) {
                        return new ItemProvinceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_province is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSECONDROWNEW: {
                    if("layout/item_second_row_new_0".equals(tag)) {
                        return new ItemSecondRowNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_second_row_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEACHER: {
                    if("layout/item_teacher_0".equals(tag)) {
                        return new ItemTeacherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEACHERFIVE: {
                    if("layout/item_teacher_five_0".equals(tag)) {
                        return new ItemTeacherFiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_teacher_five is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEACHERTHREE: {
                    if("layout/item_teacher_three_0".equals(tag)) {
                        return new ItemTeacherThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_teacher_three is invalid. Received: " + tag);
                }
                // Reached when layoutId is R.layout.cp_item_title, the key that layoutIdMap maps
                // to LAYOUT_ITEMTITLE. The accepted tag and the error message still use the
                // item_title name.
                case  LAYOUT_ITEMTITLE: {
                    if("layout/item_title_0".equals(tag)) {
                        return new ItemTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPEFIVE: {
                    if("layout/item_type_five_0".equals(tag)) {
                        return new ItemTypeFiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_five is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPEFOUR: {
                    if("layout/item_type_four_0".equals(tag)) {
                        return new ItemTypeFourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_four is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPEONE: {
                    if("layout/item_type_one_0".equals(tag)) {
                        return new ItemTypeOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_one is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPESEVEN: {
                    if("layout/item_type_seven_0".equals(tag)) {
                        return new ItemTypeSevenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_seven is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPESIX: {
                    if("layout/item_type_six_0".equals(tag)) {
                        return new ItemTypeSixBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_six is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPETHREE: {
                    if("layout/item_type_three_0".equals(tag)) {
                        return new ItemTypeThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_three is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTYPETWO: {
                    if("layout/item_type_two_0".equals(tag)) {
                        return new ItemTypeTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type_two is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPRODUCTLIST: {
                    if("layout/layout_product_list_0".equals(tag)) {
                        return new LayoutProductListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSELECTPROVINCE: {
                    if("layout/layout_select_province_0".equals(tag)) {
                        return new LayoutSelectProvinceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_province is invalid. Received: " + tag);
                }
                case  LAYOUT_PICKEXAMLAYOUT: {
                    if("layout/pick_exam_layout_0".equals(tag)) {
                        return new PickExamLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pick_exam_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PICKSELECTLAYOUT: {
                    if("layout/pick_select_layout_0".equals(tag)) {
                        return new PickSelectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pick_select_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTITEMMARKFIVE: {
                    if("layout/product_item_mark_five_0".equals(tag)) {
                        return new ProductItemMarkFiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_mark_five is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTITEMMARKSEVEN: {
                    if("layout/product_item_mark_seven_0".equals(tag)) {
                        return new ProductItemMarkSevenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_mark_seven is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutIdMap, since every case above returns or
        // throws. Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload for a layout with several root views; only the tag of the first view is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same rule as the single-view overload: a result of 0 means the layout is not
        // registered here.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a registered layout, a first view without a tag throws. A tagged one passes on
            // to the null below, because this overload has no per-layout cases.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns null for all inputs,
        // including the layouts registered above.
        return null;
    }

    /**
     * Maps a root-view tag back to its layout resource id, the reverse of the tag check in
     * getDataBinder. For example, "layout/item_exam_0" gives R.layout.item_exam.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both come out as 0, which is never a valid Android resource id.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map. The next line turns that into 0 rather than
        // auto-unboxing it, which would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable-variable id into its name. For example, 4 gives "model", and any id outside
     * 0 to 7 gives null because SparseArray.get returns null for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names of the bindable ids known to this mapper, keyed by the same ints that
     * convertBrIdToString receives.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 8 equals the number of ids put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            // Id 0 is the "_all" entry. Ids 1 to 7 follow with no gaps, with their names in
            // alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "config");
            sKeys.put(2, "entity");
            sKeys.put(3, "item");
            sKeys.put(4, "model");
            sKeys.put(5, "present");
            sKeys.put(6, "presenter");
            sKeys.put(7, "type");
        }
    }

    /**
     * Reverse table for getLayoutId, from tag string to layout resource id, with one entry for
     * each tag that getDataBinder accepts.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 34 up to a table of 64 with a resize threshold of 48, so
         * the 34 puts below fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

        static {
            // Keys use the same "layout/<name>_0" strings that getDataBinder compares against, so
            // a tag read from an inflated root view can be looked up directly.
            sKeys.put("layout/activity_choose_option_0", R.layout.activity_choose_option);
            sKeys.put("layout/include_book_info_layout_0", R.layout.include_book_info_layout);
            sKeys.put("layout/include_info_layout_0", R.layout.include_info_layout);
            sKeys.put("layout/include_info_layout_min_height_0", R.layout.include_info_layout_min_height);
            sKeys.put("layout/include_info_layout_no_consult_0", R.layout.include_info_layout_no_consult);
            sKeys.put("layout/include_info_layout_no_consult_five_0", R.layout.include_info_layout_no_consult_five);
            sKeys.put("layout/item_choose_opt_0", R.layout.item_choose_opt);
            sKeys.put("layout/item_date_filter_0", R.layout.item_date_filter);
            sKeys.put("layout/item_empty_0", R.layout.item_empty);
            sKeys.put("layout/item_exam_0", R.layout.item_exam);
            sKeys.put("layout/item_exam_other_0", R.layout.item_exam_other);
            sKeys.put("layout/item_first_row_new_0", R.layout.item_first_row_new);
            sKeys.put("layout/item_mark_0", R.layout.item_mark);
            sKeys.put("layout/item_picker_0", R.layout.item_picker);
            sKeys.put("layout/item_picker_other_0", R.layout.item_picker_other);
            sKeys.put("layout/item_province_0", R.layout.item_province);
            sKeys.put("layout/item_second_row_new_0", R.layout.item_second_row_new);
            sKeys.put("layout/item_teacher_0", R.layout.item_teacher);
            sKeys.put("layout/item_teacher_five_0", R.layout.item_teacher_five);
            sKeys.put("layout/item_teacher_three_0", R.layout.item_teacher_three);
            sKeys.put("layout/item_title_0", R.layout.item_title);
            sKeys.put("layout/item_type_five_0", R.layout.item_type_five);
            sKeys.put("layout/item_type_four_0", R.layout.item_type_four);
            sKeys.put("layout/item_type_one_0", R.layout.item_type_one);
            sKeys.put("layout/item_type_seven_0", R.layout.item_type_seven);
            sKeys.put("layout/item_type_six_0", R.layout.item_type_six);
            sKeys.put("layout/item_type_three_0", R.layout.item_type_three);
            sKeys.put("layout/item_type_two_0", R.layout.item_type_two);
            sKeys.put("layout/layout_product_list_0", R.layout.layout_product_list);
            sKeys.put("layout/layout_select_province_0", R.layout.layout_select_province);
            sKeys.put("layout/pick_exam_layout_0", R.layout.pick_exam_layout);
            sKeys.put("layout/pick_select_layout_0", R.layout.pick_select_layout);
            sKeys.put("layout/product_item_mark_five_0", R.layout.product_item_mark_five);
            sKeys.put("layout/product_item_mark_seven_0", R.layout.product_item_mark_seven);
        }
    }
}
