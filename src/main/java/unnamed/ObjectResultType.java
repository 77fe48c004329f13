/*
 * Result type for replies whose ApiResult payload is read as a plain Object.
 */
package unnamed;

import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;

/**
 * Gson转换
 */
public final class ObjectResultType extends ResultTypeToken<ApiResult<Object>, Object> {
    public ObjectResultType(Type type) {
        super(type);
    }
}
