/*
 * Implements HistoryDao on a RoomDatabase with one object per kind of statement. An insertion
 * adapter runs the INSERT OR REPLACE on history, a pooled query runs the ordered read, and a
 * SharedSQLiteStatement is reused for the delete. insert and deleteAll each wrap their statement
 * in a transaction that commits only if the statement returns without throwing. queryAll copies
 * each cursor row into a HistoryEntity in the order SQLite returns them, newest playTime first.
 */
package com.pelvavex.mini.model.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvavex.mini.model.data.HistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HistoryDao as Room 2.4.2's processor would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

    // Compiled once and handed out by acquire; a second caller that arrives while it is in use
    // gets a fresh statement instead of the shared one.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history` (`videoId`,`playTime`,`duration`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity value) {
                // Bind indexes 1 to 3 must follow the column list written in createQuery above.
                stmt.bindLong(1, value.getVideoId());
                stmt.bindLong(2, value.getPlayTime());
                stmt.bindLong(3, value.getDuration());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history";
                return _query;
            }
        };
    }

    @Override
    public void insert(final HistoryEntity entity) {
        // Throws when called within a suspending transaction; the begin, success, end sequence
        // then rolls back any failed insert.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistoryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HistoryEntity> queryAll() {
        final String _sql = "SELECT * FROM history ORDER BY playTime DESC";
        // Zero arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // Rows follow ORDER BY playTime DESC. For play times 300 and 500, the list starts with
            // the 500 row. An empty table gives an empty list.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                _item = new HistoryEntity();
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                _item.setVideoId(_tmpVideoId);
                final long _tmpPlayTime;
                _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
                _item.setPlayTime(_tmpPlayTime);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays tied to this call throughout.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in history; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release happens after endTransaction, so the shared statement is freed whether the
            // delete committed or threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Every column maps to an int or a long, so no type converters are required.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
