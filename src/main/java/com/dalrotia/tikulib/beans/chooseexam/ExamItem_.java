/*
 * Describes ExamItem to ObjectBox: its database and entity names, its four properties with their
 * ordinals and property ids, which property is the key, how to read that key and how to build a
 * cursor. Every getter returns one of the static constants, so all callers share the same objects.
 * ExamItemCursor reads its property ids from the Property fields here.
 */
package com.dalrotia.tikulib.beans.chooseexam;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class ExamItem_ implements EntityInfo<ExamItem> {
    public static final String __DB_NAME = "ExamItem";

    public static final int __ENTITY_ID = 71;

    public static final String __ENTITY_NAME = "ExamItem";

    public static final Class<ExamItem> __ENTITY_CLASS = ExamItem.class;

    public static final CursorFactory<ExamItem> __CURSOR_FACTORY = new ExamItemCursor.Factory();

    @Internal
    public static final ExamItemIdGetter __ID_GETTER = new ExamItemIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialise in textual order, and each
     * Property takes __INSTANCE, which would still be null if it were declared later.
     */
    public static final ExamItem_ __INSTANCE = new ExamItem_();

    /**
     * The extra true marks dataId as the key property; ordinal 0 matches its place in
     * __ALL_PROPERTIES.
     */
    public static final Property<ExamItem> dataId = new Property<>(__INSTANCE, 0, 1, long.class, "dataId", true, "dataId");

    public static final Property<ExamItem> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<ExamItem> is_exam = new Property<>(__INSTANCE, 2, 3, int.class, "is_exam");

    public static final Property<ExamItem> id = new Property<>(__INSTANCE, 3, 4, String.class, "id");

    /**
     * Kept in ordinal order 0 to 3. getAllProperties hands out this array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ExamItem>[] __ALL_PROPERTIES = new Property[] {
            dataId,
            name,
            is_exam,
            id
    };

    public static final Property<ExamItem> __ID_PROPERTY = dataId;

    @Override
    public Property<ExamItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExamItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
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
    public Class<ExamItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ExamItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ExamItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class ExamItemIdGetter implements IdGetter<ExamItem> {
        @Override
        public long getId(ExamItem object) {
            // Returns 0 for an entity that has never been put, since dataId starts at 0 and
            // ExamItemCursor.put fills it.
            return object.dataId;
        }
    }
}
