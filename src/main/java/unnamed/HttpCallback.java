/*
 * Base callback for a request: onStart and onComplete do nothing by default, and getType reads the
 * type argument a subclass gives for T so the data can be parsed into it.
 */
package unnamed;

import java.lang.reflect.Type;

import lib_smart_http.exception.ApiException;

/**
 * 请求回调；T 为 data 解析成的类型，由子类的泛型参数给出。
 */
public abstract class HttpCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    public void onComplete() {
    }

    public Type getType() {
        return GenericTypes.getGenericSuperclass(getClass());
    }
}
