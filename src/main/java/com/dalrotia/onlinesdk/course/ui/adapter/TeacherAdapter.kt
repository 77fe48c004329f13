/*
 * Shows a course's teachers as a list with two row types: each Teacher's uiType selects either a
 * group title row or a teacher row, as registered in init. Teacher rows load the avatar with Glide
 * and join the role flags into a single label.
 */
package com.dalrotia.onlinesdk.course.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.Teacher
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 课程的老师列表：分组标题（uiType 1）与老师（uiType 2：头像、名称、班主任/答疑/批改、答疑题型）。
 */
class TeacherAdapter(data: MutableList<Teacher>) : BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(data) {

    /**
     * convert binds nothing for any uiType other than 1 or 2.
     */
    init {
        addItemType(1, R.layout.adapter_item_teacher_class_name)
        addItemType(2, R.layout.adapter_teacher_list_item)
    }

    override fun convert(helper: BaseViewHolder, item: Teacher) {
        when (item.uiType) {
            1 -> {
                helper.setText(R.id.teacher_class_name, item.name)
                // setGone with false hides this icon on every group title row.
                helper.setGone(R.id.iv_teacher_class_name, false)
            }
            2 -> {
                Glide.with(mContext).load(item.aAvatar).into(helper.getView<CircleImageView>(R.id.iv_user_header))
                helper.setText(R.id.tv_name_teacher, item.getDisPlayName())
                val roles = ArrayList<String>()
                // A role counts only when its flag is exactly 1; a teacher with all three flags
                // gets 班主任 答疑老师 批改老师, and one with none gets an empty label.
                if (item.is_class_teacher == 1) roles.add("班主任")
                if (item.is_question_teacher == 1) roles.add("答疑老师")
                if (item.is_correct_teacher == 1) roles.add("批改老师")
                helper.setText(R.id.tv_name_teacher_label, roles.joinToString(" "))
                // The question-type line is visible only when questionTypes is non-empty, although
                // its text is set in both cases.
                helper.setGone(R.id.tv_name_teacher_info, item.questionTypes.isNotEmpty())
                helper.setText(R.id.tv_name_teacher_info, "答疑题型:" + item.questionTypes)
            }
        }
    }
}
