/*
 * Describes ExerciseSmartBeanDB to ObjectBox through static fields that the EntityInfo methods
 * return: names, entity id, cursor factory, id getter and three properties. The cursor takes its
 * property ids and its id getter from here.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class ExerciseSmartBeanDB_ implements EntityInfo<ExerciseSmartBeanDB> {

    public static final String __DB_NAME = "ExerciseSmartBeanDB";

    public static final int __ENTITY_ID = 42;

    public static final String __ENTITY_NAME = "ExerciseSmartBeanDB";

    public static final Class<ExerciseSmartBeanDB> __ENTITY_CLASS = ExerciseSmartBeanDB.class;

    public static final CursorFactory<ExerciseSmartBeanDB> __CURSOR_FACTORY =
            new ExerciseSmartBeanDBCursor.Factory();

    @Internal
    public static final ExerciseSmartBeanDBIdGetter __ID_GETTER = new ExerciseSmartBeanDBIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in textual order;
     * placed below them, each Property would get a null entity.
     */
    public final static ExerciseSmartBeanDB_ __INSTANCE = new ExerciseSmartBeanDB_();

    /**
     * The first number is the index in __ALL_PROPERTIES and the second is the property id the
     * cursor tags values with. Only id is flagged as the id property.
     */
    public static final Property<ExerciseSmartBeanDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ExerciseSmartBeanDB> exam_id = new Property<>(__INSTANCE, 1, 2, String.class, "exam_id");
    public static final Property<ExerciseSmartBeanDB> smartListData = new Property<>(__INSTANCE, 2, 3, String.class, "smartListData");

    /**
     * The order matches the index given to each Property above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ExerciseSmartBeanDB>[] __ALL_PROPERTIES = new Property[]{
            id, exam_id, smartListData};

    public static final Property<ExerciseSmartBeanDB> __ID_PROPERTY = id;

    @Override
    public Property<ExerciseSmartBeanDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExerciseSmartBeanDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ExerciseSmartBeanDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExerciseSmartBeanDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ExerciseSmartBeanDB";
    }

    @Override
    public Class<ExerciseSmartBeanDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Both name methods return literals equal to __DB_NAME and __ENTITY_NAME, so a rename must
     * change all four places.
     */
    @Override
    public String getEntityName() {
        return "ExerciseSmartBeanDB";
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class ExerciseSmartBeanDBIdGetter implements IdGetter<ExerciseSmartBeanDB> {
        @Override
        public long getId(ExerciseSmartBeanDB object) {
            return object.id;
        }
    }

}
