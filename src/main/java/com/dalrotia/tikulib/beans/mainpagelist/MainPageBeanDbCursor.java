/*
 * Writes MainPageBeanDb objects into an ObjectBox store. MainPageBeanDb_.__CURSOR_FACTORY hands
 * out the Factory below, which builds one cursor for each transaction. put reads the entity's
 * string and passes it, tagged with its property id, to collect313311. It then copies the id the
 * store returns back onto the entity.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainPageBeanDbCursor extends Cursor<MainPageBeanDb> {
    public static final MainPageBeanDb_.MainPageBeanDbIdGetter ID_GETTER = MainPageBeanDb_.__ID_GETTER;

    /**
     * Takes property id 2 from MainPageBeanDb_.mainpagedata. put uses it to tag the string value.
     */
    public final static int __ID_mainpagedata = MainPageBeanDb_.mainpagedata.id;


    public MainPageBeanDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainPageBeanDb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainPageBeanDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MainPageBeanDb entity) {
        String mainpagedata = entity.getMainpagedata();
        // A null string is sent as id 0, so the store skips that slot. For example, a null
        // mainpagedata sends 0 and null instead of 2 and null.
        int __id1 = mainpagedata != null ? __ID_mainpagedata : 0;

        // Only the first string slot carries data. The other string and numeric slots all go with
        // id 0 and empty values.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, mainpagedata, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back onto the object means a later put of the same object
        // updates its row instead of inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }
    @Internal
    @SuppressWarnings("unused")
    public static final class Factory implements CursorFactory<MainPageBeanDb> {
        @Override
        public Cursor<MainPageBeanDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainPageBeanDbCursor(tx, cursor, boxStore);
        }
    }
}
