/*
 * Writes AbilityInfoBean objects to an ObjectBox store. put sends the id and the pre score to the
 * native collect call and records the returned id on the object. The nested Factory creates
 * instances for the store.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for DB entity "AbilityInfoBean".
 */
public final class AbilityInfoBeanCursor extends Cursor<AbilityInfoBean> {
    public final static AbilityInfoBean_.AbilityInfoBeanIdGetter ID_GETTER = AbilityInfoBean_.__ID_GETTER;

    public final static int __ID_preScore = AbilityInfoBean_.preScore.id;

    public AbilityInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AbilityInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AbilityInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The assigned entity ID
     */
    @Override
    public final long put(AbilityInfoBean entity) {
        Long pk = entity.getId();
        // Goes through getPreScore, so a null or empty pre score is stored as "-". Because that
        // getter never returns null, __id1 is always the pre score property id.
        String preScore = entity.getPreScore();
        int __id1 = preScore != null ? __ID_preScore : 0;

        // Only the first string slot carries data; a null id is sent as 0 so that the store
        // assigns a new one.
        long __assignedId = collect313311(
                cursor, pk != null ? pk : 0, 3,
                __id1, preScore,
                0, null,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0
        );
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<AbilityInfoBean> {
        @Override
        public Cursor<AbilityInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AbilityInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
