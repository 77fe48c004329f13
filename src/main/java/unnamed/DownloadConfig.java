package unnamed;

import android.content.Context;

import com.pelvavex.download.db.FileEntityDao;
import com.pelvavex.download.db.TaskEntityDao;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The download module's settings: the directory files go to by default and the download
 * database's session. init must run before getDaoSession.
 */
public class DownloadConfig {

    private static final DownloadConfig instance = new DownloadConfig();

    private DaoSession2 daoSession;
    private String downloadDir;

    public static DownloadConfig getInstance() {
        return instance;
    }

    /**
     * Opens the download database. baseUrl is not needed here: tasks carry full urls. downloadDir
     * may be empty until a user is set (setDownloadDir).
     */
    public void init(Context context, String baseUrl, String downloadDir) {
        this.downloadDir = downloadDir;
        Database db = new DatabaseOpenHelper(context, "download.db", 1) {
            @Override
            public void onCreate(Database db) {
                TaskEntityDao.createTable(db, false);
                FileEntityDao.createTable(db, false);
            }
        }.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(TaskEntityDao.class, new DaoConfig(db, TaskEntityDao.class));
        configs.put(FileEntityDao.class, new DaoConfig(db, FileEntityDao.class));
        daoSession = new DaoSession2(db, IdentityScopeType.Session, configs);
    }

    public DaoSession2 getDaoSession() {
        return daoSession;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }
}
