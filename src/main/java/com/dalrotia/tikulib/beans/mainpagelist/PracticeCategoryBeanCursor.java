/*
 * Writes PracticeCategoryBean objects into an ObjectBox store. A Factory builds one cursor for
 * each transaction. put reads the three strings and tags each non-null one with its property id.
 * It passes them to collect313311 in ordinal order and sets the returned id through setId.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PracticeCategoryBeanCursor extends Cursor<PracticeCategoryBean> {
    public static final PracticeCategoryBean_.PracticeCategoryBeanIdGetter ID_GETTER = PracticeCategoryBean_.__ID_GETTER;

    /**
     * These fields hold property ids 2, 3 and 4, taken from the matching Property fields in
     * PracticeCategoryBean_.
     */
    public final static int __ID_desc = PracticeCategoryBean_.desc.id;
    public final static int __ID_subtype_id = PracticeCategoryBean_.subtype_id.id;
    public final static int __ID_tiny_title = PracticeCategoryBean_.tiny_title.id;

    public PracticeCategoryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PracticeCategoryBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PracticeCategoryBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PracticeCategoryBean entity) {
        String desc = entity.getDesc();
        // Each null string is sent with id 0 so the store skips it. For example, with desc null
        // and subtype_id "x", put sends 0 with null, then 3 with "x".
        int __id1 = desc != null ? __ID_desc : 0;
        String subtype_id = entity.getSubtype_id();
        int __id2 = subtype_id != null ? __ID_subtype_id : 0;
        String tiny_title = entity.getTiny_title();
        int __id3 = tiny_title != null ? __ID_tiny_title : 0;

        // The three strings fill three of the four string slots in ordinal order. The fourth
        // string slot and every numeric slot are sent empty with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, desc, __id2, subtype_id, __id3, tiny_title, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Goes through setId, not the field, so a later put of this object updates its row instead
        // of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    @SuppressWarnings("unused")
    public static final class Factory implements CursorFactory<PracticeCategoryBean> {
        @Override
        public Cursor<PracticeCategoryBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PracticeCategoryBeanCursor(tx, cursor, boxStore);
        }
    }
}
