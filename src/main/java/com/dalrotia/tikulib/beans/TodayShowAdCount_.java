/*
 * Describes the TodayShowAdCount entity to ObjectBox: its stored name, entity id, three
 * properties, cursor factory and id getter. Every EntityInfo method here just returns one of the
 * static constants, so this metadata is fixed once the class loads. Static fields are initialized
 * in source order, so __INSTANCE has to be created before the Property fields that take it, or
 * they would receive null.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TodayShowAdCount_ implements EntityInfo<TodayShowAdCount> {

    public static final String __DB_NAME = "TodayShowAdCount";
    public static final int __ENTITY_ID = 64;
    public static final String __ENTITY_NAME = "TodayShowAdCount";
    public static final Class<TodayShowAdCount> __ENTITY_CLASS = TodayShowAdCount.class;
    public static final CursorFactory<TodayShowAdCount> __CURSOR_FACTORY = new TodayShowAdCountCursor.Factory();
    @Internal
    public static final TodayShowAdCountIdGetter __ID_GETTER = new TodayShowAdCountIdGetter();
    public static final TodayShowAdCount_ __INSTANCE = new TodayShowAdCount_();

    /**
     * Each Property gets the entity info, its position in __ALL_PROPERTIES, its property id, its
     * Java type and its name; only id passes true and a database name, which marks it as the id
     * property.
     */
    public static final Property<TodayShowAdCount> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<TodayShowAdCount> date = new Property<>(__INSTANCE, 1, 2, String.class, "date");
    public static final Property<TodayShowAdCount> adShowCount = new Property<>(__INSTANCE, 2, 3, int.class, "adShowCount");

    @SuppressWarnings("unchecked")
    public static final Property<TodayShowAdCount>[] __ALL_PROPERTIES = new Property[]{
            id,
            date,
            adShowCount
    };

    /**
     * Same object as id, so getIdProperty and __ALL_PROPERTIES[0] always agree.
     */
    public static final Property<TodayShowAdCount> __ID_PROPERTY = id;

    @Override
    public Property<TodayShowAdCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TodayShowAdCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TodayShowAdCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TodayShowAdCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TodayShowAdCount> getEntityClass() {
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
    public static final class TodayShowAdCountIdGetter implements IdGetter<TodayShowAdCount> {

        /**
         * Turns a missing id into 0, so an object that has not been stored yet (id null) reports 0
         * instead of failing on unboxing.
         */
        @Override
        public long getId(TodayShowAdCount object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
