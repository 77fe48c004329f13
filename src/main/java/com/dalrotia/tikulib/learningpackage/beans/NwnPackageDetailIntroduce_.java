/*
 * Describes NwnPackageDetailIntroduce to ObjectBox: its names, entity id and four properties,
 * which one is the key, the getter that reads the key, and the factory for
 * NwnPackageDetailIntroduceCursor. The cursor copies each property's id from the Property fields
 * here, so the ids and the cursor's collect slots must agree. Static initialisation runs top to
 * bottom, which is why __INSTANCE precedes the Property fields that reference it.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class NwnPackageDetailIntroduce_ implements EntityInfo<NwnPackageDetailIntroduce> {

    public static final String __DB_NAME = "NwnPackageDetailIntroduce";

    /**
     * getEntityId returns this number, which identifies the type in the store model and is
     * distinct from the other entity classes.
     */
    public static final int __ENTITY_ID = 60;

    public static final String __ENTITY_NAME = "NwnPackageDetailIntroduce";

    public static final Class<NwnPackageDetailIntroduce> __ENTITY_CLASS = NwnPackageDetailIntroduce.class;

    public final static CursorFactory<NwnPackageDetailIntroduce> __CURSOR_FACTORY = new NwnPackageDetailIntroduceCursor.Factory();

    @Internal
    public final static NwnPackageDetailIntroduceIdGetter __ID_GETTER = new NwnPackageDetailIntroduceIdGetter();

    public final static NwnPackageDetailIntroduce_ __INSTANCE = new NwnPackageDetailIntroduce_();

    /**
     * Ordinal 0 and property id 1, with the key flag set; the following properties take ordinals 1
     * to 3 and ids 2 to 4, so learnPackageId is id 3.
     */
    public final static Property<NwnPackageDetailIntroduce> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<NwnPackageDetailIntroduce> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * Typed as int.class for the primitive field; the cursor widens it into a long slot when
     * writing.
     */
    public final static Property<NwnPackageDetailIntroduce> learnPackageId = new Property<>(__INSTANCE, 2, 3, int.class, "learnPackageId");

    public final static Property<NwnPackageDetailIntroduce> learnPackageDetailIntroduceStr = new Property<>(__INSTANCE, 3, 4, String.class, "learnPackageDetailIntroduceStr");

    /**
     * Kept in ordinal order, 0 to 3, and returned as is by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NwnPackageDetailIntroduce>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            learnPackageId,
            learnPackageDetailIntroduceStr
    };

    public final static Property<NwnPackageDetailIntroduce> __ID_PROPERTY = id;

    @Override
    public Property<NwnPackageDetailIntroduce>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NwnPackageDetailIntroduce> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<NwnPackageDetailIntroduce> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NwnPackageDetailIntroduce> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Turns a null key, meaning an unsaved object, into 0, the value the store reads as new.
     */
    @Internal
    public final static class NwnPackageDetailIntroduceIdGetter implements IdGetter<NwnPackageDetailIntroduce> {
        @Override
        public long getId(NwnPackageDetailIntroduce object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    @Override
    public Class<NwnPackageDetailIntroduce> getEntityClass() {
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
