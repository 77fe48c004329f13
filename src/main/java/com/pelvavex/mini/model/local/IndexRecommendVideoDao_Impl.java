/*
 * Implements IndexRecommendVideoDao, which declares no queries, so the object only keeps the
 * database passed to its constructor and reports that no type converters are required.
 */
package com.pelvavex.mini.model.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * IndexRecommendVideoDao as Room 2.4.2's processor would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndexRecommendVideoDao_Impl implements IndexRecommendVideoDao {
    private final RoomDatabase __db;

    public IndexRecommendVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
