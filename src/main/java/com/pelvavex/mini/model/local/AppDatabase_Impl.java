/*
 * Supplies AppDatabase's Room plumbing through an open helper and its callback. On a fresh file
 * the callback creates the user, history, column_history, download_history and local_video tables
 * plus Room's master table, and on destructive migration it drops them. On each open it compares
 * every table's live columns with the expected ones and fails on the first mismatch. The
 * invalidation tracker watches the same table names, clearAllTables empties them in one
 * transaction, and each DAO accessor builds its implementation lazily, once per database object. A
 * change to a stored field must be mirrored in the create statement, the validation map, the
 * version number and the identity hash together, or opening the database fails.
 */
package com.pelvavex.mini.model.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppDatabase as Room 2.4.2's processor would generate it (annotation processing is off in this
 * build, so it is written out): creates and checks the five tables of the entities at version 7.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unlocked null check in userDao() sees a fully built DAO once another
    // thread has published it; the same holds for the four DAO fields below.
    private volatile UserDao _userDao;

    private volatile HistoryDao _historyDao;

    private volatile ColumnVideoDao _columnVideoDao;

    private volatile IndexRecommendVideoDao _indexRecommendVideoDao;

    private volatile DownloadDao _downloadDao;

    // Room calls this once while building the database. The returned helper opens the file named
    // in configuration and routes creation, version upgrades, validation and opening through the
    // callback built here.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 7 is the schema version; RoomOpenHelper compares it with the version stored in the file
        // to choose between creating the tables and running migrations. The two strings are the
        // identity hash and the legacy hash, which RoomOpenHelper compares with the hash in
        // room_master_table on open. A file whose stored hash matches neither is rejected before
        // any table is validated.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            // Runs only for a new database file; IF NOT EXISTS makes each statement harmless when
            // the table is already there.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Mirrors User: id is the non-null primary key, and phone and name are object
                // fields and so nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `phone` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                // Keyed by videoId, so the table holds at most one row per video with its playTime
                // and duration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`videoId` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
                // Keyed by projectId, so each column keeps a single videoId and duration, and a
                // second video of the same column cannot take a separate row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `column_history` (`projectId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_history` (`id` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `state` INTEGER NOT NULL, `totalSeconds` INTEGER NOT NULL, `watchSeconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `courseName` TEXT NOT NULL, `tag` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `liveType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // row_id is the only key and is assigned by AUTOINCREMENT, so the video's own id
                // column is not unique and the same video can appear in several rows. Columns from
                // grade through albumId are NOT NULL. Columns from playTime onward are nullable
                // because they come from embedded objects that may be absent, and Room reads an
                // embedded object back as null when all of its columns are null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `local_video` (`grade` INTEGER NOT NULL, `source` INTEGER NOT NULL, `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoFromType` INTEGER NOT NULL, `currentPos` INTEGER NOT NULL, `project_description` TEXT NOT NULL, `followNum` INTEGER NOT NULL, `isAttended` INTEGER NOT NULL, `groundImg` TEXT NOT NULL, `headImg` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `project_name` TEXT NOT NULL, `project_class_id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `content` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `isLand` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `forwordCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `remarkCount` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL, `hasAnswered` INTEGER NOT NULL, `hasQuestions` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `playTime` INTEGER, `playDuraion` INTEGER, `section_id` INTEGER, `section_title` TEXT, `section_name` TEXT, `section_description` TEXT, `level` INTEGER, `ad_id` INTEGER, `ad_title` TEXT, `subTitle` TEXT, `type` INTEGER, `url` TEXT, `ad_content` TEXT, `courseName` TEXT, `cid` INTEGER, `remarkTime` INTEGER)");
                // room_master_table keeps the identity hash of the schema that wrote the file;
                // RoomOpenHelper reads it back on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any
                // earlier one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41345e0299d36a1afe239fafbcbbef7c')");
            }

            // Called when no migration path covers the version change and destructive fallback is
            // allowed. The tables are dropped and then recreated by createAllTables, so all stored
            // data is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table has foreign keys (each validation set below is empty), so the drop
                // order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                _db.execSQL("DROP TABLE IF EXISTS `column_history`");
                _db.execSQL("DROP TABLE IF EXISTS `download_history`");
                _db.execSQL("DROP TABLE IF EXISTS `local_video`");
                // mCallbacks holds the callbacks added on the database builder and may be null
                // when none were added; each one is told that the data was destroyed.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file, so builder callbacks see the empty tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker is set up on it before
                // builder callbacks run, so the tracker is ready before those callbacks touch the
                // tables.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers Room created, before the migration statements run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is done after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after creation and after migration. For each of the five tables it builds the
            // expected TableInfo, compares it with TableInfo.read on the live file, and returns at
            // the first mismatch with both descriptions, which RoomOpenHelper turns into an
            // IllegalStateException. Each Column takes, in order, the name, type affinity,
            // not-null flag, position in the primary key (0 when outside it) and default value,
            // which is null here.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the table's column count. Adding a column means adding a
                // put here with the same name, affinity and nullability as in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
                // NOT NULL with key position 1, the first and only column of the key.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table has no foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    // The message names the table and entity class and prints both the expected
                    // and the found description, so a mismatch can be traced to a single column.
                    return new RoomOpenHelper.ValidationResult(false, "user(com.pelvavex.mini.model.data.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // history: videoId is the key, and playTime and duration are NOT NULL columns
                // outside it.
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsHistory.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(_db, "history");
                if (! _infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.pelvavex.mini.model.data.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // column_history: projectId is the key, so videoId here is a plain NOT NULL column
                // that may repeat across columns.
                final HashMap<String, TableInfo.Column> _columnsColumnHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsColumnHistory.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsColumnHistory.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsColumnHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysColumnHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesColumnHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoColumnHistory = new TableInfo("column_history", _columnsColumnHistory, _foreignKeysColumnHistory, _indicesColumnHistory);
                final TableInfo _existingColumnHistory = TableInfo.read(_db, "column_history");
                if (! _infoColumnHistory.equals(_existingColumnHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "column_history(com.pelvavex.mini.model.data.ColumnHistoryEntity).\n"
                            + " Expected:\n" + _infoColumnHistory + "\n"
                            + " Found:\n" + _existingColumnHistory);
                }
                // download_history expects all twelve columns NOT NULL, with only id in the key.
                final HashMap<String, TableInfo.Column> _columnsDownloadHistory = new HashMap<String, TableInfo.Column>(12);
                _columnsDownloadHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("totalSeconds", new TableInfo.Column("totalSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("watchSeconds", new TableInfo.Column("watchSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadHistory.put("liveType", new TableInfo.Column("liveType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadHistory = new TableInfo("download_history", _columnsDownloadHistory, _foreignKeysDownloadHistory, _indicesDownloadHistory);
                final TableInfo _existingDownloadHistory = TableInfo.read(_db, "download_history");
                if (! _infoDownloadHistory.equals(_existingDownloadHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "download_history(com.pelvavex.mini.model.data.DownloadInfoEntity).\n"
                            + " Expected:\n" + _infoDownloadHistory + "\n"
                            + " Found:\n" + _existingDownloadHistory);
                }
                // local_video expects 47 columns: 31 NOT NULL columns from grade through albumId,
                // including the key row_id, followed by 16 nullable columns from playTime through
                // remarkTime.
                final HashMap<String, TableInfo.Column> _columnsLocalVideo = new HashMap<String, TableInfo.Column>(47);
                _columnsLocalVideo.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("videoFromType", new TableInfo.Column("videoFromType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("currentPos", new TableInfo.Column("currentPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("project_description", new TableInfo.Column("project_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("followNum", new TableInfo.Column("followNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("isAttended", new TableInfo.Column("isAttended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("groundImg", new TableInfo.Column("groundImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("headImg", new TableInfo.Column("headImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("project_class_id", new TableInfo.Column("project_class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("isLand", new TableInfo.Column("isLand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("forwordCount", new TableInfo.Column("forwordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The video id has key position 0, so validation accepts the same id in several
                // rows.
                _columnsLocalVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("remarkCount", new TableInfo.Column("remarkCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("hasAnswered", new TableInfo.Column("hasAnswered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("hasQuestions", new TableInfo.Column("hasQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // From here down to remarkTime the not-null flag is false, matching the columns
                // created without NOT NULL.
                _columnsLocalVideo.put("playTime", new TableInfo.Column("playTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("playDuraion", new TableInfo.Column("playDuraion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("section_id", new TableInfo.Column("section_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("section_title", new TableInfo.Column("section_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("section_description", new TableInfo.Column("section_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("ad_title", new TableInfo.Column("ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("ad_content", new TableInfo.Column("ad_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("cid", new TableInfo.Column("cid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalVideo.put("remarkTime", new TableInfo.Column("remarkTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalVideo = new TableInfo("local_video", _columnsLocalVideo, _foreignKeysLocalVideo, _indicesLocalVideo);
                final TableInfo _existingLocalVideo = TableInfo.read(_db, "local_video");
                if (! _infoLocalVideo.equals(_existingLocalVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "local_video(com.pelvavex.mini.model.data.LocalVideoEntity).\n"
                            + " Expected:\n" + _infoLocalVideo + "\n"
                            + " Found:\n" + _existingLocalVideo);
                }
                // All five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "41345e0299d36a1afe239fafbcbbef7c", "7da1652cc4804e1d8433fe4e3a7aec4c");
        // The helper uses the database name from the builder configuration and the callback above;
        // for SQLite open helpers a null name means an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, so any SQLite implementation set there
        // is used here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists the tables whose writes notify observing queries; these names must match the created
    // tables. No shadow tables or views are declared, so both maps stay empty.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","history","column_history","download_history","local_video");
    }

    // Deletes every row of the five tables but keeps the tables themselves. It must run off the
    // main thread, because assertNotMainThread throws there unless main-thread queries were
    // allowed on the builder.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so either all the tables are emptied or, on
            // failure, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `column_history`");
            _db.execSQL("DELETE FROM `download_history`");
            _db.execSQL("DELETE FROM `local_video`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Sits in the finally block, so it runs even after a failed delete. The FULL
            // checkpoint copies the WAL into the database file, and VACUUM then shrinks the file.
            // VACUUM runs only when no outer transaction is open, because SQLite refuses it inside
            // a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the type converters its implementation declares, so Room can
    // check when building the database that the builder supplied them.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ColumnVideoDao.class, ColumnVideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(IndexRecommendVideoDao.class, IndexRecommendVideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs are declared, and the next method returns no auto-migrations, so
    // version changes rely on migrations added on the builder or on the destructive fallback.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    // Double-checked locking on this database object. The first read skips the lock once the DAO
    // exists, and the second check inside the lock stops two threads from both creating one, so
    // each database object holds at most one UserDao_Impl. The other four accessors follow the
    // same pattern and share the same lock.
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    // Same pattern: at most one HistoryDao_Impl per database object.
    @Override
    public HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }

    @Override
    public ColumnVideoDao columnVideoDao() {
        if (_columnVideoDao != null) {
            return _columnVideoDao;
        } else {
            synchronized(this) {
                if(_columnVideoDao == null) {
                    _columnVideoDao = new ColumnVideoDao_Impl(this);
                }
                return _columnVideoDao;
            }
        }
    }

    @Override
    public IndexRecommendVideoDao indexRecommendVideoDao() {
        if (_indexRecommendVideoDao != null) {
            return _indexRecommendVideoDao;
        } else {
            synchronized(this) {
                if(_indexRecommendVideoDao == null) {
                    _indexRecommendVideoDao = new IndexRecommendVideoDao_Impl(this);
                }
                return _indexRecommendVideoDao;
            }
        }
    }

    @Override
    public DownloadDao downloadDao() {
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    _downloadDao = new DownloadDao_Impl(this);
                }
                return _downloadDao;
            }
        }
    }
}
