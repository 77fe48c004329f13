/*
 * Gson TypeToken that captures the OpenLessonDataBean type for the list request's converter.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.OpenLessonDataBean;
import com.google.gson.reflect.TypeToken;

public final class OpenLessonTypeToken extends TypeToken<OpenLessonDataBean> {
}
