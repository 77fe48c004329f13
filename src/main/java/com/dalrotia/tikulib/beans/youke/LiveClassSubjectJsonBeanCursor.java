/*
 * Writes LiveClassSubjectJsonBean objects into the ObjectBox store. The Factory builds one cursor
 * per transaction, and getId reads the id through the shared getter from
 * LiveClassSubjectJsonBean_. put sends the id and the one string property to the native collect
 * call, then copies the returned id onto the object.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class LiveClassSubjectJsonBeanCursor extends Cursor<LiveClassSubjectJsonBean> {
    public static final LiveClassSubjectJsonBean_.LiveClassSubjectJsonBeanIdGetter ID_GETTER = LiveClassSubjectJsonBean_.__ID_GETTER;
    /**
     * Property id from the metadata class, which is 2 there; put passes it only when subjectBean
     * is non-null.
     */
    public static final int __ID_subjectBean = LiveClassSubjectJsonBean_.subjectBean.id;

    public LiveClassSubjectJsonBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LiveClassSubjectJsonBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LiveClassSubjectJsonBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LiveClassSubjectJsonBean entity) {
        Long id = entity.getId();
        // A property id of 0 marks the slot as empty, so a null subjectBean is left out of the
        // write.
        int __id1 = entity.getSubjectBean() != null ? __ID_subjectBean : 0;


        // A null id goes in as 0, which ObjectBox treats as a new object; the later slots are all
        // zero or null because the entity has no other fields.
        long __assignedId = collect313311(this.cursor, id != null ? id.longValue() : 0L, 3, __id1,
                entity.getSubjectBean(), 0, null, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0,
                0, 0, 0, 0, 0.0F, 0, 0.0D);


        // With the id written back, a later put of the same object updates its row instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<LiveClassSubjectJsonBean> {
        public Factory() {
        }

        @Override
        public Cursor<LiveClassSubjectJsonBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LiveClassSubjectJsonBeanCursor(tx, cursor, boxStore);
        }
    }
}
