/*
 * Serves as the base for one service page, and newInstance picks the subclass from a type code.
 * When the fragment is lazily initialized, initData shows the subclass's loading page, reads the
 * type from the arguments and asks the presenter for detail on the f2FAfterClass page. The
 * presenter is attached to this view when the object is constructed. emptyLayout starts with a
 * loading hint. resetEmptyText replaces that hint with a no-info message when arguments are
 * missing, or on re-login while no items are loaded.
 */
package com.dalrotia.facetoface.supporting

import android.os.Bundle
import android.view.LayoutInflater
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import lib_smart_http.exception.ApiException
import ui.wegit.OnlineClassEmptyLayout
import unnamed.F2FClassServerPresenter
import unnamed.PageType
import com.dalrotia.onlinesdk.course.mvp.contract.PreviewClassContract

 abstract class F2FBaseServerFragment : BaseNewFragment(), PreviewClassContract.View {

    protected var type = 0
    protected var dataList: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * This is lazy, but the init block forces it to be created at construction.
     */
    private val classServerPresenter by lazy { F2FClassServerPresenter() }
    /**
     * Inflated without a parent on first access. It needs the fragment attached, because it reads
     * context and string resources.
     */
    protected val emptyLayout by lazy {
        (LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null) as OnlineClassEmptyLayout).run {
            setCustomImg(R.mipmap.ic_work_home_empty)
            setNoDataContent(getString(R.string.home_work_data_loading))
            setShowType(3)
            this
        }
    }

    init {
        classServerPresenter.attachView(this)
    }


    override fun doReLoginRefresh() {
        // Only shows the no-info hint while nothing is loaded, so content that has already loaded
        // is kept.
        if (dataList.isEmpty()) {
            resetEmptyText(getString(R.string.home_work_no_info))
        }
    }

    override fun showNetError() {

    }

    override fun showLoading() {

    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun showException(apiException: ApiException) {
    }

    override fun dismissLoading() {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    fun initData() {
        // The loading state is shown before the request starts or the arguments are checked.
        showLoadingPage()
        val arguments = arguments
        if (null != arguments) {
            // If the key is missing, type becomes 0, and the request is still sent with that
            // value.
            type = arguments.getInt(ARG_TYPE, 0)
            classServerPresenter.doRequestStudyServerDetail(
                PageType.f2FAfterClass.pageType,
                type,
                PageType.f2FAfterClass.businessId
            )
        } else {
            // With no arguments, no request is made and the hint changes straight to no-info.
            resetEmptyText(getString(R.string.home_work_no_info))
        }
    }

    protected fun resetEmptyText(hintMsg: String) {
        emptyLayout.run {
            setNoDataContent(hintMsg)
            updateTextViews()
        }
    }

    abstract fun showLoadingPage()

    companion object {

        const val ARG_TYPE = "type"
        const val ARG_ORDER = "order"
        const val ARG_BUSINESS_ID = "business_id"

        fun newInstance(type: Int): F2FBaseServerFragment {
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            // Type 2 gives a F2FCourseSupportFragment, while type 5 or 0 gives a
            // F2FClassServerFragment.
            val fragment = if (type == 1 || type == 2 || type == 3) {
                F2FCourseSupportFragment()
            } else {
                F2FClassServerFragment()
            }
            fragment.arguments = args
            return fragment
        }
    }
}
