/*
 * Result-type holder for the homework tag request, pairing ApiResult with the List<HomeWorkTag>
 * payload Type passed in.
 */
package unnamed;

import com.dalrotia.homework.bean.HomeWorkTag;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

/**
 * 作业tag
 */
public final class HomeWorkTagCallback extends ResultTypeToken<ApiResult<List<HomeWorkTag>>, List<HomeWorkTag>> {
    public HomeWorkTagCallback(Type type) {
        super(type);
    }
}
