package com.pelvavex.mini.model.local;

import androidx.room.Dao;

/**
 * Access to the User table; the app reads and writes it nowhere yet.
 */
@Dao
public interface UserDao {
}
