/*
 * Describes the LiveClassSubjectJsonBean entity to ObjectBox: its name, its entity id, its two
 * properties and which one is the id, its cursor factory and its id getter. The Property objects
 * are built in the static block, and the cursor class reads their ids to fill its own constants.
 * Each EntityInfo getter just returns one of these static fields.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class LiveClassSubjectJsonBean_ implements EntityInfo<LiveClassSubjectJsonBean> {
    public static final String __DB_NAME = "LiveClassSubjectJsonBean";
    /**
     * Entity id inside the store's model; it has to stay the same as the model the store was built
     * with.
     */
    public static final int __ENTITY_ID = 45;
    public static final String __ENTITY_NAME = "LiveClassSubjectJsonBean";
    public static final Class<LiveClassSubjectJsonBean> __ENTITY_CLASS = LiveClassSubjectJsonBean.class;
    /**
     * Handing out this factory is how the store creates LiveClassSubjectJsonBeanCursor for the
     * entity.
     */
    public static final CursorFactory<LiveClassSubjectJsonBean> __CURSOR_FACTORY = new LiveClassSubjectJsonBeanCursor.Factory();

    @Internal
    public static final LiveClassSubjectJsonBean_.LiveClassSubjectJsonBeanIdGetter __ID_GETTER = new LiveClassSubjectJsonBean_.LiveClassSubjectJsonBeanIdGetter();
    /**
     * Static fields initialise in the order they are written, so this instance exists before the
     * static block below passes it to each Property.
     */
    public static final LiveClassSubjectJsonBean_ __INSTANCE = new LiveClassSubjectJsonBean_();
    public static final Property<LiveClassSubjectJsonBean> id;
    public static final Property<LiveClassSubjectJsonBean> subjectBean;
    public static final Property<LiveClassSubjectJsonBean>[] __ALL_PROPERTIES;
    public static final Property<LiveClassSubjectJsonBean> __ID_PROPERTY;

    @Override
    public Property<LiveClassSubjectJsonBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<LiveClassSubjectJsonBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<LiveClassSubjectJsonBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<LiveClassSubjectJsonBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LiveClassSubjectJsonBean> getIdProperty() {
        return __ID_PROPERTY;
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

    static {
        // Ordinal 0 and property id 1, of type Long, flagged as the id property; the last argument
        // is the name used in the database.
        id = new Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
        // Ordinal 1 and property id 2; the cursor copies this id into its __ID_subjectBean
        // constant.
        subjectBean = new Property(__INSTANCE, 1, 2, String.class, "subjectBean");

        // The array is in ordinal order, so id comes before subjectBean.
        __ALL_PROPERTIES = new Property[]{id, subjectBean};

        // getIdProperty returns this alias of id.
        __ID_PROPERTY = id;
    }

    @Internal
    public static final class LiveClassSubjectJsonBeanIdGetter implements IdGetter<LiveClassSubjectJsonBean> {
        public LiveClassSubjectJsonBeanIdGetter() {
        }

        @Override
        public long getId(LiveClassSubjectJsonBean object) {
            Long id = object.getId();
            // A null id becomes 0, the value ObjectBox reads as an object that has not been stored
            // yet.
            return id != null ? id.longValue() : 0L;
        }
    }
}
