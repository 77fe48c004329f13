/*
 * Result-type holder for the old homework list request, pairing ApiResult with the
 * List<OldDataBean> payload Type passed in.
 */
package unnamed;

import com.dalrotia.homework.bean.OldDataBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

/**
 * 获取旧作业列表
 */
public final class OldWorkListCallback extends ResultTypeToken<ApiResult<List<OldDataBean>>, List<OldDataBean>> {
    public OldWorkListCallback(Type type) {
        super(type);
    }
}
