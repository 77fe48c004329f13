/*
 * Fills the non-video rows of the attention feed, the column-list row and the data-state row, as
 * the adapter binds them.
 */
package com.pelvavex.mini.view.attention

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.databinding.AttendedColunmListBinding
import com.pelvavex.mini.databinding.LayoutDataStateBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator

class ItemBindCallback(private val fragment: AttentionFragment) : ItemDecorator {

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, type: Int) {
        when {
            type == 1 && holder?.binding is AttendedColunmListBinding -> {
                val columnBinding = holder.binding as AttendedColunmListBinding
                // The inner horizontal list is set up once per holder; later binds keep the
                // adapter already attached, so mTopAdapter stays one instance.
                if (columnBinding.columnRecyclerView.adapter == null) {
                    val horizontalLayoutManager = LinearLayoutManager(fragment.activity, RecyclerView.HORIZONTAL, false)
                    columnBinding.columnRecyclerView.layoutManager = horizontalLayoutManager
                    columnBinding.columnRecyclerView.adapter = fragment.mTopAdapter
                }
                // The title shows only with 10 or more followed columns: 9 hides it, 10 shows it.
                if (fragment.mViewModel.projectItems.size < 10) {
                    (holder.binding as AttendedColunmListBinding).titleText.visibility = View.GONE
                } else (holder.binding as AttendedColunmListBinding).titleText.visibility = View.VISIBLE
            }
            // Sets the data-state message; the cast requires every type 3 holder to carry a
            // LayoutDataStateBinding.
            type == 3 -> {
                (holder?.binding as LayoutDataStateBinding).dataText.text = "关注的栏目暂未更新视频\n快去看看其他视频吧～"
            }
        }
    }
}
