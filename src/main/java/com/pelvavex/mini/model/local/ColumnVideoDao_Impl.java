/*
 * Implements ColumnVideoDao on a RoomDatabase. Writes go through an insertion adapter whose INSERT
 * OR REPLACE statement is bound field by field. Reads bind the projectId into a pooled query, walk
 * the cursor and copy each row into a new ColumnHistoryEntity. Each insert runs in its own
 * transaction, and each read closes its cursor and releases its statement before returning, even
 * when an exception is thrown.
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

import com.pelvavex.mini.model.data.ColumnHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ColumnVideoDao as Room 2.4.2's processor would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColumnVideoDao_Impl implements ColumnVideoDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insert call.
    private final EntityInsertionAdapter<ColumnHistoryEntity> __insertionAdapterOfColumnHistoryEntity;

    public ColumnVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfColumnHistoryEntity = new EntityInsertionAdapter<ColumnHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `column_history` (`projectId`,`videoId`,`duration`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ColumnHistoryEntity value) {
                // Bind indexes 1 to 3 must follow the column order written in createQuery.
                stmt.bindLong(1, value.getProjectId());
                stmt.bindLong(2, value.getVideoId());
                stmt.bindLong(3, value.getDuration());
            }
        };
    }

    @Override
    public void insert(final ColumnHistoryEntity entity) {
        // Fails fast when called from inside a suspending transaction, which this blocking method
        // must not join.
        __db.assertNotSuspendingTransaction();
        // The order is begin, mark successful, then end. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfColumnHistoryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ColumnHistoryEntity> queryByProjectId(final int projectId) {
        final String _sql = "SELECT * FROM column_history WHERE projectId = ?";
        // The query is taken from a shared pool sized for one argument; the release in the finally
        // block returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, projectId);
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first; null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // The list is presized to the row count. A projectId with no rows yields an empty
            // list, never null.
            final List<ColumnHistoryEntity> _result = new ArrayList<ColumnHistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ColumnHistoryEntity _item;
                _item = new ColumnHistoryEntity();
                final int _tmpProjectId;
                _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
                _item.setProjectId(_tmpProjectId);
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                _item.setVideoId(_tmpVideoId);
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

    // No type converters are needed because every column maps to an int or a long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
