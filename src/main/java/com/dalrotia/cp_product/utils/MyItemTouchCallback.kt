/*
 * Lets the added tiles be dragged into a new order. getMovementFlags allows drags but no swipes,
 * onMove moves the item in DragSortAdapter22 at each step, and clearView tells the registered
 * listener that the drag has ended.
 */
package com.dalrotia.cp_product.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_product.view.adapter.DragSortAdapter22

/** Drag to reorder the added tiles of the option picker; tells the listener when a drag ends. */
class MyItemTouchCallback(private val adapter: DragSortAdapter22) : ItemTouchHelper.Callback() {

    private var onDragListener: OnDragListener? = null

    /**
     * Returns the callback itself so the call can be chained after construction.
     */
    fun setClearListener(listener: OnDragListener): MyItemTouchCallback {
        onDragListener = listener
        return this
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // In a grid a tile can move sideways as well as up and down; in a list it moves only
        // vertically.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // The swipe flags are 0, so no swipe reaches onSwiped.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.move(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * A drag starts only when the ItemTouchHelper is told to start one, not on a long press.
     */
    override fun isLongPressDragEnabled() = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDragListener?.onFinishDrag()
    }

    interface OnDragListener {
        fun onFinishDrag()
    }
}
