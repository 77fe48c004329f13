/*
 * Binds ResultTypeToken to ApiResult<List<JobsInfoBean>> results and passes the given Type, such
 * as JobsInfoTypeToken's, to the superclass.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.JobsInfoBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

public final class JobsInfoParser extends ResultTypeToken<ApiResult<List<JobsInfoBean>>, List<JobsInfoBean>> {
    public JobsInfoParser(Type type) {
        super(type);
    }
}
