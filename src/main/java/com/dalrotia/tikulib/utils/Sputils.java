/*
 * Stores small settings and serialized objects in the private SharedPreferences file named config.
 * The shared static sp is opened lazily by initSputils from the SDK's Application, and every
 * static method that touches sp calls it first. Strings, booleans and removals are written with
 * commit, which blocks until saved, while floats, ints and longs use apply, which returns before
 * the write reaches disk. Objects and lists are stored as Base64 text of Java serialization, so
 * reading them back needs the same classes.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.CheckResult;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

public class Sputils {

    /**
     * Null until initSputils runs; after that, the same instance is reused unless the field is
     * reassigned.
     */
    public static SharedPreferences sp;
    public static final String SP_NAME = "config";

    public static final String SAVE_IS_SERVER = "save_is_server";

    public static final String FONT_SIZE = "font";

    public static final String USER_PHONE = "user_phone";

    public static void saveString(String key, String value) {
        initSputils();
        sp.edit().putString(key, value).commit();
    }

    public static void saveFloat(String key, float value) {
        initSputils();
        sp.edit().putFloat(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        initSputils();
        sp.edit().putBoolean(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        initSputils();
        sp.edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        initSputils();
        sp.edit().putLong(key, value).apply();
    }

    /**
     * This instance method does not call initSputils, so sp must already have been opened by a
     * static call, or it throws NullPointerException. It removes every key in the file.
     */
    public void clear() {
        sp.edit().clear().commit();
    }

    public static boolean getBoolean(String key, boolean b) {
        initSputils();
        return sp.getBoolean(key, b);
    }


    public static float getFloat(String key, float f) {
        initSputils();
        return sp.getFloat(key, f);
    }


    public static long getLong(String key, long l) {
        initSputils();
        return sp.getLong(key, l);
    }


    public static int getInt(String key, int i) {
        initSputils();
        return sp.getInt(key, i);
    }


    public static String getString(String key, String s) {
        initSputils();
        return sp.getString(key, s);
    }

    /**
     * The first call needs TikuSdkUtil.getApplication() to return a non-null Application.
     */
    public static void initSputils() {
        if (sp == null) {
            sp = TikuSdkUtil.getApplication().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Serializes obj and stores it as one Base64 string under key; the line breaks that
     * Base64.DEFAULT inserts are accepted again by decode. If serialization fails, the error is
     * printed and nothing is saved, leaving any older value.
     */
    public static void putData(String key, Serializable obj) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String oString = Base64.encodeToString(baos.toByteArray(),
                    Base64.DEFAULT);
            saveString(key, oString);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @CheckResult
    public static Serializable getSerializableData(String key) {
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            // A missing key and an empty stored string both give null before any decoding.
            String oString = getString(key, "");
            if (TextUtils.isEmpty(oString)) {
                return null;
            }
            byte[] base64Bytes = Base64.decode(oString, Base64.DEFAULT);
            bais = new ByteArrayInputStream(base64Bytes);
            ois = new ObjectInputStream(bais);
            Serializable o = (Serializable) ois.readObject();
            ois.close();
            bais.close();
            return o;

        } catch (EOFException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Any read, format or missing-class failure is printed and also returns null, so callers
        // cannot tell it apart from an absent key.
        return null;
    }


    public static void remove(String key) {
        initSputils();
        // Skips the commit when the key is absent.
        if (sp.contains(key)) {
            sp.edit().remove(key).commit();
        }
    }


    /**
     * Returns the list as Base64 of its serialized form, or null if any element cannot be
     * serialized. A null list serializes as a null reference and still yields a string.
     */
    public static String SceneList2String(List SceneList) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        String SceneListString = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(SceneList);
            SceneListString = new String(Base64.encode(
                    byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return SceneListString;
    }

    /**
     * Reverses SceneList2String. Null input, bad Base64, unknown classes or a non-List object all
     * end in the catch and return null.
     */
    public static List String2SceneList(String SceneListString) {
        List SceneList = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byte[] base64Bytes = Base64.decode(SceneListString.getBytes(),
                    Base64.DEFAULT);
            byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
            objectInputStream = new ObjectInputStream(
                    byteArrayInputStream);
            SceneList = (List) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return SceneList;
    }
}
