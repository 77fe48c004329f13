/*
 * Gives ObjectBox the static metadata for SaveOpenClassSubjectBean: entity names, model entity id,
 * the columns dbId, saveSubjectId and saveSubjectName, and dbId as the key column. Each EntityInfo
 * getter returns a single static field. The cursor factory builds the cursor that writes these
 * objects, and the id getter reads their dbId as a long.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

public final class SaveOpenClassSubjectBean_ implements EntityInfo<SaveOpenClassSubjectBean> {

    public final static String __ENTITY_NAME = "SaveOpenClassSubjectBean";
    public final static String __DB_NAME = "SaveOpenClassSubjectBean";
    public final static int __ENTITY_ID = 51;
    public final static Class<SaveOpenClassSubjectBean> __ENTITY_CLASS = SaveOpenClassSubjectBean.class;
    public final static CursorFactory<SaveOpenClassSubjectBean> __CURSOR_FACTORY = new SaveOpenClassSubjectBeanCursor.Factory();
    @Internal
    public final static SaveOpenClassSubjectBeanIdGetter __ID_GETTER = new SaveOpenClassSubjectBeanIdGetter();
    /**
     * Must come before the Property fields below, since each passes it to its constructor. Static
     * fields initialise in source order, so a later declaration would give them a null owner.
     */
    public final static SaveOpenClassSubjectBean_ __INSTANCE = new SaveOpenClassSubjectBean_();

    // region Properties
    public final static Property<SaveOpenClassSubjectBean> dbId
            = new Property<>(__INSTANCE, 0, 1, Long.class, "dbId", true, "dbId");
    /**
     * After the owner: ordinal 1, property id 2, String type and name. The key property dbId
     * instead passes ordinal 0, property id 1, true and a database name, which marks it as the
     * key.
     */
    public final static Property<SaveOpenClassSubjectBean> saveSubjectId

            = new Property<>(__INSTANCE, 1, 2, String.class, "saveSubjectId");
    public final static Property<SaveOpenClassSubjectBean> saveSubjectName

            = new Property<>(__INSTANCE, 2, 3, String.class, "saveSubjectName");
    // endregion

    @SuppressWarnings("unchecked")
    public final static Property<SaveOpenClassSubjectBean>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            saveSubjectId,
            saveSubjectName
    };
    public final static Property<SaveOpenClassSubjectBean> __ID_PROPERTY = dbId;
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SaveOpenClassSubjectBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SaveOpenClassSubjectBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SaveOpenClassSubjectBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SaveOpenClassSubjectBean> getCursorFactory() {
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
    public Class<SaveOpenClassSubjectBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Internal
    public final static class SaveOpenClassSubjectBeanIdGetter implements IdGetter<SaveOpenClassSubjectBean> {
        @Override
        public long getId(SaveOpenClassSubjectBean object) {
            Long dbId = object.getDbId();
            // Returns 0 for a null dbId, which ObjectBox reads as an unsaved object.
            return dbId != null ? dbId : 0;
        }
    }

}
