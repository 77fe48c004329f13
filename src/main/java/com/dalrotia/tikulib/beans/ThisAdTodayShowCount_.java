/*
 * Describes the ThisAdTodayShowCount entity to ObjectBox: its names, entity id, six Property
 * objects, cursor factory and id getter. All are static singletons returned by the EntityInfo
 * overrides. ThisAdTodayShowCountCursor copies each property's id from here into its own
 * constants, and put sends those ids with the values. Renumbering a Property here therefore
 * changes how stored values are labelled.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ThisAdTodayShowCount_ implements EntityInfo<ThisAdTodayShowCount> {

    public static final String __ENTITY_NAME = "ThisAdTodayShowCount";

    public static final int __ENTITY_ID = 63;

    public static final Class<ThisAdTodayShowCount> __ENTITY_CLASS = ThisAdTodayShowCount.class;

    public static final String __DB_NAME = "ThisAdTodayShowCount";

    public static final CursorFactory<ThisAdTodayShowCount> __CURSOR_FACTORY = new ThisAdTodayShowCountCursor.Factory();

    @SuppressWarnings("unused")
    @Internal
    public static final ThisAdTodayShowCountIdGetter __ID_GETTER = new ThisAdTodayShowCountIdGetter();

    /**
     * Declared ahead of the Property fields because each of them passes __INSTANCE to its
     * constructor. Static initializers run top to bottom, so declaring it later would hand them
     * null.
     */
    public final static ThisAdTodayShowCount_ __INSTANCE = new ThisAdTodayShowCount_();

    public final static Property<ThisAdTodayShowCount> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ThisAdTodayShowCount> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<ThisAdTodayShowCount> youKeExamId = new Property<>(__INSTANCE, 2, 3, String.class, "youKeExamId");

    public final static Property<ThisAdTodayShowCount> youKeAdId = new Property<>(__INSTANCE, 3, 4, String.class, "youKeAdId");

    /**
     * date sits at position 4 with property id 5, and theAdShowCount moves to position 5 with id
     * 6; ThisAdShowCount_ puts the counter at 4 and 5. The cursor uses these ids as it writes.
     */
    public final static Property<ThisAdTodayShowCount> date = new Property<>(__INSTANCE, 4, 5, String.class, "date");

    public final static Property<ThisAdTodayShowCount> theAdShowCount = new Property<>(__INSTANCE, 5, 6, int.class, "theAdShowCount");

    @SuppressWarnings("unchecked")
    public final static Property<ThisAdTodayShowCount>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        youKeExamId,
        youKeAdId,
        date,
        theAdShowCount
    };

    public final static Property<ThisAdTodayShowCount> __ID_PROPERTY = id;

    @Override
    public Property<ThisAdTodayShowCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ThisAdTodayShowCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ThisAdTodayShowCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ThisAdTodayShowCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ThisAdTodayShowCount> getEntityClass() {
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
    public static final class ThisAdTodayShowCountIdGetter implements IdGetter<ThisAdTodayShowCount> {
        @Override
        public long getId(ThisAdTodayShowCount object) {
            // A null id counts as 0, meaning the object has not been stored yet.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
