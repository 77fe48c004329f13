package unnamed;

import com.pelvavex.download.db.TaskEntityDao;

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

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig config = daoConfigMap.get(TaskEntityDao.class).clone();
        config.initIdentityScope(type);
        taskEntityDao = new TaskEntityDao(config, this);
        registerDao(DownloadInfo3.class, taskEntityDao);
    }

    public TaskEntityDao getTaskEntityDao() {
        return taskEntityDao;
    }
}
