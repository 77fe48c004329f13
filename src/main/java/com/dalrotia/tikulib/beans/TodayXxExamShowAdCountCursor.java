/*
 * Writes TodayXxExamShowAdCount objects into ObjectBox. put reads each field through the entity's
 * getters, hands them to the native collect call and stores the returned id back on the entity.
 * Factory lets the store build this cursor for a given transaction.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TodayXxExamShowAdCountCursor extends Cursor<TodayXxExamShowAdCount> {

    public final static TodayXxExamShowAdCount_.TodayXxExamShowAdCountIdGetter ID_GETTER = TodayXxExamShowAdCount_.__ID_GETTER;


    /**
     * Property ids come from TodayXxExamShowAdCount_, so the cursor and the entity info stay in
     * step.
     */
    public final static int __ID_userId = TodayXxExamShowAdCount_.userId.id;
    public final static int __ID_date = TodayXxExamShowAdCount_.date.id;
    public final static int __ID_youKeExamId = TodayXxExamShowAdCount_.youKeExamId.id;
    public final static int __ID_theAdShowCount = TodayXxExamShowAdCount_.theAdShowCount.id;

    public TodayXxExamShowAdCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodayXxExamShowAdCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TodayXxExamShowAdCount entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TodayXxExamShowAdCount entity) {
        Long id = entity.getId();
        String userId = entity.getUserId();
        // A null string is sent with property id 0, so no value is written for it; for example,
        // userId null gives __id1 = 0.
        int __id1 = userId != null ? __ID_userId : 0;
        String date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;
        String youKeExamId = entity.getYouKeExamId();
        int __id3 = youKeExamId != null ? __ID_youKeExamId : 0;

        // A null id is sent as 0, which lets ObjectBox assign a new id. Slots this entity does not
        // use are passed with property id 0 and zero or null values.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id1, userId,__id2, date, __id3, youKeExamId,0,null,__ID_theAdShowCount,entity.getTheAdShowCount(),0,0L,0,0L,0,0,0,0,0,0,0,0.0F,0,0.0);

        // Writing the id back means a later put of the same object updates that record instead of
        // adding another one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<TodayXxExamShowAdCount> {
        @Override
        public Cursor<TodayXxExamShowAdCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodayXxExamShowAdCountCursor(tx, cursor, boxStore);
        }
    }

}
