/*
 * Writes NwnPackageDetailCatalog objects into an ObjectBox store. The nested Factory creates this
 * cursor for a transaction, and getId delegates to the getter in NwnPackageDetailCatalog_. put
 * sends the key, two strings and the int packageId in one native collect call. The property ids
 * are copied from NwnPackageDetailCatalog_ when the class loads, so the two classes must stay in
 * step.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for NwnPackageDetailCatalog.
 */
public final class NwnPackageDetailCatalogCursor extends Cursor<NwnPackageDetailCatalog> {
    public static final NwnPackageDetailCatalog_.NwnPackageDetailCatalogIdGetter ID_GETTER = NwnPackageDetailCatalog_.__ID_GETTER;

    public final static int __ID_userId = NwnPackageDetailCatalog_.userId.id;
    public final static int __ID_packageId = NwnPackageDetailCatalog_.packageId.id;
    public final static int __ID_learnPackageDetailCatalogStr = NwnPackageDetailCatalog_.learnPackageDetailCatalogStr.id;

    public NwnPackageDetailCatalogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NwnPackageDetailCatalog_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NwnPackageDetailCatalog entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given NwnPackageDetailCatalog in this box.
     *
     * @return The ID of the entity within its box (its primary key).
     */
    @Override
    public final long put(NwnPackageDetailCatalog entity) {
        Long id = entity.getId();
        String userId = entity.getUserId();
        // Null strings are sent with property id 0, so the native side skips them instead of
        // storing a value.
        int __id1 = userId != null ? __ID_userId : 0;
        String learnPackageDetailCatalogStr = entity.getLearnPackageDetailCatalogStr();
        int __id2 = learnPackageDetailCatalogStr != null ? __ID_learnPackageDetailCatalogStr : 0;
        // packageId goes in the first long slot with its property id 3 and is widened from int;
        // unlike the strings it is always sent, so an unset packageId is stored as 0. A null key
        // is passed as 0 so the store assigns a new one.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3,
                __id1, userId, __id2, learnPackageDetailCatalogStr, 0, null, 0, null,
                __ID_packageId, entity.getPackageId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Once the assigned key is written back, putting the same object again reuses that key.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<NwnPackageDetailCatalog> {
        @Override
        public Cursor<NwnPackageDetailCatalog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NwnPackageDetailCatalogCursor(tx, cursor, boxStore);
        }
    }
}
