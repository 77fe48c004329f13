/*
 * ObjectBox cursor for LearnHistoryBean: put gathers the entity's fields into one native collect
 * call and writes the returned id back onto the entity, and the nested Factory builds a cursor for
 * each transaction that needs one.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LearnHistoryBeanCursor extends Cursor<LearnHistoryBean> {

    public final static LearnHistoryBean_.LearnHistoryBeanIdGetter ID_GETTER = LearnHistoryBean_.__ID_GETTER;

    public final static int __ID_resposeData = LearnHistoryBean_.resposeData.id;

    public LearnHistoryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LearnHistoryBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LearnHistoryBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LearnHistoryBean entity) {
        String resposeData = entity.getResposeData();
        // A null string is sent with property id 0, so its slot carries no value.
        int __id1 = resposeData != null ? __ID_resposeData : 0;

        Long id2 = entity.getId();
        // A null id is passed as 0, which asks the store for a new id; setting the returned id on
        // the entity makes a later put update that same object.
        long __assignedId = collect313311(cursor, id2 != null ? id2 : 0, 3, __id1, resposeData, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    @SuppressWarnings("unchecked")
    public static final class Factory implements CursorFactory<LearnHistoryBean> {
        @Override
        public Cursor<LearnHistoryBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LearnHistoryBeanCursor(tx, cursor, boxStore);
        }
    }

}
