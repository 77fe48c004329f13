/*
 * Pairs a View and a Presenter for the course info page. The Presenter methods each take a
 * businessId and return nothing. The View declares the ways their results can be shown, including
 * showException for an ApiException.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.course.bean.ClassBeforeDoBean
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelListBean
import com.dalrotia.onlinesdk.course.bean.ParamBean
import com.dalrotia.onlinesdk.course.bean.SearchBean
import com.dalrotia.onlinesdk.course.study.bean.OfficialAccountBean
import com.dalrotia.onlinesdk.old.bean.Lesson
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/**
 * 课程信息页：订单的课程目录、直播、搜索项与页面参数，必修课、班级标签、开课提醒。
 */
interface CourseInfoContract {

    /**
     * Extends IBaseView, so an implementer must also provide that interface's members.
     */
    interface View : IBaseView {
        /** totalNum: the red-dot count of the course's entries */
        fun showAllCourseList(courseList: ArrayList<MultiItemEntity>, liveList: ArrayList<Lesson>, searchList: ArrayList<SearchBean>, totalNum: String?, officialAccountBean: OfficialAccountBean?, par: ParamBean)

        /** The order's name and its opening remark */
        fun showCourseInfo(name: String?, openRemark: String?)

        fun showOfficialAccount(t: OfficialAccountBean)

        fun showF2FBusinessLabels(t: CurrentBusinessLabelListBean)

        fun noticeSuccess()

        fun showCompulsory(bean: ClassBeforeDoBean)

        fun showException(apiException: ApiException)
    }

    /**
     * None of these methods returns a value, so any result can reach the page only through View.
     */
    interface Presenter {
        fun getCompulsory(businessId: Int, systemSn: String?)

        fun getClassDetail(businessId: Int)

        fun addStudentNotice(businessId: Int)

        /**
         * Unlike in getCompulsory, systemSn here is non-null, so Kotlin callers cannot pass null.
         */
        fun addSkipCompulsory(businessId: Int, systemSn: String)

        /**
         * The only presenter method that takes a showLoading flag. order, nocache and
         * defaultItemIndex are passed on as given.
         */
        fun doSearchCourse(order: String, nocache: Int, defaultItemIndex: Int, businessId: Int, showLoading: Boolean)
    }
}
