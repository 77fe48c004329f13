/*
 * Static metadata that describes LearnHistoryBean to ObjectBox: entity name and id, two properties
 * with ordinals and property ids, the id property, the cursor factory and the id getter. Each
 * EntityInfo method returns one of these shared constants, and LearnHistoryBeanCursor reads its
 * property id and id getter from here.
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
public final class LearnHistoryBean_ implements EntityInfo<LearnHistoryBean> {

    /**
     * Must stay above the properties: static fields initialize in text order, so moving it below
     * them would hand each Property a null owner.
     */
    public static final LearnHistoryBean_ __INSTANCE = new LearnHistoryBean_();

    /**
     * Ordinal 0, property id 1; the true flag marks it as the id property, the one __ID_PROPERTY
     * also names.
     */
    public static final Property<LearnHistoryBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; the cursor reads this id to tag the resposeData slot of its
     * collect call.
     */
    public static final Property<LearnHistoryBean> resposeData = new Property<>(__INSTANCE, 1, 2, String.class, "resposeData");

    @SuppressWarnings("unchecked")
    public final static Property<LearnHistoryBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        resposeData
    };

    public final static Property<LearnHistoryBean> __ID_PROPERTY = id;
    public final static String __ENTITY_NAME = "LearnHistoryBean";
    public final static String __DB_NAME = "LearnHistoryBean";
    public final static int __ENTITY_ID = 32;

    @SuppressWarnings("unchecked")
    public final static Class<LearnHistoryBean> __ENTITY_CLASS = LearnHistoryBean.class;
    public final static CursorFactory<LearnHistoryBean> __CURSOR_FACTORY = new LearnHistoryBeanCursor.Factory();
    @SuppressWarnings("unchecked")
    @Internal
    public final static LearnHistoryBeanIdGetter __ID_GETTER = new LearnHistoryBeanIdGetter();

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
    public Class<LearnHistoryBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<LearnHistoryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LearnHistoryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LearnHistoryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LearnHistoryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public final static class LearnHistoryBeanIdGetter implements IdGetter<LearnHistoryBean> {
        @Override
        public long getId(LearnHistoryBean object) {
            // A null id is reported as 0, the same value the cursor sends for an object not yet
            // stored.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
