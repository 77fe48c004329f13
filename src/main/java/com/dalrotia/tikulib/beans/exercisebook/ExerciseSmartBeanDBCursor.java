/*
 * Writes ExerciseSmartBeanDB records into ObjectBox. The factory makes a cursor for a transaction,
 * and put passes exam_id and smartListData to the store in one call, tagging each with its
 * property id when it is not null. It then copies the returned id back into the entity.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class ExerciseSmartBeanDBCursor extends Cursor<ExerciseSmartBeanDB> {

    public final static ExerciseSmartBeanDB_.ExerciseSmartBeanDBIdGetter ID_GETTER = ExerciseSmartBeanDB_.__ID_GETTER;

    public final static int __ID_exam_id = ExerciseSmartBeanDB_.exam_id.id;
    public final static int __ID_smartListData = ExerciseSmartBeanDB_.smartListData.id;

    @Internal
    public static final class Factory implements CursorFactory<ExerciseSmartBeanDB> {
        @Override
        public Cursor<ExerciseSmartBeanDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExerciseSmartBeanDBCursor(tx, cursor, boxStore);
        }
    }

    public ExerciseSmartBeanDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExerciseSmartBeanDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExerciseSmartBeanDB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExerciseSmartBeanDB entity) {
        String exam_id = entity.getExam_id();
        // Slot id 0 marks a null string as absent, so that property is not written; smartListData
        // is handled the same way.
        int __id1 = exam_id != null ? __ID_exam_id : 0;
        String smartListData = entity.getSmartListData();
        int __id2 = smartListData != null ? __ID_smartListData : 0;

        // Only the first two string slots are used; the rest are passed as 0 or null.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, exam_id, __id2, smartListData, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // A later put of this same object then updates its record rather than adding a new one.
        entity.id = __assignedId;


        return __assignedId;
    }
}
