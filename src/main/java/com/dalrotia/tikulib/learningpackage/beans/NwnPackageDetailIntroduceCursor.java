/*
 * Writes NwnPackageDetailIntroduce objects into an ObjectBox store. The nested Factory builds the
 * cursor per transaction, and getId goes through the shared getter in NwnPackageDetailIntroduce_.
 * put hands the key, two nullable strings and the int learnPackageId to one native collect call,
 * then stores the returned key on the object. The property ids are read from
 * NwnPackageDetailIntroduce_ at class load.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for NwnPackageDetailIntroduce.
 */
public final class NwnPackageDetailIntroduceCursor extends Cursor<NwnPackageDetailIntroduce> {
    public static final NwnPackageDetailIntroduce_.NwnPackageDetailIntroduceIdGetter ID_GETTER = NwnPackageDetailIntroduce_.__ID_GETTER;

    public final static int __ID_userId = NwnPackageDetailIntroduce_.userId.id;
    public final static int __ID_learnPackageId = NwnPackageDetailIntroduce_.learnPackageId.id;
    public final static int __ID_learnPackageDetailIntroduceStr = NwnPackageDetailIntroduce_.learnPackageDetailIntroduceStr.id;

    public NwnPackageDetailIntroduceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NwnPackageDetailIntroduce_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NwnPackageDetailIntroduce entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given NwnPackageDetailIntroduce in this box.
     *
     * @return The ID of the entity within its box (its primary key).
     */
    @Override
    public final long put(NwnPackageDetailIntroduce entity) {
        Long id = entity.getId();
        String userId = entity.getUserId();
        // A null string turns its property id into 0, so that slot is ignored and nothing is
        // written for it; a non-null userId is sent with id 2.
        int __id1 = userId != null ? __ID_userId : 0;
        String learnPackageDetailIntroduceStr = entity.getLearnPackageDetailIntroduceStr();
        int __id2 = learnPackageDetailIntroduceStr != null ? __ID_learnPackageDetailIntroduceStr : 0;
        // learnPackageId rides in the first long slot with property id 3 and is always written, so
        // an unset value is stored as 0. A key of 0 from a null id requests a fresh key, and flag
        // 3 marks this one call as carrying the whole object.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3,
                __id1, userId, __id2, learnPackageDetailIntroduceStr, 0, null, 0,
                null, __ID_learnPackageId, entity.getLearnPackageId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeps the object in step with the store, so a repeated put updates rather than inserts.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<NwnPackageDetailIntroduce> {
        @Override
        public Cursor<NwnPackageDetailIntroduce> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NwnPackageDetailIntroduceCursor(tx, cursor, boxStore);
        }
    }
}
