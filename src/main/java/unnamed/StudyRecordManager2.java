package unnamed;

import android.content.Context;

/**
 * The online class's local database (study records, history, downloads, teachers). init must run
 * before getDaoSession.
 */
public class StudyRecordManager2 {

    private static final StudyRecordManager2 instance = new StudyRecordManager2();

    private DaoSession3 daoSession;

    public static StudyRecordManager2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        daoSession = DaoMaster2.newDevSession(context, "study_record.db");
    }

    public DaoSession3 getDaoSession() {
        return daoSession;
    }
}
