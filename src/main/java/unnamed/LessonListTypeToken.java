/*
 * Subclassing TypeToken lets Gson read the lesson list type from the generic superclass.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LessonListTypeToken extends TypeToken<List<Lesson>> {
}
