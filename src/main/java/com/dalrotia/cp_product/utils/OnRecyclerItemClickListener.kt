/*
 * Feeds the touches the RecyclerView passes to its item-touch listeners into a gesture detector.
 * Press, tap and long press become calls that carry the row under the finger.
 * onInterceptTouchEvent never claims the gesture, so the rows and scrolling still get the events.
 */
package com.dalrotia.cp_product.utils

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/** Touch listener of a RecyclerView that reports press, tap and long press on its rows. */
abstract class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetectorCompat(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // The holder is null when the press lands between rows or past the last one.
            onItemDown(holderAt(e))
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Taps and long presses outside any row are dropped.
            holderAt(e)?.let { onItemClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            holderAt(e)?.let { onItemLongPress(it) }
        }
    })

    /**
     * Finds the row from the event's coordinates, which are relative to the RecyclerView; it
     * returns null where no child lies under them.
     */
    private fun holderAt(e: MotionEvent): RecyclerView.ViewHolder? =
        recyclerView.findChildViewUnder(e.x, e.y)?.let { recyclerView.getChildViewHolder(it) }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    open fun onItemDown(vh: RecyclerView.ViewHolder?) {}

    abstract fun onItemClick(vh: RecyclerView.ViewHolder)

    abstract fun onItemLongPress(vh: RecyclerView.ViewHolder)
}
