/*
 * Writes LocalUserAnswerDb records into the ObjectBox native store. The static property ids are
 * copied from LocalUserAnswerDb_, and the store creates cursors through the nested Factory. put
 * sends the string fields in one native call and the int field in a second call that completes the
 * write and returns the id.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LocalUserAnswerDbCursor extends Cursor<LocalUserAnswerDb> {
    /**
     * Shared id getter, used by getId so the id is always read the same way as the entity info
     * reads it.
     */
    public static final LocalUserAnswerDb_.LocalUserAnswerDbIdGetter ID_GETTER = LocalUserAnswerDb_.__ID_GETTER;

    /**
     * Property ids taken from the entity info; if a number in LocalUserAnswerDb_ changes, the
     * value written here changes with it.
     */
    public static final int __ID_userIdAndMockSubjectId = LocalUserAnswerDb_.userIdAndMockSubjectId.id;
    public static final int __ID_questionId = LocalUserAnswerDb_.questionId.id;
    public static final int __ID_userAnswer = LocalUserAnswerDb_.userAnswer.id;
    public static final int __ID_isSubmit = LocalUserAnswerDb_.isSubmit.id;
    public static final int __ID_updateTime = LocalUserAnswerDb_.updateTime.id;

    /**
     * Handed out by LocalUserAnswerDb_.getCursorFactory so the store can build a cursor for each
     * transaction.
     */
    @Internal
    public static final class Factory implements CursorFactory<LocalUserAnswerDb> {
        @Override
        public Cursor<LocalUserAnswerDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LocalUserAnswerDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public LocalUserAnswerDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalUserAnswerDb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalUserAnswerDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Performs a two-step write. The first collect call starts the put and the second one
     * completes it and returns the id.
     */
    @Override
    public final long put(LocalUserAnswerDb entity) {
        String userIdAndMockSubjectId = entity.getUserIdAndMockSubjectId();
        // A null string gets property id 0, which tells the native call to skip that slot instead
        // of storing a value. For example, if questionId is null then __id3 is 0 and no questionId
        // is written.
        int __id1 = userIdAndMockSubjectId != null ? __ID_userIdAndMockSubjectId : 0;
        String questionId = entity.getQuestionId();
        int __id3 = questionId != null ? __ID_questionId : 0;
        String userAnswer = entity.getUserAnswer();
        int __id4 = userAnswer != null ? __ID_userAnswer : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;

        // PUT_FLAG_FIRST opens the put with up to four string slots, all of which are used here.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, userIdAndMockSubjectId, __id3, questionId, __id4, userAnswer, __id6, updateTime);

        // PUT_FLAG_COMPLETE ends the put. Only the isSubmit slot is filled, and the three 0/0
        // pairs are empty slots. The current entity.id is passed as the key.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE, __ID_isSubmit, entity.getIsSubmit(), 0, 0, 0, 0, 0, 0);
        // Writes the returned id back into the entity, so a later put of the same object targets
        // the same record.
        entity.id = __assignedId;
        return __assignedId;
    }
}
