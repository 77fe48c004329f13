/*
 * Describes the MainPageUserScoreInfo entity to ObjectBox: its name, numeric entity id, the eleven
 * persisted properties in order, which property is the ID, and how to build cursors and read IDs.
 * The store reads this through the EntityInfo getters, and query code can use the static Property
 * fields to name columns in conditions. Every value is a static constant, so each getter returns
 * the same shared object on every call.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MainPageUserScoreInfo_ implements EntityInfo<MainPageUserScoreInfo> {

    public static final String __DB_NAME = "MainPageUserScoreInfo";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "MainPageUserScoreInfo";

    public static final Class<MainPageUserScoreInfo> __ENTITY_CLASS = MainPageUserScoreInfo.class;

    public static final CursorFactory<MainPageUserScoreInfo> __CURSOR_FACTORY = new MainPageUserScoreInfoCursor.Factory();

    @Internal
    public static final MainPageUserScoreInfoIdGetter __ID_GETTER = new MainPageUserScoreInfoIdGetter();

    /**
     * Static fields initialise in textual order, and each Property below receives this instance,
     * so this line must stay above them; moved lower, the properties would be built with a null
     * owner.
     */
    public final static MainPageUserScoreInfo_ __INSTANCE = new MainPageUserScoreInfo_();

    /**
     * The arguments are the ordinal (position in __ALL_PROPERTIES), the schema property id, the
     * Java type, the name, the ID flag and the database name. Only this property passes true,
     * marking userScoreId, a primitive long, as the key.
     */
    public static final Property<MainPageUserScoreInfo> userScoreId = new Property<>(__INSTANCE, 0, 1, long.class, "userScoreId", true, "userScoreId");

    public static final Property<MainPageUserScoreInfo> encourage = new Property<>(__INSTANCE, 1, 2, String.class, "encourage");

    /**
     * The ordinal and the property id part ways here: ordinal 2 but property id 5, because the ids
     * jump from 2 to 5. Ordinals 0..10 stay contiguous while property ids do not, so the two
     * numbers cannot be swapped for each other.
     */
    public static final Property<MainPageUserScoreInfo> today = new Property<>(__INSTANCE, 2, 5, String.class, "today");

    public static final Property<MainPageUserScoreInfo> total = new Property<>(__INSTANCE, 3, 6, String.class, "total");

    public static final Property<MainPageUserScoreInfo> user_id = new Property<>(__INSTANCE, 4, 7, String.class, "user_id");

    public static final Property<MainPageUserScoreInfo> study_days = new Property<>(__INSTANCE, 5, 8, String.class, "study_days");

    public static final Property<MainPageUserScoreInfo> has_ai_practice = new Property<>(__INSTANCE, 6, 9, int.class, "has_ai_practice");

    public static final Property<MainPageUserScoreInfo> has_cup = new Property<>(__INSTANCE, 7, 10, int.class, "has_cup");

    public static final Property<MainPageUserScoreInfo> cup_url = new Property<>(__INSTANCE, 8, 11, String.class, "cup_url");

    public static final Property<MainPageUserScoreInfo> cup_num = new Property<>(__INSTANCE, 9, 12, String.class, "cup_num");

    public static final Property<MainPageUserScoreInfo> has_position = new Property<>(__INSTANCE, 10, 13, int.class, "has_position");

    /**
     * The array order must match the ordinals passed above: userScoreId is element 0 and
     * has_position is element 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MainPageUserScoreInfo>[] __ALL_PROPERTIES = new Property[] {
        userScoreId,
        encourage,
        today,
        total,
        user_id,
        study_days,
        has_ai_practice,
        has_cup,
        cup_url,
        cup_num,
        has_position
    };

    /**
     * The ID property is the same object as userScoreId, not a copy, so both names refer to one
     * definition.
     */
    public static final Property<MainPageUserScoreInfo> __ID_PROPERTY = userScoreId;

    @Override
    public Property<MainPageUserScoreInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainPageUserScoreInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MainPageUserScoreInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MainPageUserScoreInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MainPageUserScoreInfo> getEntityClass() {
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
    public static final class MainPageUserScoreInfoIdGetter implements IdGetter<MainPageUserScoreInfo> {
        @Override
        public long getId(MainPageUserScoreInfo object) {
            // The ID property is declared as long.class, so no null check is needed. Whatever
            // getUserScoreId returns is used as the key.
            return object.getUserScoreId();
        }
    }
}
