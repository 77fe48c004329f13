/*
 * Colours each semester grid cell from the owning dialog's mSemesterPos: the matching position
 * gets white text on shape_project_bg, every other cell black text on shape_select_subject_bg.
 */
package com.pelvavex.mini.view.widget

import androidx.databinding.ViewDataBinding
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.ItemSemesterBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import unnamed.getColorCompat

class SemesterItemBinder(val dialog: CourseSelectDialog) : ItemDecorator {

    /**
     * The index is read live on each bind, so the highlight moves only after the dialog calls
     * notifyDataSetChanged on the semester adapter; the holder is assumed non-null and to wrap an
     * ItemSemesterBinding.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {

        val binding = holder!!.binding as ItemSemesterBinding
        when (dialog.mSemesterPos) {
            position -> {
                binding.semesterTextView.setTextColor(dialog.mContext.getColorCompat(R.color.white))
                binding.semesterTextView.background =
                    dialog.mContext.getDrawable(R.drawable.shape_project_bg)
            }
            else -> {
                binding.semesterTextView.setTextColor(dialog.mContext.getColorCompat(R.color.colorBlack))
                binding.semesterTextView.background =
                    dialog.mContext.getDrawable(R.drawable.shape_select_subject_bg)
            }
        }
    }

}
