/*
 * Holds the ObjectBox metadata for PracticeCategoryBean: the names, the entity id, the id property
 * and three string properties, the cursor factory and the id getter. Every EntityInfo method
 * returns one static constant. PracticeCategoryBeanCursor takes its property ids and id getter
 * from here.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PracticeCategoryBean_ implements EntityInfo<PracticeCategoryBean> {

    public static final String __DB_NAME = "PracticeCategoryBean";

    public static final String __ENTITY_NAME = "PracticeCategoryBean";

    public static final int __ENTITY_ID = 10;

    public static final Class<PracticeCategoryBean> __ENTITY_CLASS = PracticeCategoryBean.class;

    public static final CursorFactory<PracticeCategoryBean> __CURSOR_FACTORY = new PracticeCategoryBeanCursor.Factory();
    @Internal
    public static final PracticeCategoryBeanIdGetter __ID_GETTER = new PracticeCategoryBeanIdGetter();

    /**
     * Declared ahead of the Property fields because they take __INSTANCE. Static initialization
     * runs top to bottom, so moving it down would leave them holding null.
     */
    public final static PracticeCategoryBean_ __INSTANCE = new PracticeCategoryBean_();

    /**
     * The id property has ordinal 0 and property id 1, is of type long, and is flagged as the id.
     */
    public final static Property<PracticeCategoryBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * desc, subtype_id and tiny_title take ordinals 1 to 3 and property ids 2 to 4, in that order.
     */
    public final static Property<PracticeCategoryBean> desc = new Property<>(__INSTANCE, 1, 2, String.class, "desc");

    public final static Property<PracticeCategoryBean> subtype_id = new Property<>(__INSTANCE, 2, 3, String.class, "subtype_id");

    public final static Property<PracticeCategoryBean> tiny_title = new Property<>(__INSTANCE, 3, 4, String.class, "tiny_title");

    /**
     * The array lists properties in ordinal order, matching the order the cursor writes the
     * strings.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PracticeCategoryBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            desc,
            subtype_id,
            tiny_title
    };
    public final static Property<PracticeCategoryBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<PracticeCategoryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PracticeCategoryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PracticeCategoryBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PracticeCategoryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PracticeCategoryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class PracticeCategoryBeanIdGetter implements IdGetter<PracticeCategoryBean> {
        @Override
        public long getId(PracticeCategoryBean object) {
            // Uses getId, like the cursor does, and returns 0 for an object that has not been
            // stored.
            return object.getId();
        }
    }
}
