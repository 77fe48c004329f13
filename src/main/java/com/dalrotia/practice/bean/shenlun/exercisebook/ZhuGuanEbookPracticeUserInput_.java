/*
 * Describes the ZhuGuanEbookPracticeUserInput entity to the ObjectBox database: its stored name,
 * entity id 6, its seven properties and which one is the id. The static Property constants can be
 * used directly in queries. The EntityInfo getters hand the same static objects to ObjectBox,
 * which uses the cursor factory to read and write rows and the id getter to read an object's id.
 * The static fields must initialize in source order, because every Property takes __INSTANCE.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import io.objectbox.EntityInfo;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class ZhuGuanEbookPracticeUserInput_ implements EntityInfo<ZhuGuanEbookPracticeUserInput> {

    public final static String __DB_NAME = "ZhuGuanEbookPracticeUserInput";
    public final static int __ENTITY_ID = 6;
    public final static String __ENTITY_NAME = "ZhuGuanEbookPracticeUserInput";
    // Must be initialized before the properties, which reference it
    public final static ZhuGuanEbookPracticeUserInput_ __INSTANCE = new ZhuGuanEbookPracticeUserInput_();
    /**
     * Arguments are the entity info, ordinal 0, property id 1, the Java type, the name, the flag
     * true that marks this as the id property, and the database name; only this property sets that
     * flag.
     */
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The six String properties below follow the same pattern without the id flag, with ordinal
     * and property id running from 1/2 up to 6/7.
     */
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            userId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            examId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "examId");
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            bookId = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "bookId");
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            recordId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "recordId");
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            questionId = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "questionId");
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>
            userInput = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "userInput");
    /**
     * Array order matches each Property's ordinal, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            userId,
            examId,
            bookId,
            recordId,
            questionId,
            userInput
    };
    public final static io.objectbox.Property<ZhuGuanEbookPracticeUserInput> __ID_PROPERTY = id;
    public final static Class<ZhuGuanEbookPracticeUserInput> __ENTITY_CLASS = ZhuGuanEbookPracticeUserInput.class;
    public final static CursorFactory<ZhuGuanEbookPracticeUserInput> __CURSOR_FACTORY = new ZhuGuanEbookPracticeUserInputCursor.Factory();
    @Internal
    public final static ZhuGuanEbookPracticeUserInputIdGetter __ID_GETTER = new ZhuGuanEbookPracticeUserInputIdGetter();

    @Override
    public String getDbName() {
        // Returns a literal equal to __DB_NAME instead of the constant, so a rename has to change
        // both.
        return "ZhuGuanEbookPracticeUserInput";
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // The literal 6 duplicates __ENTITY_ID, and the two must agree.
        return 6;
    }

    @Override
    public Class<ZhuGuanEbookPracticeUserInput> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.Property<ZhuGuanEbookPracticeUserInput>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ZhuGuanEbookPracticeUserInput> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ZhuGuanEbookPracticeUserInput> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ZhuGuanEbookPracticeUserInput> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public final static class ZhuGuanEbookPracticeUserInputIdGetter implements IdGetter<ZhuGuanEbookPracticeUserInput> {

        @Override
        public long getId(ZhuGuanEbookPracticeUserInput object) {
            // Reads the public field directly; ObjectBox treats an id of 0 as an object that has
            // not been stored yet.
            return object.id;
        }
    }

}
