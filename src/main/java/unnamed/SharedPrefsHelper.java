/*
 * Reads and writes single values in the private preferences file share_data. The typed
 * SharedPreferences call is chosen from the simple class name of the value or default; String,
 * Integer, Boolean, Float and Long are handled, and other types are skipped without error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    public static final String PREFS_NAME = "share_data";

    public static Object getPreference(Context context, String key, Object defaultvalue)
    {
        // A null defaultvalue throws NullPointerException here, because its class picks the
        // getter. An unsupported type such as Double returns null.
        String type = defaultvalue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        Object ret = null;
        if( "String".equals(type) )
        {
            // If the key holds a value of another type than the default, the typed getter throws
            // ClassCastException.
            ret=sharedPreferences.getString(key, (String)defaultvalue);
        }
        else if( "Integer".equals(type) )
        {
            ret=sharedPreferences.getInt(key, (Integer)defaultvalue);
        }
        else if( "Boolean".equals(type) )
        {
            ret=sharedPreferences.getBoolean(key, (Boolean)defaultvalue);
        }
        else if( "Float".equals(type) )
        {
            ret=sharedPreferences.getFloat(key, (Float)defaultvalue);
        }
        else if( "Long".equals(type) )
        {
            ret=sharedPreferences.getLong(key, (Long)defaultvalue);
        }

        return ret;
    }

    public static void putPreference(Context context, String key, Object value)
    {
        try
        {
            // An unsupported type still reaches commit with nothing staged. A null value throws
            // here, and the exception is caught below and only printed.
            String type = value.getClass().getSimpleName();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();

            if( "String".equals(type) )
            {
                edit.putString(key, (String)value);
            }
            else if( "Integer".equals(type) )
            {
                edit.putInt(key, (Integer)value);
            }
            else if( "Boolean".equals(type) )
            {
                edit.putBoolean(key, (Boolean)value);
            }
            else if( "Float".equals(type) )
            {
                edit.putFloat(key, (Float)value);
            }
            else if( "Long".equals(type) )
            {
                edit.putLong(key, (Long)value);
            }

            // commit writes synchronously, and its boolean result is ignored.
            edit.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every key from share_data in one synchronous commit.
     */
    public static void clearPreferences(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
