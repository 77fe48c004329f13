package com.dalrotia.cp_product.data

import unnamed.BookCatalogInfo
import unnamed.MarkEntity
import unnamed.TeacherEntity

/**
 * A product row of the product list: the product and the user it is shown to. Free products are
 * ordered on the spot; others open their page.
 */
class ProductItemWraper(val data: BookCatalogInfo, val userId: Int) {
    val spuId: String get() = data.spuId
    val isOrderable: Boolean get() = data.isFree

    fun getMarkNames(): List<String> = data.sellPointList
    fun getMarkList(): List<MarkEntity> = data.erpAreas
    fun getTeachers(): List<TeacherEntity> = data.teachers
}
