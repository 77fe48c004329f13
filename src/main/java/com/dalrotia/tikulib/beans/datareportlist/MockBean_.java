/*
 * Describes the MockBean entity to the ObjectBox store: its entity id and name, the cursor factory
 * used for reads and writes, how to read an entity's id, and one Property per stored field. The
 * store reaches all of this through the EntityInfo getters, each of which returns one of the
 * static fields, and the Property constants also serve callers building queries on MockBean.
 * Static fields initialise in textual order, so __INSTANCE exists before the properties that take
 * it as their owner.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class MockBean_ implements io.objectbox.EntityInfo<MockBean> {

    /**
     * Name of the entity in the database; here it is the same text as __ENTITY_NAME.
     */
    public static final String __DB_NAME = "MockBean";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "MockBean";

    public static final Class<MockBean> __ENTITY_CLASS = MockBean.class;

    /**
     * Factory the store calls to open a MockBeanCursor inside a transaction; that cursor does the
     * actual reads and writes.
     */
    public static final CursorFactory<MockBean> __CURSOR_FACTORY = new MockBeanCursor.Factory();

    @Internal
    public static final MockBeanIdGetter __ID_GETTER = new MockBeanIdGetter();

    /**
     * Every Property below receives this instance as its owner, so it must stay declared above
     * them: a later declaration would leave them holding null, because static initialisers run top
     * to bottom.
     */
    public final static MockBean_ __INSTANCE = new MockBean_();

    /**
     * Arguments are the owner, the ordinal (position in __ALL_PROPERTIES, 0 to 24), the property
     * id in the store model, the Java type and the field name; the key property also passes true
     * and its database name. Ordinals and ids are separate sequences, e.g. commonsense_score has
     * ordinal 3 but id 27, so do not mix them up when editing.
     */
    public final static io.objectbox.Property<MockBean> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static io.objectbox.Property<MockBean> begin = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "begin");

    public final static io.objectbox.Property<MockBean> below_num = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "below_num");

    public final static io.objectbox.Property<MockBean> commonsense_score = new io.objectbox.Property<>(__INSTANCE, 3, 27, String.class, "commonsense_score");

    public final static io.objectbox.Property<MockBean> dataanalysis_score = new io.objectbox.Property<>(__INSTANCE, 4, 28, String.class, "dataanalysis_score");

    public final static io.objectbox.Property<MockBean> difficulty = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "difficulty");

    public final static io.objectbox.Property<MockBean> end = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "end");

    public final static io.objectbox.Property<MockBean> lalognosis_score = new io.objectbox.Property<>(__INSTANCE, 7, 29, String.class, "lalognosis_score");

    public final static io.objectbox.Property<MockBean> logic_score = new io.objectbox.Property<>(__INSTANCE, 8, 30, String.class, "logic_score");

    public final static io.objectbox.Property<MockBean> mock_id = new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "mock_id");

    public final static io.objectbox.Property<MockBean> mock_use_id = new io.objectbox.Property<>(__INSTANCE, 10, 12, int.class, "mock_use_id");

    public final static io.objectbox.Property<MockBean> mock_subject_id = new io.objectbox.Property<>(__INSTANCE, 11, 36, String.class, "mock_subject_id");

    public final static io.objectbox.Property<MockBean> num = new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "num");

    public final static io.objectbox.Property<MockBean> numrelation_score = new io.objectbox.Property<>(__INSTANCE, 13, 31, String.class, "numrelation_score");

    public final static io.objectbox.Property<MockBean> paper_id = new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "paper_id");

    public final static io.objectbox.Property<MockBean> defeat = new io.objectbox.Property<>(__INSTANCE, 15, 35, String.class, "defeat");

    public final static io.objectbox.Property<MockBean> stage = new io.objectbox.Property<>(__INSTANCE, 16, 17, int.class, "stage");

    public final static io.objectbox.Property<MockBean> status = new io.objectbox.Property<>(__INSTANCE, 17, 18, int.class, "status");

    public final static io.objectbox.Property<MockBean> title = new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "title");

    public final static io.objectbox.Property<MockBean> frequency = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "frequency");

    public final static io.objectbox.Property<MockBean> duration = new io.objectbox.Property<>(__INSTANCE, 20, 21, long.class, "duration");

    public final static io.objectbox.Property<MockBean> origin = new io.objectbox.Property<>(__INSTANCE, 21, 22, int.class, "origin");

    public final static io.objectbox.Property<MockBean> recordId = new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "recordId");

    /**
     * Only property whose database name differs from its field name: the field score is stored as
     * user_score.
     */
    public final static io.objectbox.Property<MockBean> score = new io.objectbox.Property<>(__INSTANCE, 23, 33, String.class, "score", false, "user_score");

    public final static io.objectbox.Property<MockBean> notice = new io.objectbox.Property<>(__INSTANCE, 24, 34, String.class, "notice");

    /**
     * Lists every property in the order of the ordinals given above, 0 through 24; a new field
     * needs its Property appended here with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MockBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            begin,
            below_num,
            commonsense_score,
            dataanalysis_score,
            difficulty,
            end,
            lalognosis_score,
            logic_score,
            mock_id,
            mock_use_id,
            mock_subject_id,
            num,
            numrelation_score,
            paper_id,
            defeat,
            stage,
            status,
            title,
            frequency,
            duration,
            origin,
            recordId,
            score,
            notice
    };

    /**
     * The key property, which the store uses to address records by id.
     */
    public final static io.objectbox.Property<MockBean> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<MockBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MockBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MockBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MockBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MockBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class MockBeanIdGetter implements IdGetter<MockBean> {

        @Override
        public long getId(MockBean object) {
            Long value = object.getId();
            return value != null ? value : 0;
        }
    }

}
