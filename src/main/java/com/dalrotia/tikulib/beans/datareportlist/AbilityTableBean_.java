/*
 * Describes AbilityTableBean to ObjectBox: its names, its entity id, its two stored properties,
 * the id property, an id getter and the cursor factory. AbilityTableBeanCursor and the store read
 * these static fields, and the interface methods return them unchanged.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "AbilityTableBean".
 */
public final class AbilityTableBean_  implements EntityInfo<AbilityTableBean>  {

    public static final String __DB_NAME = "AbilityTableBean";

    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "AbilityTableBean";

    public static final Class<AbilityTableBean> __ENTITY_CLASS = AbilityTableBean.class;

    public static final CursorFactory<AbilityTableBean> __CURSOR_FACTORY = new AbilityTableBeanCursor.Factory();

    @Internal
    public static final AbilityTableBeanIdGetter __ID_GETTER = new AbilityTableBeanIdGetter();

    /**
     * Static initializers run in order, so this instance must come before the Property fields that
     * take it as their first argument.
     */
    public final static AbilityTableBean_ __INSTANCE = new AbilityTableBean_();

    public final static Property<AbilityTableBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; AbilityTableBeanCursor copies this id into __ID_abilityData.
     */
    public final static Property<AbilityTableBean> abilityData = new Property<>(__INSTANCE, 1, 2, String.class, "abilityData");

    /**
     * Listed in ordinal order, with the id property first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AbilityTableBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        abilityData
    };

    public final static Property<AbilityTableBean> __ID_PROPERTY = id;

    @Override
    public Property<AbilityTableBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AbilityTableBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<AbilityTableBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AbilityTableBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AbilityTableBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public static final class AbilityTableBeanIdGetter implements IdGetter<AbilityTableBean> {
    @Override
    public long getId(AbilityTableBean object) {
        // A null id is reported as 0, meaning the object has not been stored.
        Long pk = object.getId();
        return pk != null ? pk : 0;
    }
  }

}
