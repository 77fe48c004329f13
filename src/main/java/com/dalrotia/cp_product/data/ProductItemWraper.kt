package com.dalrotia.cp_product.data

import androidx.databinding.ObservableArrayList
import unnamed.BookCatalogInfo
import unnamed.MarkEntity
import unnamed.TeacherEntity

/**
 * A product row of the product list: the product and the user it is shown to, with what the row
 * shows (title, selling points, class date, duration, price). Free products are ordered on the
 * spot; others open their page.
 */
class ProductItemWraper(@JvmField val data: BookCatalogInfo, val userId: Int) {
    val spuId: String get() = data.spuId
    val isOrderable: Boolean get() = data.isFree
    private val tags = ObservableArrayList<String>().apply { addAll(data.sellPointList) }

    fun getMarkNames(): List<String> = data.sellPointList
    fun getMarkList(): List<MarkEntity> = data.erpAreas
    fun getTeachers(): List<TeacherEntity> = data.teachers

    fun getTitle(): String = data.name
    fun getBookName(): String = data.name
    fun getTagList(): ObservableArrayList<String> = tags
    fun getItems(): ObservableArrayList<String> = tags
    fun getDateText(): String = data.classDate
    fun getSubInfo(): String = data.classDate
    fun isShowSubInfo(): Boolean = data.classDate.isNotEmpty()
    fun getExtraText(): String = data.courseDuration
    fun isShowConsult(): Boolean = data.isShowConsult
    fun getPrice(): String = if (data.isFree) "免费" else data.priceRange
    fun getOriginalPrice(): String = data.priceText
}
