package com.pelvavex.live.imcs.util;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Where-conditions that accept a null value: a null compares as "IS NULL" instead of binding null.
 */
public class CheckNullProperty {

    public static WhereCondition eq(Property property, Object value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    public static WhereCondition ge(Property property, Object value) {
        return value == null ? property.isNull() : property.ge(value);
    }

    public static WhereCondition lt(Property property, Object value) {
        return value == null ? property.isNull() : property.lt(value);
    }
}
