/*
 * Loads the teachers for one course order and flattens them into a single list for the teacher
 * view. doSearchTeacher posts the request and hands the result to the view, or passes the error to
 * it, and registers the subscription with the base presenter. The mapping step fills the
 * presenter's own list, so getList and isListEmpty report the last loaded result.
 */
package com.dalrotia.onlinesdk.course.mvp.presenter

import com.dalrotia.onlinesdk.course.bean.CourseTeacherBean
import com.dalrotia.onlinesdk.course.bean.Teacher
import com.dalrotia.onlinesdk.course.mvp.contract.TeacherContract
import com.google.gson.Gson

import io.reactivex.Observable

import kotlin_base.base.BasePresenter

import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

import unnamed.ApiPaths
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.UserSession

class TeacherPresenter : BasePresenter<TeacherContract.View>(), TeacherContract.Presenter {

    /**
     * One list instance lives as long as the presenter; each response refills it in place instead
     * of replacing it.
     */
    private val teacherList by lazy { arrayListOf<Teacher>() }

    fun getList(): ArrayList<Teacher> = teacherList

    fun isListEmpty(): Boolean = teacherList.isEmpty()

    private fun getTeacherDataObservable(order: String, mBusinessId: Int): Observable<ArrayList<Teacher>> {
        val builder = RequestParams.Builder()
        builder.add("sso_id", UserSession.getSsoUserId())
        builder.add("system_order_num", order)
        builder.add("business_id", mBusinessId)
        // The request body is the built parameters serialized as JSON, and the SSO token travels
        // in a header instead of the body.
        return SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/course/im")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(Gson().toJson(builder.build().params))
            .execute(CourseTeacherBean::class.java)
            .map {
                // Clearing first makes a repeated search replace the old rows instead of appending
                // to them.
                teacherList.clear()
                if (!it.user_list.isNullOrEmpty()) {
                    for (user in it.user_list!!) {
                        //循环老师和助教
                        if (user.name.isNotEmpty()) {
                            // A group with a non-empty name gets a header row built from that
                            // name. For example, group "A" with two teachers yields [header A, t1,
                            // t2], while an unnamed group with one teacher yields just that
                            // teacher.
                            teacherList.add(
                                Teacher(1, "", user.name, "", "", 1, "", "", -1, -1, -1, null, -1, -1, "", -1)
                            )
                        }
                        if (!user.list.isNullOrEmpty()) {
                            for (teacher in user.list!!) {
                                // uiType 2 marks a real member row, as opposed to the header row
                                // added above.
                                teacher.uiType = 2
                                teacherList.add(teacher)
                            }
                        }
                    }
                }
                // The same shared instance is emitted, so the view and getList see one list.
                teacherList
            }
    }

    override fun doSearchTeacher(order: String, mBusinessId: Int) {
        getTeacherDataObservable(order, mBusinessId)
            .subscribeWith(object : BaseSubscriber<ArrayList<Teacher>>() {
                override fun onError(e: ApiException) {
                    mRootView?.showException(e)
                }

                override fun onNext(t: ArrayList<Teacher>) {
                    super.onNext(t)
                    mRootView?.showTacherDataList(t, false)
                }
            }).let {
                addSubscription(it)
            }
    }
}
