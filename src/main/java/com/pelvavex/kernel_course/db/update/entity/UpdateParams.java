/*
 * Records one database file's upgrade from one version number to another; the constructor fixes
 * the name, path and both versions, and the success flag is filled in afterwards.
 */
package com.pelvavex.kernel_course.db.update.entity;

/**
 * One upgrade of a database file: its name and path, the versions, and whether it succeeded.
 */
public class UpdateParams {

    public String dbName;
    public String dbPath;
    public int oldVersion;
    public int newVersion;
    /**
     * Starts false, since the constructor leaves it unset; it changes only through setUpdateSucess
     * or a direct write to this public field.
     */
    public boolean updateSucess;

    public UpdateParams(String dbName, String dbPath, int oldVersion, int newVersion) {
        this.dbName = dbName;
        this.dbPath = dbPath;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public String getDbName() {
        return dbName;
    }

    public String getDbPath() {
        return dbPath;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public boolean isUpdateSucess() {
        return updateSucess;
    }

    public void setUpdateSucess(boolean updateSucess) {
        this.updateSucess = updateSucess;
    }
}
