/*
 * Shows one tab of a homework list: the tab type is fixed at creation, and this fragment works out
 * which items to show and in what order, then passes them to HomeWorkAdapter. New homework arrives
 * through setNewData, which filters it by the tab type and then sorts it. Older entries arrive
 * through setOldBeans, which filters them by tag and wraps each one in a HomeWorkBean. Both paths
 * rebuild the adapter's data as the new items followed by the old ones. A sort type can be applied
 * at once with filterSortStatusData, or saved for the next setNewData with filterSortDefault.
 * initView must run before either data setter, because homeWorkAdapter is lateinit.
 */
package com.dalrotia.homework.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.homework.adapter.HomeWorkAdapter
import com.dalrotia.homework.bean.HomeWorkBean
import com.dalrotia.homework.bean.OldDataBean
import com.dalrotia.homework.constant.HomeWorkSortType
import com.pelvavex.video.utils.SpacesItemDecoration
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import ui.wegit.OnlineClassEmptyLayout
import unnamed.DateUtils2
import unnamed.HomeWorkFragmentContract
import unnamed.HomeWorkFragmentPresenter
import com.dalrotia.homework.event.RefreshHomeWorkList
import unnamed.OnlineClassSDK
import unnamed.ServiceNavigator
import unnamed.ToastUtils3

class HomeWorkFragment : BaseNewFragment(), HomeWorkFragmentContract.View {


    private lateinit var homeWorkAdapter: HomeWorkAdapter
    /**
     * Set to true together with dataSortType by filterSortDefault, and cleared by setNewData after
     * it applies that sort once.
     */
    private var hasDefault = false
    private var dataSortType: HomeWorkSortType? = null
    /**
     * Read again from the fragment arguments on every setNewData call.
     */
    private var refreshType = 0
    /**
     * 空View
     */
    private var emptyLayout: OnlineClassEmptyLayout? = null
    private val homeWorkFragmentPresenter: HomeWorkFragmentPresenter by lazy {
        HomeWorkFragmentPresenter()
    }

    /**
     * Sort currently applied by reSortData; NONE, or any other value without a branch, keeps the
     * incoming order.
     */
    private var defaultSortType: HomeWorkSortType = HomeWorkSortType.NONE

    /**
     * Holds only the filtered new items; each display rebuild copies it into a fresh list and
     * appends oldDataList.
     */
    private var newDataList = mutableListOf<HomeWorkBean>()
    private var oldDataList = mutableListOf<HomeWorkBean>()

    companion object {

        const val TYPE_KEY = "type"
        const val TYPE_ALL = 0
        const val TYPE_SUBMITTED = 1
        const val TYPE_COMPLETED = 2


        // The type stored here is read back with arguments!! in setNewData, so a fragment built
        // without this factory throws there.
        fun newInstance(type: Int): HomeWorkFragment {
            val homeWorkFragment = HomeWorkFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            homeWorkFragment.arguments = bundle
            return homeWorkFragment
        }


    }

    override fun doReLoginRefresh() {

    }

    override fun getLayoutId(): Int {
        return R.layout.home_work_fragment_layout
    }

    override fun initView() {
        homeWorkFragmentPresenter.attachView(this)
        requireView().findViewById<RecyclerView>(R.id.rc_home_work_layout).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rc_home_work_layout)
                .addItemDecoration(SpacesItemDecoration("V", resources.getDimension(R.dimen.size_15).toInt()))
        homeWorkAdapter = HomeWorkAdapter(newDataList)
        requireView().findViewById<RecyclerView>(R.id.rc_home_work_layout).adapter = homeWorkAdapter
        // Checks run in order: an item with is_expiration 2 and lock_status 2 shows only the
        // expiration toast and is never opened.
        homeWorkAdapter.setWorkClickListener(object : HomeWorkAdapter.OnWorkListClick {
            override fun onNewWorkClick(workBean: HomeWorkBean) {
                // 已过期
                if (workBean.is_expiration == 2) {
                    ToastUtils3.showToast(getString(R.string.home_work_expiration))
                    return
                }
                // 锁定
                if (workBean.lock_status == 2) {
                    // A locked item whose prompt is null or empty is ignored without any feedback.
                    val prompt = workBean.lock_prompt
                    if (prompt?.isNotEmpty() == true) {
                        ToastUtils3.showToast(prompt)
                    }
                    return
                }
                OnlineClassSDK.homeworkBean = workBean
                // Throws if homework_package_id is null; the SDK's homeworkBean has already been
                // set by then.
                ServiceNavigator.openHomework(mContext, workBean.homework_package_id!!)
                // Only unread items (is_new 1) are reported as read, and they trigger a
                // RefreshHomeWorkList event; the local bean's is_new is left as it is.
                if (workBean.is_new == 1) {
                    homeWorkFragmentPresenter.markHomeworkRead(workBean.homework_package_id!!)
                    EventBus.getDefault().post(RefreshHomeWorkList())
                }
            }

            override fun onOldWorkClick(oldDataBean: OldDataBean) {
            }
        })
        initEmptyView()
    }


    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun showNetError() {

    }


    override fun showException(apiException: ApiException) {
        processNetException(apiException)
    }

    /**
     * The empty view starts with the loading text; resetEmptyText switches it to the no-data text
     * once a rebuilt list turns out empty. It is installed only if the adapter has no empty view
     * yet.
     */
    private fun initEmptyView() {
        emptyLayout =
                LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null) as OnlineClassEmptyLayout
        emptyLayout?.setCustomImg(R.mipmap.ic_work_home_empty)
        emptyLayout?.setNoDataContent(getString(R.string.home_work_data_loading))
        emptyLayout?.setShowType(3)
        if (homeWorkAdapter.emptyView == null) {
            homeWorkAdapter.emptyView = emptyLayout
        }
    }

    /**
     * TYPE_SUBMITTED keeps items with finish_status 2, and TYPE_COMPLETED keeps those with
     * finish_status 1. Any other type leaves newDataList as it was, but the list is still
     * re-sorted and redisplayed.
     */
    fun setNewData(dataList: MutableList<HomeWorkBean>) {
        refreshType = arguments!!.getInt(TYPE_KEY)
        when (refreshType) {
            TYPE_ALL -> {
                newDataList.clear()
                newDataList.addAll(dataList)
            }
            TYPE_SUBMITTED -> {
                val list = mutableListOf<HomeWorkBean>()
                dataList.forEach {
                    if (it.finish_status == 2) {
                        list.add(it)
                    }
                }
                newDataList.clear()
                newDataList.addAll(list)
            }
            TYPE_COMPLETED -> {
                val list = mutableListOf<HomeWorkBean>()
                dataList.forEach {
                    if (it.finish_status == 1) {
                        list.add(it)
                    }
                }
                list.forEach {
                    // Changes the caller's beans in place, so completed items never show as new,
                    // even if the same objects are shared with another tab.
                    it.is_new = 0
                }
                newDataList.clear()
                newDataList.addAll(list)
            }
        }
        if (hasDefault) {
            // The deferred sort is used once and then dropped; after that, later calls keep using
            // defaultSortType, which filterSortStatusData has just set.
            filterSortStatusData(dataSortType!!)
            hasDefault = false
        } else {
            reSortData()
        }
    }


    /**
     * 切换排序状态
     * @param sortType HomeWorkSortType
     */
    fun filterSortStatusData(sortType: HomeWorkSortType) {
        // Stored so that later setNewData calls keep this order.
        defaultSortType = sortType
        reSortData()
    }

    /**
     * 设置下次收到数据时使用的排序状态
     * @param sortType HomeWorkSortType
     */
    fun filterSortDefault(sortType: HomeWorkSortType) {
        dataSortType = sortType
        hasDefault = true
    }

    /**
     * An empty tagId keeps every entry; otherwise only entries whose tag.id equals tagId are kept.
     * For tag ids a, b, a with tagId "a", two old rows result. With a non-empty tagId and an empty
     * dataList, olds stays null and no old rows are added.
     */
    fun setOldBeans(tagId: String, dataList: MutableList<OldDataBean>) {
        oldDataList.clear()
        val olds =
            when {
                tagId.isEmpty() -> {
                    dataList
                }
                else -> {
                    var sortList: MutableList<OldDataBean>? = null
                    for (i in dataList.indices) {
                        sortList = dataList.filterTo(mutableListOf()) { it.tag.id == tagId }
                    }
                    sortList
                }
            }

        val oldList = mutableListOf<HomeWorkBean>()
        if (!olds.isNullOrEmpty()) {
            for (i in olds.indices) {
                val data = HomeWorkBean()
                data.oldDataBean = olds[i]
                oldList.add(data)
            }
        }

        if (oldList.isNotEmpty()) {
            oldDataList.addAll(oldList)
        }

        // Old rows are never sorted and always come after the new ones.
        val list2 = mutableListOf<HomeWorkBean>()
        list2.addAll(newDataList)
        list2.addAll(oldDataList)
        homeWorkAdapter.setNewData(list2)
        if (list2.isEmpty()) {
            resetEmptyText()
        }
    }

    /**
     * Sorts only newDataList, skipping lists of zero or one item, and then rebuilds the combined
     * adapter data the same way setOldBeans does.
     */
    private fun reSortData() {
        when (defaultSortType) {
            // 升序排序
            HomeWorkSortType.TIME_POSITIVE -> {
                if (newDataList.size > 1) {
                    newDataList.sortWith(CreateTimeAscComparator())
                }
            }
            // 降序排序
            HomeWorkSortType.TIME_FLASHBACK -> {
                if (newDataList.size > 1) {
                    newDataList.sortWith(CreateTimeDescComparator())
                }
            }
            // 升序排序
            HomeWorkSortType.END_TIME_POSITIVE -> {
                if (newDataList.size > 1) {
                    newDataList.sortWith(SubmitTimeAscComparator())
                }
            }
            // 降序排序
            HomeWorkSortType.END_TIME_FLASHBACK -> {
                if (newDataList.size > 1) {
                    newDataList.sortWith(SubmitTimeDescComparator())
                }
            }

            else -> {
            }
        }
        val list2 = mutableListOf<HomeWorkBean>()
        list2.addAll(newDataList)
        list2.addAll(oldDataList)
        homeWorkAdapter.setNewData(list2)
        if (list2.isEmpty()) {
            resetEmptyText()
        }
    }

    // 重设空页面文本提示
    private fun resetEmptyText() {
        emptyLayout?.setNoDataContent(getString(R.string.home_work_no_data))
        emptyLayout?.updateTextViews()
    }

    /**
     * 升序排序
     */
    class CreateTimeAscComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Despite the generic T, each argument is cast to HomeWorkBean, so using this on any
            // other element type throws ClassCastException. compareValues places null values
            // first.
            return compareValues(DateUtils2.parseTime((o1 as HomeWorkBean).homework_create_at), DateUtils2.parseTime((o2 as HomeWorkBean).homework_create_at))
        }
    }

    /**
     * 升序排序
     */
    class SubmitTimeAscComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Backs both END_TIME sort types, which order by homework_submit_at rather than by any
            // end-time field.
            return compareValues(DateUtils2.parseTime((o1 as HomeWorkBean).homework_submit_at), DateUtils2.parseTime((o2 as HomeWorkBean).homework_submit_at))
        }
    }


    /**
     * 降序排序
     */
    class CreateTimeDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Descending order comes from swapping the arguments: o2 is compared against o1.
            return compareValues(DateUtils2.parseTime((o2 as HomeWorkBean).homework_create_at), DateUtils2.parseTime((o1 as HomeWorkBean).homework_create_at))
        }
    }

    /**
     * 降序排序
     */
    class SubmitTimeDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Same argument swap as the create-time descending comparator, applied to
            // homework_submit_at.
            return compareValues(DateUtils2.parseTime((o2 as HomeWorkBean).homework_submit_at), DateUtils2.parseTime((o1 as HomeWorkBean).homework_submit_at))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
