/*
 * ObjectBox metadata for MeInfoBean: entity id 34, five properties with property ids 1 to 5, the
 * ID property, the cursor factory and the ID getter. MeInfoBeanCursor reads its property ids from
 * the Property fields here. The store reaches the rest through the EntityInfo getters, which
 * return static constants.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MeInfoBean_ implements EntityInfo<MeInfoBean> {

    public static final String __DB_NAME = "MeInfoBean";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "MeInfoBean";

    public static final Class<MeInfoBean> __ENTITY_CLASS = MeInfoBean.class;

    public static final CursorFactory<MeInfoBean> __CURSOR_FACTORY = new MeInfoBeanCursor.Factory();

    @Internal
    public static final MeInfoBeanIdGetter __ID_GETTER = new MeInfoBeanIdGetter();

    /**
     * Must stay above the Property fields. Static initialisers run top to bottom, so a lower
     * position would hand each Property a null owner.
     */
    public final static MeInfoBean_ __INSTANCE = new MeInfoBean_();

    /**
     * The ID property is typed Long.class, matching the boxed field in MeInfoBean, and is the only
     * one flagged true.
     */
    public static final Property<MeInfoBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<MeInfoBean> nickname = new Property<>(__INSTANCE, 1, 2, String.class, "nickname");

    public static final Property<MeInfoBean> user_id = new Property<>(__INSTANCE, 2, 3, int.class, "user_id");

    public static final Property<MeInfoBean> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public static final Property<MeInfoBean> notebook_num = new Property<>(__INSTANCE, 4, 5, int.class, "notebook_num");

    /**
     * The order is id, nickname, user_id, avatar, notebook_num. It follows the ordinals 0 to 4,
     * not the field order in MeInfoBean, where avatar comes first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MeInfoBean>[] __ALL_PROPERTIES = new Property[] {
        id,
        nickname,
        user_id,
        avatar,
        notebook_num
    };

    public static final Property<MeInfoBean> __ID_PROPERTY = id;

    @Override
    public Property<MeInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MeInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MeInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MeInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MeInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class MeInfoBeanIdGetter implements IdGetter<MeInfoBean> {
        @Override
        public long getId(MeInfoBean object) {
            // An unsaved bean has a null id, which is reported as 0. That is the same value
            // MeInfoBeanCursor.put sends for a missing id.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
