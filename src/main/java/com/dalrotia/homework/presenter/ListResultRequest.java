/*
 * Result token that unwraps an ApiResult into a list of HomeWorkAskBean, using the runtime Type
 * its caller passes in.
 */
package com.dalrotia.homework.presenter;

public final class ListResultRequest extends unnamed.ResultTypeToken<lib_smart_http.model.ApiResult<java.util.List<com.dalrotia.homework.bean.HomeWorkAskBean>>, java.util.List<com.dalrotia.homework.bean.HomeWorkAskBean>> {
    
    public ListResultRequest(@org.jetbrains.annotations.NotNull()
    java.lang.reflect.Type type) {
        super(type);
    }
}
