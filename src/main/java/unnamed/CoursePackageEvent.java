package unnamed;

import com.dalrotia.onlinesdk.course.bean.CourseInfoBean;
import com.dalrotia.onlinesdk.course.bean.PackageListBean;

/**
 * Posted when a course with a single study package opens straight on that package's lessons.
 */
public class CoursePackageEvent {
    public final CourseInfoBean.CourseRootBean.CourseChildBean courseChildBean;
    public final PackageListBean packageBean;

    public CoursePackageEvent(CourseInfoBean.CourseRootBean.CourseChildBean courseChildBean, PackageListBean packageBean) {
        this.courseChildBean = courseChildBean;
        this.packageBean = packageBean;
    }
}
