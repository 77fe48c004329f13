/*
 * Describes the ChildrenBean entity to ObjectBox: one Property per stored field with its ordinal,
 * property id, Java type and name, plus the entity id, names, id getter and cursor factory that
 * the EntityInfo methods return. Query code can use the static Property fields, and
 * ChildrenBeanCursor reads their ids and the id getter from here. Every member is a static
 * constant set up when the class is initialised, so the single __INSTANCE serves all callers.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "ChildrenBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChildrenBean_ implements EntityInfo<ChildrenBean> {

    public static final Property<ChildrenBean>[] __ALL_PROPERTIES;
    /**
     * Created before the properties below because each Property takes it as its entity; if it were
     * moved after them, they would receive null.
     */
    public final static ChildrenBean_ __INSTANCE = new ChildrenBean_();
    /**
     * Arguments are the entity, the ordinal (position in __ALL_PROPERTIES), the property id used
     * by the cursor, the type and the name. The extra true marks this as the id property, stored
     * under the name "id".
     */
    public final static Property<ChildrenBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ChildrenBean> cate_id =
            new Property<>(__INSTANCE, 1, 2, String.class, "cate_id");

    public final static Property<ChildrenBean> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<ChildrenBean> user_correct_num =
            new Property<>(__INSTANCE, 3, 4, float.class, "user_correct_num");

    public final static Property<ChildrenBean> user_num = new Property<>(__INSTANCE, 4, 5, float.class, "user_num");

    public final static Property<ChildrenBean> stats = new Property<>(__INSTANCE, 5, 6, float.class, "stats");

    @SuppressWarnings("unchecked")
    public final static Property<ChildrenBean> __ID_PROPERTY = id;

    public final static Class<ChildrenBean> __ENTITY_CLASS = ChildrenBean.class;
    public final static String __ENTITY_NAME = "ChildrenBean";
    public final static int __ENTITY_ID = 30;

    public final static String __DB_NAME = "ChildrenBean";

    static {
        // This block runs after the property fields above in textual order, so the array holds the
        // constructed properties; placed above them it would fill with nulls. The order must
        // follow the ordinals 0 to 5.
        __ALL_PROPERTIES = new Property[]{
                id,
                cate_id,
                name,
                user_correct_num,
                user_num,
                stats
        };
    }

    @Override
    public Property<ChildrenBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<ChildrenBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ChildrenBean> getCursorFactory() {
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
    public IdGetter<ChildrenBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ChildrenBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Internal use only. Used by generated code.
     */
    @Internal
    public static final class ChildrenBeanIdGetter implements IdGetter<ChildrenBean> {
        @Override
        public long getId(ChildrenBean object) {
            Long id = object.getId();
            // A bean that has not been stored yet has a null id and reports 0, the value the store
            // reads as having no key yet.
            return id != null ? id : 0;
        }
    }

    /**
     * Internal use only. Used by generated code.
     */
    @Internal
    public static final ChildrenBeanIdGetter __ID_GETTER = new ChildrenBeanIdGetter();
    /**
     * Returned by getCursorFactory; each createCursor call wraps a new ChildrenBeanCursor around
     * the transaction and handle it receives.
     */
    @SuppressWarnings("unchecked")
    public final static CursorFactory<ChildrenBean> __CURSOR_FACTORY = new ChildrenBeanCursor.Factory();

}
