/*
 * Describes the ExerciseBookShelfDB entity to ObjectBox: its names, entity id, cursor factory, id
 * getter and four properties. All of these are held in static fields that the EntityInfo methods
 * return. The statics depend on each other in declaration order, and the cursor class reads its
 * property ids from here.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class ExerciseBookShelfDB_ implements EntityInfo<ExerciseBookShelfDB> {

    public static final String __DB_NAME = "ExerciseBookShelfDB";

    public static final int __ENTITY_ID = 56;

    public static final String __ENTITY_NAME = "ExerciseBookShelfDB";

    public static final Class<ExerciseBookShelfDB> __ENTITY_CLASS = ExerciseBookShelfDB.class;

    public static final CursorFactory<ExerciseBookShelfDB> __CURSOR_FACTORY =
            new ExerciseBookShelfDBCursor.Factory();

    @Internal
    public static final ExerciseBookShelfDBIdGetter __ID_GETTER = new ExerciseBookShelfDBIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize top to bottom and a
     * Property declared earlier would receive a null entity.
     */
    public final static ExerciseBookShelfDB_ __INSTANCE = new ExerciseBookShelfDB_();

    /**
     * In each Property the first number is its index in __ALL_PROPERTIES and the second is the
     * property id that the cursor uses to tag written values. Only id is flagged as the id
     * property.
     */
    public static final Property<ExerciseBookShelfDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ExerciseBookShelfDB> examId = new Property<>(__INSTANCE, 1, 2, String.class, "examId");
    public static final Property<ExerciseBookShelfDB> levelOneId = new Property<>(__INSTANCE, 2, 3, String.class, "levelOneId");
    public static final Property<ExerciseBookShelfDB> levelSecondId = new Property<>(__INSTANCE, 3, 4, String.class, "levelSecondId");

    /**
     * Listed in the same order as the indexes above, and declared after the properties so that no
     * element is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ExerciseBookShelfDB>[] __ALL_PROPERTIES = new Property[]{
            id, examId, levelOneId, levelSecondId};

    public static final Property<ExerciseBookShelfDB> __ID_PROPERTY = id;

    @Override
    public Property<ExerciseBookShelfDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExerciseBookShelfDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ExerciseBookShelfDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExerciseBookShelfDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns a literal equal to __DB_NAME instead of reading that field, so a rename has to
        // change both.
        return "ExerciseBookShelfDB";
    }

    @Override
    public Class<ExerciseBookShelfDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ExerciseBookShelfDB";
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class ExerciseBookShelfDBIdGetter implements IdGetter<ExerciseBookShelfDB> {
        @Override
        public long getId(ExerciseBookShelfDB object) {
            return object.id;
        }
    }

}
