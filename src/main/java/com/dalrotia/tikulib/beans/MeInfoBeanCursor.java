/*
 * Writes MeInfoBean objects into the ObjectBox store. Factory builds one cursor for each
 * transaction and native cursor handle. put reads each field through its getter, passes them all
 * in a single collect313311 call, and copies the returned id back into the entity. The property
 * ids come from MeInfoBean_, so this class and the metadata share one numbering.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MeInfoBeanCursor extends Cursor<MeInfoBean> {
    public final static MeInfoBean_.MeInfoBeanIdGetter ID_GETTER = MeInfoBean_.__ID_GETTER;

    /**
     * These copy the schema property ids from MeInfoBean_. Reading them first triggers
     * MeInfoBean_'s static initialisation, which builds those Property objects.
     */
    public final static int __ID_nickname = MeInfoBean_.nickname.id;
    public final static int __ID_user_id = MeInfoBean_.user_id.id;
    public final static int __ID_avatar = MeInfoBean_.avatar.id;
    public final static int __ID_notebook_num = MeInfoBean_.notebook_num.id;

    public MeInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MeInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MeInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MeInfoBean entity) {
        Long id = entity.getId();
        String nickname = entity.getNickname();
        // A null string is paired with property id 0 instead of its real id. For example, a null
        // nickname gives __id2 = 0, and that slot is skipped.
        int __id2 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;

        // A null id is sent as 0. user_id and notebook_num are primitives and always go out under
        // their real ids, even when their value is 0. The remaining slots carry id 0 and zero
        // values.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id2, nickname, __id4, avatar, 0, null, 0, null, __ID_user_id, entity.getUser_id(), __ID_notebook_num, entity.getNotebook_num(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The returned id replaces the entity's id. After the first put, id is no longer null, and
        // a later put sends that nonzero id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MeInfoBean> {
        @Override
        public Cursor<MeInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MeInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
