/*
 * Describes RankBean to the ObjectBox store: entity id 27, its name, its cursor factory, its id
 * getter and one Property per field, laid out as in MockBean_. RankBeanCursor takes its property
 * ids from here, so changing an id in this file changes where the cursor writes that field.
 * __INSTANCE is declared before the properties because static fields initialise top to bottom and
 * every Property takes it as its owner.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class RankBean_ implements io.objectbox.EntityInfo<RankBean> {

    public static final String __DB_NAME = "RankBean";

    public static final int __ENTITY_ID = 27;

    public static final String __ENTITY_NAME = "RankBean";

    public static final Class<RankBean> __ENTITY_CLASS = RankBean.class;

    public static final CursorFactory<RankBean> __CURSOR_FACTORY = new RankBeanCursor.Factory();

    @Internal
    public static final RankBeanIdGetter __ID_GETTER = new RankBeanIdGetter();

    public final static RankBean_ __INSTANCE = new RankBean_();

    /**
     * Arguments are the owner, the ordinal (position in __ALL_PROPERTIES), the property id in the
     * model, the Java type and the field name; this one is marked as the key with database name
     * id.
     */
    public final static io.objectbox.Property<RankBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static io.objectbox.Property<RankBean> below_num = new io.objectbox.Property<>(__INSTANCE, 1, 2, float.class, "below_num");

    public final static io.objectbox.Property<RankBean> total_num = new io.objectbox.Property<>(__INSTANCE, 2, 3, float.class, "total_num");

    /**
     * item_name has property id 7 but ordinal 3, so ordinals and ids are separate sequences;
     * is_position, position_name and user_position_id take ids 4 to 6.
     */
    public final static io.objectbox.Property<RankBean> item_name = new io.objectbox.Property<>(__INSTANCE, 3, 7, String.class, "item_name");

    public final static io.objectbox.Property<RankBean> is_position = new io.objectbox.Property<>(__INSTANCE, 4, 4, int.class, "is_position");

    public final static io.objectbox.Property<RankBean> position_name = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "position_name");

    public final static io.objectbox.Property<RankBean> user_position_id = new io.objectbox.Property<>(__INSTANCE, 6, 6, int.class, "user_position_id");

    /**
     * Order matches the ordinals 0 through 6 given above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<RankBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            below_num,
            total_num,
            item_name,
            is_position,
            position_name,
            user_position_id
    };

    public final static io.objectbox.Property<RankBean> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<RankBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RankBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RankBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RankBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RankBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class RankBeanIdGetter implements IdGetter<RankBean> {

        @Override
        public long getId(RankBean object) {
            Long value = object.getId();
            return value != null ? value : 0;
        }
    }

}
