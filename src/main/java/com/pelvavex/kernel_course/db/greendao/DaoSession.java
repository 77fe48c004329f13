/*
 * Gives each session its own copies of the three DAO configs and sets their identity scope to the
 * requested type. It then builds the DAOs over those copies and registers each under its entity
 * class, so generic session calls can find the right DAO. Cloning keeps one session's cached
 * entities out of another's, and clear() empties these per-session caches.
 */
package com.pelvavex.kernel_course.db.greendao;

import java.util.Map;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.entity.ProgressEntityGen;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downEntityGenDaoConfig;
    private final DaoConfig progressEntityGenDaoConfig;
    private final DaoConfig courseItemBeanGenDaoConfig;

    private final DownEntityGenDao downEntityGenDao;
    private final ProgressEntityGenDao progressEntityGenDao;
    private final CourseItemBeanGenDao courseItemBeanGenDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for any DAO class the master did not register, so the chained clone
        // would fail here; DaoMaster registers all three.
        downEntityGenDaoConfig = daoConfigMap.get(DownEntityGenDao.class).clone();
        downEntityGenDaoConfig.initIdentityScope(type);

        progressEntityGenDaoConfig = daoConfigMap.get(ProgressEntityGenDao.class).clone();
        progressEntityGenDaoConfig.initIdentityScope(type);

        courseItemBeanGenDaoConfig = daoConfigMap.get(CourseItemBeanGenDao.class).clone();
        courseItemBeanGenDaoConfig.initIdentityScope(type);

        // The DAOs must be built after their configs get an identity scope, since each DAO takes
        // the scope from its config when it is constructed.
        downEntityGenDao = new DownEntityGenDao(downEntityGenDaoConfig, this);
        progressEntityGenDao = new ProgressEntityGenDao(progressEntityGenDaoConfig, this);
        courseItemBeanGenDao = new CourseItemBeanGenDao(courseItemBeanGenDaoConfig, this);

        registerDao(DownEntityGen.class, downEntityGenDao);
        registerDao(ProgressEntityGen.class, progressEntityGenDao);
        registerDao(CourseItemBeanGen.class, courseItemBeanGenDao);
    }

    /**
     * Only the cached objects are dropped; rows in the database are untouched, and later loads
     * read fresh entities.
     */
    public void clear() {
        downEntityGenDaoConfig.clearIdentityScope();
        progressEntityGenDaoConfig.clearIdentityScope();
        courseItemBeanGenDaoConfig.clearIdentityScope();
    }

    public DownEntityGenDao getDownEntityGenDao() {
        return downEntityGenDao;
    }

    public ProgressEntityGenDao getProgressEntityGenDao() {
        return progressEntityGenDao;
    }

    public CourseItemBeanGenDao getCourseItemBeanGenDao() {
        return courseItemBeanGenDao;
    }
}
