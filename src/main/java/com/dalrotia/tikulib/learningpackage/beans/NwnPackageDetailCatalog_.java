/*
 * Gives ObjectBox the metadata of NwnPackageDetailCatalog: the entity and database names, the
 * entity id, and four properties with their ordinals and ids. It also names the key property, the
 * id getter and the cursor factory. NwnPackageDetailCatalogCursor reads its property ids from
 * here, so renumbering a Property changes which slot put writes. __INSTANCE is declared before the
 * Property fields because each Property is built with it as owner, and static fields initialise in
 * textual order.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class NwnPackageDetailCatalog_ implements EntityInfo<NwnPackageDetailCatalog> {

    public static final String __DB_NAME = "NwnPackageDetailCatalog";

    /**
     * getEntityId returns this as the type's numeric id; it differs from the ids of the sibling
     * entity classes.
     */
    public static final int __ENTITY_ID = 59;

    public static final String __ENTITY_NAME = "NwnPackageDetailCatalog";

    public static final Class<NwnPackageDetailCatalog> __ENTITY_CLASS = NwnPackageDetailCatalog.class;

    public final static CursorFactory<NwnPackageDetailCatalog> __CURSOR_FACTORY = new NwnPackageDetailCatalogCursor.Factory();

    @Internal
    public final static NwnPackageDetailCatalogIdGetter __ID_GETTER = new NwnPackageDetailCatalogIdGetter();

    public final static NwnPackageDetailCatalog_ __INSTANCE = new NwnPackageDetailCatalog_();

    /**
     * Ordinal 0, property id 1, Long type, marked as the key; the later properties count up from
     * here, giving userId 2, packageId 3 and learnPackageDetailCatalogStr 4.
     */
    public final static Property<NwnPackageDetailCatalog> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<NwnPackageDetailCatalog> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * Declared as int.class to match the primitive field, which the cursor sends through a long
     * slot.
     */
    public final static Property<NwnPackageDetailCatalog> packageId = new Property<>(__INSTANCE, 2, 3, int.class, "packageId");

    public final static Property<NwnPackageDetailCatalog> learnPackageDetailCatalogStr = new Property<>(__INSTANCE, 3, 4, String.class, "learnPackageDetailCatalogStr");

    /**
     * Listed in ordinal order, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NwnPackageDetailCatalog>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            packageId,
            learnPackageDetailCatalogStr
    };

    public final static Property<NwnPackageDetailCatalog> __ID_PROPERTY = id;

    @Override
    public Property<NwnPackageDetailCatalog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NwnPackageDetailCatalog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<NwnPackageDetailCatalog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NwnPackageDetailCatalog> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * A null key means the object has not been stored, and it is reported as 0.
     */
    @Internal
    public final static class NwnPackageDetailCatalogIdGetter implements IdGetter<NwnPackageDetailCatalog> {
        @Override
        public long getId(NwnPackageDetailCatalog object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    @Override
    public Class<NwnPackageDetailCatalog> getEntityClass() {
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
