/*
 * Describes TodayXxExamShowAdCount to ObjectBox: its stored name, entity id, five properties,
 * cursor factory and id getter. TodayXxExamShowAdCountCursor reads its property ids from the
 * Property fields here. Each EntityInfo method just returns a static constant. Static fields are
 * initialized in source order, so __INSTANCE must come before the properties built with it, or
 * they would hold null.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TodayXxExamShowAdCount_ implements EntityInfo<TodayXxExamShowAdCount> {

    public static final String __DB_NAME = "TodayXxExamShowAdCount";
    public static final int __ENTITY_ID = 70;
    public static final String __ENTITY_NAME = "TodayXxExamShowAdCount";
    public static final Class<TodayXxExamShowAdCount> __ENTITY_CLASS = TodayXxExamShowAdCount.class;
    public static final CursorFactory<TodayXxExamShowAdCount> __CURSOR_FACTORY = new TodayXxExamShowAdCountCursor.Factory();
    @Internal
    public static final TodayXxExamShowAdCountIdGetter __ID_GETTER = new TodayXxExamShowAdCountIdGetter();
    public static final TodayXxExamShowAdCount_ __INSTANCE = new TodayXxExamShowAdCount_();

    /**
     * The arguments are the entity info, the ordinal in __ALL_PROPERTIES, the property id, the
     * Java type and the name. The trailing true and "id" mark this field as the id property and
     * give its database name.
     */
    public static final Property<TodayXxExamShowAdCount> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * Property ids run from 2 to 5 for the other fields. The cursor takes each one's .id to tag
     * values in put.
     */
    public static final Property<TodayXxExamShowAdCount> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<TodayXxExamShowAdCount> date = new Property<>(__INSTANCE, 2, 3, String.class, "date");
    public static final Property<TodayXxExamShowAdCount> youKeExamId = new Property<>(__INSTANCE, 3, 4, String.class, "youKeExamId");
    public static final Property<TodayXxExamShowAdCount> theAdShowCount = new Property<>(__INSTANCE, 4, 5, int.class, "theAdShowCount");

    /**
     * Kept in ordinal order, 0 to 4, matching the second argument of each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TodayXxExamShowAdCount>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            date,
            youKeExamId,
            theAdShowCount
    };

    public static final Property<TodayXxExamShowAdCount> __ID_PROPERTY = id;

    @Override
    public Property<TodayXxExamShowAdCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TodayXxExamShowAdCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TodayXxExamShowAdCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TodayXxExamShowAdCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TodayXxExamShowAdCount> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class TodayXxExamShowAdCountIdGetter implements IdGetter<TodayXxExamShowAdCount> {

        /**
         * Returns 0 for a null id, the same value put sends for an object that has not been stored
         * yet.
         */
        @Override
        public long getId(TodayXxExamShowAdCount object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
