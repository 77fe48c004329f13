/*
 * Tells ObjectBox how to store YouKeLevel1NavCacheBean: the database and entity names, a numeric
 * entity id, a cursor factory, an id getter and three properties (a Long id and two strings). The
 * library reads these values through the EntityInfo getters, each of which returns one of the
 * static constants. Queries use the static Property fields as column handles. Static fields
 * initialize in declaration order, so __INSTANCE has to stay above the properties that take it as
 * their owner.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Property metadata for entity YouKeLevel1NavCacheBean.
 */
public final class YouKeLevel1NavCacheBean_ implements EntityInfo<YouKeLevel1NavCacheBean> {

    public static final String __DB_NAME = "YouKeLevel1NavCacheBean";
    public static final int __ENTITY_ID = 66;
    public static final String __ENTITY_NAME = "YouKeLevel1NavCacheBean";
    public static final Class<YouKeLevel1NavCacheBean> __ENTITY_CLASS = YouKeLevel1NavCacheBean.class;
    public static final CursorFactory<YouKeLevel1NavCacheBean> __CURSOR_FACTORY = new YouKeLevel1NavCacheBeanCursor.Factory();
    @Internal
    public static final YouKeLevel1NavCacheBeanIdGetter __ID_GETTER = new YouKeLevel1NavCacheBeanIdGetter();

    @SuppressWarnings("unchecked")
    public static final YouKeLevel1NavCacheBean_ __INSTANCE = new YouKeLevel1NavCacheBean_();

    /**
     * The arguments are owner, ordinal, property id, type and field name; true marks this as the
     * id property, and the last string is its column name. Ordinals 0 to 2 match the positions in
     * __ALL_PROPERTIES.
     */
    public static final Property<YouKeLevel1NavCacheBean> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<YouKeLevel1NavCacheBean> youkeExamId =
            new Property<>(__INSTANCE, 1, 2, String.class, "youkeExamId");

    public static final Property<YouKeLevel1NavCacheBean> level1NavsData =
            new Property<>(__INSTANCE, 2, 3, String.class, "level1NavsData");

    /**
     * The order must follow the ordinals given to the properties above.
     */
    public static final Property<YouKeLevel1NavCacheBean>[] __ALL_PROPERTIES =
            new Property[]{id, youkeExamId, level1NavsData
    };

    public static final Property<YouKeLevel1NavCacheBean> __ID_PROPERTY = id;

    @Override
    public Property<YouKeLevel1NavCacheBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<YouKeLevel1NavCacheBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<YouKeLevel1NavCacheBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<YouKeLevel1NavCacheBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<YouKeLevel1NavCacheBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class YouKeLevel1NavCacheBeanIdGetter implements IdGetter<YouKeLevel1NavCacheBean> {
        @Override
        public long getId(YouKeLevel1NavCacheBean entity) {
            // A null id yields 0, the same value put sends for an unsaved object.
            Long id = entity.getId();
            return id != null ? id : 0;
        }
    }

}
