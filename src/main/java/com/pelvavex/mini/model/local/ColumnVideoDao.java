/*
 * Declares the Room access to column_history: insert writes one entity per call, and
 * queryByProjectId returns every row whose projectId equals the argument.
 */
package com.pelvavex.mini.model.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelvavex.mini.model.data.ColumnHistoryEntity;

import java.util.List;

/**
 * The last video played per column play list (table column_history).
 */
@Dao
public interface ColumnVideoDao {
    /**
     * A new row that clashes with a stored one on a unique constraint replaces it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ColumnHistoryEntity entity);

    @Query("SELECT * FROM column_history WHERE projectId = ?")
    List<ColumnHistoryEntity> queryByProjectId(int projectId);
}
