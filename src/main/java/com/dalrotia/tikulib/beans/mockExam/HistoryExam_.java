/*
 * Describes the HistoryExam entity to ObjectBox: its stored name, its entity id, one Property
 * object per stored field, how to read the key and how to make cursors. HistoryExamCursor takes
 * its property ids from the Property constants here, and queries can use those constants to name
 * fields. Static fields are initialized in the order written, so __INSTANCE has to come before the
 * Property constants that take it as their owner.
 */
package com.dalrotia.tikulib.beans.mockExam;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HistoryExam_ implements EntityInfo<HistoryExam> {
    /**
     * Used by both getIdGetter and HistoryExamCursor.ID_GETTER, so the key is read the same way in
     * both places.
     */
    @Internal
    public static final HistoryExamIdGetter __ID_GETTER = new HistoryExamIdGetter();
    /**
     * Must be created before the Property constants below; if it were moved after them, each one
     * would be built with a null owner.
     */
    public static final HistoryExam_ __INSTANCE = new HistoryExam_();

    /**
     * The arguments are owner, ordinal, property id, Java type, name, an id flag and the stored
     * name. Ordinals run from 0 to 25 and ids from 1 to 26, and only primaryKey is marked as the
     * id.
     */
    public static final io.objectbox.Property<HistoryExam> primaryKey =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 0, 1, Long.class, "primaryKey", true, "primaryKey");
    /**
     * Ids and types here must stay in step with the fields of HistoryExam and the constants in
     * HistoryExamCursor; changing an id in one place alone leaves them pointing at different
     * properties.
     */
    public static final io.objectbox.Property<HistoryExam> needMakeUp =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 1, 2, int.class, "needMakeUp");
    public static final io.objectbox.Property<HistoryExam> totalPeople =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 2, 3, long.class, "totalPeople");
    public static final io.objectbox.Property<HistoryExam> title =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 3, 4, String.class, "title");
    public static final io.objectbox.Property<HistoryExam> score =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 4, 5, String.class, "score");
    public static final io.objectbox.Property<HistoryExam> rank =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 5, 6, String.class, "rank");
    public static final io.objectbox.Property<HistoryExam> mockId =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 6, 7, int.class, "mockId");
    public static final io.objectbox.Property<HistoryExam> mockPaperId =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 7, 8, int.class, "mockPaperId");
    public static final io.objectbox.Property<HistoryExam> paperId =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 8, 9, int.class, "paperId");
    public static final io.objectbox.Property<HistoryExam> stage =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 9, 10, int.class, "stage");
    public static final io.objectbox.Property<HistoryExam> desc =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 10, 11, String.class, "desc");
    public static final io.objectbox.Property<HistoryExam> end =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 11, 12, long.class, "end");
    public static final io.objectbox.Property<HistoryExam> begin =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 12, 13, long.class, "begin");
    public static final io.objectbox.Property<HistoryExam> record_id =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 13, 14, String.class, "record_id");
    public static final io.objectbox.Property<HistoryExam> cdn_download_url =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 14, 15, String.class, "cdn_download_url");
    public static final io.objectbox.Property<HistoryExam> viewType =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 15, 16, int.class, "viewType");
    public static final io.objectbox.Property<HistoryExam> pdf_size =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 16, 17, String.class, "pdf_size");
    public static final io.objectbox.Property<HistoryExam> mock_explain_url =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 17, 18, String.class, "mock_explain_url");
    public static final io.objectbox.Property<HistoryExam> difficulty =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 18, 19, String.class, "difficulty");
    public static final io.objectbox.Property<HistoryExam> progress =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 19, 20, int.class, "progress");
    public static final io.objectbox.Property<HistoryExam> time_interval =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 20, 21, long.class, "time_interval");
    public static final io.objectbox.Property<HistoryExam> is_done =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 21, 22, int.class, "is_done");
    public static final io.objectbox.Property<HistoryExam> position =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 22, 23, int.class, "position");
    public static final io.objectbox.Property<HistoryExam> mock_type =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 23, 24, int.class, "mock_type");
    public static final io.objectbox.Property<HistoryExam> is_statis =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 24, 25, int.class, "is_statis");
    public static final io.objectbox.Property<HistoryExam> mock_category =
            new io.objectbox.Property<>(HistoryExam_.__INSTANCE, 25, 26, int.class, "mock_category");

    @Internal
    public static final class HistoryExamIdGetter implements IdGetter<HistoryExam> {
        @Override
        public long getId(HistoryExam object) {
            Long primaryKey = object.getPrimaryKey();
            return primaryKey != null ? primaryKey : 0;
        }
    }

    /**
     * Listed in ordinal order, the same order as the constants above; a new property must be added
     * here too, or it will be missing from getAllProperties.
     */
    public static final io.objectbox.Property<HistoryExam>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            primaryKey,
            needMakeUp,
            totalPeople,
            title,
            score,
            rank,
            mockId,
            mockPaperId,
            paperId,
            stage,
            desc,
            end,
            begin,
            record_id,
            cdn_download_url,
            viewType,
            pdf_size,
            mock_explain_url,
            difficulty,
            progress,
            time_interval,
            is_done,
            position,
            mock_type,
            is_statis,
            mock_category
    };

    @Override
    public Class<HistoryExam> getEntityClass() {
        return HistoryExam.class;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID below.
        return 16;
    }

    @Override
    public String getEntityName() {
        return "HistoryExam";
    }

    @Override
    public String getDbName() {
        // The entity name and the stored name are both the class name.
        return "HistoryExam";
    }

    @Override
    public io.objectbox.Property<HistoryExam> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Comes after primaryKey in source order, so it already holds that constant when read;
     * getIdProperty returns it.
     */
    public final static io.objectbox.Property<HistoryExam> __ID_PROPERTY = primaryKey;

    @Override
    public io.objectbox.Property<HistoryExam>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<HistoryExam> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HistoryExam> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * A single shared factory; getCursorFactory gives it to the store to build a HistoryExamCursor
     * for each transaction.
     */
    public static final CursorFactory<HistoryExam> __CURSOR_FACTORY = new HistoryExamCursor.Factory();

    /**
     * 表名
     */
    public static final String __DB_NAME = "HistoryExam";
    /**
     * 实体名
     */
    public static final String __ENTITY_NAME = "HistoryExam";
    /**
     * 类名
     */
    public static final Class<HistoryExam> __ENTITY_CLASS = HistoryExam.class;
    /**
     * 实体 id
     */
    public static final int __ENTITY_ID = 16;

}
