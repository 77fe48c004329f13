/*
 * Describes the SaveLiveClassShopBean entity to ObjectBox as static metadata: its names, its
 * entity id in the model, the properties id, parentId and classShop, and which of them is the key.
 * The store reads this metadata through the EntityInfo getters, each of which returns one static
 * field. It uses the cursor factory to build the cursor that writes objects, and the id getter to
 * read an object's key.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

public final class SaveLiveClassShopBean_ implements EntityInfo<SaveLiveClassShopBean> {

    public final static String __ENTITY_NAME = "SaveLiveClassShopBean";
    public final static String __DB_NAME = "SaveLiveClassShopBean";
    public final static int __ENTITY_ID = 49;
    public final static Class<SaveLiveClassShopBean> __ENTITY_CLASS = SaveLiveClassShopBean.class;
    public final static CursorFactory<SaveLiveClassShopBean> __CURSOR_FACTORY = new SaveLiveClassShopBeanCursor.Factory();
    @Internal
    public final static SaveLiveClassShopBeanIdGetter __ID_GETTER = new SaveLiveClassShopBeanIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields are set in source order, so moving this line below them would
     * hand them null.
     */
    public final static SaveLiveClassShopBean_ __INSTANCE = new SaveLiveClassShopBean_();

    // region Properties
    public final static Property<SaveLiveClassShopBean> id
            = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * After the owner come the ordinal, property id, type and name, so parentId is ordinal 1 with
     * property id 2. The id property above also passes true and a database name, which marks it as
     * the key.
     */
    public final static Property<SaveLiveClassShopBean> parentId

            = new Property<>(__INSTANCE, 1, 2, String.class, "parentId");
    public final static Property<SaveLiveClassShopBean> classShop

            = new Property<>(__INSTANCE, 2, 3, String.class, "classShop");
    // endregion

    @SuppressWarnings("unchecked")
    public final static Property<SaveLiveClassShopBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentId,
            classShop
    };
    public final static Property<SaveLiveClassShopBean> __ID_PROPERTY = id;
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SaveLiveClassShopBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SaveLiveClassShopBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SaveLiveClassShopBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SaveLiveClassShopBean> getCursorFactory() {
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
    public Class<SaveLiveClassShopBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public final static class SaveLiveClassShopBeanIdGetter implements IdGetter<SaveLiveClassShopBean> {
        @Override
        public long getId(SaveLiveClassShopBean object) {
            Long id = object.getId();
            // A null key is reported as 0, which ObjectBox reads as an object that has not been
            // stored yet.
            return id != null ? id : 0;
        }
    }

}
