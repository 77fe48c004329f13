/*
 * Writes a TodayShowAdCount into ObjectBox in a single native collect call and copies the returned
 * id back into the entity. Factory builds this cursor for a transaction, and the property ids come
 * from TodayShowAdCount_.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TodayShowAdCountCursor extends Cursor<TodayShowAdCount> {
    public final static TodayShowAdCount_.TodayShowAdCountIdGetter ID_GETTER = TodayShowAdCount_.__ID_GETTER;
    public final static int __ID_date = TodayShowAdCount_.date.id;
    public final static int __ID_adShowCount = TodayShowAdCount_.adShowCount.id;

    @Override
    public final long getId(TodayShowAdCount entity) {
        return ID_GETTER.getId(entity);
    }

    public TodayShowAdCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodayShowAdCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(TodayShowAdCount entity) {
        Long id = entity.getId();
        // A property id of 0 marks a null value that is not written
        String date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;
        
        // date fills the first string slot, the other two string slots and the bytes slot are
        // empty, and adShowCount goes in the first long slot. Flag 3 covers the whole put in one
        // call, and an id of 0 requests a new one.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id2, date, 0, null, 0, null, 0, null, __ID_adShowCount, entity.getAdShowCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<TodayShowAdCount> {
        @Override
        public Cursor<TodayShowAdCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodayShowAdCountCursor(tx, cursor, boxStore);
        }
    }
}
