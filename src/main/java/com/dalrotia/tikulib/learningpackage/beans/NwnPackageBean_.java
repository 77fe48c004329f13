/*
 * Describes the NwnPackageBean entity to ObjectBox: its names, numeric entity id, its three
 * properties (id, userId and learnPackageStr), which of them is the key, how to read the key, and
 * which factory makes its cursor. The store and NwnPackageBeanCursor both read these static
 * fields, and the cursor copies its property ids from here. Static fields initialise top to
 * bottom, so __INSTANCE exists before the Property fields that take it as their owner.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class NwnPackageBean_ implements EntityInfo<NwnPackageBean> {

    public static final String __DB_NAME = "NwnPackageBean";

    /**
     * getEntityId returns this value as the type's numeric id in the store model.
     */
    public static final int __ENTITY_ID = 58;

    public static final String __ENTITY_NAME = "NwnPackageBean";

    public static final Class<NwnPackageBean> __ENTITY_CLASS = NwnPackageBean.class;

    public final static CursorFactory<NwnPackageBean> __CURSOR_FACTORY = new NwnPackageBeanCursor.Factory();

    @Internal
    public final static NwnPackageBeanIdGetter __ID_GETTER = new NwnPackageBeanIdGetter();

    public final static NwnPackageBean_ __INSTANCE = new NwnPackageBean_();

    /**
     * The arguments are the owner, ordinal 0, property id 1, the type, the name, the key flag and
     * the stored name; the property id is what NwnPackageBeanCursor sends with each value, for
     * example 2 for userId and 3 for learnPackageStr.
     */
    public final static Property<NwnPackageBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<NwnPackageBean> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<NwnPackageBean> learnPackageStr = new Property<>(__INSTANCE, 2, 3, String.class, "learnPackageStr");

    /**
     * Listed in ordinal order, 0 to 2, matching the ordinal passed to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NwnPackageBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            learnPackageStr
    };

    public final static Property<NwnPackageBean> __ID_PROPERTY = id;

    @Override
    public Property<NwnPackageBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NwnPackageBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<NwnPackageBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NwnPackageBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reports a null id, meaning the object has not been stored yet, as 0, the key value the store
     * treats as new.
     */
    @Internal
    public final static class NwnPackageBeanIdGetter implements IdGetter<NwnPackageBean> {
        @Override
        public long getId(NwnPackageBean object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    @Override
    public Class<NwnPackageBean> getEntityClass() {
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

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
