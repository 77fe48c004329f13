/*
 * Builds greenDAO where-conditions that become IS NULL for a null value instead of a comparison.
 * like wraps the text in percent signs so it matches anywhere, e.g. "ab" becomes "%ab%".
 */
package com.pelvavex.live.util;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 查询条件：值为 null 时改为 IS NULL（greenDAO 的 eq/le/like 不接受 null）
 */
public class ZGLCheckNullProperty {

    public static WhereCondition eq(Property property, Object value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    public static WhereCondition le(Property property, Object value) {
        return value == null ? property.isNull() : property.le(value);
    }

    /**
     * 包含 value 的文本
     */
    public static WhereCondition like(Property property, String value) {
        return value == null ? property.isNull() : property.like("%" + value + "%");
    }
}
