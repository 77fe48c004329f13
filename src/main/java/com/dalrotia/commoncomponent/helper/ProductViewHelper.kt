/*
 * Turns a JSON description of a product block into a configured ProductsView list and keeps that
 * view fed with later pages. buildConfig parses the JSON with Gson into ProductDetailBean and maps
 * it into a ProductsViewConfig: item rows, sort and filter choices, the "more" link, font sizes,
 * style type and the filter rows built by convertSecondRowNew and convertFistRowNew. create builds
 * the view at most once and hands it the config, mParseCallback and a click callback that routes
 * taps to SdkUtil's button listener. addView wraps that in parseAndAddView with a scheduler and
 * attaches the view to parentView. Later responses return through mParseCallback and go back
 * through buildConfig into addMoreData or refreshData.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.ProductComponentActivity
import com.dalrotia.commoncomponent.view.activity.SearchActivity
import com.dalrotia.cp_filter.entity.ChoiceEntity
import com.dalrotia.cp_filter.entity.FilterRowEntity
import com.dalrotia.cp_filter.entity.MultipleEntity
import com.dalrotia.cp_product.ProductsView
import com.dalrotia.cp_product.communication.BaseProductCommuniaction
import com.dalrotia.cp_product.communication.MoreToProductCommunication
import com.dalrotia.cp_product.data.DateFilterEntity
import com.dalrotia.cp_product.data.FirstRowNewContentInner
import com.dalrotia.cp_product.data.FistRowNewConfig
import com.dalrotia.cp_product.data.ItemTab
import com.dalrotia.cp_product.data.MoreUrlEntity
import com.dalrotia.cp_product.data.WhitePaperUrlBean
import com.dalrotia.data.bean.CommonUrlBean
import com.dalrotia.data.bean.ProductDetailBean
import com.google.gson.Gson
import com.pelvavex.base.lib.communication.BaseCommunication
import com.pelvavex.base.lib.communication.todaylive.TodayLive
import com.pelvavex.base.lib.view.activity.BaseActivity
import io.reactivex.Scheduler
import org.json.JSONObject
import unnamed.BookCatalogInfo
import com.dalrotia.cp_product.callback.DataParseCallback
import unnamed.MarkEntity
import unnamed.NumberFormatter
import unnamed.ProductsViewConfig
import unnamed.SecondRowNewEntry
import unnamed.ClickCallback
import unnamed.TeacherEntity
import unnamed.UserInfoUtil
import unnamed.parseAndAddView

/**
 * An injected mProductsView is reused by create instead of a new one being built. The type of
 * communication decides whether the title bar, search, full filter line and loading more are
 * turned on.
 */
class ProductViewHelper(private val mContext: Context,
                        private val parentView: ViewGroup,
                        private val jsonStr: String,
                        private var mProductsView: ProductsView? = null,
                        private var communication: BaseCommunication? = null) {

    /**
     * Read once when the helper is constructed and copied into every config that buildConfig
     * produces.
     */
    private var userId: Int = UserInfoUtil.getUserId()
    /**
     * Set by the first create call. Later create calls return the same view and ignore the config
     * they are given.
     */
    private var hasInit = false
    private var mTitle: String = ""

    /**
     * True (a refresh) replaces the data and false appends a page. Both receive only the "data"
     * object of the response.
     */
    private val mParseCallback = object : DataParseCallback {
        override fun parseData(b: Boolean, jsonString: String) {
            // When the response has no "data" object this is an empty string. Gson returns null
            // for empty input, so buildConfig then yields a default config with no items.
            val parseCommonData = parseCommonData(jsonString)
            if (!b) {
                addMoreData(parseCommonData)
            } else {
                refreshData(parseCommonData)
            }
        }
    }

    private fun parseCommonData(param: String): String {
        // Malformed JSON makes the JSONObject constructor throw JSONException. Nothing here
        // catches it, so it reaches whoever called parseData.
        val json = JSONObject(param)
        val data = json.optJSONObject("data")
        return data?.toString() ?: ""
    }

    /**
     * 转换配置
     */
    private fun buildConfig(param: String): ProductsViewConfig {
        // Starts as a default config. If Gson returns null the whole mapping below is skipped and
        // this default is returned as it is.
        val config = ProductsViewConfig()
        val detail = Gson().fromJson(param, ProductDetailBean::class.java)
        if (detail != null) {
            // 设置tab标题
            mTitle = detail.title

            // 构建列表项数据
            val list = mutableListOf<BookCatalogInfo>()
            detail.items?.forEach { curItem ->
                val info = BookCatalogInfo()
                // goods_type 4 hides the buy button but still gets teachers below, as type 1 does.
                info.isShowBuyBtn = curItem.goods_type != 4
                info.setPictures(curItem.pictures)
                info.setProductDetailUrl(curItem.product_detail_url)
                info.setName(curItem.name)
                info.setShareUrl(curItem.share_url)
                info.setConsultUrl(curItem.consult_url)
                info.setGoodsType(curItem.goods_type)
                info.setSpuId(curItem.spu_id)
                // Consult shows whenever a consult URL exists. Style 5 later also requires
                // detail.zxshow.
                info.isShowConsult = !info.getConsultUrl().isNullOrEmpty()
                info.isFree = curItem.is_free == 1
                info.hasSpec = curItem.has_specification == 1
                // A display_price above zero is shown as "¥" plus the formatted number. Zero or a
                // negative value leaves the text empty.
                info.priceText = if (curItem.display_price > 0) {
                    "¥${NumberFormatter.formatDouble(curItem.display_price)}"
                } else {
                    ""
                }
                // A range "¥<min>-<max>" appears only if the item reports a range, min_price is
                // below max_price and the style is not 6. Style 6 shows only "¥<min>" but marks it
                // as a range price. Equal prices, say 99 and 99, fall to the last branch and show
                // "¥99".
                info.priceRange = if (info.isPriceRange && curItem.min_price < curItem.max_price) {
                    if (detail.styleType != 6) {
                        info.setRangePrice(false)
                        "¥${NumberFormatter.formatDouble(curItem.min_price)}-${NumberFormatter.formatDouble(curItem.max_price)}"
                    } else {
                        info.setRangePrice(true)
                        "¥${NumberFormatter.formatDouble(curItem.min_price)}"
                    }
                } else {
                    info.setRangePrice(false)
                    "¥${NumberFormatter.formatDouble(curItem.min_price)}"
                }
                // Both conditions are needed: buyer_status 2 alone does not mark the item bought
                // here.
                info.isBought = curItem.buyer_status == 2 && !curItem.buyer_sum_merge.isNullOrEmpty()
                info.setBuyerSumMerge(curItem.buyer_sum_merge)

                // Items with a price range take the processed date text. Others take the plain
                // class_date.
                info.setClassDate(if(info.isPriceRange) curItem.class_date_arr_deal else curItem.class_date)
                info.setCourseDuration(curItem.course_duration_info)
                curItem.sell_point_arr?.let {
                    info.sellPointList.addAll(it)
                }
                //老师信息
                if(curItem.goods_type == 1 || curItem.goods_type == 4){
                    curItem.teachers?.forEach {
                        info.teachers.add(TeacherEntity(it.head_image, it.username))
                    }
                }

                // 秒杀活动信息
                if (curItem.has_activity == 1 && curItem.activity_deal != null) {
                    info.hasActivity = true
                    info.activityTitle = curItem.activity_deal.title
                    info.activityMessage = curItem.activity_deal.show_message
                    // Only status 2 swaps in activity prices, using the same three-way range rule
                    // as above. The price text then falls back to min_price: display_price 0 and
                    // min_price 50 give "¥50".
                    if (curItem.activity_deal.status == 2) {
                        info.priceRange =
                            if (info.isPriceRange && curItem.min_activity_price < curItem.max_activity_price) {
                                if (detail.styleType != 6) {
                                    info.setRangePrice(false)
                                    "¥${NumberFormatter.formatDouble(curItem.min_activity_price)}-${NumberFormatter.formatDouble(curItem.max_activity_price)}"
                                } else {
                                    info.setRangePrice(true)
                                    "¥${NumberFormatter.formatDouble(curItem.min_activity_price)}"
                                }
                            } else {
                                info.setRangePrice(false)
                                "¥${NumberFormatter.formatDouble(curItem.min_activity_price)}"
                            }

                        info.priceText = if (curItem.display_price > 0) {
                            "¥${NumberFormatter.formatDouble(curItem.display_price)}"
                        } else if (curItem.min_price > 0) {
                            "¥${NumberFormatter.formatDouble(curItem.min_price)}"
                        } else {
                            ""
                        }
                    }
                }
                // 样式5特殊处理
                if (detail.styleType == 5) {
                    info.sellPointList.clear()
                    info.erpAreas.clear()
                    if (curItem.erpAreasShowProvinceName) {
                        info.sellPointList.add(curItem.erpAreasProvinceName)
                        info.erpAreas.add(MarkEntity(curItem.erpAreasProvinceName, false))
                    }
                    if (!curItem.category_id.isNullOrEmpty()) {
                        info.sellPointList.add(curItem.category_id)
                        info.erpAreas.add(MarkEntity(curItem.category_id, false))
                    }
                    // 讲师类型
                    curItem.goods_occ?.let {
                        if (it.lectureTypeCn.isNotEmpty()) {
                            info.sellPointList.add(curItem.goods_occ.lectureTypeCn)
                            info.erpAreas.add(MarkEntity(curItem.goods_occ.lectureTypeCn, false))
                        }
                    }
                    curItem.sell_point_arr?.let {
                        it.forEach { str ->
                            info.erpAreas.add(MarkEntity(str, true))
                        }
                        info.sellPointList.addAll(it)
                    }
                    // 秒杀活动优先级大于购买和免费
                    if (curItem.has_activity == 1) {
                        info.hasActivity = true
                        info.isBought = false
                    } else if (curItem.buyer_status == 2) {
                        info.hasActivity = false
                        info.isBought = true
                    }

                    // Called only after hasActivity and isBought have their final values, so
                    // whatever it derives sees the style 5 result.
                    info.updateDisplayState()
                    info.isShowConsult = detail.zxshow && !info.getConsultUrl().isNullOrEmpty()
                }
                // 样式7特殊处理
                if (detail.styleType == 7) {
                    // Strips the currency sign and appends "元": a raw "¥99" becomes "99元".
                    if (!info.getPriceRaw().isNullOrEmpty()) {
                        info.priceRange = info.getPriceRaw().replace("¥", "") + "元"
                    }
                    // With goodsconfig present, the banner image replaces the pictures, and
                    // category and province are appended after any existing sell points. Null
                    // button ids become empty strings, and an empty title2 defaults to "立即查看".
                    curItem.goodsconfig?.let {
                        info.setPictures(curItem.goodsconfig.banner_img)
                        info.setDescription(curItem.goodsconfig.desc)
                        if (!curItem.category_id.isNullOrEmpty()) {
                            info.sellPointList.add(curItem.category_id)
                        }
                        if (!curItem.erpAreasProvinceName.isNullOrEmpty()) {
                            info.sellPointList.add(curItem.erpAreasProvinceName)
                        }
                        info.buyNumber = curItem.buy_number.toString()
                        val button = info.extraInfo
                        button.setMbId(curItem.goodsconfig.mb_id ?: "")
                        button.setZjId(curItem.goodsconfig.zj_id ?: "")
                        button.setCoding(curItem.goodsconfig.coding ?: "")
                        button.setTitle2(
                            if (curItem.goodsconfig.title2.isNullOrEmpty()) {
                                "立即查看"
                            } else {
                                curItem.goodsconfig.title2
                            }
                        )
                    }
                }
                list.add(info)
            }
            // Header fields come from the component itself. A null title or subtitle becomes an
            // empty string.
            config.setViewId(detail.id)
            config.setTitle(detail.title ?: "")
            config.setSubtitle(detail.subtitle ?: "")
            config.setVisible(detail.visible)
            config.setShowSort(detail.sortshow)
            config.setShowFilter(detail.selectshow)
            config.setZxShow(detail.zxshow)
            // The user phone is set here from SdkUtil. The separate phone set further down comes
            // from UserInfoUtil.
            config.setUserPhone(SdkUtil.getUserInfo().userPhone)
            // Each sort option maps one-to-one to a ChoiceEntity and keeps its selected flag.
            detail.sortlist?.let {
                config.sortList.addAll(it.map { entity ->
                    ChoiceEntity(
                        entity.ids,
                        entity.name,
                        entity.isSelect
                    )
                })
            }
            detail.select?.let {
                // Each filter group becomes a MultipleEntity. A group whose items are null stays
                // in the list with no choices.
                config.selectList.addAll(it.map { entity ->
                    val multipleEntity =
                        MultipleEntity(entity.name, entity.specifi_name)
                    entity.items?.let { items ->
                        multipleEntity.items.addAll(items.map { itemBean ->
                            ChoiceEntity(
                                itemBean.ids,
                                itemBean.name,
                                itemBean.isSelect
                            )
                        })
                    }
                    multipleEntity
                })
            }
            // 构建更多相关
            val moreSetting = detail.moreSetting
            if (moreSetting != null) {
                // Custom "more" text is used only when the more setting's own styleType is 2.
                if (moreSetting.styleType == 2) {
                    config.setCustomText(moreSetting.customText ?: "")
                }
                config.setShowMore(moreSetting.visible)
                // Copies the link field by field into MoreUrlEntity. On click, changeObj copies it
                // back into a CommonUrlBean.
                val more = MoreUrlEntity()
                val linkUrl = moreSetting.url
                more.goods_shop_id = linkUrl.goods_shop_id
                more.id = linkUrl.id
                more.internal_link = linkUrl.internal_link
                more.jump_type = linkUrl.jump_type
                more.link_content = linkUrl.link_content
                more.link_type = linkUrl.link_type
                more.spu_id = linkUrl.spu_id
                more.link_articel = linkUrl.link_articel
                more.link_goods19 = linkUrl.link_goods19
                more.link_wxgoods = linkUrl.link_wxgoods
                more.page_id = linkUrl.page_id
                more.page_type = linkUrl.page_type
                more.shop_id = linkUrl.shop_id
                more.station_id = linkUrl.station_id
                more.title = linkUrl.title
                config.setUrlObj(more)
                // 更多字体大小
                if (moreSetting.fontsize > 0) {
                    config.setFontSize(moreSetting.fontsize)
                }
            }
            // 标题字体大小
            if (detail.title_fontsize > 0) {
                config.setTitleFontSize(detail.title_fontsize)
            }
            if (detail.subtitle_fontsize > 0) {
                config.setSubtitleFontSize(detail.subtitle_fontsize)
            }
            // The style switch below always sets the type again. The view id stays the component's
            // own, which the list's requests send as product_component_id.
            if (mContext is BaseActivity) {
                config.setType(mContext.getPageType())
            }
            // Items are added before the type is decided. The type depends only on
            // detail.styleType, not on the items.
            config.list.addAll(list)
            // 更换样式
            when (detail.styleType) {
                2 -> config.setType(2)
                3 -> config.setType(3)
                4 -> config.setType(4)
                5 -> config.setType(5)
                6 -> config.setType(6)
                7 -> config.setType(7)
                else -> config.setType(1)
            }
            config.hasMoreSelectStyle = detail.hasMoreSelectStyle
            // 构建上中下行数据
            detail.second_row?.let { items ->
                config.setShowDateFilterRow(items.size > 0)
                items.forEachIndexed { index, second_row_item ->
                    config.dateViewData.add(
                        DateFilterEntity(
                            index, second_row_item.live_name, second_row_item.live_time,
                            second_row_item.specifi_name, false, second_row_item.tab_type
                        )
                    )
                }
            }
            // Each first-row entry keeps its content as the string returned by toString, not as
            // parsed objects.
            detail.first_row?.let { items ->
                items.forEach { fistRow ->
                    config.filterRowData.add(
                        FilterRowEntity(
                            fistRow.select_type, fistRow.select_name,
                            fistRow.content.toString()
                        )
                    )
                }
            }
            config.setUserId(userId)
            config.setPhone(UserInfoUtil.getUserPhone())

            // Both row converters run last, after the type and list are set. convertFistRowNew
            // reads communication, not the JSON alone.
            convertSecondRowNew(config, detail)
            convertFistRowNew(config, detail)
        }
        return config
    }

    /**
     * Enabled only when the first group's first content has at least one item. Any later groups or
     * contents are ignored, and the non-null assertions below rely on this check.
     */
    private fun convertSecondRowNew(config: ProductsViewConfig, detail: ProductDetailBean) {
        val isSecondRowNew = detail.second_row_new != null &&
                detail.second_row_new.isNotEmpty() &&
                detail.second_row_new[0].content != null &&
                detail.second_row_new[0].content.isNotEmpty() &&
                detail.second_row_new[0].content[0].items != null &&
                detail.second_row_new[0].content[0].items!!.isNotEmpty()

        // 第二行数据转换
        config.setShowSecondRowNew(isSecondRowNew)
        if (config.isShowSecondRowNew()) {
            val secondRowItem = detail.second_row_new?.get(0)?.content?.get(0)
            val filterEntry = SecondRowNewEntry(
                secondRowItem!!.id,
                secondRowItem.specifi_name
            )
            // Cleared first so the entry holds exactly the mapped tabs.
            filterEntry.items.clear()
            filterEntry.items.addAll(secondRowItem.items!!.map {
                ItemTab(it.id, it.name, it.ids)
            })
            config.secondRowNew = filterEntry
        }
    }

    private fun convertFistRowNew(config: ProductsViewConfig, detail: ProductDetailBean) {
        // The title bar shows for TodayLive, or for a BaseProductCommuniaction whose pagerLevel is
        // not 1. For example, pagerLevel 2 with searchshow true gives search on, full line on and
        // title off.
        fun showTitleBar(): Boolean {
            val com = communication
            return communication is TodayLive ||
                    (com is BaseProductCommuniaction && com.pagerLevel != 1)
        }

        // These are lambdas, so every invoke re-reads communication and detail.
        val isShowSearch = {
            if (showTitleBar()) {
                detail.searchshow
            } else false
        }
        val isShowSelectCategory = {
            detail.first_row_new != null && detail.first_row_new.size > 0
        }
        val isShowFullLine = {
            val com = communication
            isShowSearch.invoke() ||
                    com is MoreToProductCommunication ||
                    com?.isFromModule("searchActivityToProductView") == true ||
                    com is TodayLive

        }
        // The plain title appears only when neither search nor the category selector is shown.
        val isShowTitle = {
            isShowSearch.invoke().not() && isShowSelectCategory.invoke().not()
        }

        // Copies id, has_child and name depth first. A node with null or empty children leaves
        // children as the constructor set them.
        fun recursiveConvert(it: com.dalrotia.data.bean.FirstRowNewContentInner): FirstRowNewContentInner {
            val inner = FirstRowNewContentInner(
                null,
                id = it.id,
                has_child = it.has_child,
                name = it.name
            )
            if (!it.children.isNullOrEmpty()) {
                inner.children = mutableListOf()
                inner.children!!.addAll(it.children!!.map { c -> recursiveConvert(c) })
            }
            return inner
        }

        // A page's own list (not a block on a page) asks the server again for its tabs, filters
        // and pages.
        config.setLoadMoreEnable(showTitleBar() || communication is MoreToProductCommunication)
        // 第一行数据转换
        config.setShowFirstRowNewFullLine(isShowFullLine.invoke())
        // When the full line is off, none of the flags below or the first-row config are set here,
        // so the config keeps its defaults.
        if (config.getShowFirstRowNewFullLine()) {
            config.setShowFirstRowNewSelectCategory(isShowSelectCategory.invoke())
            config.setShowFirstRowNewSearch(isShowSearch.invoke())
            config.setShowTitle(isShowTitle.invoke())
            // Only the first content of the first group is used. Its name becomes the title text,
            // or an empty string when absent.
            val secondRowItem =
                if (detail.first_row_new != null && detail.first_row_new.size > 0
                    && detail.first_row_new[0] != null && detail.first_row_new[0].content != null
                    && detail.first_row_new[0].content.isNotEmpty()
                ) {
                    detail.first_row_new[0].content[0]
                } else {
                    null
                }
            val name = secondRowItem?.name.orEmpty()
            config.setTitleShowText(name)
            // The category tree is built only when the selector shows and content exists.
            // Otherwise the first-row config is cleared to null.
            if (isShowSelectCategory.invoke() && secondRowItem != null) {
                val list = mutableListOf<FirstRowNewContentInner>()
                secondRowItem.items?.let { items ->
                    list.addAll(items.map { item ->
                        recursiveConvert(item)
                    })
                }
                config.setFirstRowNew(
                    FistRowNewConfig(
                        list, secondRowItem.id,
                        secondRowItem.specifi_name, secondRowItem.name,
                        secondRowItem.items_depth
                    )
                )
            } else {
                config.setFirstRowNew(null)
            }
        }
    }

    /**
     * 添加更多数据
     */
    fun addMoreData(jsonStr: String) {
        // Does nothing while no view exists. The page is mapped by buildConfig exactly like the
        // first load.
        mProductsView?.addMoreData(buildConfig(jsonStr))
    }

    /**
     * 创建组件 通用
     * 返回组件, 可以创建后进行操作逻辑
     */
    fun create(): ProductsView {
        // Uses the JSON given to the constructor. A refresh or page passes its own string instead.
        return create(buildConfig(jsonStr))
    }

    /**
     * 创建组件
     * @param config 组件配置
     * 返回组件, 可以创建后进行操作逻辑
     */
    fun create(config: ProductsViewConfig): ProductsView {
        // Builds a view only when none was injected. Search and product-component activities also
        // pass their parameter map and search key.
        if (null == mProductsView) {
            val productsView = ProductsView(mContext)
            if (mContext is SearchActivity || mContext is ProductComponentActivity) {
                productsView.addParams((mContext as BaseActivity).getParamsMap())
                productsView.setSearchKey((mContext as BaseActivity).searchKey)
            }
            mProductsView = productsView
        }
        // Guards against setting up twice: repeat calls skip the injection and creation below.
        if (hasInit) {
            return mProductsView!!
        }
        hasInit = true
        // Communication is injected before the view's create call.
        mProductsView?.injectCommunication(communication)
        mProductsView?.create(config,
            mParseCallback,
            object : ClickCallback {
                override fun onClick(tag: String, urlObj: Any, i: Int) {
                    // "more" expects a MoreUrlEntity and opens it as a CommonUrlBean. "item" and
                    // "check_now" with a BookCatalogInfo make the same two listener calls, while
                    // "check_now" with a white paper opens that instead. Unknown tags or object
                    // types do nothing.
                    if ("more" == tag) {
                        val moreUrlEntity = changeObj(urlObj as MoreUrlEntity)
                        SdkUtil.getOnBtnClickListener().openCommonUrl(moreUrlEntity)
                    } else if ("item" == tag && urlObj is BookCatalogInfo) {
                        SdkUtil.getOnBtnClickListener().onEvent(urlObj)
                        SdkUtil.getOnBtnClickListener()
                            .onImagesSelected(9, urlObj.getItemId(), ArrayList())
                    } else if ("consult" == tag && urlObj is BookCatalogInfo) {
                        SdkUtil.getOnBtnClickListener().openUrl(urlObj.getConsultUrl())
                    } else if ("check_now" == tag) {
                        if (urlObj is WhitePaperUrlBean) {
                            SdkUtil.getOnBtnClickListener().openWhitePaper(urlObj)
                        } else if (urlObj is BookCatalogInfo) {
                            SdkUtil.getOnBtnClickListener().onEvent(urlObj)
                            SdkUtil.getOnBtnClickListener()
                                .onImagesSelected(9, urlObj.getItemId(), ArrayList())
                        }
                    }
                }
            })

        return mProductsView!!
    }

    /**
     * 创建组件并添加到父布局
     * @param single 调度器
     */
    fun addView(single: Scheduler) {
        // The first lambda builds the config and the second creates the view. The view is attached
        // only when it has no parent, so a repeated addView does not add it twice. A BaseActivity
        // also gets it as its back-press listener.
        parseAndAddView(single, mContext, {
            buildConfig(jsonStr)
        }) { config ->
            create(config)
            mProductsView?.let {
                if (it.parent == null) {
                    parentView.addView(it)
                }
                if (mContext is BaseActivity) {
                    mContext.setBackPressListener(it)
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(jsonStr: String) {
        // Does nothing while no view exists.
        mProductsView?.refreshData(buildConfig(jsonStr))
    }

    /**
     * 转换格式
     */
    fun changeObj(moreUrlEntity: MoreUrlEntity): CommonUrlBean {
        // Arguments are positional, so their order must match the CommonUrlBean constructor field
        // for field.
        return CommonUrlBean(
            moreUrlEntity.goods_shop_id, moreUrlEntity.id,
            moreUrlEntity.internal_link, moreUrlEntity.jump_type,
            moreUrlEntity.link_content, moreUrlEntity.link_type,
            moreUrlEntity.spu_id, moreUrlEntity.link_articel,
            moreUrlEntity.link_goods19, moreUrlEntity.link_wxgoods,
            moreUrlEntity.page_id, moreUrlEntity.page_type,
            moreUrlEntity.shop_id, moreUrlEntity.station_id, moreUrlEntity.title
        )
    }

}
