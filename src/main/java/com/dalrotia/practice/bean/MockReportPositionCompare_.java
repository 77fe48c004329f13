/*
 * Describes the MockReportPositionCompare entity to the store: its names, entity id 7, four
 * Property objects, the id getter and the cursor factory, each exposed through an EntityInfo
 * method. The cursor reads its property ids from these Property objects. Those ids and the entity
 * id must agree with buildEntityMockReportPositionCompare in MyObjectBox.
 */
package com.dalrotia.practice.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "MockReportPositionCompare". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MockReportPositionCompare_ implements EntityInfo<MockReportPositionCompare> {

    public static final String __DB_NAME = "MockReportPositionCompare";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "MockReportPositionCompare";

    public static final Class<MockReportPositionCompare> __ENTITY_CLASS = MockReportPositionCompare.class;

    public static final CursorFactory<MockReportPositionCompare> __CURSOR_FACTORY = new MockReportPositionCompareCursor.Factory();

    @Internal
    public final static MockReportPositionCompareIdGetter __ID_GETTER = new MockReportPositionCompareIdGetter();

    /**
     * Declared before the Property fields because each passes __INSTANCE to its constructor;
     * static fields initialize in textual order, so moving this line lower would hand them null.
     */
    public final static MockReportPositionCompare_ __INSTANCE = new MockReportPositionCompare_();

    /**
     * The second argument is the position in __ALL_PROPERTIES, 0 to 3, and the third is the
     * property id, 1 to 4, that the cursor and the model in MyObjectBox use; only id passes true
     * as the id flag.
     */
    public final static Property<MockReportPositionCompare> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MockReportPositionCompare> compareName = new Property<>(__INSTANCE, 1, 2, String.class, "compareName");

    public final static Property<MockReportPositionCompare> comparePosition = new Property<>(__INSTANCE, 2, 3, int.class, "comparePosition");

    public final static Property<MockReportPositionCompare> comparePositionId = new Property<>(__INSTANCE, 3, 4, String.class, "comparePositionId");

    /**
     * Listed in the same order as the second Property argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MockReportPositionCompare>[] __ALL_PROPERTIES = new Property[]{
            id,
            compareName,
            comparePosition,
            comparePositionId
    };

    public final static Property<MockReportPositionCompare> __ID_PROPERTY = id;

    @Override
    public Property<MockReportPositionCompare>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MockReportPositionCompare> getIdProperty() {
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
    public Class<MockReportPositionCompare> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MockReportPositionCompare> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MockReportPositionCompare> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public final static class MockReportPositionCompareIdGetter implements IdGetter<MockReportPositionCompare> {
        @Override
        public long getId(MockReportPositionCompare object) {
            // Reads the public field directly, so the cursor's getId reflects whatever put last
            // wrote back.
            return object.id;
        }
    }

}
