/*
 * Builds the product list adapter: it picks a row layout from the configured type, binds that
 * layout to the view's product list, and installs a per-row decorator that fills the nested tag
 * and teacher-avatar lists and strikes through the original price. Context, config and list all
 * come from static accessors on ProductsView. A nested adapter is created the first time its
 * RecyclerView is bound, and on later binds its list is cleared and refilled, so recycled rows
 * keep their inner adapters. Touch events on the nested lists are passed to the row's root view.
 */
package com.dalrotia.cp_product

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_product.databinding.ItemTypeFiveBinding
import com.dalrotia.cp_product.databinding.ItemTypeFourBinding
import com.dalrotia.cp_product.databinding.ItemTypeOneBinding
import com.dalrotia.cp_product.databinding.ItemTypeSevenBinding
import com.dalrotia.cp_product.databinding.ItemTypeSixBinding
import com.dalrotia.cp_product.databinding.ItemTypeThreeBinding
import com.dalrotia.cp_product.databinding.ItemTypeTwoBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import unnamed.BindingItemListener
import com.dalrotia.cp_product.data.ProductItemWraper
import unnamed.TeacherEntity

/**
 * Implementing Function0 lets this class be passed wherever a no-argument factory is expected, and
 * each invoke builds a new adapter.
 */
class ProductsAdapterFactory(private val view: ProductsView) : Function0<SingleTypeAdapter<ProductItemWraper>> {
    override fun invoke(): SingleTypeAdapter<ProductItemWraper> {
        // Types 2 to 7 map to their own row layout, and any other value falls back to
        // item_type_one: type 4 gives item_type_four, while 0 or 8 give item_type_one.
        val id = when (ProductsView.getConfigFrom(view).type) {
            2 -> R.layout.item_type_two
            3 -> R.layout.item_type_three
            4 -> R.layout.item_type_four
            5 -> R.layout.item_type_five
            6 -> R.layout.item_type_six
            7 -> R.layout.item_type_seven
            else -> R.layout.item_type_one
        }
        // The adapter is built over the list from getListFrom, and the decorator below indexes
        // that same accessor by position, so both must see the same list in the same order.
        return SingleTypeAdapter<ProductItemWraper>(ProductsView.getContextFrom(view), id, ProductsView.getListFrom(view)).apply {
            setItemPresenter(view)
            // The decorator runs for each bound row with its holder and adapter position, after
            // the row's own data binding.
            setItemDecorator(object : BindingItemListener {
                override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                    var recycler: RecyclerView? = null
                    var teacherRecycler: RecyclerView? = null
                    var deletePrice: TextView? = null
                    // A null holder throws here because of the non-null assertion, before any
                    // widget is touched.
                    val binding = holder?.getBinding()!!
                    // Not every layout has every widget: types 4 and 6 have only tags, type 5 has
                    // tags and teachers but no original price, and type 7 takes its tags from
                    // markRv. A binding that matches no branch leaves all three null, so nothing
                    // below runs.
                    when (binding) {
                        is ItemTypeOneBinding -> {
                            recycler = binding.markLayout.list
                            teacherRecycler = binding.teacherRv
                            deletePrice = binding.originalPrice
                        }
                        is ItemTypeTwoBinding -> {
                            recycler = binding.markLayout.list
                            teacherRecycler = binding.teacherRv
                            deletePrice = binding.originalPrice
                        }
                        is ItemTypeThreeBinding -> {
                            recycler = binding.markLayout.list
                            teacherRecycler = binding.teacherRv
                            deletePrice = binding.originalPrice
                        }
                        is ItemTypeFourBinding -> {
                            recycler = binding.markLayout.list
                        }
                        is ItemTypeFiveBinding -> {
                            recycler = binding.markLayout.list
                            teacherRecycler = binding.teacherRv
                        }
                        is ItemTypeSixBinding -> {
                            recycler = binding.markLayout.list
                        }
                        is ItemTypeSevenBinding -> {
                            recycler = binding.markRv
                        }
                    }

                    // Strike-through is added to the existing paint flags of the original price,
                    // so other flags such as anti-aliasing stay set.
                    deletePrice?.paint?.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }

                    recycler?.let {
                        // Two sources are filled on each bind: mark names, used by every type
                        // except 5, and full mark objects, used only by type 5.
                        var markList = ObservableArrayList<Any>()
                        markList.addAll(ProductsView.getListFrom(view)[position].getMarkNames())
                        var makDataLis = ObservableArrayList<Any>()
                        makDataLis.addAll(ProductsView.getListFrom(view)[position].getMarkList())
                        // A null adapter means this nested RecyclerView has not been set up yet;
                        // otherwise it belongs to a recycled row and is reused.
                        if (it.adapter == null) {
                            val  markAdapter = lazy {
                                if (ProductsView.getConfigFrom(view).type == 5) {
                                    // Type 5 shows mark objects with product_item_mark_five, type
                                    // 7 shows names with product_item_mark_seven, and all other
                                    // types show names with item_mark.
                                    SingleTypeAdapter<Any>(ProductsView.getContextFrom(view), R.layout.product_item_mark_five, makDataLis)
                                }else{
                                    SingleTypeAdapter<Any>(ProductsView.getContextFrom(view), if (ProductsView.getConfigFrom(view).type != 7) R.layout.item_mark else R.layout.product_item_mark_seven, markList)
                                }
                            }
                            it.apply {
                                layoutManager = FlexboxLayoutManager(ProductsView.getContextFrom(view))//包裹内容
                                // Turning focus off keeps the nested list from taking focus away
                                // from the row.
                                isFocusable = false
                                adapter = markAdapter.value
                                //将触摸事件往下传给父控件
                                setOnTouchListener { _, event -> binding.root.onTouchEvent(event) }
                            }
                        } else {

                            // On reuse, only the list contents change and the layout set at
                            // creation stays; the cast assumes the existing adapter is a
                            // SingleTypeAdapter.
                            if (ProductsView.getConfigFrom(view).type == 5) {
                                (it.adapter as SingleTypeAdapter<Any>).list.clear()
                                (it.adapter as SingleTypeAdapter<Any>).list.addAll(makDataLis)
                            } else {
                                (it.adapter as SingleTypeAdapter<Any>).list.clear()
                                (it.adapter as SingleTypeAdapter<Any>).list.addAll(markList)
                            }
                        }
                    }

                    teacherRecycler?.let {
                        // teacherList stays empty when getTeachers returns null or an empty list,
                        // which clears any avatars left from a recycled row.
                        var teacherList = ObservableArrayList<TeacherEntity>()
                        ProductsView.getListFrom(view)[position].getTeachers()?.let { list ->
                            if (list.isNotEmpty()) {
                                // With five teachers, type 3 keeps only the first, type 1 keeps
                                // the first three, and any other type keeps the first four; with
                                // two teachers, types 1 and 4 keep both.
                                when {
                                    ProductsView.getConfigFrom(view).type == 3 -> {
                                        teacherList.add(ProductsView.getListFrom(view)[position].getTeachers()[0])//只添加第一个
                                    }
                                    ProductsView.getConfigFrom(view).type == 1 -> {//最多展示3个头像
                                        if (ProductsView.getListFrom(view)[position].getTeachers().count() > 3) teacherList.addAll(ProductsView.getListFrom(view)[position].getTeachers().subList(0, 3)) else teacherList.addAll(ProductsView.getListFrom(view)[position].getTeachers())
                                    }
                                    else -> {//默认展示4个头像
                                        if (ProductsView.getListFrom(view)[position].getTeachers().count() > 4) teacherList.addAll(ProductsView.getListFrom(view)[position].getTeachers().subList(0, 4)) else teacherList.addAll(ProductsView.getListFrom(view)[position].getTeachers())
                                    }
                                }
                            }
                        }
                        if (it.adapter == null) {
                            val avatarAdapter = lazy {
                                // Type 3 uses item_teacher_three, type 5 uses item_teacher_five,
                                // and every other type uses item_teacher.
                                SingleTypeAdapter<TeacherEntity>(ProductsView.getContextFrom(view), when (ProductsView.getConfigFrom(view).type) {
                                    3 -> R.layout.item_teacher_three
                                    5 -> R.layout.item_teacher_five
                                    else -> R.layout.item_teacher
                                }, teacherList)
                            }
                            it.apply {
                                // The avatar list gets the same flex layout, focus setting and
                                // touch forwarding as the tag list, so a tap on an avatar reaches
                                // the row.
                                layoutManager = FlexboxLayoutManager(ProductsView.getContextFrom(view))//包裹内容
                                isFocusable = false
                                adapter = avatarAdapter.value
                                setOnTouchListener { _, event -> binding.root.onTouchEvent(event) }//将触摸事件往下传给父控件
                            }
                        } else {
                            (it.adapter as SingleTypeAdapter<TeacherEntity>).list.clear()
                            (it.adapter as SingleTypeAdapter<TeacherEntity>).list.addAll(teacherList)
                        }
                    }
                }
            })
        }
    }
}
