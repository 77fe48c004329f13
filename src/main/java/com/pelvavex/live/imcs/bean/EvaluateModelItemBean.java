package com.pelvavex.live.imcs.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * One choice of an evaluation: its label and the value sent back when it is picked.
 */
public class EvaluateModelItemBean implements Serializable {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Stores the choices of a message as one JSON column.
     */
    public static class ListConverter implements PropertyConverter<List<EvaluateModelItemBean>, String> {
        @Override
        public List<EvaluateModelItemBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, new TypeToken<List<EvaluateModelItemBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<EvaluateModelItemBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
