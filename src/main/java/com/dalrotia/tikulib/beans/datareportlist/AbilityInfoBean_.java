/*
 * Describes AbilityInfoBean to ObjectBox: its names, its entity id, its two stored properties, the
 * id property, an id getter and the cursor factory. The transient ability list and rank have no
 * Property here, so they are never stored.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "AbilityInfoBean".
 */
public final class AbilityInfoBean_  implements EntityInfo<AbilityInfoBean>  {

    public static final String __DB_NAME = "AbilityInfoBean";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "AbilityInfoBean";

    public static final Class<AbilityInfoBean> __ENTITY_CLASS = AbilityInfoBean.class;

    public static final CursorFactory<AbilityInfoBean> __CURSOR_FACTORY = new AbilityInfoBeanCursor.Factory();

    @Internal
    public static final AbilityInfoBeanIdGetter __ID_GETTER = new AbilityInfoBeanIdGetter();

    /**
     * Must be created before the Property fields below, because static initializers run in order
     * and each of those fields takes this instance.
     */
    public final static AbilityInfoBean_ __INSTANCE = new AbilityInfoBean_();

    public final static Property<AbilityInfoBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Ordinal 1 but property id 4; AbilityInfoBeanCursor copies this id into __ID_preScore.
     */
    public final static Property<AbilityInfoBean> preScore = new Property<>(__INSTANCE, 1, 4, String.class, "preScore");

    /**
     * Listed in ordinal order, with id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AbilityInfoBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        preScore
    };

    public final static Property<AbilityInfoBean> __ID_PROPERTY = id;

    @Override
    public Property<AbilityInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AbilityInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<AbilityInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AbilityInfoBean> getCursorFactory() {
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
    public Class<AbilityInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public static final class AbilityInfoBeanIdGetter implements IdGetter<AbilityInfoBean> {
    @Override
    public long getId(AbilityInfoBean object) {
        // A null id becomes 0, which the store reads as an object not yet stored.
        Long pk = object.getId();
        return pk != null ? pk : 0;
    }
  }

}
