/*
 * Binds ResultTypeToken to ApiResult<List<String>> results and passes the given Type to the
 * superclass.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

public final class UnitNameParser extends ResultTypeToken<ApiResult<List<String>>, List<String>> {
    public UnitNameParser(Type type) {
        super(type);
    }
}
