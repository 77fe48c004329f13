/*
 * Writes SaveClassSubjectBean objects to the ObjectBox store in one native collect call per
 * object, taking property ids from SaveClassSubjectBean_. The nested Factory creates this cursor
 * for each transaction.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SaveClassSubjectBeanCursor extends Cursor<SaveClassSubjectBean> {
    public static final SaveClassSubjectBean_.SaveClassSubjectBeanIdGetter ID_GETTER = SaveClassSubjectBean_.__ID_GETTER;

    public final static int __ID_id = SaveClassSubjectBean_.id.id;
    public final static int __ID_subId = SaveClassSubjectBean_.subId.id;

    public SaveClassSubjectBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SaveClassSubjectBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SaveClassSubjectBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SaveClassSubjectBean entity) {
        Long db_id = entity.getDb_id();

        String id = entity.getId();
        // A null string is paired with property id 0, like the unused slots further along, so no
        // value is passed for that field.
        int __id2 = null != id ? __ID_id : 0;
        String subId = entity.getSubId();
        int __id3 = null != subId ? __ID_subId : 0;

        // A missing key goes in as 0, which asks the store for a new id. The FIRST and COMPLETE
        // flags mark this single call as the whole object.
        long __assignedId = collect313311(cursor, null != db_id ? db_id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, id, __id3, subId, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the key back makes a second put of the same object update that record instead of
        // inserting another.
        entity.setDb_id(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<SaveClassSubjectBean> {
        @Override
        public Cursor<SaveClassSubjectBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SaveClassSubjectBeanCursor(tx, cursor, boxStore);
        }
    }
}
