/*
 * Supplies ObjectBox with the static metadata for SaveOpenClassShopBean: entity names, model
 * entity id, the columns id, parentId and classShop, and id as the key column. Each EntityInfo
 * getter returns one of these static fields. The store builds writing cursors through
 * __CURSOR_FACTORY and reads keys through __ID_GETTER.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

public final class SaveOpenClassShopBean_ implements EntityInfo<SaveOpenClassShopBean> {

    public final static String __ENTITY_NAME = "SaveOpenClassShopBean";
    public final static String __DB_NAME = "SaveOpenClassShopBean";
    public final static int __ENTITY_ID = 50;
    public final static Class<SaveOpenClassShopBean> __ENTITY_CLASS = SaveOpenClassShopBean.class;
    public final static CursorFactory<SaveOpenClassShopBean> __CURSOR_FACTORY = new SaveOpenClassShopBeanCursor.Factory();
    @Internal
    public final static SaveOpenClassShopBeanIdGetter __ID_GETTER = new SaveOpenClassShopBeanIdGetter();
    /**
     * Has to be declared above the Property fields, which take it as their owner; static
     * initialisation runs top to bottom, so declaring it later would leave them with a null owner.
     */
    public final static SaveOpenClassShopBean_ __INSTANCE = new SaveOpenClassShopBean_();

    // region Properties
    public final static Property<SaveOpenClassShopBean> id
            = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * Arguments after the owner are ordinal, property id, type and name, giving parentId ordinal 1
     * and property id 2. The id property adds true and a database name to mark it as the key.
     */
    public final static Property<SaveOpenClassShopBean> parentId

            = new Property<>(__INSTANCE, 1, 2, String.class, "parentId");
    public final static Property<SaveOpenClassShopBean> classShop

            = new Property<>(__INSTANCE, 2, 3, String.class, "classShop");
    // endregion

    @SuppressWarnings("unchecked")
    public final static Property<SaveOpenClassShopBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentId,
            classShop
    };
    public final static Property<SaveOpenClassShopBean> __ID_PROPERTY = id;
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SaveOpenClassShopBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SaveOpenClassShopBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SaveOpenClassShopBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SaveOpenClassShopBean> getCursorFactory() {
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
    public Class<SaveOpenClassShopBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public final static class SaveOpenClassShopBeanIdGetter implements IdGetter<SaveOpenClassShopBean> {
        @Override
        public long getId(SaveOpenClassShopBean object) {
            Long id = object.getId();
            // Maps a null key to 0, the value ObjectBox treats as not yet stored, so put will
            // assign a new key.
            return id != null ? id : 0;
        }
    }

}
