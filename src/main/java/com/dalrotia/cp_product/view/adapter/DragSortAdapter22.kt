/*
 * Shows the added categories as tiles, each a FrameLayout with a centred name and a corner delete
 * mark. The tiles follow the order of the list it was given, and that list is changed in place.
 * addItem appends, removeItem deletes by identity and move reorders for drag steps, each followed
 * by the matching notify. Each holder listens to its item's deleteVisiable value, so a change of
 * edit mode shows or hides the marks without a rebind.
 */
package com.dalrotia.cp_product.view.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import unnamed.CategoryData
import unnamed.EditCategoryItem

/**
 * The added categories of the option picker as tiles, in tab order; in edit mode each tile shows
 * a delete mark, and tiles can be dragged to a new place.
 */
class DragSortAdapter22(private val items: MutableList<EditCategoryItem>) : RecyclerView.Adapter<DragSortAdapter22.ViewHolder>() {

    fun addItem(categoryData: CategoryData, isEdit: Boolean) {
        items.add(EditCategoryItem.Companion().fromCategory(categoryData, isEdit, null))
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(categoryData: CategoryData) {
        // Matches by reference, so the same CategoryData instance must be passed; an absent one
        // changes nothing.
        val index = items.indexOfFirst { it.categoryData === categoryData }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun move(from: Int, to: Int) {
        // Holder positions can be -1 while layout runs, so any out-of-range move is ignored.
        if (from < 0 || to < 0 || from >= items.size || to >= items.size) return
        // For example, [A, B, C] with from 0 and to 2: removing A leaves [B, C], and inserting at
        // 2 gives [B, C, A].
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tile = FrameLayout(parent.context)
        tile.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(parent.context).apply { gravity = Gravity.CENTER }
        val delete = TextView(parent.context).apply { text = "×" }
        tile.addView(name, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        tile.addView(delete, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        return ViewHolder(tile, name, delete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(view: View, private val name: TextView, private val delete: TextView) : RecyclerView.ViewHolder(view) {
        private var watched: ObservableInt? = null
        private val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                delete.visibility = (sender as ObservableInt).get()
            }
        }

        fun bind(item: EditCategoryItem) {
            name.text = item.categoryData.itemData.name
            // A recycled holder first drops its listener on the previous item; otherwise that
            // item's changes would still switch this tile's mark.
            watched?.removeOnPropertyChangedCallback(callback)
            watched = item.deleteVisiable.also { it.addOnPropertyChangedCallback(callback) }
            // The callback fires only on later changes, so the current value is applied here.
            delete.visibility = item.deleteVisiable.get()
        }
    }
}
