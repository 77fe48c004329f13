/*
 * Gson TypeToken subclass whose getType() returns the full generic List<F2FBusinessBean> type.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BusinessCourseListType extends TypeToken<List<F2FBusinessBean>> {
}
