/*
 * Writes DataReportSubject objects into the ObjectBox store. put sends the string id, the name and
 * the selected flag in one native collect call, tagged with property ids from DataReportSubject_,
 * and writes the returned key back to subject_object_box_id. The Factory creates these cursors for
 * a transaction.
 */
package com.dalrotia.tikulib.beans.datareport;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * ObjectBox generated 类
 */
public final class DataReportSubjectCursor extends Cursor<DataReportSubject> {
    public final static DataReportSubject_.DataReportSubjectIdGetter ID_GETTER = DataReportSubject_.__ID_GETTER;


    public static final int __ID_id = DataReportSubject_.id.id;
    public static final int __ID_name = DataReportSubject_.name.id;
    public static final int __ID_selected = DataReportSubject_.selected.id;

    @Override
    public final long getId(DataReportSubject entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DataReportSubject entity) {
        String id = entity.getId();
        // Null strings get property id 0, so that slot carries no value.
        int __id1 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        // The boolean goes into a numeric slot as 1 for true and 0 for false. A key of 0 asks the
        // store to assign a new one.
        long __assignedId = collect313311(cursor, entity.subject_object_box_id, 3, __id1, id, __id2, name, 0, null, 0, null, __ID_selected, entity.isSelected() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back lets a later put of the same object update the record instead of
        // adding a copy.
        entity.subject_object_box_id = __assignedId;
        return __assignedId;
    }

    public DataReportSubjectCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DataReportSubject_.__INSTANCE, boxStore);
    }


    @Internal
    public static final class Factory implements CursorFactory<DataReportSubject> {
        @Override
        public Cursor<DataReportSubject> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DataReportSubjectCursor(tx, cursor, boxStore);
        }
    }
}
