/*
 * Writes AbilityBean objects into an ObjectBox store. put reads each stored field through its
 * getter and passes the values, with property ids taken from AbilityBean_, to the native collect
 * call. It then saves the returned id on the object. The store creates these cursors through the
 * nested Factory, which AbilityBean_ exposes as its cursor factory.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for DB entity "AbilityBean".
 */
public final class AbilityBeanCursor extends Cursor<AbilityBean> {
    public final static AbilityBean_.AbilityBeanIdGetter ID_GETTER = AbilityBean_.__ID_GETTER;

    /**
     * Property ids are copied from AbilityBean_, not counted; for example __ID_total_num is 8, the
     * third constructor argument of that property, although it sits fourth in the property list.
     */
    public final static int __ID_name = AbilityBean_.name.id;
    public final static int __ID_total_correct_num = AbilityBean_.total_correct_num.id;
    public final static int __ID_total_num = AbilityBean_.total_num.id;
    public final static int __ID_user_correct_num = AbilityBean_.user_correct_num.id;
    public final static int __ID_user_num = AbilityBean_.user_num.id;
    public final static int __ID_stats = AbilityBean_.stats.id;

    public AbilityBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AbilityBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AbilityBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The assigned entity ID
     */
    @Override
    public final long put(AbilityBean entity) {
        Long pk = entity.getId();
        String name = entity.getName();
        // A property id of 0 marks an unused slot, so a null name is left out of the write instead
        // of being sent as a value.
        int __id1 = name != null ? __ID_name : 0;

        // A null id is sent as 0, which the store treats as a new object and gives a fresh id. The
        // pairs with id 0 fill slots this entity has no property for, and the children list is not
        // passed at all.
        long __assignedId = collect313311(
                cursor, pk != null ? pk : 0, 3,
                __id1, name,
                0, null,
                0, null,
                0, null,
                __ID_total_correct_num, entity.getTotal_correct_num(),
                __ID_total_num, entity.getTotal_num(),
                __ID_user_correct_num, entity.getUser_correct_num(),
                __ID_user_num, entity.getUser_num(),
                __ID_stats, entity.getStats(),
                0, 0,
                0, 0.0F,
                0, 0.0
        );
        // With the assigned id written back, a later put of the same object updates the stored
        // record instead of adding a second one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<AbilityBean> {
        @Override
        public Cursor<AbilityBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AbilityBeanCursor(tx, cursor, boxStore);
        }
    }
}
