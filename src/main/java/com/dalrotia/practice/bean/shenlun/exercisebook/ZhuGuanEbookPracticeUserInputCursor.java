/*
 * Writes ZhuGuanEbookPracticeUserInput entities into ObjectBox. put reads the six String
 * properties and pairs each with its property id, or with 0 when the value is null. It passes them
 * in two collect calls, the first flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE. The id
 * returned by the final call is stored back on the entity and returned. Factory builds one cursor
 * for a given transaction, native cursor handle and store.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class ZhuGuanEbookPracticeUserInputCursor extends Cursor<ZhuGuanEbookPracticeUserInput> {
    /**
     * The id getter and property ids are copied once from the ZhuGuanEbookPracticeUserInput_
     * metadata, so they stay tied to that model.
     */
    public static final ZhuGuanEbookPracticeUserInput_.ZhuGuanEbookPracticeUserInputIdGetter ID_GETTER = ZhuGuanEbookPracticeUserInput_.__ID_GETTER;

    public static final int __ID_userId = ZhuGuanEbookPracticeUserInput_.userId.id;
    public static final int __ID_examId = ZhuGuanEbookPracticeUserInput_.examId.id;
    public static final int __ID_bookId = ZhuGuanEbookPracticeUserInput_.bookId.id;
    public static final int __ID_recordId = ZhuGuanEbookPracticeUserInput_.recordId.id;
    public static final int __ID_questionId = ZhuGuanEbookPracticeUserInput_.questionId.id;
    public static final int __ID_userInput = ZhuGuanEbookPracticeUserInput_.userInput.id;

    @Override
    public final long getId(ZhuGuanEbookPracticeUserInput entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ZhuGuanEbookPracticeUserInput entity) {
        String userId = entity.getUserId();
        // Passing 0 instead of the property id makes ObjectBox skip the value, so a null userId is
        // left absent rather than stored as text.
        int __id1 = userId != null ? __ID_userId : 0;
        String examId = entity.getExamId();
        int __id2 = examId != null ? __ID_examId : 0;
        String bookId = entity.getBookId();
        int __id3 = bookId != null ? __ID_bookId : 0;
        String recordId = entity.getRecordId();
        int __id4 = recordId != null ? __ID_recordId : 0;

        // First batch of the put. It must run before the completing call, because the two flags
        // mark the first and last calls of a single object write.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id2, examId, __id3, bookId, __id4, recordId);

        String questionId = entity.getQuestionId();
        int __id5 = questionId != null ? __ID_questionId : 0;
        String userInput = entity.getUserInput();
        int __id6 = userInput != null ? __ID_userInput : 0;

        // Final batch. An entity.id of 0 makes ObjectBox assign a new id, while a non-zero id
        // overwrites that object. The trailing zeros and nulls fill slots this entity does not
        // use.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, questionId, __id6, userInput,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Written back so that a later put of the same object updates it instead of inserting a
        // duplicate.
        entity.id = __assignedId;
        return __assignedId;
    }
    public ZhuGuanEbookPracticeUserInputCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ZhuGuanEbookPracticeUserInput_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<ZhuGuanEbookPracticeUserInput> {
        @Override
        public Cursor<ZhuGuanEbookPracticeUserInput> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ZhuGuanEbookPracticeUserInputCursor(tx, cursor, boxStore);
        }
    }
}
