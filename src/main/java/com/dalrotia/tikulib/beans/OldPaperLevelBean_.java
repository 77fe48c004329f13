/*
 * ObjectBox metadata for OldPaperLevelBean: entity id 39, three properties (id, userId, levelData)
 * with property ids 1 to 3, plus the cursor factory and the ID getter. OldPaperLevelBeanCursor
 * reads its property ids from the Property fields. The store reaches the rest through the
 * EntityInfo getters, each returning a static constant.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OldPaperLevelBean_ implements EntityInfo<OldPaperLevelBean> {

    public static final String __DB_NAME = "OldPaperLevelBean";

    public static final int __ENTITY_ID = 39;

    public static final String __ENTITY_NAME = "OldPaperLevelBean";

    public static final Class<OldPaperLevelBean> __ENTITY_CLASS = OldPaperLevelBean.class;

    public static final CursorFactory<OldPaperLevelBean> __CURSOR_FACTORY = new OldPaperLevelBeanCursor.Factory();

    @Internal
    public static final OldPaperLevelBeanIdGetter __ID_GETTER = new OldPaperLevelBeanIdGetter();

    /**
     * This has to precede the Property fields. Each one receives it during static initialisation,
     * which runs in textual order.
     */
    public final static OldPaperLevelBean_ __INSTANCE = new OldPaperLevelBean_();

    /**
     * The key is a primitive long.class property, flagged true as the only ID. Ordinal 0 matches
     * its position in __ALL_PROPERTIES.
     */
    public static final Property<OldPaperLevelBean> id = new Property<OldPaperLevelBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<OldPaperLevelBean> userId = new Property<OldPaperLevelBean>(__INSTANCE, 1, 2, String.class, "userId");

    public static final Property<OldPaperLevelBean> levelData = new Property<OldPaperLevelBean>(__INSTANCE, 2, 3, String.class, "levelData");

    /**
     * The order id, userId, levelData matches ordinals 0 to 2 and the field order in
     * OldPaperLevelBean.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OldPaperLevelBean>[] __ALL_PROPERTIES = new Property[] {
        id,
        userId,
        levelData
    };

    public static final Property<OldPaperLevelBean> __ID_PROPERTY = id;

    @Override
    public Property<OldPaperLevelBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OldPaperLevelBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OldPaperLevelBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OldPaperLevelBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OldPaperLevelBean> getEntityClass() {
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
    public static final class OldPaperLevelBeanIdGetter implements IdGetter<OldPaperLevelBean> {
        @Override
        public long getId(OldPaperLevelBean object) {
            // Reads the public field directly, as the bean has no getId. Since the field is
            // primitive, there is no null case, and an unsaved object returns 0.
            return object.id;
        }
    }
}
