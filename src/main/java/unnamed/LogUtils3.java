/*
 * Provides logging helpers that write to Android's Log, to standard output or to a replaceable
 * callback. Each is gated by a static debug flag read from SdkGlobals when the class loads. Most
 * helpers skip null or empty text. toFieldMap turns an object's declared fields into a
 * name-to-value map by reflection, so that logObjectFields and logNamedObject can print it.
 * logBundle prints one line per bundle key.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LogUtils3 {
    /**
     * Read once at class load; since the methods test it at call time, assigning it later turns
     * all gated output on or off.
     */
    public static boolean debug = SdkGlobals.isDebugMode();
    /**
     * 日志的配置
     */
    public static ResultCallback3 logConfig =
            //设置自定义的打印方法
            new ResultCallback3() {
                // The default sink ignores the level and logs non-empty messages at debug
                // priority; replacing logConfig redirects logThreadStack.
                @Override
                public void onResult(int level, String tag, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        Log.d(tag, message);
                    }
                }
            };


    public static ResultCallback3 getLogConfig() {
        return logConfig;
    }


    public static void logMessage(String msg) {
        if (debug) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d("LogUtils3", msg);
            }
        }
    }

    public static void logWithTag(String tag, String msg) {
        if (debug) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void logTagged(String tag, String msg) {
        if (debug) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void logJson(String json) {
        if (debug) {
            if (!TextUtils.isEmpty(json)) {
                Log.d("LogUtils3", json);
            }
        }
    }

    public static void logThreadStack(String msg) {
        if (debug) {
            // Always passes level 0 and tag threadMethodStack; the empty-message check is left to
            // the callback.
            getLogConfig().onResult(0, "threadMethodStack", msg);
        }
    }

    public static void printToConsole(String text) {
        if (debug) {
            // No empty check here, so a null text prints as null.
            System.out.println(text);
        }
    }

    public static void logError(String text) {
        if (debug) {
            if (!TextUtils.isEmpty(text)) {
                Log.e("LogUtils3", text);
            }
        }
    }


    public static void logString(String text) {
        if (debug) {
            if (!TextUtils.isEmpty(text)) {
                Log.d("LogUtils3", text);
            }
        }
    }


    public static void logWarning(String warn) {
        if (debug) {
            if (!TextUtils.isEmpty(warn)) {
                Log.w("LogUtils3", warn);
            }
        }
    }

    public static void logDebug(String tag, String msg) {
        if (debug) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(tag, msg);
            }
        }
    }


    public static Map<String, Object> toFieldMap(Object o) {
        if (o == null) {
            return null;
        }
        Map<String, Object> fieldsMap = new HashMap<>();
        // Only fields declared by the runtime class itself, of any visibility, are read; inherited
        // fields are not.
        Field[] fields = o.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);//设置些属性是可以访问的
            // String and int fields get their own branches, and all others go through get, which
            // boxes primitives. A field whose read throws is printed as a stack trace and left out
            // of the map.
            if (fields[i].getType().getName().equals(String.class.getName())) {
                try {
                    fieldsMap.put(fields[i].getName(), fields[i].get(o));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (fields[i].getType().getName().equals("int")) {
                try {
                    fieldsMap.put(fields[i].getName(), fields[i].getInt(o));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    fieldsMap.put(fields[i].getName(), fields[i].get(o));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null input returns null, which the log helpers print as null; key order follows HashMap
        // and is unspecified.
        return fieldsMap;
    }


    public static void logObjectFields(Object o) {
        if (debug) {
            logString("------>" + toFieldMap(o));
        }
    }

    public static void logNamedObject(String hint, Object o) {
        if (debug) {
            logString(hint + " " + toFieldMap(o));
        }
    }


    public static final void logBundle(Bundle bundle) {
        // Not gated here, but logString is, so with debug off the keys are still walked and
        // nothing is printed.
        if (bundle == null) {
            logString("--------->bundle=null");
            return;
        }
        for (String key : bundle.keySet()) {
            logString("--------->bundle key=" + key + ", content=" + bundle.get(key));
        }
    }


}
