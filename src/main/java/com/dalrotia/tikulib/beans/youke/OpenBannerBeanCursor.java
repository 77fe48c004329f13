/*
 * Writes OpenBannerBean objects into the ObjectBox store. The Factory makes a cursor per
 * transaction, getId goes through the getter in OpenBannerBean_, and put sends the id and the
 * banner string in one native collect call, then stores the returned id on the object.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

public final class OpenBannerBeanCursor extends Cursor<OpenBannerBean> {
    public static final OpenBannerBean_.OpenBannerBeanIdGetter ID_GETTER = OpenBannerBean_.__ID_GETTER;
    /**
     * Property id of banner, which is 2 in OpenBannerBean_.
     */
    public static final int __ID_banner = OpenBannerBean_.banner.id;

    public OpenBannerBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OpenBannerBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OpenBannerBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(OpenBannerBean entity) {
        Long id = entity.getId();
        // A null banner gets property id 0 and is left out of the write.
        int __id1 = entity.getBanner() != null ? __ID_banner : 0;


        // A null id becomes 0, which asks the store for a new id; the trailing slots stay zero or
        // null because there is only one data field.
        long __assignedId = collect313311(this.cursor, id != null ? id.longValue() : 0L, 3, __id1,
                entity.getBanner(), 0, null, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0,
                0, 0, 0, 0, 0.0F, 0, 0.0D);


        // Setting the id lets the next put of this object overwrite its row rather than insert a
        // new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<OpenBannerBean> {
        public Factory() {
        }

        @Override
        public Cursor<OpenBannerBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OpenBannerBeanCursor(tx, cursor, boxStore);
        }
    }
}
