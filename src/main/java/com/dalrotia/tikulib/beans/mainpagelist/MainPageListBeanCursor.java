/*
 * Writes MainPageListBean objects into an ObjectBox store. The Factory builds one cursor for each
 * transaction, and MainPageListBean_.__CURSOR_FACTORY hands it out. put sends the mianlistData
 * string, tagged with property id 2, to collect313311, then stores the returned id on the entity.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainPageListBeanCursor extends Cursor<MainPageListBean> {
    public static final MainPageListBean_.MainPageListBeanIdGetter ID_GETTER = MainPageListBean_.__ID_GETTER;
    /**
     * Takes property id 2 from MainPageListBean_.mianlistData. put uses it to tag the string.
     */
    public final static int __ID_mianlistData = MainPageListBean_.mianlistData.id;
    public MainPageListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainPageListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainPageListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MainPageListBean entity) {
        String mianlistData = entity.getMianlistData();
        // A null mianlistData is sent with id 0 so the store skips the slot. A non-null value goes
        // with id 2.
        int __id1 = mianlistData != null ? __ID_mianlistData : 0;
        // Only the first string slot is used. The remaining string and numeric slots are passed as
        // 0 ids and empty values.
        long __id = Cursor.collect313311(cursor, entity.id, 3, __id1, mianlistData, 0, null,  0, null,
                0, null, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
                , 0, 0, 0, 0, 0
                , 0);

        // Copying the assigned id back lets the next put of the same object update its row rather
        // than add a new one.
        entity.id = __id;
        return __id;
    }
    @Internal
    @SuppressWarnings("unused")
    public static final class Factory implements CursorFactory<MainPageListBean> {
        @Override
        public Cursor<MainPageListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainPageListBeanCursor(tx, cursor, boxStore);
        }
    }
}
