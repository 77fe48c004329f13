/*
 * Maps IIPPackageInfo objects to rows of the PackageListBean table for greenDAO, keyed by a long
 * package_id stored in the _id column. createTable and dropTable manage the schema, the bindValues
 * overloads write entity fields as statement parameters, and readKey and the readEntity overloads
 * read rows back. All of them use one column order: ordinals 0–7, bind indexes 1–8 and cursor
 * offsets 0–7. After an insert, the database row id is copied back into the entity's package_id.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/** 
 * DAO for table "PackageListBean".
*/
public class IIPPackageInfoDao extends AbstractDao<IIPPackageInfo, Long> {

    /**
     * Table name; createTable and dropTable spell it out literally, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "PackageListBean";

    /**
     * Properties of entity IIPPackageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * packageId maps to column _id and is the only primary-key property. Ordinals double as
         * cursor offsets and are one less than the bind index. The field names use underscores
         * (package_id) while the constants use camel case.
         */
        public final static Property packageId = new Property(0, long.class, "package_id", true, "_id");
        public final static Property systemOrder = new Property(1, String.class, "system_order", false, "SYSTEM_ORDER");
        public final static Property cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property menuId = new Property(3, int.class, "menu_id", false, "MENU_ID");
        public final static Property isActive = new Property(4, int.class, "is_active", false, "IS_ACTIVE");
        public final static Property leafCoding = new Property(5, String.class, "leaf_coding", false, "LEAF_CODING");
        public final static Property packName = new Property(6, String.class, "pack_name", false, "PACK_NAME");
        public final static Property cover = new Property(7, String.class, "cover", false, "COVER");
    }


    public IIPPackageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public IIPPackageInfoDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips creation when PackageListBean already exists; with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so in SQLite it is the table's rowid. That is what
        // lets updateKeyAfterInsert treat the insert row id as package_id. The column order must
        // match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"PackageListBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: package_id
                "\"SYSTEM_ORDER\" TEXT," + // 1: system_order
                "\"CID\" TEXT," + // 2: cid
                "\"MENU_ID\" INTEGER NOT NULL ," + // 3: menu_id
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 4: is_active
                "\"LEAF_CODING\" TEXT," + // 5: leaf_coding
                "\"PACK_NAME\" TEXT," + // 6: pack_name
                "\"COVER\" TEXT);"); // 7: cover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PackageListBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IIPPackageInfo entity) {
        // Clearing resets all 8 parameters to NULL, so skipped null strings are written as NULL
        // and not as values left from an earlier entity.
        stmt.clearBindings();
        // The key is bound unconditionally, so an insert always supplies an explicit _id; a
        // package_id of 0 is stored as row 0 and is not replaced by a generated id.
        stmt.bindLong(1, entity.getPackage_id());
 
        String system_order = entity.getSystem_order();
        if (system_order != null) {
            stmt.bindString(2, system_order);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
        // menu_id and is_active are primitive and NOT NULL, so they bind at 4 and 5 without
        // checks.
        stmt.bindLong(4, entity.getMenu_id());
        stmt.bindLong(5, entity.getIs_active());
 
        String leaf_coding = entity.getLeaf_coding();
        if (leaf_coding != null) {
            stmt.bindString(6, leaf_coding);
        }
 
        String pack_name = entity.getPack_name();
        if (pack_name != null) {
            stmt.bindString(7, pack_name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IIPPackageInfo entity) {
        // Same mapping as the DatabaseStatement overload, for the raw Android statement; keep both
        // in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPackage_id());
 
        String system_order = entity.getSystem_order();
        if (system_order != null) {
            stmt.bindString(2, system_order);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
        stmt.bindLong(4, entity.getMenu_id());
        stmt.bindLong(5, entity.getIs_active());
 
        String leaf_coding = entity.getLeaf_coding();
        if (leaf_coding != null) {
            stmt.bindString(6, leaf_coding);
        }
 
        String pack_name = entity.getPack_name();
        if (pack_name != null) {
            stmt.bindString(7, pack_name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
    }

    @Override
    public boolean hasKey(IIPPackageInfo entity) {
        // Always throws, so any call to hasKey on this DAO fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made because _id is NOT NULL; offset shifts to where this entity's
        // columns begin.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IIPPackageInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order at offset plus ordinal; with offset 2, for example,
        // is_active is read from column 6. The constructor's parameter order must match.
        IIPPackageInfo entity = new IIPPackageInfo( //
            cursor.getLong(offset + 0), // package_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // system_order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.getInt(offset + 3), // menu_id
            cursor.getInt(offset + 4), // is_active
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // leaf_coding
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pack_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // cover
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IIPPackageInfo entity, int offset) {
        // In-place variant of the constructor-based read; keep the two mappings identical.
        entity.setPackage_id(cursor.getLong(offset + 0));
        entity.setSystem_order(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMenu_id(cursor.getInt(offset + 3));
        entity.setIs_active(cursor.getInt(offset + 4));
        entity.setLeaf_coding(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPack_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IIPPackageInfo entity, long rowId) {
        // Writes the insert row id back into package_id. Because _id aliases the rowid, this
        // equals the bound key: inserting package_id 42 returns rowId 42, and 42 is stored again.
        entity.setPackage_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IIPPackageInfo entity) {
        if(entity != null) {
            // A null entity gives a null key; otherwise the id is returned as a Long.
            return entity.getPackage_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Reports entities as modifiable, which updateKeyAfterInsert relies on when it sets
        // package_id.
        return true;
    }
    
}
