/*
 * Writes NwnPackageBean objects into an ObjectBox store. The store builds this cursor for a
 * transaction through the nested Factory. getId delegates to the shared id getter in
 * NwnPackageBean_. put packs the key and two string properties into one native collect call. The
 * property id constants are copied from NwnPackageBean_ when the class loads, so both classes must
 * describe the same properties.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for NwnPackageBean.
 */
public final class NwnPackageBeanCursor extends Cursor<NwnPackageBean> {
    /**
     * Shared with NwnPackageBean_, so both places read a null id as 0.
     */
    public static final NwnPackageBean_.NwnPackageBeanIdGetter ID_GETTER = NwnPackageBean_.__ID_GETTER;

    public final static int __ID_userId = NwnPackageBean_.userId.id;
    public final static int __ID_learnPackageStr = NwnPackageBean_.learnPackageStr.id;

    public NwnPackageBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NwnPackageBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NwnPackageBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given NwnPackageBean in this box.
     *
     * @return The ID of the entity within its box (its primary key).
     */
    @Override
    public final long put(NwnPackageBean entity) {
        Long id = entity.getId();
        String userId = entity.getUserId();
        // A null string is paired with property id 0, which makes the native call skip that slot
        // instead of writing a value; for example, userId "u1" is sent with id 2, while a null
        // userId is sent with id 0.
        int __id1 = userId != null ? __ID_userId : 0;
        String learnPackageStr = entity.getLearnPackageStr();
        int __id2 = learnPackageStr != null ? __ID_learnPackageStr : 0;
        // A null key is sent as 0, which asks the store to assign a new one, and flag 3 sends the
        // whole object in this single call; unused string, byte-array, long, int, float and double
        // slots are passed with id 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3,
                __id1, userId, __id2, learnPackageStr, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the assigned key back, so putting the same object again updates that record
        // rather than inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<NwnPackageBean> {
        @Override
        public Cursor<NwnPackageBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NwnPackageBeanCursor(tx, cursor, boxStore);
        }
    }
}
