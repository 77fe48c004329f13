/*
 * Shows a course's teachers in a list and opens a private chat when one is tapped. The presenter
 * is attached when the fragment is built. initView stores the business id and requests teachers
 * for the course and business ids held by PageType. The presenter answers through
 * showTacherDataList or showNetError, which refill the shared list or switch the empty view.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.Teacher
import com.dalrotia.onlinesdk.course.mvp.contract.TeacherContract
import com.dalrotia.onlinesdk.course.mvp.presenter.TeacherPresenter
import com.dalrotia.onlinesdk.course.ui.adapter.TeacherAdapter
import com.pelvavex.live.imcs.OIMCSSDK
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum
import kotlinx.android.synthetic.main.fragment_root_course_layout.*
import lib_smart_http.exception.ApiException
import ui.wegit.SimpleItemDecorationNoChild
import unnamed.PageType

/**
 * 课程讲师fragment页面
 */
class CourseTeacherFragment : BaseNewFragment() , TeacherContract.View {

    private val teacherPresenter: TeacherPresenter by lazy { TeacherPresenter() }

    private val teacherList: MutableList<Teacher> by lazy { mutableListOf<Teacher>() }

    private val teacherAdapter: TeacherAdapter by lazy {
        TeacherAdapter(teacherList)
    }

    /**
     * Attaches here, at construction, so the presenter is bound before initView sends the first
     * request.
     */
    init {
        teacherPresenter.attachView(this)
    }
    override fun getLayoutId(): Int = R.layout.fragment_root_course_layout

    override fun initView() {
        // A missing key gives -1, which is still stored; only null arguments skip the store.
        val businessId = arguments?.getInt("business_id", -1)
        if (businessId != null) {
            PageType.setBusinessId(businessId)
        }
        rc_list.layoutManager = LinearLayoutManager(context)
        rc_list.adapter = teacherAdapter
        rc_list.addItemDecoration(
            SimpleItemDecorationNoChild(
                context
            )
        )
        // Only rows of view type 2 react, and only when that teacher has both a user id and an IM
        // group id. The position indexes teacherList directly.
        teacherAdapter.setOnItemClickListener { adapter, view, position ->
            val itemViewType = adapter.getItemViewType(position)
            when (itemViewType) {
                2 -> {
                    if (!TextUtils.isEmpty(teacherList[position].user_id) && !TextUtils.isEmpty(teacherList[position].im_group_id)) {
                        OIMCSSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, teacherList[position].user_id, teacherList[position].im_group_id, teacherList[position].getDisPlayName(),0)

                    }
                }
            }
        }
        teacherPresenter.doSearchTeacher(PageType.getCourseId(), PageType.getBusinessId())
    }

    /**
     * Sends the initial request again with the ids PageType holds at this point.
     */
    override fun doReLoginRefresh() {
        teacherPresenter.doSearchTeacher(PageType.getCourseId(), PageType.getBusinessId())
    }

    override fun showNetError() {
        empty_view.setShowType(1)
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place before the adapter
     * is notified. An empty result shows empty type 3; otherwise the empty view is hidden.
     */
    override fun showTacherDataList(teacherListBean: ArrayList<Teacher>, getDataByClick: Boolean) {
        teacherList.clear()
        teacherList.addAll(teacherListBean)
        teacherAdapter.notifyDataSetChanged()
        if (teacherList.isEmpty()){
            empty_view.setShowType(3)
        }else{
            empty_view.hide()
        }
    }

    override fun showException(apiException: ApiException) {
        processNetException(apiException)
    }

    override fun showLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun dismissLoading() {
    }

}
