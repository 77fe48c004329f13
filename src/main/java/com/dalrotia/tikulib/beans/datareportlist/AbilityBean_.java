/*
 * Describes the AbilityBean entity to ObjectBox: its names, its entity id, the seven stored
 * properties with their ids, which property is the id, how to read an id from an object, and which
 * cursor factory writes it. The store and AbilityBeanCursor read these static fields, and the
 * interface methods only return them.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "AbilityBean".
 */
public final class AbilityBean_  implements EntityInfo<AbilityBean>  {

    public static final String __DB_NAME = "AbilityBean";

    public static final int __ENTITY_ID = 28;

    public static final String __ENTITY_NAME = "AbilityBean";

    public static final Class<AbilityBean> __ENTITY_CLASS = AbilityBean.class;

    public static final CursorFactory<AbilityBean> __CURSOR_FACTORY = new AbilityBeanCursor.Factory();

    @Internal
    public static final AbilityBeanIdGetter __ID_GETTER = new AbilityBeanIdGetter();

    /**
     * Static fields initialize top to bottom. This instance must therefore exist before the
     * Property fields below, which take it as their first argument and would otherwise receive
     * null.
     */
    public final static AbilityBean_ __INSTANCE = new AbilityBean_();

    /**
     * The arguments are the owning info, the ordinal in __ALL_PROPERTIES, the property id, the
     * Java type and the name; true marks this as the id property.
     */
    public final static Property<AbilityBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<AbilityBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<AbilityBean> total_correct_num = new Property<>(__INSTANCE, 2, 3, int.class, "total_correct_num");

    /**
     * Property ids are not sequential: total_num has ordinal 3 but id 8, and stats has ordinal 6
     * but id 9.
     */
    public final static Property<AbilityBean> total_num = new Property<>(__INSTANCE, 3, 8, int.class, "total_num");

    public final static Property<AbilityBean> user_correct_num = new Property<>(__INSTANCE, 4, 5, int.class, "user_correct_num");

    public final static Property<AbilityBean> user_num = new Property<>(__INSTANCE, 5, 6, int.class, "user_num");

    public final static Property<AbilityBean> stats = new Property<>(__INSTANCE, 6, 9, int.class, "stats");

    /**
     * Listed in ordinal order, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AbilityBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        total_correct_num,
        total_num,
        user_correct_num,
        user_num,
        stats
    };

    public final static Property<AbilityBean> __ID_PROPERTY = id;

    @Override
    public Property<AbilityBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AbilityBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<AbilityBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AbilityBean> getCursorFactory() {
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
    public Class<AbilityBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public static final class AbilityBeanIdGetter implements IdGetter<AbilityBean> {
    @Override
    public long getId(AbilityBean object) {
        // A missing id becomes 0, the value the store reads as not yet stored.
        Long pk = object.getId();
        return pk != null ? pk : 0;
    }
  }

}
