package unnamed

import com.dalrotia.onlinesdk.course.bean.CourseChildBeanOnlyPackageBean
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean
import com.dalrotia.onlinesdk.course.bean.PackageListBean
import com.dalrotia.onlinesdk.course.app.IException
import kotlin_base.base.IPresenter

/**
 * The IIP lesson list: the presenter loads a learning package's lessons and the order's study
 * records; the view shows the lessons and refreshes once the records are stored.
 */
interface IIPLessonContract {

    interface View : IException {
        fun showAllIIpLessonDataList(
            iipLessonData: ArrayList<IIPChildrenBean>,
            name: String,
            img: String,
            packageBean: PackageListBean,
            isAuto: Boolean,
            courseChild: CourseChildBeanOnlyPackageBean?
        )

        fun allCourseStudyRecord()
    }

    interface Presenter : IPresenter<View> {
        fun doRequestCourseRecord(order: String)

        fun doSearchIIpLesson(
            order: String,
            packageBean: PackageListBean,
            isAuto: Boolean,
            isOnlyIIpData: Boolean,
            childBeanOnlyPackageBean: CourseChildBeanOnlyPackageBean? = null
        )
    }
}
