/*
 * ObjectBox cursor that writes LiveBannerBean objects into the store and reads their ids; its
 * nested Factory creates one per transaction. put passes the id and the banner string to the
 * native collect call, then copies the id that call returns back into the entity.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LiveBannerBeanCursor extends Cursor<LiveBannerBean> {
    public final static LiveBannerBean_.LiveBannerBeanIdGetter ID_GETTER = LiveBannerBean_.__ID_GETTER;

    public final static int __ID_banner = LiveBannerBean_.banner.id;

    public LiveBannerBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LiveBannerBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LiveBannerBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of inserted entity
     */
    @Override
    public final long put(LiveBannerBean entity) {
        Long id = entity.getId();

        String banner = entity.getBanner();
        // Passing property id 0 for a null banner makes collect skip that property, so a null
        // banner is stored as absent rather than as text.
        int __id1 = banner != null ? __ID_banner : 0;

        // A null entity id goes in as 0, which makes ObjectBox assign a new id; a non-zero id
        // overwrites the stored object with that id. The unused string, long, int and float slots
        // are filled with 0 and null.
        long __assignedId = collect313311(cursor, id != null ? id : 0L, 3, __id1, banner, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back means a second put of the same object updates it instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<LiveBannerBean> {
        @Override
        public Cursor<LiveBannerBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LiveBannerBeanCursor(tx, cursor, boxStore);
        }
    }
}
