/*
 * Writes AbilityTableBean objects to an ObjectBox store. put passes the id and the abilityData
 * string to the native collect call and sets the returned id on the object. The store obtains
 * instances through the nested Factory.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for DB entity "AbilityTableBean".
 */
public final class AbilityTableBeanCursor extends Cursor<AbilityTableBean> {
    public final static AbilityTableBean_.AbilityTableBeanIdGetter ID_GETTER = AbilityTableBean_.__ID_GETTER;

    public final static int __ID_abilityData = AbilityTableBean_.abilityData.id;

    public AbilityTableBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AbilityTableBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AbilityTableBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The assigned entity ID
     */
    @Override
    public final long put(AbilityTableBean entity) {
        Long pk = entity.getId();
        String abilityData = entity.getAbilityData();
        // A null abilityData gets property id 0, so its slot is skipped and nothing is written for
        // it.
        int __id1 = abilityData != null ? __ID_abilityData : 0;

        // A null id is sent as 0 so that the store assigns a new one; every other pair has id 0
        // and is unused.
        long __assignedId = collect313311(
                cursor, pk != null ? pk : 0, 3,
                __id1, abilityData,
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
        // Once the id is set, a later put of the same object updates the stored record instead of
        // inserting it again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<AbilityTableBean> {
        @Override
        public Cursor<AbilityTableBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AbilityTableBeanCursor(tx, cursor, boxStore);
        }
    }
}
