package com.pelvavex.mini.model.local;

import androidx.room.Dao;

/**
 * Access to the DownloadInfoEntity table; the app reads and writes it nowhere yet.
 */
@Dao
public interface DownloadDao {
}
