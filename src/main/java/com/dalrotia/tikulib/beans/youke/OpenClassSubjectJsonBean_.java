/*
 * Describes the OpenClassSubjectJsonBean entity to ObjectBox: its names, entity id, key getter,
 * cursor factory and two stored properties, a Long key and a string column. The store reads all of
 * this through the EntityInfo getters, which return the static singletons built in this class.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OpenClassSubjectJsonBean_ implements EntityInfo<OpenClassSubjectJsonBean> {

    public static final String __DB_NAME = "OpenClassSubjectJsonBean";
    public static final int __ENTITY_ID = 47;
    public static final String __ENTITY_NAME = "OpenClassSubjectJsonBean";

    public static final Class<OpenClassSubjectJsonBean> __ENTITY_CLASS = OpenClassSubjectJsonBean.class;

    /**
     * Each transaction asks this factory for an OpenClassSubjectJsonBeanCursor when it opens a
     * cursor on this entity.
     */
    public static final CursorFactory<OpenClassSubjectJsonBean> __CURSOR_FACTORY = new OpenClassSubjectJsonBeanCursor.Factory();
    @Internal
    public static final OpenClassSubjectJsonBeanIdGetter __ID_GETTER = new OpenClassSubjectJsonBeanIdGetter();

    /**
     * __INSTANCE must be declared above the Property fields because static fields initialize top
     * to bottom and each Property takes it as its owning entity. Placed after them, they would
     * receive null.
     */
    public final static OpenClassSubjectJsonBean_ __INSTANCE = new OpenClassSubjectJsonBean_();

    /**
     * Ordinal 0 and property id 1, and the true flag marks it as the id property. The trailing
     * "id" is its database name.
     */
    public final static Property<OpenClassSubjectJsonBean> id = new Property<OpenClassSubjectJsonBean>(__INSTANCE, 0, 1,
            Long.class, "id", true, "id");
    public final static Property<OpenClassSubjectJsonBean> subjectBean = new Property<OpenClassSubjectJsonBean>(__INSTANCE, 1, 2,
            String.class, "subjectBean");

    public final static Property<OpenClassSubjectJsonBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            subjectBean
    };

    public final static Property<OpenClassSubjectJsonBean> __ID_PROPERTY = id;

    @Override
    public Property<OpenClassSubjectJsonBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OpenClassSubjectJsonBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OpenClassSubjectJsonBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OpenClassSubjectJsonBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "OpenClassSubjectJsonBean";
    }

    @Override
    public Class<OpenClassSubjectJsonBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 47;
    }

    @Override
    public String getEntityName() {
        return "OpenClassSubjectJsonBean";
    }

    @Internal
    public final static class OpenClassSubjectJsonBeanIdGetter implements IdGetter<OpenClassSubjectJsonBean> {
        @Override
        public long getId(OpenClassSubjectJsonBean object) {
            Long id = object.getId();
            // A null id maps to 0, which the store reads as an object not yet stored.
            return null != id ? id : 0;
        }
    }

}
