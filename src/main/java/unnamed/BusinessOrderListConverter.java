/*
 * Binds ResultTypeToken to an ApiResult that wraps a list of BusinessOrderList, passing the
 * caller's element Type up to the superclass.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.BusinessOrderList;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

public final class BusinessOrderListConverter extends ResultTypeToken<ApiResult<List<BusinessOrderList>>, List<BusinessOrderList>> {
    public BusinessOrderListConverter(Type type) {
        super(type);
    }
}
