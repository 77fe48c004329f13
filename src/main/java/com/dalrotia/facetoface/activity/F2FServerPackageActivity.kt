/*
 * Shows one face-to-face service package: initData reads the service and class ids from the intent
 * and asks the presenter for the package, which comes back through showServerPackage as a progress
 * header plus a flattened lesson list. Row taps and the study button both go to itemSkip, which
 * blocks locked lessons with a toast or else records progress, sets isThroughMode and hands the
 * lesson to LessonStatusManager. isThroughMode is the shared state: the next onResume or refresh
 * event clears it and reloads the package. Reject reasons follow the same presenter round trip and
 * end in a reused dialog.
 */
package com.dalrotia.facetoface.activity

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.adapter.F2FServerPackageAdapter
import com.dalrotia.facetoface.bean.F2FServerPackageBean
import com.dalrotia.homework.bean.HomeWorkRejectInfo
import com.dalrotia.homework.widget.RejectReasonDialog
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_f2f_server_package_detail.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ui.wegit.OnlineClassEmptyLayout

import unnamed.IF2FServerPackageContract
import unnamed.LessonStatusManager
import unnamed.MainListRefreshEvent2
import unnamed.RefreshEvent3
import unnamed.F2FServerPackagePresenter as ServerPackagePresenter
import unnamed.ToastUtils5
import unnamed.getLessonTypeText
import unnamed.isLockIngLesson

class F2FServerPackageActivity : BaseNewActivity(), IF2FServerPackageContract.View {

    private val presenter by lazy { ServerPackagePresenter() }

    private val mainHandler by lazy { Handler() }

    /**
     * Set only by itemSkip when a lesson is opened; onResume and both refresh events clear it
     * before reloading, so only the first of them to run triggers a reload.
     */
    private var isThroughMode = false
    /**
     * True only while the package reports a current lesson; itemSkip uses it to choose the generic
     * lock hint over the item's own lock_prompt.
     */
    private var skipBackRefresh = false

    private lateinit var adapter: F2FServerPackageAdapter

    private var rejectDialog: RejectReasonDialog? = null

    private lateinit var immersionBar: ImmersionBar

    private var emptyLayout: OnlineClassEmptyLayout? = null

    var serviceId: String? = ""
    var bcId: String? = ""
    private var finishCount: Int = -1//已经完成的小节数量
    private var studyPosition: Int = -1//学习到第几所在position

    /**
     * This same list object is given to the adapter, refilled in place by showServerPackage and
     * indexed by adapter position in the click handlers.
     */
    private var dataList: MutableList<IIPLessonBean.IIPListBean.IIPChildrenBean> = mutableListOf()

    override fun initData() {
        this.serviceId = intent.getStringExtra("package_service_id")
        this.bcId = intent.getStringExtra("package_class_id")
        // Both extras are required here: the !! throws if either is missing. The count extra
        // defaults to 0 and is shown as "(0)".
        presenter.getServerPackageInfo(this.serviceId!!, this.bcId!!)

        val serviceNum = intent.getIntExtra("package_service_num", 0)
        tv_service_package_num.text = "($serviceNum)"
    }

    override fun initView() {
        presenter.attachView(this)

        iv_image_back.setOnClickListener { finish() }

        adapter = F2FServerPackageAdapter(dataList)
        rcy_f2f_server_package.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.isNestedScrollingEnabled = false
        }

        // The study button behaves like a row tap; the reject label fetches the reason for the
        // row's s_id, and the answer arrives in showRejectInfo.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.shape_view_to_study -> {
                    onItemClick2(position)
                }
                R.id.tv_show_reject -> {
                    showLoading()
                    val data = dataList[position]
                    presenter.getRejectReason(data.s_id)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick2(position)
        }

        initImmersionBar()
    }

    fun onItemClick2(position: Int) {
        val itemData = dataList[position]
        itemSkip(itemData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainListRefreshEvent2) {
        if (isThroughMode) {
            isThroughMode = false
            // Unlike onResume, which reloads at once, the event handlers wait 3000 ms before
            // asking the presenter again.
            mainHandler.postDelayed({ presenter.getServerPackageInfo(serviceId!!, bcId!!) }, 3000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent3) {
        if (isThroughMode) {
            isThroughMode = false
            mainHandler.postDelayed({ presenter.getServerPackageInfo(serviceId!!, bcId!!) }, 3000L)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isThroughMode) {
            isThroughMode = false
            presenter.getServerPackageInfo(serviceId!!, bcId!!)
        }
    }

    /*沉浸式适配*/
    private fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(false).statusBarDarkFont(false)
        immersionBar.titleBar(ll_head).transparentStatusBar().init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_f2f_server_package_detail
    }

    /**
     * Errors are ignored, so the screen keeps whatever it last showed.
     */
    override fun showError(msg: String, errorCode: Int) {

    }

    override fun showServerPackage(title: String?, packageInfo: F2FServerPackageBean) {
        if (!title.isNullOrEmpty()) {
            tv_f2f_service_package_name.text = title
        }
        // With no through data, or no current lesson inside it, the header falls back to the plain
        // divider and the progress panel stays hidden.
        val current = packageInfo.through
        if (current == null) {
            view_line.visibility = View.VISIBLE
            rl_progress.visibility = View.GONE
            skipBackRefresh = false
        } else {
            val bean = current.current
            if (bean == null) {
                view_line.visibility = View.VISIBLE
                rl_progress.visibility = View.GONE
                skipBackRefresh = false
            } else {
                skipBackRefresh = true
                if (!packageInfo.alertname.isNullOrEmpty()) {
                    ToastUtils5.show(packageInfo.alertname)
                }
                finishCount = current.finish_num
                view_line.visibility = View.GONE
                rl_progress.visibility = View.VISIBLE
                val finishCount = current.finish_num
                val totalCount = current.total
                // Counts of 5 finished out of 5 take this branch: a finish background and no
                // current-lesson row. A total of 0 never counts as finished.
                if (totalCount > 0 && finishCount == totalCount) {
                    tv_show_progress.text = "所有小节已闯关通过，棒棒哒 ~"
                    rl_current.visibility = View.GONE
                    rl_progress.background = ContextCompat.getDrawable(context, R.drawable.ic_f2f_server_package_finish)
                } else {
                    // Marking the current lesson as type 1 lets itemSkip treat it as an openable
                    // lesson when the panel is tapped.
                    bean.itemType = 1
                    progress_view.visibility = View.VISIBLE
                    rl_current.visibility = View.VISIBLE
                    rl_progress.background = ContextCompat.getDrawable(context, R.drawable.ic_f2f_server_package_bg)
                    tv_current_course_label.text = getLessonTypeText(bean, context)
                    tv_current_child_name.text = bean.name
                    rl_progress.setOnClickListener {
                        itemSkip(bean)
                    }
                    if (finishCount == 0) {
                        tv_show_progress.text = "还没有开始闯关，快出发吧"
                    } else {
                        tv_show_progress.text = "已闯关通过${current.finish_num}/${current.total}，继续努力 ~"
                    }
                }
                // Integer percent: 3 finished of 8 gives 300 / 8 = 37, shown as "37%". A total of
                // 0 gives 0 and avoids dividing by zero.
                val percent = if (current.total > 0) finishCount * 100 / current.total else 0
                progress_view.progress = percent.toFloat()
                tv_show_percent.text = "$percent%"
            }
        }
        // The list is rebuilt in full on each load, so earlier rows never remain.
        dataList.clear()
        val bcList = packageInfo.list
        if (bcList != null && bcList.isNotEmpty()) {
            val expandList = expandOpenItems(bcList)
            dataList.addAll(expandList)
        }

        adapter.setNewData(dataList)

        // The empty view is created and attached once, then its text switches from the loading
        // message to the no-info message.
        if (dataList.isEmpty()) {
            initEmptyView()
            if (adapter.emptyView == null) {
                adapter.setEmptyView(emptyLayout)
            }
            emptyLayout?.setNoDataContent(getString(R.string.home_work_no_info))
            emptyLayout?.updateTextViews()
        }
    }

    /**
     * Built lazily with the loading text, a custom image and show type 3, so repeated empty loads
     * reuse one view.
     */
    private fun initEmptyView() {
        if (emptyLayout == null) {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null)
            emptyLayout = emptyView as OnlineClassEmptyLayout
            emptyLayout!!.setCustomImg(R.mipmap.ic_work_home_empty)
            emptyLayout!!.setNoDataContent(getString(R.string.home_work_data_loading))
            emptyLayout!!.setShowType(3)
        }
    }

    /**
     * Depth-first flattening: each item is added, then, if it is open and has sub items, it is
     * marked expanded and its children are flattened after it. Closed items keep their children
     * hidden. For example, [A open with a1, a2; B closed] becomes [A, a1, a2, B].
     */
    private fun expandOpenItems(list: List<IIPLessonBean.IIPListBean.IIPChildrenBean>): List<IIPLessonBean.IIPListBean.IIPChildrenBean> { //递归
        val multiItemArrayList: MutableList<IIPLessonBean.IIPListBean.IIPChildrenBean> = ArrayList()
        for (itemEntity in list) {
            multiItemArrayList.add(itemEntity)
            if (itemEntity.isOpen) {
                if (itemEntity.hasSubItem()) {
                    itemEntity.isExpanded = true
                    val subEntities = itemEntity.subItems
                    multiItemArrayList.addAll(expandOpenItems(subEntities))
                }
            }
        }
        // studyPosition ends as the index just before the last closed item. In the example, B sits
        // at index 3, so it becomes 2. Recursive calls write it too, but the outer call runs last
        // and wins. If no item is closed, the old value stays.
        multiItemArrayList.forEachIndexed { index, it ->
            if (!it.isOpen) {
                studyPosition = index - 1
            }
        }
        return multiItemArrayList
    }

    override fun showRejectInfo(bean: HomeWorkRejectInfo) {
        dismissLoading()
        // The dialog is built once; later calls only swap the message.
        if (rejectDialog == null) {
            rejectDialog = RejectReasonDialog(this)
            rejectDialog!!.setKnowClickListener()
        }
        rejectDialog!!.setMessage(bean.msg)
        rejectDialog!!.show()
    }

    /**
     * 跳转至课程详情页面
     * @param iipChildrenBean IIP
     */
    fun itemSkip(iipChildrenBean: IIPLessonBean.IIPListBean.IIPChildrenBean) {
        // Rows of any other item type do nothing when tapped.
        if (iipChildrenBean.itemType == 1) {
            // While a current lesson exists, every locked item shows the same hint. Otherwise the
            // item's own lock_prompt is shown, falling back to a generic string when the prompt is
            // empty.
            if (iipChildrenBean.isLockIng) {
                if (skipBackRefresh) {
                    ToastUtils5.show(getString(R.string.f2f_lock_hint))
                } else {
                    //需要文案时，弹接口lock_prompt
                    if (!TextUtils.isEmpty(iipChildrenBean.lock_prompt)) {
                        ToastUtils5.show(iipChildrenBean.lock_prompt)
                    } else {
                        ToastUtils5.show(getString(R.string.iip_item_lock))
                    }

                }
                return
            }
            // This second lock check stops without showing a toast of its own here.
            if (iipChildrenBean.isLockIngLesson()) {
                return
            }
            // Progress is recorded and the reload flag set before leaving, so the package is
            // refetched on return.
            presenter.recordPackageProgress(iipChildrenBean.service_menu_id.toString(), iipChildrenBean.service_id)
            isThroughMode = true
            // This changes the list item itself, so the value stays on the bean after the call.
            iipChildrenBean.face_service_type = 21.toString()
            LessonStatusManager.instance!!.doOnClickIIpItem(this, iipChildrenBean, arrayListOf<MultiItemEntity>())
        }
    }

    override fun showNetError() {

    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun start() {

    }

    override fun doReLoginRefresh() {

    }

}
