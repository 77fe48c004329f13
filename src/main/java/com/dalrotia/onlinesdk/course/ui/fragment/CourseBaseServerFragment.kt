/*
 * Base class for service pages that load a list of service packages. initData shows the loading
 * page, reads the service type from the arguments and asks F2FClassServerPresenter for the list
 * for the current PageType order and business id. Presenter errors replace the empty text with
 * their message, network exceptions go to processNetException, and a re-login repeats the request.
 * ServerListSorter lets subclasses filter packages by module type and order them by start time,
 * with each expanded package's lessons kept right after it.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList
import com.dalrotia.onlinesdk.course.mvp.contract.PreviewClassContract
import lib_smart_http.exception.ApiException
import unnamed.F2FClassServerPresenter
import unnamed.PageType

/**
 * 课程服务页（助学、课堂）的基类：按当前订单和本页服务类型请求服务列表，空数据时显示提示文字
 */
abstract class CourseBaseServerFragment : CourseBBaseServerFragment(), PreviewClassContract.View {

    private val serverPresenter by lazy { F2FClassServerPresenter() }

    /** 助学页的类型筛选与时间排序 */
    protected val filterUtil = ServerListSorter()

    /**
     * Touching the lazy presenter here creates and attaches it when the fragment is constructed,
     * so it is ready before initData sends the first request.
     */
    init {
        serverPresenter.attachView(this)
    }

    protected fun getServerSorter(): ServerListSorter = filterUtil

    override fun initData() {
        showLoadingPage()
        // If the arguments or the key are missing, type is 0; the field is set before the request
        // reads it.
        type = arguments?.getInt("type", 0) ?: 0 // TYPE_KEY of createFragment
        serverPresenter.doRequestStudyServerDetail(PageType.current.systemOrderNum, type, PageType.current.businessId)
    }

    override fun doReLoginRefresh() {
        initData()
    }

    /**
     * These refresh callbacks and both loading hooks do nothing here; initData's showLoadingPage
     * is the only loading display in this class.
     */
    override fun refreshServerPage(sortType: Int, title: String) {
    }

    override fun refreshSupportPage(labelId: Int, sortId: Int) {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
        resetEmptyText(msg)
    }

    override fun showException(apiException: ApiException) {
        processNetException(apiException)
    }

    /**
     * 服务包（IIPServerPackageList）按开始时间排序，展开的服务包后面跟着它的课节
     */
    class ServerListSorter {

        /**
         * sort "0" 正序, "1" 倒序, other values keep the list order.
         */
        fun sortServerList(list: List<MultiItemEntity>, sort: String): MutableList<MultiItemEntity> {
            // Everything that is not a package is dropped, including lessons already in the list;
            // lessons come back only from the subItems of expanded packages.
            val packages = list.filterIsInstance<IIPServerPackageList>().toMutableList()
            // Both sorts are stable, so packages with equal start times keep their input order;
            // for example, start times 30, 10, 30 sorted with "1" give 30, 30, 10, with the two
            // 30s in their original order.
            when (sort) {
                "0" -> packages.sortBy { it.startTimeLong }
                "1" -> packages.sortByDescending { it.startTimeLong }
            }
            val result: MutableList<MultiItemEntity> = ArrayList()
            for (item in packages) {
                result.add(item)
                // A collapsed package, or one without sub items, appears alone.
                if (item.isExpanded && item.hasSubItem()) {
                    result.addAll(item.subItems)
                }
            }
            return result
        }

        /**
         * Keeps the service packages of one module type ("-1" keeps all) in the given order, fills
         * [out] with them and returns them.
         */
        fun filter(list: List<MultiItemEntity>, type: String, sort: String, out: MutableList<MultiItemEntity>): MutableList<MultiItemEntity> {
            // Lessons are dropped even when type is "-1" because the package check comes first;
            // otherwise module_type must equal type exactly as a string.
            val kept = list.filter { it is IIPServerPackageList && (type == "-1" || it.module_type == type) }
            val result = sortServerList(kept, sort)
            // out is replaced rather than appended to; it ends with the same items as the returned
            // list but is a separate list.
            out.clear()
            out.addAll(result)
            return result
        }
    }
}
