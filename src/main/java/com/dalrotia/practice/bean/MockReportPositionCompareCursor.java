/*
 * Writes MockReportPositionCompare objects into the store within a transaction. The static ints
 * copy property ids from MockReportPositionCompare_. put packs the three data fields into one
 * collect call and writes the returned id back into the entity. The nested Factory builds a cursor
 * for each transaction it is given.
 */
package com.dalrotia.practice.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for MockReportPositionCompare.
 */
public final class MockReportPositionCompareCursor extends Cursor<MockReportPositionCompare> {

    public final static MockReportPositionCompare_.MockReportPositionCompareIdGetter ID_GETTER =
            MockReportPositionCompare_.__ID_GETTER;

    public final static int __ID_compareName =
            MockReportPositionCompare_.compareName.id;

    public final static int __ID_comparePosition =
            MockReportPositionCompare_.comparePosition.id;

    public final static int __ID_comparePositionId =
            MockReportPositionCompare_.comparePositionId.id;

    public MockReportPositionCompareCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MockReportPositionCompare_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MockReportPositionCompare entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MockReportPositionCompare entity) {

        String compareName = entity.getCompareName();
        // A null string is paired with property id 0 instead of its real id, the same id given to
        // every unused slot in the call below, so its value is not written.
        int __id1 = compareName != null ? __ID_compareName : 0;
        String comparePositionId = entity.getComparePositionId();
        int __id2 = comparePositionId != null ? __ID_comparePositionId : 0;

        // comparePosition always goes in with its real id, even when it is 0, since an int cannot
        // be null; the remaining zero-id slots carry nothing.
        long __assignedId = Cursor.collect313311(cursor, entity.id, 3,
                __id1, compareName,
                __id2, comparePositionId,
                0, null,
                0, null,
                __ID_comparePosition, entity.getComparePosition(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The returned id replaces entity.id, so the object carries the id the store assigned.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    public final static class Factory implements CursorFactory<MockReportPositionCompare> {
        @Override
        public Cursor<MockReportPositionCompare> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new MockReportPositionCompareCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
