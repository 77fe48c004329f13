/*
 * Represents one row of a multi-type teacher list. getItemType returns uiType, so the same class
 * serves as both the group title row and the teacher row.
 */
package com.dalrotia.onlinesdk.course.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 课程的一位老师（uiType 2），或老师分组的标题行（uiType 1，只有 name）。is_*_teacher 为 1 表示班主任、答疑、批改老师；
 * remark 为学员给老师的备注名。
 */
data class Teacher(
    var uiType: Int,
    val user_id: String,
    val name: String,
    val aAvatar: String,
    val phone: String,
    val status: Int,
    val im_group_id: String,
    val questionTypes: String,
    val is_class_teacher: Int,
    val is_question_teacher: Int,
    val is_correct_teacher: Int,
    val remark: String?,
    val shop_id: Int,
    val teacher_type: Int,
    val questionTypeIds: String,
    val teacher_id: Int
) : MultiItemEntity, Serializable {

    /**
     * Declared in the body, not the constructor, so it takes no part in equals, hashCode, toString
     * or copy.
     */
    var isLastItem: Boolean = false

    /** 备注名优先 */
    fun getDisPlayName(): String = if (remark.isNullOrEmpty()) name else remark

    /**
     * uiType is a var, so the row type can be set after parsing.
     */
    override fun getItemType(): Int = uiType
}
