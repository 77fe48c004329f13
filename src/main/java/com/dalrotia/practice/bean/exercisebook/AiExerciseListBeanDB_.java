/*
 * Metadata for AiExerciseListBeanDB: its database and entity names, entity id and class, one
 * Property per field, the cursor factory and the id getter. The cursor reads property ids from
 * these constants, and __INSTANCE is passed to each cursor it creates.
 */
package com.dalrotia.practice.bean.exercisebook;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "AiExerciseListBeanDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AiExerciseListBeanDB_ implements EntityInfo<AiExerciseListBeanDB> {

    public static final String __DB_NAME = "AiExerciseListBeanDB";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "AiExerciseListBeanDB";
    public static final Class<AiExerciseListBeanDB> __ENTITY_CLASS = AiExerciseListBeanDB.class;
    public static final CursorFactory<AiExerciseListBeanDB> __CURSOR_FACTORY = new AiExerciseListBeanDBCursor.Factory();
    @Internal
    public static final AiExerciseListBeanDBIdGetter __ID_GETTER = new AiExerciseListBeanDBIdGetter();
    /**
     * Static fields initialize in textual order, so the Property constants must stay below this
     * line; above it, they would receive a null entity.
     */
    public final static AiExerciseListBeanDB_ __INSTANCE = new AiExerciseListBeanDB_();

    /**
     * The third argument is the property id that the cursor reads through .id. id is 1,
     * practice_id 2 and so on up to totalCount at 5. The true flag marks id as the key property.
     */
    public static final Property<AiExerciseListBeanDB> id = new Property<>(AiExerciseListBeanDB_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AiExerciseListBeanDB> practice_id = new Property<>(AiExerciseListBeanDB_.__INSTANCE, 1, 2, String.class, "practice_id");
    public static final Property<AiExerciseListBeanDB> smartListData = new Property<>(AiExerciseListBeanDB_.__INSTANCE, 2, 3, String.class, "smartListData");
    public static final Property<AiExerciseListBeanDB> record_id = new Property<>(AiExerciseListBeanDB_.__INSTANCE, 3, 4, String.class, "record_id");
    public static final Property<AiExerciseListBeanDB> totalCount = new Property<>(AiExerciseListBeanDB_.__INSTANCE, 4, 5, int.class, "totalCount");

    /**
     * Its order matches the ordinals 0 to 4 given to each Property; keep both in step when adding
     * a field.
     */
    public static final Property<AiExerciseListBeanDB>[] __ALL_PROPERTIES;
    public static final Property<AiExerciseListBeanDB> __ID_PROPERTY = id;

    static {
        // Filled in a static block after every Property constant exists, so no entry is null.
        __ALL_PROPERTIES = new Property[]{
                id,
                practice_id,
                smartListData,
                record_id,
                totalCount
        };
    }

    @Override
    public Property<AiExerciseListBeanDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AiExerciseListBeanDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Repeats the literal in __DB_NAME; the two must stay equal.
        return "AiExerciseListBeanDB";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID, which the two must continue to share.
        return 4;
    }

    @Override
    public String getEntityName() {
        // Repeats __ENTITY_NAME; keep both in step.
        return "AiExerciseListBeanDB";
    }

    @Override
    public Class<AiExerciseListBeanDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<AiExerciseListBeanDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<AiExerciseListBeanDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class AiExerciseListBeanDBIdGetter implements IdGetter<AiExerciseListBeanDB> {
        /**
         * Reads the field directly and returns 0 for an entity that has not yet been put.
         */
        @Override
        public long getId(AiExerciseListBeanDB object) {
            return object.id;
        }
    }
}
