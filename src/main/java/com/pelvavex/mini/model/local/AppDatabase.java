/*
 * Declares the app's Room database over five entity tables at schema version 7, and hands out one
 * shared instance of it. Callers use getInstance, either the static one or the Companion one; the
 * first call builds the database, and later calls return the instance stored in INSTANCE. The
 * build registers four migrations, 3→4 through 6→7, which create tables or add columns so an older
 * database file on the device is upgraded in place. Data access then goes through the abstract DAO
 * getters, which Room implements.
 */
package com.pelvavex.mini.model.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvavex.mini.model.data.ColumnHistoryEntity;
import com.pelvavex.mini.model.data.DownloadInfoEntity;
import com.pelvavex.mini.model.data.HistoryEntity;
import com.pelvavex.mini.model.data.LocalVideoEntity;
import com.pelvavex.mini.model.data.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The version must equal the end of the last registered migration. On open, Room compares the
 * stored version with this one and runs the migrations in between.
 */
@Database(entities = {
        //user表
        User.class,
        //播放历史
        HistoryEntity.class,
        //栏目视频播放历史
        ColumnHistoryEntity.class,
        DownloadInfoEntity.class,
        //本地视频
        LocalVideoEntity.class
        }, version = 7)
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract HistoryDao historyDao();

    public abstract ColumnVideoDao columnVideoDao();

    public abstract IndexRecommendVideoDao indexRecommendVideoDao();

    public abstract DownloadDao downloadDao();

    // Volatile, so a thread that sees it non-null also sees a fully built database. That is what
    // makes the unlocked first check in getInstance work.
    @Nullable
    public static volatile AppDatabase INSTANCE;

    @NotNull
    public static final Companion Companion = new Companion();

    // Kotlin callers name the companion's getInstance on the class itself.
    public static AppDatabase getInstance(@NotNull Context context) {
        // Delegates, so both call styles share the same INSTANCE and lock.
        return Companion.getInstance(context);
    }

    // Runs only for a file stored at version 3. It creates the table that ColumnHistoryEntity maps
    // to.
    public static final Migration MIGRATION_3_4 = new Migration(3,4){//数据库版本由3到4的升级
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE column_history (`projectId` INTEGER PRIMARY KEY NOT Null, " +
                    " `videoId` INTEGER NOT Null, " +
                    " `duration` INTEGER NOT Null)");
        }
    };

    // Adds the download table at version 5. MIGRATION_6_7 later extends this table.
    public static final Migration MIGRATION_4_5 = new Migration(4,5){//数据库版本由4到5的升级
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE download_history (`id` INTEGER PRIMARY KEY NOT Null, " +
                    " `downloadId` INTEGER NOT Null, " +
                    " `url` TEXT NOT Null, " +
                    " `path` TEXT NOT Null, " +
                    " `state` INTEGER NOT Null, " +
                    " `totalSeconds` INTEGER NOT Null, " +
                    " `watchSeconds` INTEGER NOT Null, " +
                    " `title` TEXT NOT Null)");
        }
    };

    // Room checks the migrated schema against LocalVideoEntity. Every column name, type,
    // nullability and the primary key here must match that entity, or opening fails.
    public static final Migration MIGRATION_5_6 = new Migration(5,6){
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // The capacity of 1000 only presizes the buffer. The builder still grows past it if
            // the statement gets longer.
            StringBuilder createTable = new StringBuilder(1000);
            createTable.append("CREATE TABLE IF NOT EXISTS `local_video` (");
            createTable.append("`grade` INTEGER NOT NULL, ");
            createTable.append("`source` INTEGER NOT NULL, ");
            // Room fills row_id on insert because of AUTOINCREMENT. The separate `id` column
            // further down is an ordinary NOT NULL integer.
            createTable.append("`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ");
            createTable.append("`videoFromType` INTEGER NOT NULL, ");
            createTable.append("`currentPos` INTEGER NOT NULL, ");
            createTable.append("`project_description` TEXT NOT NULL, ");
            createTable.append("`followNum` INTEGER NOT NULL, ");
            createTable.append("`isAttended` INTEGER NOT NULL, ");
            createTable.append("`groundImg` TEXT NOT NULL, ");
            createTable.append("`headImg` TEXT NOT NULL, ");
            createTable.append("`project_id` INTEGER NOT NULL, ");
            createTable.append("`project_name` TEXT NOT NULL, ");
            createTable.append("`project_class_id` INTEGER NOT NULL, ");
            createTable.append("`videoUrl` TEXT NOT NULL, ");
            createTable.append("`content` TEXT NOT NULL, ");
            createTable.append("`coverUrl` TEXT NOT NULL, ");
            createTable.append("`isLand` INTEGER NOT NULL, ");
            createTable.append("`createTime` INTEGER NOT NULL, ");
            createTable.append("`width` INTEGER NOT NULL, ");
            createTable.append("`height` INTEGER NOT NULL, ");
            createTable.append("`forwordCount` INTEGER NOT NULL, ");
            createTable.append("`id` INTEGER NOT NULL, ");
            createTable.append("`keywords` TEXT NOT NULL, ");
            createTable.append("`likeCount` INTEGER NOT NULL, ");
            createTable.append("`remarkCount` INTEGER NOT NULL, ");
            createTable.append("`isLike` INTEGER NOT NULL, ");
            createTable.append("`isCollect` INTEGER NOT NULL, ");
            createTable.append("`hasAnswered` INTEGER NOT NULL, ");
            createTable.append("`hasQuestions` INTEGER NOT NULL, ");
            createTable.append("`commentCount` INTEGER NOT NULL, ");
            createTable.append("`albumId` INTEGER NOT NULL, ");
            // From here on the columns have no NOT NULL. They must map to nullable fields in the
            // entity.
            createTable.append("`playTime` INTEGER, ");
            createTable.append("`playDuraion` INTEGER, ");
            createTable.append("`section_id` INTEGER, ");
            createTable.append("`section_title` TEXT, ");
            createTable.append("`section_name` TEXT, ");
            createTable.append("`section_description` TEXT, ");
            createTable.append("`level` INTEGER, ");
            createTable.append("`ad_id` INTEGER, ");
            createTable.append("`ad_title` TEXT, ");
            createTable.append("`subTitle` TEXT, ");
            createTable.append("`type` INTEGER, ");
            createTable.append("`url` TEXT, ");
            createTable.append("`ad_content` TEXT, ");
            createTable.append("`courseName` TEXT, ");
            createTable.append("`cid` INTEGER, ");
            createTable.append("`remarkTime` INTEGER)");
            database.execSQL(createTable.toString());
        }
    };

    // SQLite rejects ADD COLUMN ... NOT NULL without a DEFAULT when rows exist. The defaults also
    // fill in existing downloads: for example, an old row ends up with courseName '', tag '',
    // courseId 0 and liveType 3.
    public static final Migration MIGRATION_6_7 = new Migration(6,7){
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // 添加需要的字段
            database.execSQL("ALTER TABLE `download_history` ADD COLUMN `courseName` TEXT NOT NULL DEFAULT '' ");
            database.execSQL("ALTER TABLE `download_history` ADD COLUMN  `tag` TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE `download_history` ADD COLUMN  `courseId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `download_history` ADD COLUMN  `liveType` INTEGER NOT NULL DEFAULT 3");
        }
    };

    // Holds the lazy construction logic behind the static getInstance.
    public static final class Companion {
        public Companion() {}

        @NotNull
        public final AppDatabase getInstance(@NotNull Context context) {
            // The first check skips the lock once the database exists, so later calls cost only a
            // volatile read.
            if (INSTANCE == null){
                // The lock is this Companion object. Two threads that both see null are serialized
                // here.
                synchronized (this){
                    // Checks again under the lock, because another thread may have finished
                    // building while this one waited. Without it, two databases could be created.
                    if (INSTANCE == null)
                        INSTANCE = buildDatabase(context);
                }
            }
            return INSTANCE;
        }

        private final AppDatabase buildDatabase(Context context) {
            // Uses the application context, so the long-lived singleton does not hold on to an
            // Activity. The migrations chain 3→4→5→6→7. A file at version 3 runs all four in
            // order, while a file at version 6 runs only MIGRATION_6_7.
            return Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "pelvavex_mini.db")
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)

                    .build();
        }
    }
}
