/*
 * Maps StudyHistoryBean objects to rows of the SQLite table "study_history" through greenDAO's
 * AbstractDao, using the lesson id string as the primary key. Properties gives every field a fixed
 * ordinal from 0 to 19, and that ordinal drives everything else. createTable lays the columns out
 * in ordinal order, bindValues writes field N to statement parameter N+1, and readEntity reads
 * field N from cursor column offset+N. All twenty columns are TEXT and all fields are String, so
 * no type conversion happens in either direction. Adding, removing or reordering a column means
 * changing Properties, createTable, both bindValues, both readEntity methods and the
 * StudyHistoryBean constructor's argument order together.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/**
 * DAO for table "study_history".
*/
public class StudyHistoryBeanDao extends AbstractDao<StudyHistoryBean, String> {

    /**
     * Same name as the quoted literal in createTable and dropTable; those SQL strings do not use
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "study_history";

    /**
     * Properties of entity StudyHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. Ordinal 0 is the only entry flagged as the primary key, matching the PRIMARY KEY
         * column in createTable. Queries built with QueryBuilder use the fifth argument, the
         * upper-case column name, so that value must match the DDL exactly.
         */
        public final static Property lessonId = new Property(0, String.class, "lesson_id", true, "LESSON_ID");
        public final static Property lastTime = new Property(1, String.class, "last_time", false, "LAST_TIME");
        public final static Property currentPosition = new Property(2, String.class, "current_position", false, "CURRENT_POSITION");
        public final static Property lessonName = new Property(3, String.class, "lesson_name", false, "LESSON_NAME");
        /**
         * Property names here switch from snake_case to camelCase, but the column names stay
         * upper-case with underscores. The mapping depends only on the ordinal and column name,
         * not on naming style.
         */
        public final static Property courseId = new Property(4, String.class, "courseId", false, "COURSE_ID");
        public final static Property courseName = new Property(5, String.class, "courseName", false, "COURSE_NAME");
        public final static Property courseType = new Property(6, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property appTimes = new Property(7, String.class, "app_times", false, "APP_TIMES");
        public final static Property isOnline = new Property(8, String.class, "is_online", false, "IS_ONLINE");
        public final static Property isLive = new Property(9, String.class, "is_live", false, "IS_LIVE");
        public final static Property userId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property catalogId = new Property(11, String.class, "catalog_id", false, "CATALOG_ID");
        public final static Property isComplete = new Property(12, String.class, "isComplete", false, "IS_COMPLETE");
        public final static Property urlOnline = new Property(13, String.class, "urlOnline", false, "URL_ONLINE");
        public final static Property urlDownload = new Property(14, String.class, "urlDownload", false, "URL_DOWNLOAD");
        public final static Property percent = new Property(15, String.class, "percent", false, "PERCENT");
        public final static Property totalPosit = new Property(16, String.class, "totalPosit", false, "TOTAL_POSIT");
        public final static Property expired = new Property(17, String.class, "expired", false, "EXPIRED");
        public final static Property packageId = new Property(18, String.class, "packageId", false, "PACKAGE_ID");
        public final static Property menuId = new Property(19, String.class, "menuId", false, "MENU_ID");
    }


    /**
     * Builds the DAO without a session; the config supplies the table metadata and statements that
     * the inherited insert, update and query methods use.
     */
    public StudyHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the session to the superclass, which keeps a
     * reference to it.
     */
    public StudyHistoryBeanDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "study_history"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order below is the positional layout that readEntity later reads by offset.
        // LESSON_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects any row whose lesson id is
        // bound as NULL, and a second insert with the same id conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"study_history\" (" +
                "\"LESSON_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: lesson_id
                "\"LAST_TIME\" TEXT," + // 1: last_time
                "\"CURRENT_POSITION\" TEXT," + // 2: current_position
                "\"LESSON_NAME\" TEXT," + // 3: lesson_name
                "\"COURSE_ID\" TEXT," + // 4: courseId
                "\"COURSE_NAME\" TEXT," + // 5: courseName
                "\"COURSE_TYPE\" TEXT," + // 6: courseType
                "\"APP_TIMES\" TEXT," + // 7: app_times
                "\"IS_ONLINE\" TEXT," + // 8: is_online
                "\"IS_LIVE\" TEXT," + // 9: is_live
                "\"USER_ID\" TEXT," + // 10: userId
                "\"CATALOG_ID\" TEXT," + // 11: catalog_id
                "\"IS_COMPLETE\" TEXT," + // 12: isComplete
                "\"URL_ONLINE\" TEXT," + // 13: urlOnline
                "\"URL_DOWNLOAD\" TEXT," + // 14: urlDownload
                "\"PERCENT\" TEXT," + // 15: percent
                "\"TOTAL_POSIT\" TEXT," + // 16: totalPosit
                "\"EXPIRED\" TEXT," + // 17: expired
                "\"PACKAGE_ID\" TEXT," + // 18: packageId
                "\"MENU_ID\" TEXT);"); // 19: menuId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite reports an error when the table is absent; passing true makes
        // the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"study_history\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StudyHistoryBean entity) {
        // Statements are reused across entities, and a null field below is skipped rather than
        // bound. Clearing first ensures a skipped parameter is NULL instead of keeping the
        // previous entity's value at that index.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so ordinal 0 binds at index 1. If the lesson id is null
        // the parameter stays NULL, which the NOT NULL key constraint rejects on insert.
        String lessonId = entity.getLesson_id();
        if (lessonId != null) {
            stmt.bindString(1, lessonId);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(2, last_time);
        }
 
        String current_position = entity.getCurrent_position();
        if (current_position != null) {
            stmt.bindString(3, current_position);
        }
 
        String lesson_name = entity.getLesson_name();
        if (lesson_name != null) {
            stmt.bindString(4, lesson_name);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(5, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(6, courseName);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(7, courseType);
        }
 
        // The app_times property has ordinal 7, so it binds at index 8; every field here follows
        // the same ordinal + 1 rule.
        String app_times = entity.getApp_times();
        if (app_times != null) {
            stmt.bindString(8, app_times);
        }
 
        String is_online = entity.getIs_online();
        if (is_online != null) {
            stmt.bindString(9, is_online);
        }
 
        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(10, is_live);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String catalog_id = entity.getCatalog_id();
        if (catalog_id != null) {
            stmt.bindString(12, catalog_id);
        }
 
        String isComplete = entity.getIsComplete();
        if (isComplete != null) {
            stmt.bindString(13, isComplete);
        }
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(14, urlOnline);
        }
 
        String urlDownload = entity.getUrlDownload();
        if (urlDownload != null) {
            stmt.bindString(15, urlDownload);
        }
 
        String percent = entity.getPercent();
        if (percent != null) {
            stmt.bindString(16, percent);
        }
 
        String totalPosit = entity.getTotalPosit();
        if (totalPosit != null) {
            stmt.bindString(17, totalPosit);
        }
 
        String expired = entity.getExpired();
        if (expired != null) {
            stmt.bindString(18, expired);
        }
 
        String packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindString(19, packageId);
        }
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            // menuId is the last column, ordinal 19, so it binds at index 20, the highest
            // parameter index in the statement.
            stmt.bindString(20, menuId);
        }
    }

    /**
     * Does the same job as the DatabaseStatement overload for Android's own SQLiteStatement, with
     * identical indices. The two methods must stay in step, or rows written through one path would
     * differ from those written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StudyHistoryBean entity) {
        stmt.clearBindings();
 
        String lessonId = entity.getLesson_id();
        if (lessonId != null) {
            stmt.bindString(1, lessonId);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(2, last_time);
        }
 
        String current_position = entity.getCurrent_position();
        if (current_position != null) {
            stmt.bindString(3, current_position);
        }
 
        String lesson_name = entity.getLesson_name();
        if (lesson_name != null) {
            stmt.bindString(4, lesson_name);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(5, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(6, courseName);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(7, courseType);
        }
 
        String app_times = entity.getApp_times();
        if (app_times != null) {
            stmt.bindString(8, app_times);
        }
 
        String is_online = entity.getIs_online();
        if (is_online != null) {
            stmt.bindString(9, is_online);
        }
 
        String is_live = entity.getIs_live();
        if (is_live != null) {
            stmt.bindString(10, is_live);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String catalog_id = entity.getCatalog_id();
        if (catalog_id != null) {
            stmt.bindString(12, catalog_id);
        }
 
        String isComplete = entity.getIsComplete();
        if (isComplete != null) {
            stmt.bindString(13, isComplete);
        }
 
        String urlOnline = entity.getUrlOnline();
        if (urlOnline != null) {
            stmt.bindString(14, urlOnline);
        }
 
        String urlDownload = entity.getUrlDownload();
        if (urlDownload != null) {
            stmt.bindString(15, urlDownload);
        }
 
        String percent = entity.getPercent();
        if (percent != null) {
            stmt.bindString(16, percent);
        }
 
        String totalPosit = entity.getTotalPosit();
        if (totalPosit != null) {
            stmt.bindString(17, totalPosit);
        }
 
        String expired = entity.getExpired();
        if (expired != null) {
            stmt.bindString(18, expired);
        }
 
        String packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindString(19, packageId);
        }
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(20, menuId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; it is non-zero when other
        // columns come first in the row. For example, with offset 5 the key is read from cursor
        // column 5. A SQL NULL gives a null key rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudyHistoryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional in ordinal order. With offset 0, cursor column 0
        // becomes lesson_id and column 19 becomes menuId. Each isNull check turns SQL NULL into
        // Java null, because getString on a NULL column is not relied on here.
        StudyHistoryBean entity = new StudyHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // lesson_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // last_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // current_position
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lesson_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // courseType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // app_times
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_online
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_live
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // catalog_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isComplete
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // urlOnline
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // urlDownload
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // percent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // totalPosit
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // expired
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // packageId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // menuId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudyHistoryBean entity, int offset) {
        // Refills an existing instance instead of allocating a new one, reading the same columns
        // at the same offsets as the constructor-based readEntity above.
        entity.setLesson_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLast_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrent_position(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLesson_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourseType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApp_times(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_online(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_live(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCatalog_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsComplete(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrlOnline(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUrlDownload(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPercent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotalPosit(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExpired(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPackageId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMenuId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(StudyHistoryBean entity, long rowId) {
        // The key is the entity's own lesson id string, so the SQLite rowId produced by the insert
        // is ignored, and the id the caller set before inserting is returned unchanged.
        return entity.getLesson_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(StudyHistoryBean entity) {
        // Returns null for a null entity instead of dereferencing it, so callers may pass null
        // here.
        if(entity != null) {
            return entity.getLesson_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyHistoryBean entity) {
        // Dereferences entity directly, so the caller must pass a non-null entity. The result is
        // true exactly when a lesson id is set, regardless of whether a matching row exists.
        return entity.getLesson_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the superclass that stored rows of this entity may be changed
        // through update calls.
        return true;
    }
    
}
