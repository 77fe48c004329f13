/*
 * Builds a pop-up selection panel from an inflated layout, which the caller attaches with show and
 * detaches with remove. The panel runs in one of two modes: initOneLevelShow shows a flat
 * four-column grid of options, and initMoreLevelShow hides that grid and passes a tree of items to
 * the pick select view. Both modes write the chosen value into select. The confirm button sends
 * select to onSelectData, and the reset button clears it along with each item's selection state.
 * Tapping the root view dismisses the panel.
 */
package com.dalrotia.cp_product.popwindow

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_product.databinding.LayoutSelectProvinceBinding
import com.dalrotia.cp_product.pick.view.PickSelectView
import com.dalrotia.cp_product.view.adapter.ProvinceSelectAdapter
import unnamed.DensityUtils3
import unnamed.PickItemData
import unnamed.SelectableOption

public class ProvincePopWindow(var context: Context) {
    lateinit var bind: LayoutSelectProvinceBinding

    /**
     * Only initOneLevelShow assigns this, so a panel used in multi-level mode leaves it
     * uninitialized; reset checks isInitialized before using it.
     */
    lateinit var oneLevelData: MutableList<SelectableOption<Any?>>

    var onSelectData: ((r: Any?) -> Unit)? = null

    var onDismissListener: (() -> Unit)? = null

    lateinit var moreLevelData: MutableList<PickItemData>

    /**
     * Holds the value from whichever mode last reported a pick: the grid item's value or the tree
     * item's itemData. It is null before any pick and after reset.
     */
    var select: Any? = null

    init {
        this.bind = LayoutSelectProvinceBinding.inflate(LayoutInflater.from(this.context))
        // The content area takes two thirds of the screen height
        this.bind.clContent.layoutParams.height = this.context.resources.displayMetrics.heightPixels * 2 / 3
        // Assigning the params back makes the view apply the changed height; changing the field
        // alone does not request a new layout.
        this.bind.clContent.layoutParams = this.bind.clContent.layoutParams
        this.bind.confirmText.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(it: View) {
                // Sends null if nothing has been picked yet or reset was pressed last.
                this@ProvincePopWindow.onSelectData?.invoke(this@ProvincePopWindow.select)
            }
        })
        this.bind.resetText.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(it: View) {
                if (this@ProvincePopWindow::oneLevelData.isInitialized) {
                    this@ProvincePopWindow.oneLevelData.forEach {
                        it.selected.set(false)
                    }
                }
                if (this@ProvincePopWindow::moreLevelData.isInitialized) {
                    this@ProvincePopWindow.moreLevelData.forEach {
                        it.reset()
                    }
                    // The view's own reset runs only in multi-level mode, under the same guard as
                    // the item resets.
                    this@ProvincePopWindow.bind.pickSelectView.reset()
                }
                // Reset does not call onSelectData, so the caller only sees the cleared value if
                // confirm is pressed next.
                this@ProvincePopWindow.select = null
            }
        })
        this.bind.root.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(it: View) {
                this@ProvincePopWindow.remove()
            }
        })
    }

    fun isShow(): Boolean {
        // The panel counts as shown only while its root view is attached to a parent.
        return this.bind.root.parent != null
    }

    fun getPickSelectView(): PickSelectView {
        return this.bind.pickSelectView
    }

    fun initOneLevelShow(oneLevelData: MutableList<SelectableOption<Any?>>) {
        var decoration: DividerItemDecoration
        this.oneLevelData = oneLevelData
        this.bind.groupManyLevel.visibility = View.GONE
        var recyclerView: RecyclerView = this.bind.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        // Orientation 1 is vertical, so this transparent rectangle adds a 10 dp gap between grid
        // rows.
        decoration = DividerItemDecoration(recyclerView.context, 1)
        var drawable: GradientDrawable = GradientDrawable()
        drawable.color = ColorStateList.valueOf(recyclerView.resources.getColor(android.R.color.transparent))
        drawable.shape = 0
        var context: Context = recyclerView.context
        drawable.setSize(-1, DensityUtils3.dp2px(context, 10.0f))
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)
        // Orientation 0 is horizontal; this adds a 9 dp gap between columns, and -1 leaves the
        // height unset.
        decoration = DividerItemDecoration(recyclerView.context, 0)
        drawable = GradientDrawable()
        drawable.color = ColorStateList.valueOf(recyclerView.resources.getColor(android.R.color.transparent))
        drawable.shape = 0
        context = recyclerView.context
        drawable.setSize(DensityUtils3.dp2px(context, 9.0f), -1)
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)
        // A grid pick overwrites select with the item's value.
        recyclerView.adapter = ProvinceSelectAdapter<Any?>(oneLevelData).apply {
            this.setListener(object : ProvinceSelectAdapter.OnItemSelectedListener<Any?> {
                public override fun onItemSelected(item: SelectableOption<Any?>) {
                    this@ProvincePopWindow.select = item.value
                }
            })
        }
    }

    fun initMoreLevelShow(moreLevelData: MutableList<PickItemData>, depth: Int) {
        this.moreLevelData = moreLevelData
        // Hides only the grid, so the multi-level group stays visible.
        this.bind.recyclerView.visibility = View.GONE
        // The helper receives the data, the depth and its listener before the view binds the first
        // level.
        this.bind.pickSelectView.categorySelectHelper.initData(depth, moreLevelData)
        this.bind.pickSelectView.categorySelectHelper.setOnSelectListener { it: PickItemData ->
            this@ProvincePopWindow.select = it.itemData
        }
        this.bind.pickSelectView.bindFirstLevelData(moreLevelData)
    }

    fun remove() {
        // The dismiss listener fires only while the panel is attached, so repeated remove calls
        // notify it once.
        if (this.bind.root.parent != null) {
            this.onDismissListener?.invoke()
        }
        var parent: ViewGroup? = this.bind.root.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(this.bind.root)
        }
    }

    fun show(addView: (r: View) -> Unit) {
        // Re-showing an attached panel detaches it first, which fires onDismissListener. The
        // caller's addView then decides where the root view goes.
        if (this.bind.root.parent != null) {
            this.remove()
        }
        addView.invoke(this.bind.root)
    }
}
