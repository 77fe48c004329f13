/*
 * Wraps a private SharedPreferences file in a process-wide singleton. Strings and booleans are
 * stored directly. Serializable objects are Java-serialized and then Base64-encoded into a string
 * entry, and getObject reverses both steps. Every write uses apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The study centre's persistent key-value cache (own preferences file). getInstance() is null
 * until init(context) has run. Objects are stored serialized.
 */
public class CacheManager {

    private static CacheManager instance;

    public final SharedPreferences prefs;

    private CacheManager(Context context) {
        // Taking the application context keeps the singleton from holding on to whatever Activity
        // or Service called init.
        prefs = context.getApplicationContext().getSharedPreferences("online_class_cache", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Only the first init creates the instance; later calls are ignored, whatever context they
        // pass.
        if (instance == null) {
            instance = new CacheManager(context);
        }
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /** A null value removes the entry. */
    public void putObject(String key, Serializable value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the object stream flushes it, so toByteArray below holds the whole
            // serialized object.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the stored string on one line; getObject must decode with the same
            // flag.
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // On a serialization failure, such as a non-serializable field, only a log line is
            // written and any earlier value under the key stays.
            LogUtils2.log("CacheManager.putObject " + key + ": " + e);
        }
    }

    /** Null when absent or unreadable. */
    public Object getObject(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        // try-with-resources closes the stream whether reading succeeds or not.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            // Bad Base64, a changed class or any other read error is reported the same way as a
            // missing key.
            return null;
        }
    }
}
