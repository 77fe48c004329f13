/*
 * Implements UserDao, which declares no queries, so the object just keeps its database and reports
 * that it needs no type converters.
 */
package com.pelvavex.mini.model.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * UserDao as Room 2.4.2's processor would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
