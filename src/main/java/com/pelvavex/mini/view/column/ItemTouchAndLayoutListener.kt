/*
 * Sizes each video card in a chapter row to one third of the screen width minus 3dp, with height
 * width × 10 / 7.5, and reports touches on the card to the fragment's callback. Outer scrolling is
 * thus paused while a card is pressed and re-enabled when it is released or cancelled.
 */
package com.pelvavex.mini.view.column

import android.view.MotionEvent
import com.pelvavex.mini.databinding.ItemChapterBinding
import com.pelvavex.mini.databinding.ItemChapterTitleBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import unnamed.DensityUtil
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator

class ItemTouchAndLayoutListener(private val fragment: ChapterFragment, private val binding: ItemChapterTitleBinding) : ItemDecorator {
    override fun decorator(holder: BindingViewHolder<*>?, pos: Int, viewType: Int) {
        // Same width formula as the row sizing in ChapterFragment, so the cards fit the row's
        // refresh layout; e.g. 357px wide gives 476px tall.
        val itemWidth = (DensityUtil.getScreenWidth(fragment.activity!!) - DensityUtil.dp2px(fragment.activity!!, 3f)) / 3
        (holder?.binding as ItemChapterBinding).run {
            container.let {
                val layoutParams = it.layoutParams
                layoutParams.width = itemWidth
                layoutParams.height = (itemWidth * 10 / 7.5).toInt()
                it.layoutParams = layoutParams
            }
            container.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The load-more flag comes from the row's wrapper, not from the card; it
                        // is true when the row has no view model.
                        val antoLoadMore = binding.viewModel?.isLoadMoreEnabled ?: true
                        fragment.callback?.canScroll(false, antoLoadMore)
                    }
                    MotionEvent.ACTION_UP -> {
                        fragment.callback?.canScroll(true)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // Unlike the row's own listener, cancel here re-enables scrolling only
                        // after 100 ms, not at once.
                        v.postDelayed({
                            fragment.callback?.canScroll(true)
                        }, 100)
                    }
                }
                // Returning false leaves the touch unconsumed, so the card's own handling still
                // receives it.
                false
            }
        }
    }
}
