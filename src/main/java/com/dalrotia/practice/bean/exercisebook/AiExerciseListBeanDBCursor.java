/*
 * An ObjectBox cursor for AiExerciseListBeanDB. put gathers the entity's fields into one native
 * collect call, and getId delegates to the id getter from AiExerciseListBeanDB_. The nested
 * Factory is what the entity info hands out to create cursors.
 */
package com.dalrotia.practice.bean.exercisebook;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class AiExerciseListBeanDBCursor extends Cursor<AiExerciseListBeanDB> {
    /**
     * Shares the single getter instance held by AiExerciseListBeanDB_, so ids are read the same
     * way everywhere.
     */
    public static final AiExerciseListBeanDB_.AiExerciseListBeanDBIdGetter ID_GETTER = AiExerciseListBeanDB_.__ID_GETTER;

    /**
     * Property ids copied from the metadata class: practice_id 2, smartListData 3, record_id 4,
     * totalCount 5.
     */
    public final static int __ID_practice_id = AiExerciseListBeanDB_.practice_id.id;
    public final static int __ID_smartListData = AiExerciseListBeanDB_.smartListData.id;
    public final static int __ID_record_id = AiExerciseListBeanDB_.record_id.id;
    public final static int __ID_totalCount = AiExerciseListBeanDB_.totalCount.id;

    public AiExerciseListBeanDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AiExerciseListBeanDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AiExerciseListBeanDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the returned id on the entity.
     */
    @Override
    public final long put(AiExerciseListBeanDB entity) {
        String practice_id = entity.getPractice_id();
        // A null string gets id 0 so collect skips that slot; for example, a record_id of null
        // makes __id3 0 and writes nothing for that property.
        int __id1 = practice_id != null ? __ID_practice_id : 0;
        String smartListData = entity.getSmartListData();
        int __id2 = smartListData != null ? __ID_smartListData : 0;
        String record_id = entity.getRecord_id();
        int __id3 = record_id != null ? __ID_record_id : 0;
        // Every unused slot is passed as id 0 with a null or zero value. totalCount is primitive,
        // so it is always written, 0 included. The returned key is assigned to entity.id, which
        // gives a new entity its id.
        return entity.id = collect313311(cursor, entity.id, 3, __id1, practice_id, __id2, smartListData, __id3, record_id, 0, null,
                __ID_totalCount, entity.getTotalCount(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    /**
     * AiExerciseListBeanDB_ keeps one instance of this factory in __CURSOR_FACTORY and returns it
     * from getCursorFactory.
     */
    @Internal
    public static final class Factory implements CursorFactory<AiExerciseListBeanDB> {
        @Override
        public Cursor<AiExerciseListBeanDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AiExerciseListBeanDBCursor(tx, cursor, boxStore);
        }
    }
}
