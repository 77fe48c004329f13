/*
 * Writes RankBean objects into the store and reads their ids, using the property ids from
 * RankBean_. One put is split across two native collect calls on the same cursor: the first starts
 * the record with the strings, the two ints and below_num, and the second adds total_num, passes
 * the key and returns the id the store settled on. Factory lets the store create this cursor for a
 * transaction.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class RankBeanCursor extends Cursor<RankBean> {

    public final static RankBean_.RankBeanIdGetter ID_GETTER = RankBean_.__ID_GETTER;

    public final static int __ID_below_num = RankBean_.below_num.id;

    public final static int __ID_total_num = RankBean_.total_num.id;

    public final static int __ID_item_name = RankBean_.item_name.id;

    public final static int __ID_is_position = RankBean_.is_position.id;

    public final static int __ID_position_name = RankBean_.position_name.id;

    public final static int __ID_user_position_id = RankBean_.user_position_id.id;

    public RankBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RankBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RankBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (newly put ones get their ID assigned as a side effect)
     */
    @Override
    public final long put(RankBean entity) {
        String item_name = entity.getItem_name();
        // A property id of 0 marks a slot as unused, so a null string is left out of the record
        // rather than written.
        int __id3 = item_name != null ? __ID_item_name : 0;
        String position_name = entity.getPosition_name();
        int __id6 = position_name != null ? __ID_position_name : 0;

        // Flag 1 starts the record; each call has only one float slot, so total_num waits for the
        // second call.
        collect313311(cursor, 0, 1, __id3, item_name, __id6, position_name, 0, null, 0, null, __ID_is_position,
                entity.getIs_position(), __ID_user_position_id, entity.getUser_position_id(), 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_below_num, entity.getBelow_num(), 0, 0);

        Long id = entity.getId();
        // Flag 2 completes the record: a null id is sent as 0 and the store assigns a new one,
        // while an id of 7 writes over record 7.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 2, 0, null, 0, null, 0, null, 0, null, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_total_num, entity.getTotal_num(), 0, 0);

        // Writing the id back means a later put of the same object updates that record instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<RankBean> {
        @Override
        public Cursor<RankBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RankBeanCursor(tx, cursor, boxStore);
        }
    }
}
