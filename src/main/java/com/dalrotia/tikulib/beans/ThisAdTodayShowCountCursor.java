/*
 * Writes a ThisAdTodayShowCount into ObjectBox in two native collect calls. Its four Strings fill
 * every string slot of the first call, so the counter has to follow in a second. The property ids
 * are copied from ThisAdTodayShowCount_ when the class loads. Factory builds a cursor for each
 * transaction the store opens.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ThisAdTodayShowCountCursor extends Cursor<ThisAdTodayShowCount> {
    public final static ThisAdTodayShowCount_.ThisAdTodayShowCountIdGetter ID_GETTER = ThisAdTodayShowCount_.__ID_GETTER;
    public final static int __ID_userId = ThisAdTodayShowCount_.userId.id;
    public final static int __ID_youKeExamId = ThisAdTodayShowCount_.youKeExamId.id;
    public final static int __ID_youKeAdId = ThisAdTodayShowCount_.youKeAdId.id;
    public final static int __ID_date = ThisAdTodayShowCount_.date.id;
    public final static int __ID_theAdShowCount = ThisAdTodayShowCount_.theAdShowCount.id;

    @Override
    public final long getId(ThisAdTodayShowCount entity) {
        return ID_GETTER.getId(entity);
    }

    public ThisAdTodayShowCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThisAdTodayShowCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ThisAdTodayShowCount entity) {
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String youKeExamId = entity.getYouKeExamId();
        int __id3 = youKeExamId != null ? __ID_youKeExamId : 0;
        String youKeAdId = entity.getYouKeAdId();
        int __id4 = youKeAdId != null ? __ID_youKeAdId : 0;
        String date = entity.getDate();
        // date has property id 5, so a non-null date sends 5, while a null one sends 0 and is left
        // unwritten.
        int __id5 = date != null ? __ID_date : 0;
        
        // First call writes the string properties, the second writes the count and yields the id
        collect400000(cursor, 0, 1, __id2, userId, __id3, youKeExamId, __id4, youKeAdId, __id5, date);
        Long id = entity.getId();
        // Flag 2 closes the put that flag 1 opened. The counter rides in the first long slot and
        // the remaining slots stay empty. A null id becomes 0 so that a new id is assigned.
        long __assignedId = collect004000(cursor, id != null ? id : 0, 2, __ID_theAdShowCount, entity.getTheAdShowCount(), 0, 0, 0, 0, 0, 0);
        // Once set, putting the same object again updates the stored row instead of adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ThisAdTodayShowCount> {
        @Override
        public Cursor<ThisAdTodayShowCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThisAdTodayShowCountCursor(tx, cursor, boxStore);
        }
    }
}
