/*
 * Fixes ResultTypeToken's type arguments to an ApiResult of F2FBusinessBean lists and to the list
 * itself; the constructor only passes the given Type on.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

public final class BusinessCourseListCallback extends ResultTypeToken<ApiResult<List<F2FBusinessBean>>, List<F2FBusinessBean>> {
    public BusinessCourseListCallback(Type type) {
        super(type);
    }
}
