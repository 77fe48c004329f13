/*
 * Static ObjectBox metadata for MainPageRecomendBean: one Property per field with ordinal and
 * property id, sqlid as id property, entity name and id, the cursor factory and an id getter. Each
 * EntityInfo method returns one of these shared constants, and MainPageRecomendBeanCursor reads
 * its property ids from the fields here.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox与数据库的对应关系
 */
public final class MainPageRecomendBean_ implements EntityInfo<MainPageRecomendBean> {

    /**
     * Must stay above the properties, since static fields initialize in text order and each
     * Property takes this instance as its owner.
     */
    public static final MainPageRecomendBean_ __INSTANCE = new MainPageRecomendBean_();

    /**
     * Ordinal 0, property id 1, flagged true as the id property; its type is primitive long to
     * match the sqlid field.
     */
    public static final Property<MainPageRecomendBean> sqlid = new Property<>(__INSTANCE, 0, 1, long.class,
            "sqlid", true, "sqlid");

    public static final Property<MainPageRecomendBean> desc = new Property<>(__INSTANCE, 1, 4, String.class,
            "desc");

    /**
     * The item's own string id is a plain property here; the stored id is sqlid.
     */
    public static final Property<MainPageRecomendBean> id = new Property<>(__INSTANCE, 2, 5, String.class, "id");

    public static final Property<MainPageRecomendBean> pic = new Property<>(__INSTANCE, 3, 6, String.class, "pic");

    public static final Property<MainPageRecomendBean> url = new Property<>(__INSTANCE, 4, 7, String.class, "url");

    /**
     * Ordinal follows the position in __ALL_PROPERTIES while the property id is what the cursor
     * sends, and the two need not line up: content_id is ordinal 5, id 10.
     */
    public static final Property<MainPageRecomendBean> content_id = new Property<>(__INSTANCE, 5, 10, String.class, "content_id");

    public static final Property<MainPageRecomendBean> goods_spu_id = new Property<>(__INSTANCE, 6, 12, String.class, "goods_spu_id");

    /**
     * The last ordinal, 7, yet property id 9, below content_id's 10 and goods_spu_id's 12.
     */
    public static final Property<MainPageRecomendBean> use_id = new Property<>(__INSTANCE, 7, 9, int.class, "use_id");

    @SuppressWarnings("unchecked")
    public final static Property<MainPageRecomendBean>[] __ALL_PROPERTIES = new Property[]{
            sqlid,
            desc,
            id,
            pic,
            url,
            content_id,
            goods_spu_id,
            use_id
    };

    public final static Property<MainPageRecomendBean> __ID_PROPERTY = sqlid;
    public final static String __ENTITY_NAME = "MainPageRecomendBean";
    public final static String __DB_NAME = "MainPageRecomendBean";
    public final static int __ENTITY_ID = 9;

    @SuppressWarnings("unchecked")
    public final static Class<MainPageRecomendBean> __ENTITY_CLASS = MainPageRecomendBean.class;
    public final static CursorFactory<MainPageRecomendBean> __CURSOR_FACTORY = new MainPageRecomendBeanCursor.Factory();
    @SuppressWarnings("unchecked")
    @Internal
    public final static MainPageRecomendBeanIdGetter __ID_GETTER = new MainPageRecomendBeanIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MainPageRecomendBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MainPageRecomendBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainPageRecomendBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MainPageRecomendBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MainPageRecomendBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public final static class MainPageRecomendBeanIdGetter implements IdGetter<MainPageRecomendBean> {
        /**
         * Returns sqlid with no null case, since the field is a primitive long that reads 0 before
         * the first put.
         */
        @Override
        public long getId(MainPageRecomendBean object) {
            return object.getSqlid();
        }
    }

}
