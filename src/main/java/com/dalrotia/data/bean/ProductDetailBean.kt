/*
 * Plain Kotlin data classes that mirror one product component of the home JSON. Every property has
 * a default, so each class also gets a no-argument constructor, and an instance built without
 * arguments starts from those values. Optional lists and nested objects default to null, so
 * readers must check them before use.
 */
package com.dalrotia.data.bean

import com.google.gson.JsonElement

/**
 * A product component as the home JSON describes it: title and styles, filter rows, and its
 * products.
 */
data class ProductDetailBean(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val visible: Boolean = true,
    val styleType: Int = 1,
    val title_fontsize: Float = 0f,
    val subtitle_fontsize: Float = 0f,
    val sortshow: Boolean = false,
    val selectshow: Boolean = false,
    val zxshow: Boolean = false,
    val searchshow: Boolean = false,
    val hasMoreSelectStyle: Boolean = false,
    val moreSetting: MoreSetting? = null,
    val sortlist: List<Choice>? = null,
    val select: List<SelectGroup>? = null,
    val first_row: List<FirstRow>? = null,
    val second_row: List<SecondRow>? = null,
    val first_row_new: List<FirstRowNew>? = null,
    val second_row_new: List<SecondRowNew>? = null,
    val items: List<Goods>? = null
) {
    /**
     * ids is kept as one string; isSelect defaults to false, so a choice is unselected unless the
     * data says otherwise.
     */
    data class Choice(val ids: String = "", val name: String = "", val isSelect: Boolean = false)

    data class SelectGroup(val name: String = "", val specifi_name: String = "", val items: List<Choice>? = null)

    /**
     * content stays an untyped Gson JsonElement, left for the reader to interpret; it is null when
     * absent.
     */
    data class FirstRow(val select_type: Int = 0, val select_name: String = "", val content: JsonElement? = null)

    data class SecondRow(val live_name: String = "", val live_time: String = "", val specifi_name: String = "", val tab_type: Int = 0)

    /**
     * The newer rows wrap their entries in content, which defaults to an empty list rather than
     * null.
     */
    data class FirstRowNew(val content: List<FirstRowNewContent> = listOf())

    /**
     * items_depth defaults to 1; items holds the top of a FirstRowNewContentInner tree, where each
     * node carries its own children.
     */
    data class FirstRowNewContent(
        val id: Int = 0,
        val specifi_name: String = "",
        val name: String = "",
        val items_depth: Int = 1,
        val items: List<FirstRowNewContentInner>? = null
    )

    data class SecondRowNew(val content: List<SecondRowNewContent> = listOf())

    /**
     * Each row of the newer second row lists its tabs, and each tab carries its ids as one string.
     */
    data class SecondRowNewContent(val id: Int = 0, val specifi_name: String = "", val items: List<Tab>? = null)

    data class Tab(val id: Int = 0, val name: String = "", val ids: String = "")

    data class Teacher(val head_image: String = "", val username: String = "")

    data class ActivityDeal(val title: String = "", val show_message: String = "", val status: Int = 0)

    data class GoodsOcc(val lectureTypeCn: String = "")

    data class GoodsConfig(
        val banner_img: String = "",
        val desc: String = "",
        val mb_id: String? = "",
        val zj_id: String? = "",
        val coding: String? = "",
        val title2: String? = ""
    )

    /**
     * One product. Prices are Doubles (display, min/max and the activity min/max); flags such as
     * is_free, has_specification and has_activity are Ints defaulting to 0, while goods_type
     * defaults to 1.
     */
    data class Goods(
        val spu_id: String = "",
        val name: String = "",
        val pictures: String = "",
        val product_detail_url: String = "",
        val share_url: String = "",
        val consult_url: String? = "",
        val goods_type: Int = 1,
        val is_free: Int = 0,
        val has_specification: Int = 0,
        val display_price: Double = 0.0,
        val min_price: Double = 0.0,
        val max_price: Double = 0.0,
        val min_activity_price: Double = 0.0,
        val max_activity_price: Double = 0.0,
        val buyer_status: Int = 0,
        val buyer_sum_merge: String? = "",
        val buy_number: Int = 0,
        val class_date: String = "",
        val class_date_arr_deal: String = "",
        val course_duration_info: String = "",
        val sell_point_arr: List<String>? = null,
        val teachers: List<Teacher>? = null,
        val has_activity: Int = 0,
        val activity_deal: ActivityDeal? = null,
        val erpAreasShowProvinceName: Boolean = false,
        val erpAreasProvinceName: String = "",
        val category_id: String? = "",
        val goods_occ: GoodsOcc? = null,
        val goodsconfig: GoodsConfig? = null
    )
}

/**
 * A node of the first row's category tree as the JSON gives it.
 */
data class FirstRowNewContentInner(
    val id: Int = 0,
    val has_child: Int = 0,
    val name: String = "",
    val children: List<FirstRowNewContentInner>? = null
)
