/*
 * Flattens any object into a map of its top-level JSON fields by serializing it with JsonUtils and
 * reading the text back with org.json.
 */
package com.dalrotia.tikulib.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import unnamed.JsonUtils;

public class BeanUtil {

    public static <T> Map beanToMap(T bean){
        Map map = new HashMap();
        if (bean == null) {
            return map;
        }

        String json = JsonUtils.toJson(bean);
        try {
            JSONObject object = new JSONObject(json);
            Iterator it = object.keys();
            while (it.hasNext()){
                String key = (String) it.next();
                // getString turns numbers, booleans and nested objects into text, and an exception
                // returns the keys copied so far.
                map.put(key,object.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
