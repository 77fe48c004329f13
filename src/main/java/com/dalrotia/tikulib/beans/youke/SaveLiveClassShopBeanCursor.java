/*
 * Writes SaveLiveClassShopBean objects to the ObjectBox store. put gathers the key and both
 * strings, sends them in one native collect call and stores the resulting key back in the entity.
 * The nested Factory builds one cursor per transaction.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SaveLiveClassShopBeanCursor extends Cursor<SaveLiveClassShopBean> {
    public static final SaveLiveClassShopBean_.SaveLiveClassShopBeanIdGetter ID_GETTER = SaveLiveClassShopBean_.__ID_GETTER;

    public final static int __ID_parentId = SaveLiveClassShopBean_.parentId.id;
    public final static int __ID_classShop = SaveLiveClassShopBean_.classShop.id;

    public SaveLiveClassShopBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SaveLiveClassShopBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SaveLiveClassShopBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SaveLiveClassShopBean entity) {
        Long id = entity.getId();

        String parentId = entity.getParentId();
        // A null parentId or classShop gets property id 0, like the unused slots that follow, so
        // no value is passed for it.
        int __id2 = null != parentId ? __ID_parentId : 0;
        String classShop = entity.getClassShop();
        int __id3 = null != classShop ? __ID_classShop : 0;

        // A null key is sent as 0, so the store assigns a fresh id. With an existing key, the
        // stored record is replaced.
        long __assignedId = collect313311(cursor, null != id ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, parentId, __id3, classShop, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Setting the id back means a later put of this object updates its record rather than
        // adding a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<SaveLiveClassShopBean> {
        @Override
        public Cursor<SaveLiveClassShopBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SaveLiveClassShopBeanCursor(tx, cursor, boxStore);
        }
    }
}
