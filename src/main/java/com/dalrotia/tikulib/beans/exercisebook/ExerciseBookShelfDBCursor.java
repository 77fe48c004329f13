/*
 * Writes ExerciseBookShelfDB records into ObjectBox. The factory makes a cursor for a transaction,
 * and put reads the three string fields, tags each non-null one with its property id from
 * ExerciseBookShelfDB_, and passes them to the store in one call. It then copies the returned id
 * back into the entity.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class ExerciseBookShelfDBCursor extends Cursor<ExerciseBookShelfDB> {

    public final static ExerciseBookShelfDB_.ExerciseBookShelfDBIdGetter ID_GETTER = ExerciseBookShelfDB_.__ID_GETTER;

    public final static int __ID_examId = ExerciseBookShelfDB_.examId.id;
    public final static int __ID_levelOneId = ExerciseBookShelfDB_.levelOneId.id;
    public final static int __ID_levelSecondId = ExerciseBookShelfDB_.levelSecondId.id;

    @Internal
    public static final class Factory implements CursorFactory<ExerciseBookShelfDB> {
        @Override
        public Cursor<ExerciseBookShelfDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExerciseBookShelfDBCursor(tx, cursor, boxStore);
        }
    }

    public ExerciseBookShelfDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExerciseBookShelfDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExerciseBookShelfDB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExerciseBookShelfDB entity) {
        String examId = entity.getExamId();
        // A null string gets slot id 0, so no value is written for that property; the next two
        // fields follow the same pattern.
        int __id1 = examId != null ? __ID_examId : 0;
        String levelOneId = entity.getLevelOneId();
        int __id2 = levelOneId != null ? __ID_levelOneId : 0;
        String levelSecondId = entity.getLevelSecondId();
        int __id3 = levelSecondId != null ? __ID_levelSecondId : 0;

        // The three strings fill the string slots in property order; the unused slots are passed
        // as 0 or null.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, examId, __id2, levelOneId, __id3, levelSecondId, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a second put of the same object updates its record
        // instead of inserting another.
        entity.id = __assignedId;

        return __assignedId;
    }
}
