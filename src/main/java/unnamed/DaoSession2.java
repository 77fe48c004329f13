/*
 * A greenDAO session over the given database, holding two DAOs: one for tasks and one for files.
 * Each DAO gets its own clone of the shared config with the identity scope type applied. Objects
 * loaded through this session are therefore cached per session.
 */
package unnamed;

import com.pelvavex.download.db.FileEntityDao;
import com.pelvavex.download.db.TaskEntityDao;
import com.pelvavex.download.download.FileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The download database's session: the download task table.
 */
public class DaoSession2 extends AbstractDaoSession {

    public final TaskEntityDao taskEntityDao;
    public final FileEntityDao fileEntityDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // daoConfigMap must hold entries for both TaskEntityDao and FileEntityDao. If one is
        // missing, get returns null and the clone call throws.
        DaoConfig config = daoConfigMap.get(TaskEntityDao.class).clone();
        config.initIdentityScope(type);
        taskEntityDao = new TaskEntityDao(config, this);
        // TaskEntityDao is registered for DownloadInfo3, so the session's generic insert, update
        // and load calls for DownloadInfo3 objects go through this DAO.
        registerDao(DownloadInfo3.class, taskEntityDao);
        DaoConfig fileConfig = daoConfigMap.get(FileEntityDao.class).clone();
        fileConfig.initIdentityScope(type);
        fileEntityDao = new FileEntityDao(fileConfig, this);
        registerDao(FileEntity.class, fileEntityDao);
    }

    public FileEntityDao getFileEntityDao() {
        return fileEntityDao;
    }

    public TaskEntityDao getTaskEntityDao() {
        return taskEntityDao;
    }
}
