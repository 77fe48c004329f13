/*
 * Opens the greenDAO database and, when SQLite reports a version change, runs the XML-driven
 * upgrade in DbUpdateUtils and records whether it worked. onUpgrade builds the UpdateParams and
 * stores the outcome. SQLiteOpenHelper calls onOpen after onUpgrade, so onOpen can read that
 * outcome and, on failure, set the stored version back to the old number; the next open then sees
 * the old version again.
 */
package com.pelvavex.kernel_course.db.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.kernel_course.db.greendao.DaoMaster;
import com.pelvavex.kernel_course.db.update.entity.UpdateParams;

import org.greenrobot.greendao.database.Database;

public class DbUpdateOpenHelper extends DaoMaster.OpenHelper {

    public String dbName;
    /**
     * Stays null until an upgrade has run in this helper, so plain opens and first-time creation
     * skip the version reset in onOpen.
     */
    public UpdateParams updateParams = null;
    public Context context;

    public DbUpdateOpenHelper(Context context, String name) {
        super(context, name);
        this.context = context;
        setDbName(name);

    }

    public DbUpdateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
        setDbName(name);
    }

    public DbUpdateOpenHelper setDbName(String name) {
        this.dbName = name;
        return this;
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    /**
     * 升级失败时把数据库版本号还原为旧版本
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        if (updateParams!=null&&!updateParams.isUpdateSucess()) {
                db.setVersion(updateParams.getOldVersion());
        }
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        updateParams = new UpdateParams(dbName, db.getPath(), oldVersion,newVersion);
        if (DbUpdateUtils.performUpgrade(context, db, updateParams)) {
            updateParams.setUpdateSucess(true);
        } else {
            updateParams.setUpdateSucess(false);
        }

    }



}
