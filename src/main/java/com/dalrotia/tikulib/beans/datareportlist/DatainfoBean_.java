/*
 * Tells ObjectBox how DatainfoBean is stored: four properties (id, name, total, user), the entity
 * id and name, the id getter and the cursor factory, all fixed when the class is initialised. The
 * EntityInfo getters hand these constants to the store, and DatainfoBeanCursor reads the property
 * ids and the id getter from here.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "DatainfoBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DatainfoBean_ implements EntityInfo<DatainfoBean> {

    public static final Property<DatainfoBean>[] __ALL_PROPERTIES;
    /**
     * Must be created before the properties, which take it as their owning entity.
     */
    public final static DatainfoBean_ __INSTANCE = new DatainfoBean_();
    public final static Property<DatainfoBean> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<DatainfoBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Ordinal and property id differ here: total sits at index 2 of __ALL_PROPERTIES but has id 5,
     * and user sits at index 3 with id 6. The cursor writes by id, so the two numbers must not be
     * swapped.
     */
    public final static Property<DatainfoBean> total = new Property<>(__INSTANCE, 2, 5, int.class, "total");

    public final static Property<DatainfoBean> user = new Property<>(__INSTANCE, 3, 6, int.class, "user");

    @SuppressWarnings("unchecked")
    public final static Property<DatainfoBean> __ID_PROPERTY = id;

    public final static Class<DatainfoBean> __ENTITY_CLASS = DatainfoBean.class;
    public final static String __ENTITY_NAME = "DatainfoBean";
    public final static int __ENTITY_ID = 29;

    public final static String __DB_NAME = "DatainfoBean";

    static {
        // Runs after the fields above in textual order, so it sees them already constructed; the
        // order must match the ordinals 0 to 3.
        __ALL_PROPERTIES = new Property[]{
                id,
                name,
                total,
                user
        };
    }

    @Override
    public Property<DatainfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DatainfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<DatainfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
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
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DatainfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DatainfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Internal use only. Used by generated code.
     */
    @Internal
    public static final class DatainfoBeanIdGetter implements IdGetter<DatainfoBean> {
        @Override
        public long getId(DatainfoBean object) {
            Long id = object.getId();
            // A null id becomes 0, which the store reads as a bean that has no key yet.
            return id != null ? id : 0;
        }
    }

    /**
     * Internal use only. Used by generated code.
     */
    @Internal
    public static final DatainfoBeanIdGetter __ID_GETTER = new DatainfoBeanIdGetter();
    /**
     * Shared factory returned by getCursorFactory; it makes a new DatainfoBeanCursor for each
     * transaction handle.
     */
    @SuppressWarnings("unchecked")
    public final static CursorFactory<DatainfoBean> __CURSOR_FACTORY = new DatainfoBeanCursor.Factory();

}
