package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;

import okhttp3.ResponseBody;

public abstract class ResultTypeToken<T extends ApiResult<R>, R> implements TypeProvider<T> {

    public Type type;

    public ResultTypeToken(Type type) {
        this.type = type;
    }

    public Type getCallType() {
        return type;
    }

    @Override
    public Type getType() {
        // A null type falls back to the raw ResponseBody.
        Type callType = type == null ? ResponseBody.class : type;

        // 这里获取到 JsonCallback<ApiResult, R> 的类型，带有泛型信息的类型
        Type finalNeedType = GenericTypes.getGenericSuperclass(getClass());
        if (finalNeedType instanceof ParameterizedType) {
            finalNeedType = ((ParameterizedType) finalNeedType).getRawType();
        }

        // Result is the raw generic superclass with callType as its only type argument; for
        // example, raw X and type Foo give X<Foo>.
        return $Gson$Types.newParameterizedTypeWithOwner(null, finalNeedType, callType);
    }
}
