package com.pelvavex.mini.model.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelvavex.mini.model.data.HistoryEntity;

import java.util.List;

/**
 * Watched videos kept until they are uploaded (table history); one row per video, the latest play
 * replacing the earlier.
 */
@Dao
public interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity entity);

    @Query("SELECT * FROM history ORDER BY playTime DESC")
    List<HistoryEntity> queryAll();

    @Query("DELETE FROM history")
    void deleteAll();
}
