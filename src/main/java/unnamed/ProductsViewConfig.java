/*
 * Holds the display and loading settings of one product list view: title and subtitle texts with
 * their font sizes, margins, flags for refresh, load-more, sort, filter and extra header rows, a
 * data URL, and the choice, filter and date lists those rows use. Instances come from one of three
 * constructors. The full constructor takes every value; the mask constructor fills defaults for
 * chosen arguments; the no-argument constructor takes every default. After that, state is read and
 * changed through public fields, getters and setters, and several getters return the same field
 * under different names. Lists are stored and handed out by reference, so a change made through a
 * getter or a copy is seen by every holder of that list. equals, hashCode and toString cover all
 * 38 properties.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dalrotia.cp_filter.entity.ChoiceEntity;
import com.dalrotia.cp_filter.entity.FilterRowEntity;
import com.dalrotia.cp_filter.entity.MultipleEntity;
import com.dalrotia.cp_product.data.DateFilterEntity;
import com.dalrotia.cp_product.data.FistRowNewConfig;
import com.dalrotia.cp_product.data.MoreUrlEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field is public, and every field except sortList and selectList can be reassigned, so
 * setters are not the only way to change state. equals and hashCode read the fields live, so an
 * instance kept as a map key or set element must not be changed while it is stored.
 */
public final class ProductsViewConfig {

    /**
     * Defaults to -1000 through the mask constructor, and so always does under the no-argument
     * constructor. getViewId and getViewIdCopy both read it.
     */
    public int viewId;

    /**
     * Defaults to an empty string. The constructors, copy and setTitle reject null, but a direct
     * assignment to this public field does not.
     */
    @NotNull
    public String title;

    @NotNull
    public String subtitle;

    public boolean visible;

    /**
     * Defaults to a fixed non-empty label literal rather than an empty string. getCustomText and
     * getCustomTextAlt both return it.
     */
    @NotNull
    public String customText;

    public boolean showMore;

    /**
     * Nullable, yet the default path fills it with a new MoreUrlEntity rather than null, so a
     * default-built instance has a non-null value here until setUrlObj(null) is called.
     */
    @Nullable
    public MoreUrlEntity urlObj;

    /**
     * Defaults to 1. setType writes it, and getType and getTypeValue both read it.
     */
    public int type;

    /**
     * Holds the caller's list object itself, not a copy, and defaults to a fresh ArrayList, so
     * default-built instances never share one.
     */
    @NotNull
    public List<BookCatalogInfo> list;

    public boolean refreshEnable;

    public boolean loadMoreEnable;

    public boolean showSort;

    public boolean showFilter;

    /**
     * Defaults to ApiConfig.baseUrl with a fixed product-list path appended. The string is built
     * at construction time, so a later change to ApiConfig.baseUrl does not reach existing
     * instances.
     */
    @NotNull
    public String dataUrl;

    /**
     * Defaults to 15.0f, while itemLeftRightMargin defaults to 10.0f. This class stores both as
     * plain floats and applies no unit or conversion.
     */
    public float leftAndRightMargin;

    public float itemLeftRightMargin;

    /**
     * Final, so it cannot be replaced after construction and has no setter. Its contents change
     * only by mutating the list in place, which callers reach through getSortList or
     * getSortListValue.
     */
    @NotNull
    public final ArrayList<ChoiceEntity> sortList;

    /**
     * Final like sortList, with no setter. getSelectList and getSelectListValue return this same
     * list.
     */
    @NotNull
    public final ArrayList<MultipleEntity> selectList;

    /**
     * Defaults to 32.0f, while subtitleFontSize and fontSize both default to 24.0f.
     */
    public float titleFontSize;

    public float subtitleFontSize;

    public float fontSize;

    public boolean zxShow;

    @NotNull
    public String userPhone;

    /**
     * Defaults to 13 under the mask constructor.
     */
    public int channelOrder;

    public boolean showDateFilterRow;

    public boolean hasMoreSelectStyle;

    /**
     * Defaults to a fresh empty ArrayList. Unlike sortList it is reassignable through
     * setDateViewData.
     */
    @NotNull
    public ArrayList<DateFilterEntity> dateViewData;

    @NotNull
    public ArrayList<FilterRowEntity> filterRowData;

    public boolean showSecondRowNew;

    /**
     * Defaults to null, unlike urlObj. showSecondRowNew is a separate flag that nothing here ties
     * to this value, so the flag can be true while this is null.
     */
    @Nullable
    public SecondRowNewEntry secondRowNew;

    /**
     * Defaults to 0. phone and userPhone are two separate string fields with their own setters,
     * both defaulting to an empty string.
     */
    public int userId;

    @NotNull
    public String phone;

    public boolean showFirstRowNewSearch;

    public boolean showFirstRowNewFullLine;

    public boolean showTitle;

    @NotNull
    public String titleShowText;

    public boolean showFirstRowNewSelectCategory;

    /**
     * Defaults to null, like secondRowNew, and is controlled by bit 0x20 of the second mask in
     * both mask-taking members.
     */
    @Nullable
    public FistRowNewConfig firstRowNew;

    /**
     * Takes all 38 properties in field order. copy, copy$default and the mask constructor rely on
     * this order for their bit positions, so adding or moving a parameter means renumbering the
     * bits in those members too.
     */
    public ProductsViewConfig(int viewId, @NotNull String title, @NotNull String subtitle, boolean visible, @NotNull String customText, boolean showMore, @Nullable MoreUrlEntity urlObj, int type, @NotNull List<BookCatalogInfo> list, boolean refreshEnable, boolean loadMoreEnable, boolean showSort, boolean showFilter, @NotNull String dataUrl, float leftAndRightMargin, float itemLeftRightMargin,
                              @NotNull ArrayList<ChoiceEntity> sortList, @NotNull ArrayList<MultipleEntity> selectList, float titleFontSize, float subtitleFontSize, float fontSize, boolean zxShow, @NotNull String userPhone, int channelOrder, boolean showDateFilterRow, boolean hasMoreSelectStyle, @NotNull ArrayList<DateFilterEntity> dateViewData, @NotNull ArrayList<FilterRowEntity> filterRowData, boolean showSecondRowNew,
                              @Nullable SecondRowNewEntry secondRowNew, int userId, @NotNull String phone, boolean showFirstRowNewSearch, boolean showFirstRowNewFullLine, boolean showTitle, @NotNull String titleShowText, boolean showFirstRowNewSelectCategory, @Nullable FistRowNewConfig firstRowNew) {

        // Non-null parameters are checked before any field is assigned, so a null argument fails
        // with an exception carrying the given name and leaves no half-built object. The three
        // nullable ones (urlObj, secondRowNew, firstRowNew) are not checked.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(customText, "customText");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(dataUrl, "dataUrl");
        // sortList and selectList are reported under the labels sortlist and select in the failure
        // message, the same labels toString prints for them.
        Intrinsics.checkNotNullParameter(sortList, "sortlist");
        Intrinsics.checkNotNullParameter(selectList, "select");
        Intrinsics.checkNotNullParameter(userPhone, "userPhone");
        Intrinsics.checkNotNullParameter(dateViewData, "dateViewData");
        Intrinsics.checkNotNullParameter(filterRowData, "filterRowData");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(titleShowText, "titleShowText");

        // Fields are assigned straight from the arguments, so collections stay shared with the
        // caller rather than copied.
        this.viewId = viewId;
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
        this.customText = customText;
        this.showMore = showMore;
        this.urlObj = urlObj;
        this.type = type;
        this.list = list;
        this.refreshEnable = refreshEnable;
        this.loadMoreEnable = loadMoreEnable;
        this.showSort = showSort;
        this.showFilter = showFilter;
        this.dataUrl = dataUrl;
        this.leftAndRightMargin = leftAndRightMargin;
        this.itemLeftRightMargin = itemLeftRightMargin;
        this.sortList = sortList;
        this.selectList = selectList;
        this.titleFontSize = titleFontSize;
        this.subtitleFontSize = subtitleFontSize;
        this.fontSize = fontSize;
        this.zxShow = zxShow;
        this.userPhone = userPhone;
        this.channelOrder = channelOrder;
        this.showDateFilterRow = showDateFilterRow;
        this.hasMoreSelectStyle = hasMoreSelectStyle;
        this.dateViewData = dateViewData;
        this.filterRowData = filterRowData;
        this.showSecondRowNew = showSecondRowNew;
        this.secondRowNew = secondRowNew;
        this.userId = userId;
        this.phone = phone;
        this.showFirstRowNewSearch = showFirstRowNewSearch;
        this.showFirstRowNewFullLine = showFirstRowNewFullLine;
        this.showTitle = showTitle;
        this.titleShowText = titleShowText;
        this.showFirstRowNewSelectCategory = showFirstRowNewSelectCategory;
        this.firstRowNew = firstRowNew;
    }

    public final int getChannelOrder() {
        return channelOrder;
    }

    @NotNull
    public final String getCustomText() {
        return customText;
    }

    @NotNull
    public final String getDataUrl() {
        return dataUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * config, its equality and its hash.
     */
    @NotNull
    public final ArrayList<DateFilterEntity> getDateViewData() {
        return dateViewData;
    }

    @NotNull
    public final ArrayList<FilterRowEntity> getFilterRowData() {
        return filterRowData;
    }

    /**
     * May return null, whether from the default or from setFirstRowNew(null).
     */
    @Nullable
    public final FistRowNewConfig getFirstRowNew() {
        return firstRowNew;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final boolean getHasMoreSelectStyle() {
        return hasMoreSelectStyle;
    }

    /**
     * Returns the same field as getViewId. Each accessor in this class whose name ends in Copy
     * returns the field directly.
     */
    public final int getViewIdCopy() {
        return viewId;
    }

    public final float getItemLeftRightMargin() {
        return itemLeftRightMargin;
    }

    public final float getLeftAndRightMargin() {
        return leftAndRightMargin;
    }

    /**
     * Same list object as getItems, not a snapshot.
     */
    @NotNull
    public final List<BookCatalogInfo> getList() {
        return list;
    }

    public final boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    @NotNull
    public final String getPhone() {
        return phone;
    }

    public final void setCustomText(@NotNull String customText) {
        // The Kotlin intrinsic reports the placeholder name <set-?> rather than the property name
        // when null is passed. Direct writes to the public field skip this check.
        Intrinsics.checkNotNullParameter(customText, "<set-?>");
        this.customText = customText;
    }

    public final boolean getRefreshEnable() {
        return refreshEnable;
    }

    /**
     * Accepts any int, including the -1000 default, since no range is enforced.
     */
    public final void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Same field as getSecondRowNewConfig, and may be null.
     */
    @Nullable
    public final SecondRowNewEntry getSecondRowNewConfigHolder() {
        return secondRowNew;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the live final list. Mutating it is the only way to change selectList after
     * construction.
     */
    @NotNull
    public final ArrayList<MultipleEntity> getSelectListValue() {
        return selectList;
    }

    public final void setSubtitle(@NotNull String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final boolean getShowMore() {
        return showMore;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final ArrayList<ChoiceEntity> getSortListValue() {
        return sortList;
    }

    public final void setShowFirstRowNewFullLine(boolean showFirstRowNewFullLine) {
        this.showFirstRowNewFullLine = showFirstRowNewFullLine;
    }

    /**
     * Returns the stored subtitle, the same value getSubtitle gives.
     */
    @NotNull
    public final String getSubtitleCopy() {
        return subtitle;
    }

    public final void setUserPhone(@NotNull String userPhone) {
        Intrinsics.checkNotNullParameter(userPhone, "<set-?>");
        this.userPhone = userPhone;
    }

    public final float getSubtitleFontSizeValue() {
        return subtitleFontSize;
    }

    public final void setShowFirstRowNewSelectCategory(boolean showFirstRowNewSelectCategory) {
        this.showFirstRowNewSelectCategory = showFirstRowNewSelectCategory;
    }

    @NotNull
    public final String getTitleValue() {
        return title;
    }

    public final void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @NotNull
    public final String getTitleShowText() {
        return titleShowText;
    }

    public final void setShowSecondRowNew(boolean showSecondRowNew) {
        this.showSecondRowNew = showSecondRowNew;
    }

    public final float getTitleFontSizeValue() {
        return titleFontSize;
    }

    public final void setShowSort(boolean showSort) {
        this.showSort = showSort;
    }

    public final int getTypeValue() {
        return type;
    }

    public final void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Nullable
    public final MoreUrlEntity getUrlObjValue() {
        return urlObj;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final int getUserIdCopy() {
        return userId;
    }

    public final void setZxShow(boolean zxShow) {
        this.zxShow = zxShow;
    }

    @NotNull
    public final String getUserPhoneValue() {
        return userPhone;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final boolean getZxShow() {
        return zxShow;
    }

    public final boolean getShowDateFilterRow() {
        return showDateFilterRow;
    }

    public final boolean getShowFilter() {
        return showFilter;
    }

    public final boolean getShowFirstRowNewFullLine() {
        return showFirstRowNewFullLine;
    }

    public final boolean getShowFirstRowNewSearch() {
        return showFirstRowNewSearch;
    }

    public final boolean getShowFirstRowNewSelectCategory() {
        return showFirstRowNewSelectCategory;
    }

    /**
     * Same field as isShowSecondRowNew.
     */
    public final boolean isShowSecondRowNewCopy() {
        return showSecondRowNew;
    }

    public final boolean getShowSort() {
        return showSort;
    }

    public final boolean getShowTitle() {
        return showTitle;
    }

    // Each set bit in the masks replaces the matching argument with its default value.
    public ProductsViewConfig(int viewId, String title, String subtitle, boolean visible, String customText, boolean showMore, MoreUrlEntity urlObj, int type, List list, boolean refreshEnable, boolean loadMoreEnable, boolean showSort, boolean showFilter, String dataUrl, float leftAndRightMargin, float itemLeftRightMargin, ArrayList sortList, ArrayList selectList, float titleFontSize, float subtitleFontSize, float fontSize, boolean zxShow, String userPhone, int channelOrder, boolean showDateFilterRow, boolean hasMoreSelectStyle, ArrayList dateViewData, ArrayList filterRowData, boolean showSecondRowNew, SecondRowNewEntry secondRowNew, int userId, String phone, boolean showFirstRowNewSearch, boolean showFirstRowNewFullLine, boolean showTitle, String titleShowText, boolean showFirstRowNewSelectCategory, FistRowNewConfig firstRowNew, int i, int i2, DefaultConstructorMarker marker) {
        // Bit k of i (k = 0..31) selects the constructor parameter at position k in declaration
        // order, from viewId at 0x1 to phone at 0x80000000. Bits 0..5 of i2 cover
        // showFirstRowNewSearch through firstRowNew. For example, i = 0x2 | 0x4000 with i2 = 0
        // gives title "" and leftAndRightMargin 15.0f, and every other argument is used as passed.
        // Defaults are chosen before delegating, so the full constructor's null checks only see
        // the resulting values. New ArrayList and MoreUrlEntity objects are made on each call.
        this((i & 1) != 0 ? -1000 : viewId, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? "" : subtitle, (i & 8) != 0 ? false : visible, (i & 0x10) != 0 ? "\u66f4\u591a" : customText, (i & 0x20) != 0 ? false : showMore, (i & 0x40) != 0 ? new MoreUrlEntity() : urlObj, (i & 0x80) != 0 ? 1 : type, (i & 0x100) != 0 ? new ArrayList() : list, (i & 0x200) != 0 ? false : refreshEnable, (i & 0x400) != 0 ? false : loadMoreEnable, (i & 0x800) != 0 ? false : showSort, (i & 0x1000) != 0 ? false : showFilter, (i & 0x2000) != 0 ? ApiConfig.baseUrl + "/apiv3/visitor/new/product/list" : dataUrl, (i & 0x4000) != 0 ? 15.0f : leftAndRightMargin, (i & 0x8000) != 0 ? 10.0f : itemLeftRightMargin, (i & 0x10000) != 0 ? new ArrayList() : sortList, (i & 0x20000) != 0 ? new ArrayList() : selectList, (i & 0x40000) != 0 ? 32.0f : titleFontSize, (i & 0x80000) != 0 ? 24.0f : subtitleFontSize, (i & 0x100000) == 0 ? fontSize : 24.0f, (i & 0x200000) != 0 ? false : zxShow, (i & 0x400000) != 0 ? "" : userPhone, (i & 0x800000) != 0 ? 13 : channelOrder, (i & 0x1000000) != 0 ? false : showDateFilterRow, (i & 0x2000000) != 0 ? false : hasMoreSelectStyle, (i & 0x4000000) != 0 ? new ArrayList() : dateViewData, (i & 0x8000000) != 0 ? new ArrayList() : filterRowData, (i & 0x10000000) != 0 ? false : showSecondRowNew, (i & 0x20000000) != 0 ? null : secondRowNew, (i & 0x40000000) != 0 ? 0 : userId, (i & 0x80000000) != 0 ? "" : phone, (i2 & 1) != 0 ? false : showFirstRowNewSearch, (i2 & 2) != 0 ? false : showFirstRowNewFullLine, (i2 & 4) != 0 ? false : showTitle, (i2 & 8) != 0 ? "" : titleShowText, (i2 & 0x10) != 0 ? false : showFirstRowNewSelectCategory, (i2 & 0x20) == 0 ? firstRowNew : null);
    }

    /**
     * Accepts null, which differs from the default-built value of a fresh MoreUrlEntity.
     */
    public final void setUrlObj(@Nullable MoreUrlEntity urlObj) {
        this.urlObj = urlObj;
    }

    public final void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public final void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public final void setSubtitleFontSize(float subtitleFontSize) {
        this.subtitleFontSize = subtitleFontSize;
    }

    public final void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }

    public final void setTitleShowText(@NotNull String titleShowText) {
        Intrinsics.checkNotNullParameter(titleShowText, "<set-?>");
        this.titleShowText = titleShowText;
    }

    public final void setShowFirstRowNewSearch(boolean showFirstRowNewSearch) {
        this.showFirstRowNewSearch = showFirstRowNewSearch;
    }

    /**
     * Replaces the list reference. Code that earlier took the old list from getList keeps holding
     * the old one, and later changes to it no longer affect this config.
     */
    public final void setList(@NotNull List<BookCatalogInfo> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    /**
     * Only null is rejected; any string, including an empty one, is stored as given.
     */
    public final void setDataUrl(@NotNull String dataUrl) {
        Intrinsics.checkNotNullParameter(dataUrl, "<set-?>");
        this.dataUrl = dataUrl;
    }

    public final void setLeftAndRightMargin(float leftAndRightMargin) {
        this.leftAndRightMargin = leftAndRightMargin;
    }

    public final void setShowDateFilterRow(boolean showDateFilterRow) {
        this.showDateFilterRow = showDateFilterRow;
    }

    public final void setTitleFontSize(float titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public final void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public final void setItemLeftRightMargin(float itemLeftRightMargin) {
        this.itemLeftRightMargin = itemLeftRightMargin;
    }

    public final void setPhone(@NotNull String phone) {
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }

    /**
     * Stores any int without a check; the default is 0.
     */
    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setChannelOrder(int channelOrder) {
        this.channelOrder = channelOrder;
    }

    /**
     * Replaces the reference, with the same effect on earlier holders as setList.
     */
    public final void setFilterRowData(@NotNull ArrayList<FilterRowEntity> filterRowData) {
        Intrinsics.checkNotNullParameter(filterRowData, "<set-?>");
        this.filterRowData = filterRowData;
    }

    public final void setHasMoreSelectStyle(boolean hasMoreSelectStyle) {
        this.hasMoreSelectStyle = hasMoreSelectStyle;
    }

    /**
     * Replaces the reference, so lists taken earlier from getDateViewData stop being linked to
     * this config.
     */
    public final void setDateViewData(@NotNull ArrayList<DateFilterEntity> dateViewData) {
        Intrinsics.checkNotNullParameter(dateViewData, "<set-?>");
        this.dateViewData = dateViewData;
    }

    public final void setSecondRowNew(@Nullable SecondRowNewEntry secondRowNew) {
        this.secondRowNew = secondRowNew;
    }

    public final void setFirstRowNew(@Nullable FistRowNewConfig firstRowNew) {
        this.firstRowNew = firstRowNew;
    }

    public ProductsViewConfig() {
        // Passes -1 as the first mask, setting all 32 bits, and 63 (binary 111111) as the second,
        // covering its six bits, so all 38 arguments are replaced by defaults. That is why the
        // null placeholders here never reach the null checks. Clearing a bit that guards a
        // non-null String or list would make this constructor throw.
        this(0, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0.0f, 0.0f, null, null, 0.0f, 0.0f, 0.0f, false, null, 0, false, false, null, null, false, null, 0, null, false, false, false, null, false, null, -1, 63, null);
    }

    // Each set bit in the masks keeps the current value of the matching property.
    public static ProductsViewConfig copy$default(ProductsViewConfig productsViewConfig, int viewId, String title, String subtitle, boolean visible, String customText, boolean showMore, MoreUrlEntity urlObj, int type, List list, boolean refreshEnable, boolean loadMoreEnable, boolean showSort, boolean showFilter, String dataUrl, float leftAndRightMargin, float itemLeftRightMargin, ArrayList sortList, ArrayList selectList, float titleFontSize, float subtitleFontSize, float fontSize, boolean zxShow, String userPhone, int channelOrder, boolean showDateFilterRow, boolean hasMoreSelectStyle, ArrayList dateViewData, ArrayList filterRowData, boolean showSecondRowNew, SecondRowNewEntry secondRowNew, int userId, String phone, boolean showFirstRowNewSearch, boolean showFirstRowNewFullLine, boolean showTitle, String titleShowText, boolean showFirstRowNewSelectCategory, FistRowNewConfig firstRowNew, int i, int i2, Object obj) {
        // Uses the same bit layout as the mask constructor. For example, i = ~0x2 with i2 = 63
        // keeps everything except title, which takes the passed argument. Kept values are the same
        // object references, so the copy shares list, sortList, selectList, dateViewData,
        // filterRowData and the nested objects with the source.
        return productsViewConfig.copy((i & 1) != 0 ? productsViewConfig.viewId : viewId, (i & 2) != 0 ? productsViewConfig.title : title, (i & 4) != 0 ? productsViewConfig.subtitle : subtitle, (i & 8) != 0 ? productsViewConfig.visible : visible, (i & 16) != 0 ? productsViewConfig.customText : customText, (i & 32) != 0 ? productsViewConfig.showMore : showMore, (i & 64) != 0 ? productsViewConfig.urlObj : urlObj, (i & 128) != 0 ? productsViewConfig.type : type, (i & 256) != 0 ? productsViewConfig.list : list, (i & 512) != 0 ? productsViewConfig.refreshEnable : refreshEnable, (i & 1024) != 0 ? productsViewConfig.loadMoreEnable : loadMoreEnable, (i & 0x800) != 0 ? productsViewConfig.showSort : showSort, (i & 0x1000) != 0 ? productsViewConfig.showFilter : showFilter, (i & 0x2000) != 0 ? productsViewConfig.dataUrl : dataUrl, (i & 0x4000) != 0 ? productsViewConfig.leftAndRightMargin : leftAndRightMargin, (i & 0x8000) != 0 ? productsViewConfig.itemLeftRightMargin : itemLeftRightMargin, (i & 0x10000) != 0 ? productsViewConfig.sortList : sortList, (i & 0x20000) != 0 ? productsViewConfig.selectList : selectList, (i & 0x40000) != 0 ? productsViewConfig.titleFontSize : titleFontSize, (i & 524288) != 0 ? productsViewConfig.subtitleFontSize : subtitleFontSize, (i & 1048576) != 0 ? productsViewConfig.fontSize : fontSize, (i & 2097152) != 0 ? productsViewConfig.zxShow : zxShow, (i & 4194304) != 0 ? productsViewConfig.userPhone : userPhone, (i & 8388608) != 0 ? productsViewConfig.channelOrder : channelOrder, (i & 16777216) != 0 ? productsViewConfig.showDateFilterRow : showDateFilterRow, (i & 33554432) != 0 ? productsViewConfig.hasMoreSelectStyle : hasMoreSelectStyle, (i & 67108864) != 0 ? productsViewConfig.dateViewData : dateViewData, (i & 134217728) != 0 ? productsViewConfig.filterRowData : filterRowData, (i & 268435456) != 0 ? productsViewConfig.showSecondRowNew : showSecondRowNew, (i & 536870912) != 0 ? productsViewConfig.secondRowNew : secondRowNew, (1073741824 & i) != 0 ? productsViewConfig.userId : userId, (i & Integer.MIN_VALUE) != 0 ? productsViewConfig.phone : phone, (i2 & 1) != 0 ? productsViewConfig.showFirstRowNewSearch : showFirstRowNewSearch, (i2 & 2) != 0 ? productsViewConfig.showFirstRowNewFullLine : showFirstRowNewFullLine, (i2 & 4) != 0 ? productsViewConfig.showTitle : showTitle, (i2 & 8) != 0 ? productsViewConfig.titleShowText : titleShowText, (i2 & 16) != 0 ? productsViewConfig.showFirstRowNewSelectCategory : showFirstRowNewSelectCategory, (i2 & 32) != 0 ? productsViewConfig.firstRowNew : firstRowNew);
    }

    /**
     * Same field as getShowFirstRowNewSearch.
     */
    public final boolean isShowFirstRowNewSearchCopy() {
        return showFirstRowNewSearch;
    }

    public final boolean isShowFirstRowNewFullLineCopy() {
        return showFirstRowNewFullLine;
    }

    public final boolean isShowTitleCopy() {
        return showTitle;
    }

    @NotNull
    public final String getTitleShowTextCopy() {
        return titleShowText;
    }

    public final boolean isShowFirstRowNewSelectCategoryCopy() {
        return showFirstRowNewSelectCategory;
    }

    /**
     * Returns the object held by this config, or null, not a duplicate.
     */
    @Nullable
    public final FistRowNewConfig getFirstRowNewConfigCopy() {
        return firstRowNew;
    }

    public final boolean isVisible() {
        return visible;
    }

    @NotNull
    public final String getCustomTextAlt() {
        return customText;
    }

    public final boolean isShowMore() {
        return showMore;
    }

    @Nullable
    public final MoreUrlEntity getUrlObj() {
        return urlObj;
    }

    public final int getType() {
        return type;
    }

    /**
     * Same list object as getList.
     */
    @NotNull
    public final List<BookCatalogInfo> getItems() {
        return list;
    }

    public final int getViewId() {
        return viewId;
    }

    /**
     * Builds a new instance from exactly the given arguments, with no defaults. It repeats the
     * constructor's null checks, so a null non-null argument fails here first. copy$default is the
     * entry point that fills omitted arguments from this instance.
     */
    @NotNull
    public final ProductsViewConfig copy(int viewId, @NotNull String title, @NotNull String subtitle, boolean visible, @NotNull String customText, boolean showMore, @Nullable MoreUrlEntity urlObj, int type, @NotNull List<BookCatalogInfo> list, boolean refreshEnable, boolean loadMoreEnable, boolean showSort, boolean showFilter, @NotNull String dataUrl, float leftAndRightMargin, float itemLeftRightMargin, @NotNull ArrayList<ChoiceEntity> sortList, @NotNull ArrayList<MultipleEntity> selectList, float titleFontSize, float subtitleFontSize, float fontSize, boolean zxShow, @NotNull String userPhone, int channelOrder, boolean showDateFilterRow, boolean hasMoreSelectStyle, @NotNull ArrayList<DateFilterEntity> dateViewData, @NotNull ArrayList<FilterRowEntity> filterRowData, boolean showSecondRowNew, @Nullable SecondRowNewEntry secondRowNew, int userId, @NotNull String phone, boolean showFirstRowNewSearch, boolean showFirstRowNewFullLine, boolean showTitle, @NotNull String titleShowText, boolean showFirstRowNewSelectCategory, @Nullable FistRowNewConfig firstRowNew) {

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(customText, "customText");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(dataUrl, "dataUrl");
        Intrinsics.checkNotNullParameter(sortList, "sortlist");
        Intrinsics.checkNotNullParameter(selectList, "select");
        Intrinsics.checkNotNullParameter(userPhone, "userPhone");
        Intrinsics.checkNotNullParameter(dateViewData, "dateViewData");
        Intrinsics.checkNotNullParameter(filterRowData, "filterRowData");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(titleShowText, "titleShowText");

        // Collections are passed through, so the new instance shares them with whoever supplied
        // them.
        return new ProductsViewConfig(viewId, title, subtitle, visible, customText, showMore, urlObj, type, list, refreshEnable, loadMoreEnable, showSort, showFilter, dataUrl, leftAndRightMargin, itemLeftRightMargin, sortList, selectList, titleFontSize, subtitleFontSize, fontSize, zxShow, userPhone, channelOrder, showDateFilterRow, hasMoreSelectStyle, dateViewData, filterRowData, showSecondRowNew, secondRowNew, userId, phone, showFirstRowNewSearch, showFirstRowNewFullLine, showTitle, titleShowText, showFirstRowNewSelectCategory, firstRowNew);
    }

    public final boolean isRefreshEnable() {
        return refreshEnable;
    }

    public final boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public final boolean isShowSort() {
        return showSort;
    }

    public final boolean isShowFilter() {
        return showFilter;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true. instanceof is false for null, so null and other types
        // fall to false without any field being read.
        if (this != other) {
            if (other instanceof ProductsViewConfig) {
                ProductsViewConfig that = (ProductsViewConfig) other;
                // Compares every property. Object fields go through Intrinsics.areEqual, which is
                // null-safe and delegates to equals, so lists compare element by element. Floats
                // use Float.compare, under which NaN equals NaN and 0.0f differs from -0.0f,
                // matching the floatToIntBits values hashCode mixes in.
                if (this.viewId == that.viewId && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.subtitle, that.subtitle) && this.visible == that.visible && Intrinsics.areEqual(this.customText, that.customText) && this.showMore == that.showMore && Intrinsics.areEqual(this.urlObj, that.urlObj) && this.type == that.type && Intrinsics.areEqual(this.list, that.list) && this.refreshEnable == that.refreshEnable && this.loadMoreEnable == that.loadMoreEnable && this.showSort == that.showSort && this.showFilter == that.showFilter && Intrinsics.areEqual(this.dataUrl, that.dataUrl) && Float.compare(this.leftAndRightMargin, that.leftAndRightMargin) == 0 && Float.compare(this.itemLeftRightMargin, that.itemLeftRightMargin) == 0 && Intrinsics.areEqual(this.sortList, that.sortList) && Intrinsics.areEqual(this.selectList, that.selectList) && Float.compare(this.titleFontSize, that.titleFontSize) == 0 && Float.compare(this.subtitleFontSize, that.subtitleFontSize) == 0 && Float.compare(this.fontSize, that.fontSize) == 0 && this.zxShow == that.zxShow && Intrinsics.areEqual(this.userPhone, that.userPhone) && this.channelOrder == that.channelOrder && this.showDateFilterRow == that.showDateFilterRow && this.hasMoreSelectStyle == that.hasMoreSelectStyle && Intrinsics.areEqual(this.dateViewData, that.dateViewData) && Intrinsics.areEqual(this.filterRowData, that.filterRowData) && this.showSecondRowNew == that.showSecondRowNew && Intrinsics.areEqual(this.secondRowNew, that.secondRowNew) && this.userId == that.userId && Intrinsics.areEqual(this.phone, that.phone) && this.showFirstRowNewSearch == that.showFirstRowNewSearch && this.showFirstRowNewFullLine == that.showFirstRowNewFullLine && this.showTitle == that.showTitle && Intrinsics.areEqual(this.titleShowText, that.titleShowText) && this.showFirstRowNewSelectCategory == that.showFirstRowNewSelectCategory && Intrinsics.areEqual(this.firstRowNew, that.firstRowNew)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getDataUrlValue() {
        return dataUrl;
    }

    /**
     * Same field as getLeftAndRightMargin.
     */
    public final float getLeftMarginValue() {
        return leftAndRightMargin;
    }

    /**
     * Same field as getItemLeftRightMargin.
     */
    public final float getItemMarginValue() {
        return itemLeftRightMargin;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same order equals compares
        // them; each step computes result = 31 * (result + fieldHash). For example, viewId 2
        // starts at 62, and a title whose hash is h gives 31 * (62 + h) before subtitle is added.
        int result = this.viewId * 31;
        String title = this.title;
        // Null contributes 0, so a field set to null by direct assignment still hashes without
        // throwing.
        result = 31 * (result + (title != null ? title.hashCode() : 0));

        String subtitle = this.subtitle;
        result = 31 * (result + (subtitle != null ? subtitle.hashCode() : 0));

        // Booleans contribute 1 for true and 0 for false.
        result = 31 * (result + (this.visible ? 1 : 0));

        String customText = this.customText;
        result = 31 * (result + (customText != null ? customText.hashCode() : 0));

        result = 31 * (result + (this.showMore ? 1 : 0));

        MoreUrlEntity moreUrlEntity = this.urlObj;
        // Two steps are merged here: urlObj's hash is added and multiplied, then type is added and
        // the sum multiplied. With running value r, urlObj hash u and type 1, this gives 31 * (31
        // * (r + u) + 1).
        result = 31 * (31 * (result + (moreUrlEntity != null ? moreUrlEntity.hashCode() : 0)) + this.type);

        List<BookCatalogInfo> list = this.list;
        result = 31 * (result + (list != null ? list.hashCode() : 0));

        result = 31 * (result + (this.refreshEnable ? 1 : 0));
        result = 31 * (result + (this.loadMoreEnable ? 1 : 0));
        result = 31 * (result + (this.showSort ? 1 : 0));
        result = 31 * (result + (this.showFilter ? 1 : 0));

        String dataUrl = this.dataUrl;
        // Floats enter through Float.floatToIntBits, so values that equals treats as equal, such
        // as two NaNs, hash alike.
        result = 31 * (31 * (31 * (result + (dataUrl != null ? dataUrl.hashCode() : 0)) + Float.floatToIntBits(this.leftAndRightMargin)) + Float.floatToIntBits(this.itemLeftRightMargin));

        ArrayList<ChoiceEntity> sortList = this.sortList;
        result = 31 * (result + (sortList != null ? sortList.hashCode() : 0));

        ArrayList<MultipleEntity> selectList = this.selectList;
        // selectList, then titleFontSize, subtitleFontSize and fontSize are folded in one
        // expression, keeping field order.
        result = 31 * (31 * (31 * (31 * (result + (selectList != null ? selectList.hashCode() : 0)) + Float.floatToIntBits(this.titleFontSize)) + Float.floatToIntBits(this.subtitleFontSize)) + Float.floatToIntBits(this.fontSize));

        result = 31 * (result + (this.zxShow ? 1 : 0));

        String userPhone = this.userPhone;
        // userPhone then channelOrder, added the same way as urlObj and type.
        result = 31 * (31 * (result + (userPhone != null ? userPhone.hashCode() : 0)) + this.channelOrder);

        result = 31 * (result + (this.showDateFilterRow ? 1 : 0));
        result = 31 * (result + (this.hasMoreSelectStyle ? 1 : 0));

        ArrayList<DateFilterEntity> dateFilterEntities = this.dateViewData;
        result = 31 * (result + (dateFilterEntities != null ? dateFilterEntities.hashCode() : 0));

        ArrayList<FilterRowEntity> filterRowEntities = this.filterRowData;
        result = 31 * (result + (filterRowEntities != null ? filterRowEntities.hashCode() : 0));

        result = 31 * (result + (this.showSecondRowNew ? 1 : 0));

        SecondRowNewEntry secondRowNewEntry = this.secondRowNew;
        // secondRowNew then userId; a null secondRowNew adds 0.
        result = 31 * (31 * (result + (secondRowNewEntry != null ? secondRowNewEntry.hashCode() : 0)) + this.userId);

        String phone = this.phone;
        result = 31 * (result + (phone != null ? phone.hashCode() : 0));

        result = 31 * (result + (this.showFirstRowNewSearch ? 1 : 0));
        result = 31 * (result + (this.showFirstRowNewFullLine ? 1 : 0));
        result = 31 * (result + (this.showTitle ? 1 : 0));

        String titleShowText = this.titleShowText;
        result = 31 * (result + (titleShowText != null ? titleShowText.hashCode() : 0));

        result = 31 * (result + (this.showFirstRowNewSelectCategory ? 1 : 0));

        FistRowNewConfig fistRowNewConfig = this.firstRowNew;
        // The last field is added without a further multiply by 31, which ends the fold. int
        // overflow wraps around throughout, as Java arithmetic does, and the wrapped value is
        // returned.
        return result + (fistRowNewConfig != null ? fistRowNewConfig.hashCode() : 0);
    }

    /**
     * Same list object as getSortListValue.
     */
    @NotNull
    public final ArrayList<ChoiceEntity> getSortList() {
        return sortList;
    }

    @NotNull
    public final ArrayList<MultipleEntity> getSelectList() {
        return selectList;
    }

    public final float getTitleFontSize() {
        return titleFontSize;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final float getSubtitleFontSize() {
        return subtitleFontSize;
    }

    /**
     * Same field as getFontSize.
     */
    public final float getFontSizeValue() {
        return fontSize;
    }

    public final boolean isZxShow() {
        return zxShow;
    }

    @NotNull
    public final String getUserPhone() {
        return userPhone;
    }

    public final int getChannelOrderValue() {
        return channelOrder;
    }

    public final boolean isShowDateFilterRow() {
        return showDateFilterRow;
    }

    public final boolean isHasMoreSelectStyle() {
        return hasMoreSelectStyle;
    }

    @NotNull
    public final ArrayList<DateFilterEntity> getDateViewDataValue() {
        return dateViewData;
    }

    @NotNull
    public final ArrayList<FilterRowEntity> getFilterRowDataValue() {
        return filterRowData;
    }

    /**
     * Same field as isShowSecondRowNewCopy.
     */
    public final boolean isShowSecondRowNew() {
        return showSecondRowNew;
    }

    @NotNull
    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * Same field as getSecondRowNewConfigHolder, and may be null.
     */
    @Nullable
    public final SecondRowNewEntry getSecondRowNewConfig() {
        return secondRowNew;
    }

    /**
     * Same field as getUserIdCopy.
     */
    public final int getUserId() {
        return userId;
    }

    @NotNull
    public final String getPhoneValue() {
        return phone;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels differ from field names in places: id for viewId, sortlist for sortList,
        // title_fontsize for titleFontSize and isShowDateFilterRV for showDateFilterRow. Anything
        // that reads this text must use these labels. Lists and nested objects print through their
        // own toString.
        return "ProductsViewConfig(id=" + this.viewId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", visible=" + this.visible + ", customText=" + this.customText + ", showMore=" + this.showMore + ", urlObj=" + this.urlObj + ", type=" + this.type + ", list=" + this.list + ", refreshEnable=" + this.refreshEnable + ", loadMoreEnable=" + this.loadMoreEnable + ", isShowSort=" + this.showSort + ", isShowFilter=" + this.showFilter + ", dataUrl=" + this.dataUrl + ", leftAndRightMargin=" + this.leftAndRightMargin + ", itemLeftRightMargin=" + this.itemLeftRightMargin + ", sortlist=" + this.sortList + ", select=" + this.selectList + ", title_fontsize=" + this.titleFontSize + ", subtitle_fontsize=" + this.subtitleFontSize + ", fontsize=" + this.fontSize + ", zxshow=" + this.zxShow + ", userPhone=" + this.userPhone + ", channel_order=" + this.channelOrder + ", isShowDateFilterRV=" + this.showDateFilterRow + ", hasMoreSelectStyle=" + this.hasMoreSelectStyle + ", dateViewData=" + this.dateViewData + ", filterRowData=" + this.filterRowData + ", isShowSecondRowNew=" + this.showSecondRowNew + ", second_row_new=" + this.secondRowNew + ", userId=" + this.userId + ", phone=" + this.phone + ", isShowFirstRowNewSearch=" + this.showFirstRowNewSearch + ", isShowFirstRowNewFullLine=" + this.showFirstRowNewFullLine + ", isShowTitle=" + this.showTitle + ", titleShowText=" + this.titleShowText + ", isShowFirstRowNewSelectCategory=" + this.showFirstRowNewSelectCategory + ", first_row_new=" + this.firstRowNew + ")";
    }
}
