/*
 * Describes the LocalUserAnswerDb entity to ObjectBox: its names, its entity id, its cursor
 * factory, its id getter and one Property per field. The interface methods only return these
 * static constants. The cursor reads the property ids from the Property objects here, so both
 * classes must stay in step.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LocalUserAnswerDb_ implements EntityInfo<LocalUserAnswerDb> {

    public static final String __DB_NAME = "LocalUserAnswerDb";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "LocalUserAnswerDb";

    public static final Class<LocalUserAnswerDb> __ENTITY_CLASS = LocalUserAnswerDb.class;

    /**
     * The factory that getCursorFactory returns and that the store uses to build
     * LocalUserAnswerDbCursor instances.
     */
    public static final CursorFactory<LocalUserAnswerDb> __CURSOR_FACTORY = new LocalUserAnswerDbCursor.Factory();

    @Internal
    public static final LocalUserAnswerDbIdGetter __ID_GETTER = new LocalUserAnswerDbIdGetter();

    /**
     * Must be declared before the Property fields. Static fields are initialised in textual order,
     * so moving it below them would hand null to each Property constructor.
     */
    public static final LocalUserAnswerDb_ __INSTANCE = new LocalUserAnswerDb_();

    /**
     * The arguments are the entity info, the ordinal, the property id, the Java type, the name, an
     * id flag and the database name. Only this property is marked as the id.
     */
    public static final Property<LocalUserAnswerDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals 0 to 5 follow field order, but the property ids are not sequential; the cursor
     * writes whatever id each Property holds.
     */
    public static final Property<LocalUserAnswerDb> userIdAndMockSubjectId = new Property<>(__INSTANCE, 1, 7, String.class, "userIdAndMockSubjectId");

    public static final Property<LocalUserAnswerDb> questionId = new Property<>(__INSTANCE, 2, 3, String.class, "questionId");

    public static final Property<LocalUserAnswerDb> userAnswer = new Property<>(__INSTANCE, 3, 4, String.class, "userAnswer");

    public static final Property<LocalUserAnswerDb> isSubmit = new Property<>(__INSTANCE, 4, 5, int.class, "isSubmit");

    public static final Property<LocalUserAnswerDb> updateTime = new Property<>(__INSTANCE, 5, 6, String.class, "updateTime");

    /**
     * The array lists the properties in ordinal order and is returned as is by getAllProperties,
     * so callers share this one array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalUserAnswerDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            userIdAndMockSubjectId,
            questionId,
            userAnswer,
            isSubmit,
            updateTime
    };

    public static final Property<LocalUserAnswerDb> __ID_PROPERTY = id;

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
    public Class<LocalUserAnswerDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<LocalUserAnswerDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LocalUserAnswerDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LocalUserAnswerDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LocalUserAnswerDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Reads the public id field directly, so the value is 0 until the store assigns an id through
     * a put.
     */
    @Internal
    public static final class LocalUserAnswerDbIdGetter implements IdGetter<LocalUserAnswerDb> {
        @Override
        public long getId(LocalUserAnswerDb entity) {
            return entity.id;
        }
    }
}
