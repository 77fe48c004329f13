/*
 * Writes ChildrenBean objects into an ObjectBox store within a transaction. put passes the five
 * non-id fields as property-id/value pairs across two native collect calls: the first opens the
 * record, and the second completes it and returns the key, which goes back into the bean. Factory
 * builds this cursor for a given transaction and native handle.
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
public final class ChildrenBeanCursor extends Cursor<ChildrenBean> {
    public static final ChildrenBean_.ChildrenBeanIdGetter ID_GETTER = ChildrenBean_.__ID_GETTER;

    public final static int __ID_cate_id = ChildrenBean_.cate_id.id;
    public final static int __ID_name = ChildrenBean_.name.id;
    public final static int __ID_user_correct_num = ChildrenBean_.user_correct_num.id;
    public final static int __ID_user_num = ChildrenBean_.user_num.id;
    public final static int __ID_stats = ChildrenBean_.stats.id;

    public ChildrenBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChildrenBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChildrenBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ChildrenBean entity) {
        String cate_id = entity.getCate_id();
        // Property id 0 leaves a slot unused, so a null string is not written at all.
        int __id1 = cate_id != null ? __ID_cate_id : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // Flag 1 opens the record, and the return value of this call is dropped. This call has one
        // float slot, which takes user_correct_num, so user_num and stats go in the next call.
        collect313311(cursor, 0, 1, __id1, cate_id, __id2, name, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_user_correct_num, entity.getUser_correct_num(), 0, 0);

        Long id = entity.getId();
        // Flag 2 completes the record. A null id goes in as 0 so the store assigns a key, for
        // example 5, and setId then stores that key so the next put updates the same record.
        long __assignedId = collect002033(cursor, id != null ? id : 0, 2, 0, 0, 0, 0, __ID_user_num, entity.getUser_num(), __ID_stats, entity.getStats(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ChildrenBean> {
        @Override
        public Cursor<ChildrenBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChildrenBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
