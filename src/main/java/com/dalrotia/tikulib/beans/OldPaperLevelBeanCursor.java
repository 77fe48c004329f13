/*
 * Writes OldPaperLevelBean objects into the ObjectBox store. Factory creates a cursor for each
 * transaction, and put sends the id field and both strings in one collect313311 call, then stores
 * the returned id in the entity. Property ids come from OldPaperLevelBean_.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class OldPaperLevelBeanCursor extends Cursor<OldPaperLevelBean> {
    public final static OldPaperLevelBean_.OldPaperLevelBeanIdGetter ID_GETTER = OldPaperLevelBean_.__ID_GETTER;

    public final static int __ID_userId = OldPaperLevelBean_.userId.id;
    public final static int __ID_levelData = OldPaperLevelBean_.levelData.id;

    public OldPaperLevelBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OldPaperLevelBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OldPaperLevelBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(OldPaperLevelBean entity) {
        String userId = entity.getUserId();
        // A null userId is paired with property id 0 so its slot is skipped. The same rule applies
        // to levelData below.
        int __id2 = userId != null ? __ID_userId : 0;
        String levelData = entity.getLevelData();
        int __id3 = levelData != null ? __ID_levelData : 0;

        // The primitive id goes in as is, so a new object sends 0. The unused slots carry id 0 and
        // zero values.
        long __assignedId = collect313311(cursor, entity.id, 3, __id2, userId, __id3, levelData, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The field is written directly, since the bean has no setter for id. A later put of the
        // same object then sends this nonzero id.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<OldPaperLevelBean> {
        @Override
        public Cursor<OldPaperLevelBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OldPaperLevelBeanCursor(tx, cursor, boxStore);
        }
    }
}
