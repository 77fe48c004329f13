/*
 * Maps TeacherInfoItemDB objects to TEACHER_INFO_ITEM_DB rows for greenDAO, keyed by a Long id
 * kept in the "_id" INTEGER PRIMARY KEY column. The twenty columns mix three kinds of field:
 * nullable text, int fields stored as NOT NULL integers, and two string lists flattened to
 * comma-joined text, plus a boolean kept as 1 or 0. bindValues converts an entity into statement
 * parameters, readEntity reverses each conversion, and updateKeyAfterInsert copies the row id
 * SQLite assigns back into the entity. The Properties ordinals, the column order in createTable,
 * the bind indices and the read offsets all follow one sequence and must change together.
 */
package com.dalrotia.onlinesdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.rong.TeacherInfoItemDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession3;

/** 
 * DAO for table "TEACHER_INFO_ITEM_DB".
*/
public class TeacherInfoItemDBDao extends AbstractDao<TeacherInfoItemDB, Long> {

    /**
     * Matches the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TEACHER_INFO_ITEM_DB";

    /**
     * Properties of entity TeacherInfoItemDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Its column is "_id", while every other column here is the
         * upper-cased field name.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property remarkProperty = new Property(2, String.class, "remark", false, "REMARK");
        /**
         * The int-typed properties (teacher_id, sso_id, role_type, im_group_id, source_type,
         * class_id) are primitives. They are therefore always bound, and their columns are
         * declared NOT NULL.
         */
        public final static Property teacherIdProperty = new Property(3, int.class, "teacher_id", false, "TEACHER_ID");
        public final static Property ssoIdProperty = new Property(4, int.class, "sso_id", false, "SSO_ID");
        public final static Property userIdProperty = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property avatarProperty = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property roleTypeProperty = new Property(7, int.class, "role_type", false, "ROLE_TYPE");
        public final static Property roleNameProperty = new Property(8, String.class, "role_name", false, "ROLE_NAME");
        public final static Property imGroupIdProperty = new Property(9, int.class, "im_group_id", false, "IM_GROUP_ID");
        public final static Property tokenProperty = new Property(10, String.class, "token", false, "TOKEN");
        public final static Property teachingRoleNameProperty = new Property(11, String.class, "teaching_role_name", false, "TEACHING_ROLE_NAME");
        public final static Property teachingSubjectNameProperty = new Property(12, String.class, "teaching_subject_name", false, "TEACHING_SUBJECT_NAME");
        public final static Property answerSubjectProperty = new Property(13, String.class, "answer_subject", false, "ANSWER_SUBJECT");
        /**
         * Declared as List although the column is TEXT. bindValues stores the list as one
         * comma-joined string, and readEntity splits it back into a list.
         */
        public final static Property answerSubjectNameProperty = new Property(14, List.class, "answer_subject_name", false, "ANSWER_SUBJECT_NAME");
        public final static Property answerSubjectIdProperty = new Property(15, List.class, "answer_subject_id", false, "ANSWER_SUBJECT_ID");
        public final static Property sourceTypeProperty = new Property(16, int.class, "source_type", false, "SOURCE_TYPE");
        public final static Property classNameProperty = new Property(17, String.class, "class_name", false, "CLASS_NAME");
        public final static Property classIdProperty = new Property(18, int.class, "class_id", false, "CLASS_ID");
        /**
         * A boolean stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property isHideClassProperty = new Property(19, boolean.class, "isHideClass", false, "IS_HIDE_CLASS");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also hands it the
     * session object.
     */
    public TeacherInfoItemDBDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherInfoItemDBDao(DaoConfig config, DaoSession3 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY, SQLite assigns the next row id when the key is
        // left unbound, and updateKeyAfterInsert then copies that id into the entity. Every
        // primitive and boolean field maps to INTEGER NOT NULL; every String and List field maps
        // to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_INFO_ITEM_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"REMARK\" TEXT," + // 2: remark
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 3: teacher_id
                "\"SSO_ID\" INTEGER NOT NULL ," + // 4: sso_id
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"ROLE_TYPE\" INTEGER NOT NULL ," + // 7: role_type
                "\"ROLE_NAME\" TEXT," + // 8: role_name
                "\"IM_GROUP_ID\" INTEGER NOT NULL ," + // 9: im_group_id
                "\"TOKEN\" TEXT," + // 10: token
                "\"TEACHING_ROLE_NAME\" TEXT," + // 11: teaching_role_name
                "\"TEACHING_SUBJECT_NAME\" TEXT," + // 12: teaching_subject_name
                "\"ANSWER_SUBJECT\" TEXT," + // 13: answer_subject
                "\"ANSWER_SUBJECT_NAME\" TEXT," + // 14: answer_subject_name
                "\"ANSWER_SUBJECT_ID\" TEXT," + // 15: answer_subject_id
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 16: source_type
                "\"CLASS_NAME\" TEXT," + // 17: class_name
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 18: class_id
                "\"IS_HIDE_CLASS\" INTEGER NOT NULL );"); // 19: isHideClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_INFO_ITEM_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherInfoItemDB entity) {
        // The statement can be reused, and null fields below are skipped, so clearing first leaves
        // those slots NULL instead of holding the previous entity's values. When id is null, slot
        // 1 stays unbound and SQLite picks the row id.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        // Primitive ints cannot be null, so they are bound with no check, at ordinal + 1 like
        // every other field.
        stmt.bindLong(4, entity.teacher_id);
        stmt.bindLong(5, entity.sso_id);
 
        String user_id = entity.user_id;
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        stmt.bindLong(8, entity.role_type);
 
        String role_name = entity.role_name;
        if (role_name != null) {
            stmt.bindString(9, role_name);
        }
        stmt.bindLong(10, entity.im_group_id);
 
        String token = entity.token;
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String teaching_role_name = entity.teaching_role_name;
        if (teaching_role_name != null) {
            stmt.bindString(12, teaching_role_name);
        }
 
        String teaching_subject_name = entity.teaching_subject_name;
        if (teaching_subject_name != null) {
            stmt.bindString(13, teaching_subject_name);
        }
 
        String answer_subject = entity.answer_subject;
        if (answer_subject != null) {
            stmt.bindString(14, answer_subject);
        }
 
        List<String> answer_subject_name = entity.answer_subject_name;
        if (answer_subject_name != null) {
            // TextUtils.join puts commas between elements, so ["Math", "Physics"] becomes
            // "Math,Physics". An empty list becomes an empty string, while a null list leaves the
            // column NULL, so the two cases stay distinct in the table.
            stmt.bindString(15, TextUtils.join(",", answer_subject_name));
        }
 
        List<String> answer_subject_id = entity.answer_subject_id;
        if (answer_subject_id != null) {
            stmt.bindString(16, TextUtils.join(",", answer_subject_id));
        }
        stmt.bindLong(17, entity.source_type);
 
        String class_name = entity.class_name;
        if (class_name != null) {
            stmt.bindString(18, class_name);
        }
        stmt.bindLong(19, entity.class_id);
        // The boolean is written as 1L or 0L; readEntity treats any nonzero value as true.
        stmt.bindLong(20, entity.isHideClass ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherInfoItemDB entity) {
        // Binds the same values at the same indices as the DatabaseStatement overload, including
        // the list joins and the boolean mapping; a change to any column has to be repeated in
        // both.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        stmt.bindLong(4, entity.teacher_id);
        stmt.bindLong(5, entity.sso_id);
 
        String user_id = entity.user_id;
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        stmt.bindLong(8, entity.role_type);
 
        String role_name = entity.role_name;
        if (role_name != null) {
            stmt.bindString(9, role_name);
        }
        stmt.bindLong(10, entity.im_group_id);
 
        String token = entity.token;
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String teaching_role_name = entity.teaching_role_name;
        if (teaching_role_name != null) {
            stmt.bindString(12, teaching_role_name);
        }
 
        String teaching_subject_name = entity.teaching_subject_name;
        if (teaching_subject_name != null) {
            stmt.bindString(13, teaching_subject_name);
        }
 
        String answer_subject = entity.answer_subject;
        if (answer_subject != null) {
            stmt.bindString(14, answer_subject);
        }
 
        List<String> answer_subject_name = entity.answer_subject_name;
        if (answer_subject_name != null) {
            stmt.bindString(15, TextUtils.join(",", answer_subject_name));
        }
 
        List<String> answer_subject_id = entity.answer_subject_id;
        if (answer_subject_id != null) {
            stmt.bindString(16, TextUtils.join(",", answer_subject_id));
        }
        stmt.bindLong(17, entity.source_type);
 
        String class_name = entity.class_name;
        if (class_name != null) {
            stmt.bindString(18, class_name);
        }
        stmt.bindLong(19, entity.class_id);
        stmt.bindLong(20, entity.isHideClass ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key. offset moves the read when this entity's columns do not
        // start at column 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherInfoItemDB readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the three-argument overload fill it, so the mapping
        // lives in one place.
        TeacherInfoItemDB entity = new TeacherInfoItemDB();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherInfoItemDB entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.remark = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // The NOT NULL integer columns are read with getInt and no isNull check, matching their
        // primitive fields.
        entity.teacher_id = cursor.getInt(offset + 3);
        entity.sso_id = cursor.getInt(offset + 4);
        entity.user_id = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.avatar = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.role_type = cursor.getInt(offset + 7);
        entity.role_name = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.im_group_id = cursor.getInt(offset + 9);
        entity.token = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.teaching_role_name = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.teaching_subject_name = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.answer_subject = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        // TextUtils.split on "," reverses the join: "Math,Physics" gives ["Math", "Physics"], and
        // an empty string gives an empty list. The result is copied into a new ArrayList because
        // Arrays.asList returns a fixed-size list, which would throw if the entity's list were
        // later added to.
        entity.answer_subject_name = cursor.isNull(offset + 14) ? null : new ArrayList<>(Arrays.asList(TextUtils.split(cursor.getString(offset + 14), ",")));
        entity.answer_subject_id = cursor.isNull(offset + 15) ? null : new ArrayList<>(Arrays.asList(TextUtils.split(cursor.getString(offset + 15), ",")));
        entity.source_type = cursor.getInt(offset + 16);
        entity.class_name = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.class_id = cursor.getInt(offset + 18);
        // Compares with zero rather than one, so a stored 1 (or any other nonzero value) reads as
        // true and 0 reads as false.
        entity.isHideClass = cursor.getShort(offset + 19) != 0;
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherInfoItemDB entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id is the key itself, so it is stored on
        // the entity and returned. For example, inserting with id null, SQLite assigns 7, and
        // entity.id becomes 7, after which hasKey returns true.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherInfoItemDB entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherInfoItemDB entity) {
        // Reads the field without a null check, so the entity must not be null. A false result
        // means the key is still unset and will be assigned on insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing entities, such as storing the
        // generated id through updateKeyAfterInsert.
        return true;
    }
    
}
