package com.pelvavex.kernel_course.db;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.kernel_course.db.greendao.DaoMaster;
import com.pelvavex.kernel_course.db.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * The course SDK's download and progress database. Each account has its own database file;
 * connectToDataDb switches to the one of the account now logged in.
 */
public class GreenDaoManager {

    private static DaoSession dataDaoSession;

    public static void init() {
        connectToDataDb();
    }

    public static synchronized void connectToDataDb() {
        if (dataDaoSession != null) {
            dataDaoSession.getDatabase().close();
        }
        String name = "course_data_" + (AccountUtil.isLogin() ? AccountUtil.getUserName() : "guest") + ".db";
        Database db = new DaoMaster.OpenHelper(Utils.getApp(), name) {
        }.getWritableDb();
        dataDaoSession = new DaoMaster(db).newSession();
    }

    public static synchronized DaoSession getDataDaoSession() {
        if (dataDaoSession == null) {
            connectToDataDb();
        }
        return dataDaoSession;
    }
}
