/*
 * Converter built on ResultTypeToken, typed for ApiResult<OpenLessonDataBean> responses with
 * OpenLessonDataBean as the result type.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.OpenLessonDataBean;

import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;

public final class OpenLessonConverter extends ResultTypeToken<ApiResult<OpenLessonDataBean>, OpenLessonDataBean> {
    public OpenLessonConverter(Type type) {
        super(type);
    }
}
