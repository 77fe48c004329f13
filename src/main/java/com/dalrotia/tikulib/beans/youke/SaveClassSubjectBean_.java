/*
 * Tells ObjectBox how SaveClassSubjectBean is laid out: its names, entity id, key getter, cursor
 * factory and three properties in ordinal order. The store reads these through the EntityInfo
 * getters, and SaveClassSubjectBeanCursor takes its property ids from here when it writes.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SaveClassSubjectBean_ implements EntityInfo<SaveClassSubjectBean> {

    public static final String __DB_NAME = "SaveClassSubjectBean";
    public static final int __ENTITY_ID = 48;
    public static final String __ENTITY_NAME = "SaveClassSubjectBean";

    public static final Class<SaveClassSubjectBean> __ENTITY_CLASS = SaveClassSubjectBean.class;

    public static final CursorFactory<SaveClassSubjectBean> __CURSOR_FACTORY = new SaveClassSubjectBeanCursor.Factory();
    @Internal
    public static final SaveClassSubjectBeanIdGetter __ID_GETTER = new SaveClassSubjectBeanIdGetter();

    /**
     * Declared above the Property fields because static fields initialize top to bottom and each
     * Property takes this instance. Placed after them, they would get null.
     */
    public final static SaveClassSubjectBean_ __INSTANCE = new SaveClassSubjectBean_();

    /**
     * db_id is the key: ordinal 0, property id 1, and the true flag marks it as the id property.
     */
    public final static Property<SaveClassSubjectBean> db_id = new Property<SaveClassSubjectBean>(__INSTANCE, 0, 1,
            Long.class, "db_id", true, "db_id");
    /**
     * Ordinals run 0, 1, 2 and property ids run 1, 2, 3, in the same order as __ALL_PROPERTIES
     * below.
     */
    public final static Property<SaveClassSubjectBean> id = new Property<SaveClassSubjectBean>(__INSTANCE, 1, 2,
            String.class, "id");
    public final static Property<SaveClassSubjectBean> subId = new Property<SaveClassSubjectBean>(__INSTANCE, 2, 3,
            String.class, "subId");

    public final static Property<SaveClassSubjectBean>[] __ALL_PROPERTIES = new Property[]{
            db_id,
            id,
            subId
    };

    /**
     * The key property is db_id, not the string field named id.
     */
    public final static Property<SaveClassSubjectBean> __ID_PROPERTY = db_id;

    @Override
    public Property<SaveClassSubjectBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SaveClassSubjectBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SaveClassSubjectBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SaveClassSubjectBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SaveClassSubjectBean";
    }

    @Override
    public Class<SaveClassSubjectBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 48;
    }

    @Override
    public String getEntityName() {
        return "SaveClassSubjectBean";
    }

    @Internal
    public final static class SaveClassSubjectBeanIdGetter implements IdGetter<SaveClassSubjectBean> {
        @Override
        public long getId(SaveClassSubjectBean object) {
            Long db_id = object.getDb_id();
            // Returns 0 for an object whose db_id was never set, which marks it as new.
            return null != db_id ? db_id : 0;
        }
    }

}
