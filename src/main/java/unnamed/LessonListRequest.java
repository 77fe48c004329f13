/*
 * Binds ResultTypeToken to an ApiResult of a lesson list and to the bare list, passing the Type
 * straight through.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

public final class LessonListRequest extends ResultTypeToken<ApiResult<List<Lesson>>, List<Lesson>> {
    public LessonListRequest(Type type) {
        super(type);
    }
}
