package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps values in the app's preferences as JSON, one entry per key (LessonPresenter and StudyRecordManager
 * store a course's lesson list under its cid).
 */
public class StorageUtil {

    private final SharedPreferences prefs;

    private StorageUtil(Context context) {
        prefs = context.getSharedPreferences("storage_util", Context.MODE_PRIVATE);
    }

    public static StorageUtil getInstance(Context context) {
        return new StorageUtil(context.getApplicationContext());
    }

    public void put(String key, Object value) {
        prefs.edit().putString(key, new Gson().toJson(value)).apply();
    }
}
