package lib_smart_http.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;
import unnamed.ResultTypeToken;

/**
 * 以 {@link ApiResult} 包装、数据类型由 type 给出的请求结果。
 */
public abstract class SmartCallback<T> extends ResultTypeToken<ApiResult<T>, T> {
    public SmartCallback(Type type) {
        super(type);
    }

    /** ApiResult&lt;type&gt;: the converter needs the envelope, which a subclass's own type argument (the data) does not name. */
    @Override
    public Type getType() {
        return $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, getCallType());
    }
}
