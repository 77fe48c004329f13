/*
 * Shows filter groups as rows, each with its labels in a four-column grid and, beneath them, a
 * nested FilterItemAdapter for the sub-groups of the label just clicked. A label click hands that
 * label's group list to the row's own child adapter. The child adapter builds its rows the same
 * way, so the nesting goes as deep as the data does.
 */
package com.dalrotia.cp_navigation.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_navigation.databinding.FilterLayoutFilterDialogRvItemBinding
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean

/**
 * The rows of the filter dialog: one group per row with its labels in a grid; the sub-groups of
 * the chosen label are shown below it by a nested FilterItemAdapter.
 */
class FilterItemAdapter(recyclerView: RecyclerView) : RecyclerView.Adapter<FilterItemAdapter.ViewHolder>() {

    private val dataList = mutableListOf<FilterItemBean>()

    fun setData(data: List<FilterItemBean>) {
        // The input is copied first because, if data is this adapter's own dataList, clearing
        // before copying would leave the adapter empty.
        val items = data.toList()
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FilterLayoutFilterDialogRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    inner class ViewHolder(val binding: FilterLayoutFilterDialogRvItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each view holder creates and keeps its own child adapter, which is reused for every item
         * bound to that holder.
         */
        private val childAdapter = FilterItemAdapter(binding.childerRecyclerView)

        private val labelAdapter = LabelRvAdapter(binding.labelRecyclerView, object : LabelRvAdapter.OnItemClickListener {
            override fun onItemClick(viewHolder: View, dataList: List<FilterItemBean>) {
                childAdapter.setData(dataList)
                // An empty sub-group list hides the nested list, so a label without sub-groups
                // leaves no blank space under the row.
                binding.childerRecyclerView.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        init {
            binding.labelRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 4)
            binding.labelRecyclerView.adapter = labelAdapter
            binding.childerRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.childerRecyclerView.adapter = childAdapter
        }

        fun bind(item: FilterItemBean) {
            binding.config = item
            binding.subTitleText.visibility = if (item.subTitleName.isEmpty()) View.GONE else View.VISIBLE
            labelAdapter.setData(item.childrenFilter)
            // Binds at once rather than on the next frame, so a recycled row does not briefly show
            // the previous group's values.
            binding.executePendingBindings()
        }
    }
}
