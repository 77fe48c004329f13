/*
 * Writes MainPageListSort objects into an ObjectBox store. A Factory builds one cursor for each
 * transaction. put sends the subtype_id string and the itemDataPosition int, each tagged with its
 * property id, to collect313311, then stores the returned id on the entity.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainPageListSortCursor extends Cursor<MainPageListSort> {
    public static final MainPageListSort_.MainPageListSortIdGetter ID_GETTER = MainPageListSort_.__ID_GETTER;

    public final static int __ID_subtype_id = MainPageListSort_.subtype_id.id;
    /**
     * Property id 3. put uses it to tag the int position.
     */
    public final static int __ID_itemDataPosition = MainPageListSort_.itemDataPosition.id;

    public MainPageListSortCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainPageListSort_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainPageListSort entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MainPageListSort entity) {
        String subtype_id = entity.getSubtype_id();
        // A null subtype_id is sent with id 0 so the store skips it. A non-null value is sent with
        // id 2.
        int __id1 = subtype_id != null ? __ID_subtype_id : 0;

        // The position is always written, as a numeric id and value pair after the four string
        // slots. Only the string is skipped when null. For example, subtype_id "a" with position 5
        // sends id 2 with "a" and id 3 with 5.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, subtype_id, 0, null, 0, null, 0, null,
                __ID_itemDataPosition, entity.getItemDataPosition(),
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // Storing the assigned id on the object makes a repeat put update that row instead of
        // inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }
    @Internal
    @SuppressWarnings("unused")
    public static final class Factory implements CursorFactory<MainPageListSort> {
        @Override
        public Cursor<MainPageListSort> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainPageListSortCursor(tx, cursor, boxStore);
        }
    }
}
