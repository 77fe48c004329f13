/*
 * Writes DatainfoBean objects into an ObjectBox store. put sends the name, the two values total
 * and user, and the key in one native collect call, then stores the returned key back in the bean.
 * Factory builds this cursor for a transaction handle when the store asks DatainfoBean_ for one.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Transaction access object to query the ObjectBox database.
 *
 * @see Cursor
 */
public final class DatainfoBeanCursor extends Cursor<DatainfoBean> {
    public static final DatainfoBean_.DatainfoBeanIdGetter ID_GETTER = DatainfoBean_.__ID_GETTER;

    public final static int __ID_name = DatainfoBean_.name.id;
    public final static int __ID_total = DatainfoBean_.total.id;
    public final static int __ID_user = DatainfoBean_.user.id;

    public DatainfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DatainfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DatainfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DatainfoBean entity) {
        Long id = entity.getId();
        String name = entity.getName();
        // Slot id is 0 when name is null, so no name is written for that record.
        int __id2 = name != null ? __ID_name : 0;

        // Flags 3 mark this single call as both the first and the completing one. It alone opens
        // the record, passes the key (0 for a new bean) and returns the key the store assigned.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id2, name, 0, null, 0, null, 0, null, __ID_total, entity.getTotal(), __ID_user, entity.getUser(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<DatainfoBean> {
        @Override
        public Cursor<DatainfoBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DatainfoBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
