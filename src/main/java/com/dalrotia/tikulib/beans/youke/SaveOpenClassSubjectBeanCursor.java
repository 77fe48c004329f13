/*
 * Writes SaveOpenClassSubjectBean objects into the store inside a transaction. put takes dbId plus
 * the subject id and name, passes them in one native collect call, and sets the returned key on
 * dbId. Column ids are read from SaveOpenClassSubjectBean_, and Factory lets the store create this
 * cursor.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class SaveOpenClassSubjectBeanCursor extends Cursor<SaveOpenClassSubjectBean> {
    public final static SaveOpenClassSubjectBean_.SaveOpenClassSubjectBeanIdGetter ID_GETTER = SaveOpenClassSubjectBean_.__ID_GETTER;

    public final static int __ID_saveSubjectId = SaveOpenClassSubjectBean_.saveSubjectId.id;
    public final static int __ID_saveSubjectName = SaveOpenClassSubjectBean_.saveSubjectName.id;



    public SaveOpenClassSubjectBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SaveOpenClassSubjectBean_.__INSTANCE, boxStore);
    }
    @Override
    public final long getId(SaveOpenClassSubjectBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SaveOpenClassSubjectBean entity) {
        Long dbId = entity.getDbId();
        String saveSubjectId = entity.getSaveSubjectId();
        // When saveSubjectId is null it is paired with property id 0, the same id every unused
        // slot below carries, so a null string gets no real column id.
        int __id2 = saveSubjectId != null ? __ID_saveSubjectId : 0;
        String saveSubjectName = entity.getSaveSubjectName();
        int __id3 = saveSubjectName != null ? __ID_saveSubjectName : 0;
        // A null dbId goes in as 0, so the store assigns a new key. A set dbId goes in as is, so
        // the existing record with that key is written.
        long __assignedId = Cursor.collect313311(cursor,
                dbId != null ? dbId : 0, 3, __id2, saveSubjectId, __id3, saveSubjectName,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // After this, the object holds its key, and a later put of it replaces that record instead
        // of adding a new one.
        entity.setDbId(__assignedId);
        return __assignedId;
    }


    @Internal
    public final static class Factory implements CursorFactory<SaveOpenClassSubjectBean> {
        @Override
        public Cursor<SaveOpenClassSubjectBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SaveOpenClassSubjectBeanCursor(tx, cursor, boxStore);
        }
    }
}
