/*
 * Loads the teachers of a course order for a teacher view, and reports a student's total-ask
 * status for a class. Both teacher requests post the same sso, order and business ids to the
 * course IM endpoint. They flatten the returned user groups into the one shared teacherList, which
 * is cleared and refilled on every response and handed to the view as is. requestTeachers also
 * inserts a title row per user, while requestTeachersPage does not. Every request is registered
 * through addSubscription and reports to mRootView, which may be null.
 */
package com.dalrotia.facetoface.presenter

import com.dalrotia.onlinesdk.course.bean.CourseTeacherBean
import com.dalrotia.onlinesdk.course.bean.Teacher
import com.google.gson.Gson
import io.reactivex.Observable
import java.util.ArrayList
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import org.json.JSONObject
import unnamed.ApiPaths
import unnamed.DateUtils2
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.TeacherContract
import unnamed.UserSession

class F2FTeacherPresenter : BasePresenter<TeacherContract.TeacherView>(), TeacherContract.TeacherPresenter2 {

    /**
     * One list instance is reused. Each teacher response clears and refills it, so any list
     * earlier passed to showTeachers or returned by getTeachers changes with it.
     */
    private val teacherList: ArrayList<Teacher> by lazy {
        arrayListOf<Teacher>()
    }

    /**
     * Queries the total-ask status for classId, using the session token and sso id. Only a
     * response with code 0 reaches the view, via showMessage with msg and the boolean data.
     */
    override fun selectTab(classId: Int) {
        addSubscription(
            SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v2/aq/getStudentTotalAsk")
                .headers("pelvavex-dateTime", DateUtils2.getDateTime())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .params("class_id", classId.toString())
                .execute(String::class.java)
                .subscribeWith(object : BaseSubscriber<String>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.showException(apiException)
                    }

                    override fun onStart() {
                        super.onStart()
                        mRootView?.showLoading()
                    }

                    override fun onNext(s: String) {
                        super.onNext(s)
                        mRootView?.dismissLoading()
                        // Loading is already dismissed before parsing. A missing code, msg or data
                        // key, or a non-boolean data, makes JSONObject throw inside onNext.
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.getInt("code")
                        val msg = jsonObject.getString("msg")
                        val data = jsonObject.getBoolean("data")
                        // A non-zero code shows nothing further to the user.
                        if (code == 0) {
                            mRootView?.showMessage(msg, data)
                        }
                    }
                })
        )

    }


    // 每个用户的老师前插入一个以用户名为标题的条目
    private fun getTeacherDataObservableNormal(system_order_num: String?, business_id: Int): Observable<ArrayList<Teacher>> {
        // The three params are serialized with Gson into the JSON body; system_order_num may be
        // null.
        val builder = RequestParams.Builder()
        builder.add("sso_id", UserSession.getSsoUserId())
        builder.add("system_order_num", system_order_num)
        builder.add("business_id", business_id)
        return SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v3/course/im")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(Gson().toJson(builder.build().params))
            .execute(CourseTeacherBean::class.java)
            .map { courseTeacherBean ->
                teacherList.clear()
                // For example, two users whose teachers are [A, B] and [C] yield [title1, A, B,
                // title2, C]. A user with an empty name gets no title row but still keeps its
                // teachers.
                val ut_teacher_user_list = courseTeacherBean.user_list
                if (ut_teacher_user_list != null && !ut_teacher_user_list.isEmpty()) {
                    for (per_teacher_user in courseTeacherBean.user_list) {
                        if (per_teacher_user.name.length > 0) {
                            // The title row is a built Teacher whose only response-derived value
                            // is the user's name; every other argument is a constant.
                            teacherList.add(
                                Teacher(
                                    1, "", per_teacher_user.name, "", "", 1,
                                    "", "", -1, -1, -1, null, -1, -1, "", -1
                                )
                            )
                        }
                        val ultimate_per_teacher_user_list = per_teacher_user.list
                        if (ultimate_per_teacher_user_list != null && !ultimate_per_teacher_user_list.isEmpty()) {
                            for (teacher in ultimate_per_teacher_user_list) {
                                // Real teachers are tagged uiType 2 in place on the response
                                // objects before being added.
                                teacher.uiType = 2
                                teacherList.add(teacher)
                            }
                        }
                    }
                }
                // The map returns the shared list itself, so the subscriber and getTeachers hold
                // the same object.
                teacherList
            }
    }

    /**
     * Sends the same request as getTeacherDataObservableNormal, but adds no title rows and leaves
     * uiType unchanged. It flattens every user's teachers in response order, so [A, B] and [C]
     * give [A, B, C].
     */
    private fun getTeacherDataObservable(system_order_num: String?, business_id: Int): Observable<ArrayList<Teacher>> {
        val builder = RequestParams.Builder()
        builder.add("sso_id", UserSession.getSsoUserId())
        builder.add("system_order_num", system_order_num)
        builder.add("business_id", business_id)
        return SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v3/course/im")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(Gson().toJson(builder.build().params))
            .execute(CourseTeacherBean::class.java)
            .map { courseTeacherBean ->
                teacherList.clear()
                val ut_teacher_user_list = courseTeacherBean.user_list
                if (ut_teacher_user_list != null && !ut_teacher_user_list.isEmpty()) {
                    for (per_teacher_user in courseTeacherBean.user_list) {
                        val ultimate_per_teacher_user_list = per_teacher_user.list
                        if (ultimate_per_teacher_user_list != null && !ultimate_per_teacher_user_list.isEmpty()) {
                            teacherList.addAll(ultimate_per_teacher_user_list)
                        }
                    }
                }
                teacherList
            }
    }


    /**
     * Exposes the shared list directly; its contents reflect the latest response from either
     * request.
     */
    fun getTeachers(): ArrayList<Teacher> {
        return teacherList
    }

    fun isTeacherListEmpty(): Boolean {
        return teacherList.isEmpty()
    }

    /**
     * Shows loading on start and hides it only after showTeachers receives the flattened list. On
     * error, only showException is called.
     */
    override fun requestTeachersPage(system_order_num: String?, business_id: Int, refresh: Boolean) {
        addSubscription(
            getTeacherDataObservable(system_order_num, business_id).subscribeWith(
                object : BaseSubscriber<ArrayList<Teacher>>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.showException(apiException)
                    }

                    override fun onStart() {
                        super.onStart()
                        mRootView?.showLoading()
                    }

                    override fun onNext(teachers: ArrayList<Teacher>) {
                        super.onNext(teachers)
                        mRootView?.showTeachers(teachers, false)
                        mRootView?.dismissLoading()
                    }
                })
        )
    }

    /**
     * Unlike requestTeachersPage, this shows no loading indicator and delivers the list with the
     * per-user title rows.
     */
    override fun requestTeachers(system_order_num: String?, business_id: Int) {
        addSubscription(
            getTeacherDataObservableNormal(system_order_num, business_id).subscribeWith(
                object : BaseSubscriber<ArrayList<Teacher>>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.showException(apiException)
                    }

                    override fun onNext(teachers: ArrayList<Teacher>) {
                        super.onNext(teachers)
                        mRootView?.showTeachers(teachers, false)
                    }
                })
        )
    }
}
