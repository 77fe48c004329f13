/*
 * Holds the ObjectBox metadata for MainPageListSort: the names, the entity id, three properties,
 * the cursor factory and the id getter. Each EntityInfo method returns one static constant. The
 * subtype_id property keeps its Java name but maps to the cata_id column, matching @NameInDb on
 * the entity.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MainPageListSort_ implements EntityInfo<MainPageListSort> {
    public static final String __DB_NAME = "MainPageListSort";
    public static final String __ENTITY_NAME = "MainPageListSort";
    public static final int __ENTITY_ID = 12;
    public static final Class<MainPageListSort> __ENTITY_CLASS = MainPageListSort.class;
    public static final CursorFactory<MainPageListSort> __CURSOR_FACTORY = new MainPageListSortCursor.Factory();
    @Internal
    public static final MainPageListSortIdGetter __ID_GETTER = new MainPageListSortIdGetter();
    /**
     * Must precede the Property fields that take __INSTANCE. Static fields initialize in source
     * order, so a lower position would give those properties null.
     */
    public final static MainPageListSort_ __INSTANCE = new MainPageListSort_();
    /**
     * The id property has ordinal 0 and property id 1, is of type long, and is flagged as the id.
     */
    public final static Property<MainPageListSort> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 and property id 2. It is named subtype_id in Java and cata_id in the database, and
     * the false means it is not the id property.
     */
    public final static Property<MainPageListSort> subtype_id = new Property<>(__INSTANCE, 1, 2, String.class, "subtype_id", false, "cata_id");
    /**
     * Ordinal 2, property id 3, of type int. MainPageListSortCursor tags the position with this
     * id.
     */
    public final static Property<MainPageListSort> itemDataPosition = new Property<>(__INSTANCE, 2, 3, int.class, "itemDataPosition");
    /**
     * The array lists properties in ordinal order 0, 1, 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MainPageListSort>[] __ALL_PROPERTIES = new Property[]{
            id,
            subtype_id,
            itemDataPosition
    };
    public final static Property<MainPageListSort> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<MainPageListSort>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainPageListSort> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MainPageListSort> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MainPageListSort> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MainPageListSort> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class MainPageListSortIdGetter implements IdGetter<MainPageListSort> {
        @Override
        public long getId(MainPageListSort object) {
            // Reads the field directly, so it returns 0 before the first put.
            return object.id;
        }
    }
}
