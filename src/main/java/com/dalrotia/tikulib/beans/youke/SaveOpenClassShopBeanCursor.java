/*
 * Writes SaveOpenClassShopBean objects into the store inside a transaction. put reads the key and
 * the two strings, sends them in one native collect call, and stores the returned key back on the
 * object. The column ids come from SaveOpenClassShopBean_, and Factory is how the store creates
 * this cursor for a transaction.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

public final class SaveOpenClassShopBeanCursor extends Cursor<SaveOpenClassShopBean> {
    public final static SaveOpenClassShopBean_.SaveOpenClassShopBeanIdGetter ID_GETTER = SaveOpenClassShopBean_.__ID_GETTER;

    public final static int __ID_parentId = SaveOpenClassShopBean_.parentId.id;
    public final static int __ID_classShop = SaveOpenClassShopBean_.classShop.id;



    public SaveOpenClassShopBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SaveOpenClassShopBean_.__INSTANCE, boxStore);
    }
    @Override
    public final long getId(SaveOpenClassShopBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SaveOpenClassShopBean entity) {
        Long id = entity.getId();
        String parentId = entity.getParentId();
        // A null string is sent with property id 0, the same id given to every unused slot below,
        // so only values that are set are paired with a real column id.
        int __id2 = parentId != null ? __ID_parentId : 0;
        String classShop = entity.getClassShop();
        int __id3 = classShop != null ? __ID_classShop : 0;
        long __assignedId = Cursor.collect313311(cursor,
                id != null ? id : 0, 3, __id2, parentId, __id3, classShop,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the assigned key back means a new object, whose id was null and so sent as 0,
        // carries its key after put, and a second put of it updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }


    @Internal
    public final static class Factory implements CursorFactory<SaveOpenClassShopBean> {
        @Override
        public Cursor<SaveOpenClassShopBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SaveOpenClassShopBeanCursor(tx, cursor, boxStore);
        }
    }
}
