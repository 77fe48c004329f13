/*
 * Describes MainTitleBean to ObjectBox: entity name, entity id, class, cursor factory, id getter
 * and one Property per persisted field. The generated cursor copies each Property's id into its
 * __ID_ constants and passes them to its collect calls on put, so the ids here decide which column
 * each value is written to. The overrides below just return these static values.
 */
package com.dalrotia.tikulib.beans.indexbean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MainTitleBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MainTitleBean_ implements EntityInfo<MainTitleBean> {

    // The properties below reference __INSTANCE, so it is created first
    public static final MainTitleBean_ __INSTANCE = new MainTitleBean_();

    public static final String __DB_NAME = "MainTitleBean";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "MainTitleBean";

    public static final Class<MainTitleBean> __ENTITY_CLASS = MainTitleBean.class;

    public static final CursorFactory<MainTitleBean> __CURSOR_FACTORY = new MainTitleBeanCursor.Factory();

    @Internal
    public static final MainTitleBeanIdGetter __ID_GETTER = new MainTitleBeanIdGetter();

    /**
     * Arguments are entity info, ordinal, property id, Java type, name, an id flag that is true
     * only here, and the database name.
     */
    public final static Property<MainTitleBean> main_title_id = new Property<>(__INSTANCE, 0, 1, long.class, "main_title_id", true, "main_title_id");

    /**
     * Ordinals run 0 to 7 in field order, while property ids are separate numbers; the cursor uses
     * the id, for example 9 for userAreaId, as the key in its first collect call.
     */
    public final static Property<MainTitleBean> userAreaId = new Property<>(__INSTANCE, 1, 9, String.class, "userAreaId");

    public final static Property<MainTitleBean> titleId = new Property<>(__INSTANCE, 2, 10, String.class, "titleId");

    public final static Property<MainTitleBean> examName = new Property<>(__INSTANCE, 3, 11, String.class, "examName");

    public final static Property<MainTitleBean> examId = new Property<>(__INSTANCE, 4, 12, String.class, "examId");

    public final static Property<MainTitleBean> exam_Type = new Property<>(__INSTANCE, 5, 15, String.class, "exam_Type");

    public final static Property<MainTitleBean> province_ID = new Property<>(__INSTANCE, 6, 16, String.class, "province_ID");

    /**
     * if_default has ordinal 7 but id 8; the cursor passes it through the int slot of its second
     * collect call rather than alongside the strings.
     */
    public final static Property<MainTitleBean> if_default = new Property<>(__INSTANCE, 7, 8, int.class, "if_default");

    /**
     * Listed in ordinal order, so an index into this array matches each Property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MainTitleBean>[] __ALL_PROPERTIES = new Property[]{
            main_title_id,
            userAreaId,
            titleId,
            examName,
            examId,
            exam_Type,
            province_ID,
            if_default
    };

    public final static Property<MainTitleBean> __ID_PROPERTY = main_title_id;

    @Override
    public Property<MainTitleBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainTitleBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MainTitleBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MainTitleBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MainTitleBean> getEntityClass() {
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
    public static final class MainTitleBeanIdGetter implements IdGetter<MainTitleBean> {
        @Override
        public long getId(MainTitleBean object) {
            // Reads the field directly, so it reports whatever the cursor's put last wrote back,
            // or 0 for an entity never put or assigned.
            return object.main_title_id;
        }
    }

}
