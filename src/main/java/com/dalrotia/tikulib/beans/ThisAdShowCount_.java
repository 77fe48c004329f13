/*
 * Describes the ThisAdShowCount entity to ObjectBox: its names, entity id, five Property objects,
 * cursor factory and id getter. All are static singletons that the EntityInfo overrides return.
 * ThisAdShowCountCursor reads its property ids from here, so changing a Property's id changes what
 * put sends for that field.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ThisAdShowCount_ implements EntityInfo<ThisAdShowCount> {

    public static final String __ENTITY_NAME = "ThisAdShowCount";

    public static final int __ENTITY_ID = 62;

    public static final Class<ThisAdShowCount> __ENTITY_CLASS = ThisAdShowCount.class;

    public static final String __DB_NAME = "ThisAdShowCount";

    public static final CursorFactory<ThisAdShowCount> __CURSOR_FACTORY = new ThisAdShowCountCursor.Factory();

    @SuppressWarnings("unused")
    @Internal
    public static final ThisAdShowCountIdGetter __ID_GETTER = new ThisAdShowCountIdGetter();

    /**
     * Must be created before the Property fields below, because each passes __INSTANCE to its
     * constructor and static initializers run in declaration order. If it were moved below them,
     * they would receive null.
     */
    public final static ThisAdShowCount_ __INSTANCE = new ThisAdShowCount_();

    /**
     * The two numbers after __INSTANCE are the position in __ALL_PROPERTIES and the property id: 0
     * and 1 here, then userId 1 and 2, up to theAdShowCount 4 and 5. The extra true marks this as
     * the id property.
     */
    public final static Property<ThisAdShowCount> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ThisAdShowCount> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<ThisAdShowCount> youKeExamId = new Property<>(__INSTANCE, 2, 3, String.class, "youKeExamId");

    public final static Property<ThisAdShowCount> youKeAdId = new Property<>(__INSTANCE, 3, 4, String.class, "youKeAdId");

    public final static Property<ThisAdShowCount> theAdShowCount = new Property<>(__INSTANCE, 4, 5, int.class, "theAdShowCount");

    @SuppressWarnings("unchecked")
    public final static Property<ThisAdShowCount>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        youKeExamId,
        youKeAdId,
        theAdShowCount
    };

    public final static Property<ThisAdShowCount> __ID_PROPERTY = id;

    @Override
    public Property<ThisAdShowCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ThisAdShowCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ThisAdShowCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ThisAdShowCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ThisAdShowCount> getEntityClass() {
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
    public static final class ThisAdShowCountIdGetter implements IdGetter<ThisAdShowCount> {
        @Override
        public long getId(ThisAdShowCount object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
