/*
 * Writes a ThisAdShowCount into ObjectBox: put gathers the fields, hands them to the native
 * collect call in one step, and copies the returned id back into the entity. The static property
 * ids come from ThisAdShowCount_, so they must stay in step with the Property definitions there.
 * Factory is how the store builds a cursor for a transaction.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ThisAdShowCountCursor extends Cursor<ThisAdShowCount> {
    public final static ThisAdShowCount_.ThisAdShowCountIdGetter ID_GETTER = ThisAdShowCount_.__ID_GETTER;
    public final static int __ID_userId = ThisAdShowCount_.userId.id;
    public final static int __ID_youKeExamId = ThisAdShowCount_.youKeExamId.id;
    public final static int __ID_youKeAdId = ThisAdShowCount_.youKeAdId.id;
    public final static int __ID_theAdShowCount = ThisAdShowCount_.theAdShowCount.id;

    @Override
    public final long getId(ThisAdShowCount entity) {
        return ID_GETTER.getId(entity);
    }

    public ThisAdShowCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThisAdShowCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ThisAdShowCount entity) {
        Long id = entity.getId();
        // A property id of 0 marks a null value that is not written
        String userId = entity.getUserId();
        // ThisAdShowCount_ gives userId property id 2, so a non-null userId sends 2 with its
        // value, while a null one sends 0 and is left out.
        int __id2 = userId != null ? __ID_userId : 0;
        String youKeExamId = entity.getYouKeExamId();
        int __id3 = youKeExamId != null ? __ID_youKeExamId : 0;
        String youKeAdId = entity.getYouKeAdId();
        int __id4 = youKeAdId != null ? __ID_youKeAdId : 0;
        
        // Flag 3 marks this as both the first and the last collect call of the put. The three
        // Strings fill the string slots, the bytes slot is empty, and theAdShowCount travels in
        // the first long slot. An id of 0 asks for a new id.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id2, userId, __id3, youKeExamId, __id4, youKeAdId, 0, null, __ID_theAdShowCount, entity.getTheAdShowCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update this row rather than add
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ThisAdShowCount> {
        @Override
        public Cursor<ThisAdShowCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThisAdShowCountCursor(tx, cursor, boxStore);
        }
    }
}
