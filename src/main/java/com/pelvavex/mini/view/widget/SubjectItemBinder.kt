/*
 * Colours each subject grid cell from the owning dialog's mSubjectPos: the matching position gets
 * white text on shape_project_bg, every other cell black text on shape_select_subject_bg.
 */
package com.pelvavex.mini.view.widget

import androidx.databinding.ViewDataBinding
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.ItemSubjectBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import unnamed.getColorCompat

class SubjectItemBinder(val dialog: CourseSelectDialog) : ItemDecorator {

    /**
     * The index is read live on each bind, so the highlight moves only after the dialog calls
     * notifyDataSetChanged on the subject adapter; the holder is assumed non-null and to wrap an
     * ItemSubjectBinding.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {

        val binding = holder!!.binding as ItemSubjectBinding
        when (dialog.mSubjectPos) {
            position -> {
                binding.subjectTextView.setTextColor(dialog.mContext.getColorCompat(R.color.white))
                binding.subjectTextView.background = dialog.mContext.getDrawable(R.drawable.shape_project_bg)
            }
            else -> {
                binding.subjectTextView.setTextColor(dialog.mContext.getColorCompat(R.color.colorBlack))
                binding.subjectTextView.background =
                    dialog.mContext.getDrawable(R.drawable.shape_select_subject_bg)
            }
        }
    }

}
