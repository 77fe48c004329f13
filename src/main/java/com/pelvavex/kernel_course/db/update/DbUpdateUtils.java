/*
 * Performs a schema upgrade described by the updateXml.xml asset. performUpgrade turns the old and
 * new version numbers into strings and reads the XML. It picks the update step whose from list
 * holds the old version and whose target is the new one, and the create block that lists the new
 * version. It copies the database file to a backup, then runs the step's before-SQL, the create
 * SQL for this database name, and the after-SQL. Any exception copies the backup back and yields
 * false, and the backup is deleted whatever the outcome.
 */
package com.pelvavex.kernel_course.db.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavex.kernel_course.db.update.util.FileUtils;
import com.pelvavex.kernel_course.db.update.entity.CreateDb;
import com.pelvavex.kernel_course.db.update.entity.CreateVersion;
import com.pelvavex.kernel_course.db.update.entity.UpdateDb;
import com.pelvavex.kernel_course.db.update.entity.UpdateDbXml;
import com.pelvavex.kernel_course.db.update.entity.UpdateParams;
import com.pelvavex.kernel_course.db.update.entity.UpdateStep;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class DbUpdateUtils {

    /**
     * 找到目标版本下的升级信息
     *
     * @param lastVersion
     * @param thisVersion
     * @return
     */
    public static UpdateStep findUpdateStep(UpdateDbXml updateDbXml, String lastVersion, String thisVersion) {
        if (lastVersion == null || thisVersion == null) {
            return null;
        }
        if (updateDbXml == null) {
            return null;
        }
        List<UpdateStep> updateSteps = updateDbXml.getUpdateSteps();
        if (updateSteps == null || updateSteps.size() == 0) {
            return null;
        }

        // versionFrom may list several versions separated by commas, so a step from 1,2 to 3
        // matches old version 2 and new version 3. The break only leaves the inner loop, so when
        // several steps match, the last one in the list is returned.
        UpdateStep needUpdateStep = null;
        for (UpdateStep updateStep : updateSteps) {
            if (updateStep.getVersionFrom() == null || updateStep.getVersionTo() == null) {
                continue;
            }
            // The pieces are compared without trimming, so the XML must list from versions with no
            // spaces after the commas.
            String[] updateFormStrings = updateStep.getVersionFrom().split(",");
            if (updateFormStrings == null || updateFormStrings.length <= 0) {
                continue;
            }
            for (int i = 0; i < updateFormStrings.length; i++) {
                if (lastVersion.equalsIgnoreCase(updateFormStrings[i])
                        && updateStep.getVersionTo().equalsIgnoreCase(thisVersion)) {
                    // 找到对应升级版本
                    needUpdateStep = updateStep;
                    break;
                }
            }
        }
        return needUpdateStep;
    }

    /**
     * 读取升级xml
     *
     * @param context
     * @return
     */
    public static UpdateDbXml readUpdateXml(Context context) throws Exception {
        InputStream inputStream = null;
        try {
            // The asset must be named exactly updateXml.xml. A missing file or malformed XML
            // reaches the caller as an exception, and the finally block closes the stream on both
            // paths.
            inputStream = context.getAssets().open("updateXml.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            if (document != null) {
                UpdateDbXml updateDbXml = new UpdateDbXml(document);
                return updateDbXml;
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return null;
    }

    /**
     * 查找包含指定版本号的建表配置
     *
     * @param versionNumber
     * @return
     */
    public static CreateVersion findCreateVersion(UpdateDbXml updateDbXml, String versionNumber) {
        if (updateDbXml == null || versionNumber == null) {
            return null;
        }
        List<CreateVersion> createVersions = updateDbXml.getCreateVersions();
        if (createVersions == null) {
            return null;
        }
        CreateVersion needCreateVersion = null;
        for (CreateVersion createVersion : createVersions) {
            // Each create block's version attribute is a comma list whose pieces are trimmed
            // before a case-insensitive compare, so "2, 3" matches 3. The break leaves only the
            // inner loop, so the last matching block wins.
            String[] createVersionStrings = createVersion.getVersion().trim().split(",");
            for (int i = 0; i < createVersionStrings.length; i++) {
                if (createVersionStrings[i].trim().equalsIgnoreCase(versionNumber)) {
                    needCreateVersion = createVersion;
                    break;
                }
            }
        }
        return needCreateVersion;
    }

    /**
     * Returns false without touching the database when the versions, the XML or a matching step
     * can't be found. Otherwise it returns false only when the upgrade failed, whether or not the
     * backup could be copied back.
     */
    public static boolean performUpgrade(Context context, SQLiteDatabase db, UpdateParams updateParams) {
        String thisVersion;
        UpdateDbXml updateDbXml;
        UpdateStep updateStep;

        try {
            // The int versions become decimal strings, e.g. 3 becomes "3", which is the form the
            // XML versions must use to match.
            thisVersion = String.valueOf(updateParams.getNewVersion());
            String lastVersion = String.valueOf(updateParams.getOldVersion());
            if (TextUtils.isEmpty(thisVersion) || TextUtils.isEmpty(lastVersion)) {
                throw new Exception("thisVersion or lastVersion is null;");
            }
            updateDbXml = readUpdateXml(context);//要更新的文件;
            updateStep = DbUpdateUtils.findUpdateStep(updateDbXml, lastVersion, thisVersion);
        } catch (Exception e) {
            return false;
        }
        if (updateStep == null) {
            return false;
        }
        List<UpdateDb> updateDbs = updateStep.getUpdateDbs();
        // No null check here: a missing create block makes executeCreateSql throw inside the try,
        // which restores the backup and returns false.
        CreateVersion createVersion = DbUpdateUtils.findCreateVersion(updateDbXml, thisVersion);
        String dbPath = null;
        String backUpPath = null;//备份文件地址

        try {
            dbPath = updateParams.getDbPath();
            //*******备份数据********
            backUpPath = DbUpdateUtils.getBackupPath(dbPath);
            FileUtils.copyFile(dbPath, backUpPath);
            //*******备份数据********
            executeUpdateSqls(updateDbs, -1, db);
            executeCreateSql(createVersion, db, updateParams);
            Log.i("ContentValues", "第三步检查新表完成!");
            executeUpdateSqls(updateDbs, 1, db);
        } catch (Exception e) {
            // 升级出错时用备份还原数据库
            try {
                // The backup is copied over the live file, and false is returned whether or not
                // that copy succeeds.
                FileUtils.copyFile(backUpPath, dbPath);
                return false;
            } catch (Exception e1) {
                // 还原失败时同样按升级失败处理
                e1.printStackTrace();
                return false;
            }
        } finally {
            // Runs on success and on failure alike, including after the restore, so no backup file
            // outlives this call.
            FileUtils.deleteFile(backUpPath);
        }


        Log.i("ContentValues", "升级成功");
        return true;
    }

    /**
     * 获取数据库备份文件路径
     *
     * @param dbPath
     * @return
     */
    public static String getBackupPath(String dbPath) {
        if (dbPath == null) {
            return "";
        }
        File dbFile = new File(dbPath);
        String dbName = dbFile.getName();
        String dirString = dbFile.getParent();
        // Builds a sibling path by prefixing the file name, e.g. dir/app.db gives
        // dir/backup_app.db.
        String backUpPath = dirString + "/backup_" + dbName;
        return backUpPath;
    }


    /**
     * 针对每个更新的升级数据
     *
     * @param updateAfters
     * @param status
     * @param db
     */
    public static void executeUpdateSqls(List<UpdateDb> updateAfters, int status, SQLiteDatabase db) throws Exception {
        // A null list is treated as an error, not as nothing to do, so performUpgrade treats a
        // step without update entries as a failed upgrade.
        if (updateAfters == null) {
            throw new Exception("updateDbs is null;");
        }
        for (UpdateDb updateDb : updateAfters) {
            if (updateDb == null || updateDb.getDbName() == null) {
                throw new Exception("db or dbName is null;");
            }
            List<String> sqls = null;
            // status picks the phase: below zero the before-SQL, above zero the after-SQL. Zero
            // leaves sqls null, which executeSqlStatements ignores. Every entry's statements run
            // on the same db; its name is only checked for presence.
            if (status < 0) {
                sqls = updateDb.getSqlBefores();
            } else if (status > 0) {
                sqls = updateDb.getSqlAfters();
            }
            executeSqlStatements(db, sqls);
        }
    }

    /**
     * 执行多条操作
     */
    public static void executeSqlStatements(SQLiteDatabase db, List<String> sqls) {
        if (sqls == null || sqls.size() == 0) {
            return;
        }
        // Each call opens its own transaction. If a statement throws, setTransactionSuccessful is
        // skipped, so endTransaction ends the transaction as failed and the exception reaches the
        // caller.
        db.beginTransaction();
        try {
            for (String statement : sqls) {
                // Line breaks in the XML text become spaces, so a statement spread over several
                // lines runs as one. The CRLF replacement goes first so that no lone carriage
                // return is left behind.
                statement = statement.replaceAll("\r\n", " ");
                statement = statement.replaceAll("\n", " ");
                if (!"".equals(statement.trim())) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 执行创建版本下的新表
     */
    public static void executeCreateSql(CreateVersion createVersion, SQLiteDatabase db, UpdateParams updateParams) throws Exception {
        // A missing create block or list is an error, so an upgrade needs a create entry naming
        // the new version even when it adds no tables.
        if (createVersion == null || createVersion.getCreateDbs() == null) {
            throw new Exception("createVersion or createDbs is null;");
        }
        for (CreateDb createDb : createVersion.getCreateDbs()) {
            if (createDb == null || createDb.getName() == null) {
                throw new Exception("db or dbName is null when createVersion;");
            }

            // Only the CreateDb whose name equals the database name given to the open helper runs.
            // Other entries are skipped, though their names must still be non-null.
            if (TextUtils.equals(updateParams.getDbName(), createDb.getName())) {
                executeSqlStatements(db, createDb.getSqlCreates());
            }
        }
    }
}
