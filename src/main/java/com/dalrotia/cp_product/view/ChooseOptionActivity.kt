/*
 * Lets the user choose option categories for a product component, keep the chosen ones in a
 * reorderable four-column grid, and save that choice on the way back. The picker view's category
 * helper holds the category tree. Its add and remove callbacks update the drag adapter, which
 * wraps the view model's selected-items list, so the list and the adapter change together.
 * onCreate wires the helper callbacks and the grid before loading categories from the network.
 * Both the back icon and the system back press go through backSave, which stores the chosen tabs
 * under messageKey and sends the chosen ids to the server.
 */
package com.dalrotia.cp_product.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

import com.dalrotia.cp_product.R
import com.dalrotia.cp_product.data.ItemTab
import com.dalrotia.cp_product.databinding.ActivityChooseOptionBinding
import com.dalrotia.cp_product.helper.CategorySelectHelper
import com.dalrotia.cp_product.helper.CommunicationHelper
import com.dalrotia.cp_product.utils.MyItemTouchCallback
import com.dalrotia.cp_product.utils.OnRecyclerItemClickListener
import com.dalrotia.cp_product.view.adapter.DragSortAdapter22
import com.dalrotia.cp_product.view.viewmodel.ChooseOptViewModel
import com.pelvavex.base.lib.view.activity.BaseActivity
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect

import io.reactivex.functions.Consumer

import com.pelvavex.base.lib.callback.BackPressListener
import com.dalrotia.cp_product.data.CategoryEntry
import com.dalrotia.cp_product.net.DataRequest
import unnamed.DensityUtils
import unnamed.EditCategoryItem
import com.pelvavex.base.lib.Presenter
import unnamed.RxHelper
import unnamed.ToastUtils

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ChooseOptionActivity : BaseActivity(), MyItemTouchCallback.OnDragListener, Presenter,
    BackPressListener {
    override fun onClickByAny(v: View?, any: Any) {
    }

    companion object {

        // onClick 的切面连接点
        @JvmField
        var onClickJoinPoint: JoinPoint.StaticPart? = null

        init {
            val factory = Factory("ChooseOptionActivity.kt", ChooseOptionActivity::class.java)
            // Builds the static join point for onClick once per class; onClick turns it into a
            // per-call join point for the click aspect.
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.dalrotia.cp_product.view.ChooseOptionActivity",
                    "android.view.View", "v", "", "void"
                ), 222
            )
        }

        /**
         * Puts every argument into the launch intent as an extra; loadData, backSave,
         * initPickExamView and onCreate read them back by the same keys.
         */
        @JvmStatic
        fun start(
            context: Context,
            messageKey: String,
            phone: String,
            product_component_id: Int,
            select_option_id: Int,
            user_id: Int,
            initAddId: ArrayList<Int>
        ) {


            val intent =
                android.content.Intent(context, ChooseOptionActivity::class.java).putExtra("initAddId", initAddId)
            with(intent) {
                putExtra("product_component_id", product_component_id)
                putExtra("select_option_id", select_option_id)
                putExtra("user_id", user_id)
                putExtra("phone", phone)
                putExtra("messageKey", messageKey)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use with a plain NewInstanceFactory and kept per activity by the
     * ViewModelProvider.
     */
    private val mViewModel: ChooseOptViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(
            this, androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
        ).get(ChooseOptViewModel::class.java)
    }

    private val mDataRequest = DataRequest()
    private lateinit var mBind: ActivityChooseOptionBinding
    private var messageKey: String = ""

    /**
     * Built over the view model's selected list itself, so any change to that list must be
     * followed by a matching adapter notify call.
     */
    private val dragAdapter: DragSortAdapter22 by lazy {
        DragSortAdapter22(mViewModel.getSelectedItems())
    }

    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var initAddId: ArrayList<Int>

    /**
     * The helper first converts the tree. Its list of already-added entries is then appended to
     * the selected list without clearing it first.
     */
    private fun convertData(treeList: List<CategoryEntry>) {
        mBind.pickExamView.categorySelectHelper.convertData(treeList)
        val convert = mBind.pickExamView.categorySelectHelper.initialAlreadyAddList

        mViewModel.getSelectedItems().addAll(EditCategoryItem.Companion().fromCategoryList(convert, false))
    }

    private fun loadData() {


        // A missing extra reads as 0 for each id sent with the request.
        val productComponentId = intent?.getIntExtra("product_component_id", 0) ?: 0
        val selectOptionId = intent?.getIntExtra("select_option_id", 0) ?: 0
        val userId = intent?.getIntExtra("user_id", 0) ?: 0
        val single = mDataRequest.loadOptionCategory(productComponentId, selectOptionId, userId)
        RxHelper.bindLifecycle(RxHelper.applySchedulers(single), this)
            .subscribe({
                // Helper setup and conversion run only when the response has a list. The loaded
                // flag, layout refresh and adapter refresh below run either way, with depth
                // falling back to 1.
                it.list?.let { dataEntity ->
                    mBind.pickExamView.categorySelectHelper.initData(initAddId, initAddId.size, dataEntity.depth)
                    convertData(dataEntity.categoryList)
                }
                with(mViewModel) {
                    mViewModel.setLoaded(true)
                    mBind.pickExamView.flushLayoutByDepth(it.list?.depth ?: 1)
                    mBind.pickExamView.bindFirstLevelData(mBind.pickExamView.categorySelectHelper.allList)
                    dragAdapter.notifyDataSetChanged()
                }

            }, ErrorToastConsumer)

    }

    /**
     * Shows the error's message as a toast, or a fixed fallback text when the message is null; a
     * null throwable shows nothing.
     */
    private object ErrorToastConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            if (e != null) {
                ToastUtils.showToast(e.message ?: "未知错误")
            }

        }
    }

    /**
     * 保存回退
     */
    private fun backSave() {


        // If the minimum count check fails, nothing is saved, either locally or remotely.
        if (!mViewModel.checkMinCount(CategorySelectHelper.MIN_COUNT)) {
            return
        }
        // Each tab uses the category id both as its id and, as a string, as its third value.
        val messageKeyCategory = mViewModel.getSelectedItems()
            .map { ItemTab(it.categoryData.itemData.id, it.categoryData.itemData.name, it.categoryData.itemData.id.toString()) }
        CommunicationHelper.saveSelectedTabs(messageKey, mutableListOf<ItemTab>().also { it.addAll(messageKeyCategory) })

        val productComponentId = intent?.getIntExtra("product_component_id", 0) ?: 0
        val selectOptionId = intent?.getIntExtra("select_option_id", 0) ?: 0
        val userId = intent?.getIntExtra("user_id", 0) ?: 0
        val phone = intent?.getStringExtra("phone") ?: ""
        val selectedOptions = mViewModel.getSelectedItems().map { it.categoryData.itemData.id }
        mDataRequest.saveSelectedOptions(
            productComponentId, selectOptionId, userId, phone,
            ArrayList<Int>().also { it.addAll(selectedOptions) }
        )

    }

    /**
     * Lays the selected categories out four per row, with transparent dividers for spacing and
     * drag support from the touch helper.
     */
    private fun initDragRv() {
        val linearLayoutManager = GridLayoutManager(baseContext, 4, LinearLayoutManager.VERTICAL, false)
        mBind.dragSortRv.layoutManager = linearLayoutManager
        mBind.dragSortRv.adapter = dragAdapter
        val verticalDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val verticalDivider = GradientDrawable().run {
            setColor(ColorStateList.valueOf(mBind.dragSortRv.resources.getColor(android.R.color.transparent)))
            shape = GradientDrawable.RECTANGLE
            // A transparent 10dp-tall drawable, so it spaces the rows without drawing a visible
            // line.
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this@ChooseOptionActivity, 10f))
            this
        }
        verticalDecoration.setDrawable(verticalDivider)
        mBind.dragSortRv.addItemDecoration(verticalDecoration)
        val horizontalDecoration = DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL)
        val horizontalDivider = GradientDrawable().run {
            setColor(ColorStateList.valueOf(mBind.dragSortRv.resources.getColor(android.R.color.transparent)))
            shape = GradientDrawable.RECTANGLE
            // The same idea sideways: a 9dp-wide transparent gap between columns.
            setSize(DensityUtils.dp2px(this@ChooseOptionActivity, 9f), ViewGroup.LayoutParams.MATCH_PARENT)
            this
        }
        horizontalDecoration.setDrawable(horizontalDivider)
        mBind.dragSortRv.addItemDecoration(horizontalDecoration)
        // The helper is stored so dragItem can start a drag from a long press later.
        itemTouchHelper = ItemTouchHelper(MyItemTouchCallback(dragAdapter).setClearListener(this@ChooseOptionActivity))
        itemTouchHelper!!.attachToRecyclerView(mBind.dragSortRv)

        object : OnRecyclerItemClickListener(mBind.dragSortRv) {
            override fun onItemDown(vh: RecyclerView.ViewHolder?) {
                mViewModel.isEditMode()
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                // A tap removes an item only in edit mode. Outside it, taps do nothing.
                if (!mViewModel.isEditMode()) return
                val position = vh.layoutPosition
                // Guards against a stale holder whose layout position no longer maps into the
                // list, such as right after a removal.
                if (position < 0 || position >= mViewModel.getSelectedItems().size) return
                val item = mViewModel.getSelectedItems()[position]
                // The list entry and adapter row are removed only when the helper accepts the
                // removal, so the lower-bound check there can keep the item.
                if (mBind.pickExamView.categorySelectHelper.removeAddNoRemoveCallBack(item.categoryData)) {
                    mViewModel.getSelectedItems().removeAt(position)
                    dragAdapter.notifyItemRemoved(position)
                    dragAdapter.notifyItemChanged(position, mViewModel.getSelectedItems().size)
                }
            }

            override fun onItemLongPress(vh: RecyclerView.ViewHolder) {
                // A long press both turns on edit mode and starts dragging the pressed item.
                mViewModel.setEditMode(true)
                dragItem(vh)

            }

        }.also { mBind.dragSortRv.addOnItemTouchListener(it) }

    }

    private fun initPickExamView() {
        // Falls back to an empty list when the extra is missing, so loadData can still read its
        // size.
        initAddId = intent?.getIntegerArrayListExtra("initAddId") ?: kotlin.collections.ArrayList()
        with(mBind.pickExamView.categorySelectHelper) {
            // Keeps the grid in step with picks made in the picker view: removals and additions
            // there are passed to the drag adapter.
            onRemoveCallBack = {
                dragAdapter.removeItem(it)
            }
            onUpBoundary = {
                ToastUtils.showToast("最多可添加${CategorySelectHelper.MAX_COUNT}个")
            }
            onDownBoundary = {
                ToastUtils.showToast("不得少于${CategorySelectHelper.MIN_COUNT}个")
            }

            // Passes the current edit mode so the added cell can match the other cells.
            onAddCallBack = {
                dragAdapter.addItem(it, mViewModel.isEditMode())

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding must exist before anything else here, since every init step reaches views
        // through mBind.
        mBind = ActivityChooseOptionBinding.inflate(layoutInflater, null, false)
        setContentView(mBind.getRoot())
        messageKey = intent?.getStringExtra("messageKey") ?: ""
        // Gives the binding a lifecycle owner so it can follow the view model, and makes this
        // activity the click handler for the layout.
        mBind.setLifecycleOwner(this)
        mBind.mViewModel = mViewModel
        mBind.clickHandler = this
        setBackPressListener(this)
        // Sets initAddId and the helper callbacks, which loadData then relies on.
        initPickExamView()
        initDragRv()

        loadData()


    }

    override fun onClick(v: android.view.View?) {

        // The join point is built before the switch, and the aspect is called in the finally
        // block, so it runs even if a branch throws.
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        try {
            when (v?.id) {

                R.id.tv_edit -> {
                    mViewModel.setEditMode(!mViewModel.isEditMode())
                }
                R.id.backIv -> {
                    // Saves before finishing so the selection is stored on the way out.
                    backSave()
                    finish()
                }
                else -> {
                }
            }
        } finally {

            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint)
        }

    }


    private fun dragItem(vh: RecyclerView.ViewHolder?) {
        // Ignores a null holder or one past the end of the selected list. itemTouchHelper is set
        // in initDragRv, which onCreate runs first.
        if (vh == null || vh.layoutPosition >= mViewModel.getSelectedItems().size) return
        itemTouchHelper!!.startDrag(vh)
    }

    override fun onFinishDrag() {
    }

    override fun onClickBack(): Boolean {
        // The system back press saves the same way as the back icon.
        backSave()
        return false
    }

}
