/*
 * Reads and writes typed values in the private SharedPreferences file "practice_preferences". The
 * overloads without a Context use Utils.getApp(). Writes use apply(), so they reach memory at once
 * and disk later. put and get choose the SharedPreferences type from the runtime class of the
 * value or default. Serializable objects are stored as Base64 text of Java serialization.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The practice screens' preferences (guide shown, font size, chosen positions, the saved user),
 * kept in one SharedPreferences file.
 */
public class PreferenceStore {

    private static final String FILE_NAME = "practice_preferences";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context makes every caller open the same file, whichever
        // component's context it passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(Utils.getApp());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** Stores a Boolean, Integer, Long, Float or String under its own type; others as text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, including Double and null, is saved as String.valueOf text, so null
            // is stored as the string "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static void put(String key, Object value) {
        put(Utils.getApp(), key, value);
    }

    /** The stored value read as the type of defValue; defValue when absent. */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        // The type comes from defValue, not from what was stored. A key written as a Long but read
        // with an Integer default makes SharedPreferences throw ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default takes this String branch, and null is returned when the key is absent.
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        // This removes every key in the file, including guide flags and the serialized user.
        prefs(context).edit().clear().apply();
    }

    /** Stores the object serialized, as Base64 text. */
    public static void putSerializable(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line, and getSerializable decodes with the same flag.
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            // A value that fails to serialize is only logged, and the previously stored text
            // stays.
            e.printStackTrace();
        }
    }

    /** The object stored by putSerializable, or null when absent or unreadable. */
    public static Serializable getSerializable(String key) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A stored class that no longer deserializes yields null instead of an exception, so
            // callers must handle null before casting.
            return null;
        }
    }
}
