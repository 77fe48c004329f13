/*
 * Shows the lesson items for one label id in a list. The label id travels from newInstance through
 * the arguments bundle into initView, which attaches the presenter and asks it to load data. The
 * presenter answers through showPackageInfo, or through showError or showException, which only
 * change the empty-view text. A tap on an item arms skipBackRefresh; the next RefreshNwnList or
 * TRefreshAllExercise event then schedules one reload and disarms it.
 */
package com.dalrotia.facetoface.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.adapter.F2FLabelInfoAdapter
import com.dalrotia.facetoface.bean.F2FLabelInfoBean
import unnamed.F2FClassSvcPresenter
import com.dalrotia.facetoface.presenter.contract.IF2FClassSvcContract
import unnamed.LessonStatusManager
import unnamed.PageType
import unnamed.ServiceLauncher
import unnamed.isLockIngLesson
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.outerevent.RefreshNwnList
import com.dalrotia.outerevent.TRefreshAllExercise
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.wegit.OnlineClassEmptyLayout

class F2FLabelInfoFragment: BaseNewFragment(), IF2FClassSvcContract.View {
    /**
     * Set before the lock check in handleItemClick, so tapping a locked item also arms it. Either
     * event handler clears it, so each arming allows one delayed reload.
     */
    private var skipBackRefresh = false
    override fun showNetError() {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * Stays -1 when no arguments or no LABEL_ID entry exist, and is then passed to loadData
     * unchanged.
     */
    private  var labelId = -1
    override fun doReLoginRefresh() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_f2f_course_support

    private val presenter : F2FClassSvcPresenter by lazy { F2FClassSvcPresenter() }

    /**
     * The adapter is built on this same list object, so clearing and refilling it in
     * showPackageInfo changes what the adapter shows, and click positions index into it.
     */
    private var dataList: MutableList<IIPLessonBean.IIPListBean.IIPChildrenBean> = mutableListOf()

    private val adapter: F2FLabelInfoAdapter by lazy {
        F2FLabelInfoAdapter(dataList).apply {
            // Setting the empty view here forces emptyLayout to be created, which needs a context.
            setEmptyView(emptyLayout)
        }
    }

    private val emptyLayout: OnlineClassEmptyLayout by lazy {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null)
        // The root of view_nodata_layout must be an OnlineClassEmptyLayout, or this cast throws.
        inflate as OnlineClassEmptyLayout
        inflate.setCustomImg(R.mipmap.ic_work_home_empty)
        inflate.setNoDataContent(getString(R.string.home_work_data_loading))
        inflate.setShowType(3)
        inflate
    }


    override fun initView() {
        // The view is attached before loadData runs below, so the response has somewhere to go.
        presenter.also {
            it.attachView(this)
        }
        requireView().findViewById<RecyclerView>(R.id.rcy_course_support_list).apply {
            layoutManager = (LinearLayoutManager(mContext))
        }
        requireView().findViewById<RecyclerView>(R.id.rcy_course_support_list).apply {
            adapter = this@F2FLabelInfoFragment.adapter
        }
        adapter.run {
            // Child clicks and whole-item clicks go to the same handler.
            adapter.setOnItemChildClickListener { _, _, position -> handleItemClick(position) }
            adapter.setOnItemClickListener { _, _, position -> handleItemClick(position) }
        }
        this.arguments?.let {
            labelId = it.getInt(LABEL_ID, -1)
        }
        presenter.loadData(PageType.courseSupport, labelId)
    }

    private val mainHandler: Handler by lazy {
        Handler()
    }

    /**
     * 处理点击事件
     */
    private fun handleItemClick(position: Int) {
        // The position is used directly as an index into dataList.
        val iipChildBean: IIPLessonBean.IIPListBean.IIPChildrenBean = dataList[position]
        skipBackRefresh = true
        if (iipChildBean.isLockIngLesson()) return
        if (iipChildBean.getModule_type() != 21) {  //不等于套包
            // Module type 5, for example, is copied as the string "5" before the item is handed on
            // with an empty list.
            iipChildBean.setFace_service_type(iipChildBean.getModule_type().toString())
            LessonStatusManager.instance!!.doOnClickIIpItem(_mActivity, iipChildBean, arrayListOf<MultiItemEntity>())
        } else {                               //等于套包
            ServiceLauncher.launch(mContext, iipChildBean.getService_id().toString(), iipChildBean.getChildren_count(), iipChildBean.getBc_id())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshNwnList) {
        //3秒后刷新
        if (skipBackRefresh) {
            skipBackRefresh = false
            // Both event types behave the same: whichever arrives first after a tap uses up the
            // flag, and the other is then ignored.
            mainHandler.postDelayed({ presenter.loadData(PageType.courseSupport,labelId) }, 3000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TRefreshAllExercise) {
        if (skipBackRefresh) {
            skipBackRefresh = false
            mainHandler.postDelayed({ presenter.loadData(PageType.courseSupport,labelId) }, 3000L)
        }
    }
    /**
     * 无内容页面
     * @param hintMsg
     */
    private fun resetEmptyText(hintMsg: String) {
        emptyLayout.setNoDataContent(hintMsg)
        // Needed after the text change so the layout shows the new message.
        emptyLayout.updateTextViews()
    }

    override fun showError(msg: String, errorCode: Int) {
        // Errors, exceptions, an empty list and a null list all end here, and dataList is not
        // cleared.
        resetEmptyText(getString(R.string.nwn_no_message))
    }

    override fun showPackageInfo(bean: F2FLabelInfoBean) {
        val beanList = bean.list
        beanList?.let {
            if (it.isNotEmpty()) {
                dataList.clear()
                it.forEach { bean ->
                    if (bean.getModule_type() == 21) {
                        // Module type 21 maps to item type 1 and any other type, such as 7, maps
                        // to 0, matching the split in handleItemClick.
                        bean.itemType = 1
                    } else {
                        bean.itemType = 0
                    }
                }
                dataList.addAll(it)
                adapter.setNewData(dataList)
            } else {
                resetEmptyText(getString(R.string.nwn_no_message))
            }
        } ?: resetEmptyText(getString(R.string.nwn_no_message))
    }

    override fun showException(apiException: ApiException) {
        resetEmptyText(getString(R.string.nwn_no_message))
    }

    companion object {
        const val LABEL_ID = "label_id"
        /**
         * The id stored here is read back in initView.
         */
        fun newInstance(id: Int): F2FLabelInfoFragment {
            val bundle = Bundle()
            bundle.putInt(LABEL_ID, id)
            val fragment = F2FLabelInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
