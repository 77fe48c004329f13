/*
 * Holds the ObjectBox metadata for MainPageBeanDb: the database and entity names, the entity id,
 * the id and mainpagedata properties, the cursor factory and the id getter. Each value is a static
 * constant, and every EntityInfo method returns one of them unchanged. The store and
 * MainPageBeanDbCursor therefore share the single __INSTANCE and its Property objects.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MainPageBeanDb_ implements EntityInfo<MainPageBeanDb> {

    public static final String __DB_NAME = "MainPageBeanDb";

    public static final String __ENTITY_NAME = "MainPageBeanDb";

    public static final int __ENTITY_ID = 55;

    public static final Class<MainPageBeanDb> __ENTITY_CLASS = MainPageBeanDb.class;

    public static final CursorFactory<MainPageBeanDb> __CURSOR_FACTORY = new MainPageBeanDbCursor.Factory();
    @Internal
    public static final MainPageBeanDbIdGetter __ID_GETTER = new MainPageBeanDbIdGetter();

    /**
     * Must be initialized before the Property fields below, because each of them takes __INSTANCE.
     * Static fields are initialized from top to bottom, so moving this line lower would give the
     * properties null.
     */
    public final static MainPageBeanDb_ __INSTANCE = new MainPageBeanDb_();

    /**
     * The id property has ordinal 0 and property id 1, is of type long, and is marked as the id.
     * mainpagedata has ordinal 1 and property id 2, and the cursor reads that id.
     */
    public final static Property<MainPageBeanDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MainPageBeanDb> mainpagedata = new Property<>(__INSTANCE, 1, 2, String.class, "mainpagedata");

    /**
     * The properties are listed in ordinal order, matching the ordinals given in their
     * constructors.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MainPageBeanDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            mainpagedata
    };
    public final static Property<MainPageBeanDb> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<MainPageBeanDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainPageBeanDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MainPageBeanDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MainPageBeanDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MainPageBeanDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class MainPageBeanDbIdGetter implements IdGetter<MainPageBeanDb> {
        @Override
        public long getId(MainPageBeanDb object) {
            // Reads the field directly, so an object that has never been stored returns 0.
            return object.id;
        }
    }
}
