/*
 * Implements DownloadDao, which declares no queries, so the object only holds the database it was
 * built with and reports that it needs no type converters.
 */
package com.pelvavex.mini.model.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * DownloadDao as Room 2.4.2's processor would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
    private final RoomDatabase __db;

    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
