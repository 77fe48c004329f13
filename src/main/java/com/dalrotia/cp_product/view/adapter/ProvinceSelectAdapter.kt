/*
 * Shows each option as a centred TextView whose selected state and colour follow the option's
 * selected flag. A tap sets the flag on the tapped option only, clears it on the rest, redraws
 * every row and then reports the option to the listener.
 */
package com.dalrotia.cp_product.view.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.SelectableOption

/**
 * Single-choice grid of options: tapping one selects it (and unselects the others) and reports it
 * to the listener.
 */
class ProvinceSelectAdapter<T>(private val options: List<SelectableOption<T>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemSelectedListener<T> {
        fun onItemSelected(item: SelectableOption<T>)
    }

    private var listener: OnItemSelectedListener<T>? = null

    fun setListener(listener: OnItemSelectedListener<T>) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 20, 0, 20)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        val text = holder.itemView as TextView
        text.text = option.label
        // Two fixed colours tell a selected row from an unselected one.
        text.isSelected = option.selected.get()
        text.setTextColor(if (option.selected.get()) Color.parseColor("#FF5A46") else Color.parseColor("#333333"))
        text.setOnClickListener {
            // Compares by reference, so only this instance stays selected even if another option
            // is equal to it.
            options.forEach { it.selected.set(it === option) }
            // Every row is redrawn, because any of them may have lost its selection.
            notifyDataSetChanged()
            listener?.onItemSelected(option)
        }
    }

    override fun getItemCount(): Int = options.size
}
