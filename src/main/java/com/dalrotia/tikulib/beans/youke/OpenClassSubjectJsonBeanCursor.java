/*
 * Writes OpenClassSubjectJsonBean objects into the ObjectBox store. The Factory gives each
 * transaction its own cursor, getId reads through OpenClassSubjectJsonBean_'s shared getter, and
 * put sends the id plus the subjectBean string to the native collect call, then copies the store's
 * id back onto the entity.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class OpenClassSubjectJsonBeanCursor extends Cursor<OpenClassSubjectJsonBean> {
    public static final OpenClassSubjectJsonBean_.OpenClassSubjectJsonBeanIdGetter ID_GETTER = OpenClassSubjectJsonBean_.__ID_GETTER;
    /**
     * Copied once from the metadata class when this class loads, then reused on every put.
     */
    public static final int __ID_subjectBean = OpenClassSubjectJsonBean_.subjectBean.id;

    public OpenClassSubjectJsonBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OpenClassSubjectJsonBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OpenClassSubjectJsonBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(OpenClassSubjectJsonBean entity) {
        Long id = entity.getId();
        // A 0 property id marks the string slot as absent, so a null subjectBean is not written.
        int __id1 = entity.getSubjectBean() != null ? __ID_subjectBean : 0;


        // A null id goes in as 0 so the store assigns a new one; the zero and null arguments after
        // subjectBean fill slots this entity does not use.
        long __assignedId = collect313311(this.cursor, id != null ? id.longValue() : 0L, 3, __id1,
                entity.getSubjectBean(), 0, null, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0,
                0, 0, 0, 0, 0.0F, 0, 0.0D);


        // The returned id is kept on the object, so putting it again updates the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<OpenClassSubjectJsonBean> {
        public Factory() {
        }

        @Override
        public Cursor<OpenClassSubjectJsonBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OpenClassSubjectJsonBeanCursor(tx, cursor, boxStore);
        }
    }
}
