/*
 * Holds the ObjectBox metadata for MainPageListBean: its names, the entity id, the id and
 * mianlistData properties, the cursor factory and the id getter. Every EntityInfo method returns
 * one of these static constants. MainPageListBeanCursor reads __INSTANCE, __ID_GETTER and the
 * property ids from here.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MainPageListBean_ implements EntityInfo<MainPageListBean> {

    public static final String __DB_NAME = "MainPageListBean";

    public static final String __ENTITY_NAME = "MainPageListBean";

    public static final int __ENTITY_ID = 11;

    public static final Class<MainPageListBean> __ENTITY_CLASS = MainPageListBean.class;

    public static final CursorFactory<MainPageListBean> __CURSOR_FACTORY = new MainPageListBeanCursor.Factory();
    @Internal
    public static final MainPageListBeanIdGetter __ID_GETTER = new MainPageListBeanIdGetter();

    /**
     * Has to come before the Property fields, which receive __INSTANCE as their entity. Static
     * initializers run in source order, so placing it lower would give them null.
     */
    public final static MainPageListBean_ __INSTANCE = new MainPageListBean_();

    /**
     * The id property has ordinal 0 and property id 1, is of type long, and is flagged as the id.
     * mianlistData follows with ordinal 1 and property id 2.
     */
    public final static Property<MainPageListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MainPageListBean> mianlistData = new Property<>(__INSTANCE, 1, 2, String.class, "mianlistData");

    /**
     * The array order follows the ordinals, 0 then 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MainPageListBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            mianlistData
    };
    public final static Property<MainPageListBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<MainPageListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainPageListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MainPageListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MainPageListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MainPageListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class MainPageListBeanIdGetter implements IdGetter<MainPageListBean> {
        @Override
        public long getId(MainPageListBean object) {
            // Returns the raw field, which is 0 until a put assigns an id.
            return object.id;
        }
    }
}
