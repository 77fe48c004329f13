/*
 * Result type given to the HTTP execute call, pairing the ApiResult wrapper with the list of mock
 * beans inside it.
 */
package unnamed;

import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

/**
 * 接口返回数据类型
 */
public final class MockListResultType extends ResultTypeToken<ApiResult<List<ClassMockListBean>>, List<ClassMockListBean>> {
    public MockListResultType(Type type) {
        super(type);
    }
}
