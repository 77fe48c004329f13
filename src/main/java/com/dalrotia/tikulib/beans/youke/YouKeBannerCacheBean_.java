/*
 * ObjectBox metadata for YouKeBannerCacheBean: static Property objects for id, youkeExamId and
 * youkeBannersData, plus the entity's names, entity id, cursor factory and id getter, which the
 * EntityInfo methods return unchanged. The cursor reads its property ids from these fields, so
 * changing them changes what put sends.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Property metadata for entity YouKeBannerCacheBean.
 */
public final class YouKeBannerCacheBean_ implements EntityInfo<YouKeBannerCacheBean> {

    public static final String __DB_NAME = "YouKeBannerCacheBean";
    public static final int __ENTITY_ID = 65;
    public static final String __ENTITY_NAME = "YouKeBannerCacheBean";
    public static final Class<YouKeBannerCacheBean> __ENTITY_CLASS = YouKeBannerCacheBean.class;
    public static final CursorFactory<YouKeBannerCacheBean> __CURSOR_FACTORY = new YouKeBannerCacheBeanCursor.Factory();
    @Internal
    public static final YouKeBannerCacheBeanIdGetter __ID_GETTER = new YouKeBannerCacheBeanIdGetter();

    /**
     * Must stay above the Property fields, because static initialisers run in textual order and
     * each Property receives __INSTANCE, which would still be null if it were declared later.
     */
    @SuppressWarnings("unchecked")
    public static final YouKeBannerCacheBean_ __INSTANCE = new YouKeBannerCacheBean_();

    /**
     * Ordinal 0 with property id 1, and the true argument marks it as the id property, which
     * __ID_PROPERTY also points to.
     */
    public static final Property<YouKeBannerCacheBean> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<YouKeBannerCacheBean> youkeExamId =
            new Property<>(__INSTANCE, 1, 2, String.class, "youkeExamId");

    public static final Property<YouKeBannerCacheBean> youkeBannersData =
            new Property<>(__INSTANCE, 2, 3, String.class, "youkeBannersData");

    /**
     * The array order matches the ordinals 0, 1 and 2 given to each Property.
     */
    public static final Property<YouKeBannerCacheBean>[] __ALL_PROPERTIES =
            new Property[]{id, youkeExamId, youkeBannersData
    };

    public static final Property<YouKeBannerCacheBean> __ID_PROPERTY = id;

    @Override
    public Property<YouKeBannerCacheBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<YouKeBannerCacheBean> getIdProperty() {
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
    public Class<YouKeBannerCacheBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<YouKeBannerCacheBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<YouKeBannerCacheBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class YouKeBannerCacheBeanIdGetter implements IdGetter<YouKeBannerCacheBean> {
        @Override
        public long getId(YouKeBannerCacheBean entity) {
            // A null id, as on an object never put, yields 0, the same value the cursor's put
            // sends for a null id.
            Long id = entity.getId();
            return id != null ? id : 0;
        }
    }

}
