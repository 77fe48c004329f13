/*
 * Result-type holder for the homework list request, pairing the ApiResult wrapper with the
 * List<HomeWorkBean> payload Type passed in.
 */
package unnamed;

import com.dalrotia.homework.bean.HomeWorkBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

/**
 * 获取作业列表
 */
public final class HomeWorkListCallback extends ResultTypeToken<ApiResult<List<HomeWorkBean>>, List<HomeWorkBean>> {
    public HomeWorkListCallback(Type type) {
        super(type);
    }
}
