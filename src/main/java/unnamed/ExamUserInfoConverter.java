/*
 * Binds ResultTypeToken to an ApiResult that wraps ExamUserInfoBean, and passes the given runtime
 * Type straight to the superclass constructor.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamUserInfoBean;

import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;

public final class ExamUserInfoConverter extends ResultTypeToken<ApiResult<ExamUserInfoBean>, ExamUserInfoBean> {
    public ExamUserInfoConverter(Type type) {
        super(type);
    }
}
