/*
 * Writes ExamItem objects into the ObjectBox store. put packs the two strings and the flag into
 * one native collect call, tagging each value with a property id taken from ExamItem_, then stores
 * the returned key back on the entity. The Factory gives ExamItem_ a way to build cursors bound to
 * a transaction.
 */
package com.dalrotia.tikulib.beans.chooseexam;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * ObjectBox generated 类
 */
public final class ExamItemCursor extends Cursor<ExamItem> {
    public final static ExamItem_.ExamItemIdGetter ID_GETTER = ExamItem_.__ID_GETTER;


    /**
     * Property ids read from ExamItem_ when the class loads; each one tags its value in the
     * collect call.
     */
    public static final int __ID_name = ExamItem_.name.id;
    public static final int __ID_is_exam = ExamItem_.is_exam.id;
    public static final int __ID_id = ExamItem_.id.id;

    @Override
    public final long getId(ExamItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExamItem entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, so that slot carries no value.
        int __id1 = name != null ? __ID_name : 0;
        String id = entity.getId();
        int __id4 = id != null ? __ID_id : 0;
        // is_exam travels in a numeric slot. A dataId of 0 asks the store for a new key; any other
        // value overwrites the existing record.
        long __assignedId = collect313311(cursor, entity.dataId, 3, __id1, name, __id4, id, 0, null, 0, null, __ID_is_exam, entity.getIs_exam(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back makes a second put of the same object update it instead of
        // inserting a copy.
        entity.dataId = __assignedId;
        return __assignedId;
    }

    public ExamItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExamItem_.__INSTANCE, boxStore);
    }


    @Internal
    public static final class Factory implements CursorFactory<ExamItem> {
        @Override
        public Cursor<ExamItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExamItemCursor(tx, cursor, boxStore);
        }
    }
}
