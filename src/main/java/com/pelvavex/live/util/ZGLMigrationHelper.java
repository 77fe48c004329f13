/*
 * Rebuilds the tables for the given DAO classes while keeping their rows. The order matters: every
 * existing table is first renamed to its name plus _TEMP, then every DAO's createTable runs with
 * ifNotExists true. Then each renamed table's rows are copied into the new table for the columns
 * both share, and the temp table is dropped. Tables that did not exist before are simply created
 * empty.
 */
package com.pelvavex.live.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 升级数据库时保留数据：旧表改名为临时表，按新结构建表，再把新旧表都有的列拷回，删除临时表
 */
public class ZGLMigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        List<String> renamed = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
            String table = new DaoConfig(db, cls).tablename;
            if (tableExists(db, table)) {
                // Drops a leftover temp table from an earlier run so the rename cannot collide
                // with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                renamed.add(table);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
            try {
                // createTable is a static method looked up by reflection on each DAO class. A DAO
                // without it stops the migration with a RuntimeException after the renames are
                // already done.
                cls.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new RuntimeException("createTable " + cls.getSimpleName(), e);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
            DaoConfig config = new DaoConfig(db, cls);
            String table = config.tablename;
            if (!renamed.contains(table)) {
                continue;
            }
            List<String> oldColumns = columns(db, table + "_TEMP");
            List<String> common = new ArrayList<>();
            // Only columns present in both the new DAO and the old table are copied. For example,
            // old (_id, NAME, AGE) and new (_id, NAME, CITY) copy _id and NAME; CITY is left to
            // its default or NULL, and AGE is dropped.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // With no shared column nothing is copied, but the temp table is still dropped.
            if (!common.isEmpty()) {
                String cols = android.text.TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 reads no rows; the cursor only supplies the column names.
        Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(c.getColumnNames()));
        } finally {
            c.close();
        }
    }
}
