/*
 * A greenDAO session over one database, holding ten DAOs for video downloads, downloaded classes,
 * learning packages, courses, IM users, teachers, study records and study history. The constructor
 * handles each DAO the same way: it clones the DAO's config from the given map and applies the
 * identity scope type. It then builds the DAO on that config and registers it under its entity
 * class, so the session's generic entity methods can find it. clear empties the cached objects of
 * every config without touching stored rows.
 */
package unnamed;

import com.dalrotia.onlinesdk.db.CourseChildDao;
import com.dalrotia.onlinesdk.db.CourseInfoDao;
import com.dalrotia.onlinesdk.db.DownloadClassBeanDao;
import com.dalrotia.onlinesdk.db.IIPPackageInfoDao;
import com.dalrotia.onlinesdk.db.IIPStudyRecordDao;
import com.dalrotia.onlinesdk.db.ImUserEntityDao;
import com.dalrotia.onlinesdk.db.StudyHistoryBeanDao;
import com.dalrotia.onlinesdk.db.TeacherInfoItemDBDao;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoBeanDao;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoFileBeanDao;
import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo;
import com.dalrotia.onlinesdk.old.bean.CourseChild;
import com.dalrotia.onlinesdk.old.bean.CourseInfo;
import com.dalrotia.onlinesdk.old.rong.ImUserEntity;
import com.dalrotia.onlinesdk.old.rong.TeacherInfoItemDB;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession3 extends AbstractDaoSession {

    /**
     * Each config is kept as a field because clear needs it later to empty its identity scope.
     */
    private final DaoConfig zGLDownLoaderVideoBeanDaoConfig;
    private final DaoConfig zGLDownLoaderVideoFileBeanDaoConfig;
    private final DaoConfig downloadClassBeanDaoConfig;
    private final DaoConfig iIPPackageInfoDaoConfig;
    private final DaoConfig courseChildDaoConfig;
    private final DaoConfig courseInfoDaoConfig;
    private final DaoConfig imUserEntityDaoConfig;
    private final DaoConfig teacherInfoItemDBDaoConfig;
    private final DaoConfig iIPStudyRecordDaoConfig;
    private final DaoConfig studyHistoryBeanDaoConfig;

    /**
     * One DAO per table, each built on the config of the matching name above and returned
     * unchanged by its getter.
     */
    private final ZGLDownLoaderVideoBeanDao zGLDownLoaderVideoBeanDao;
    private final ZGLDownLoaderVideoFileBeanDao zGLDownLoaderVideoFileBeanDao;
    private final DownloadClassBeanDao downloadClassBeanDao;
    private final IIPPackageInfoDao iIPPackageInfoDao;
    private final CourseChildDao courseChildDao;
    private final CourseInfoDao courseInfoDao;
    private final ImUserEntityDao imUserEntityDao;
    private final TeacherInfoItemDBDao teacherInfoItemDBDao;
    private final IIPStudyRecordDao iIPStudyRecordDao;
    private final StudyHistoryBeanDao studyHistoryBeanDao;

    /**
     * daoConfigMap must contain an entry for each of the ten DAO classes. A missing entry makes
     * get return null, and the clone call then throws a NullPointerException, ending construction.
     */
    public DaoSession3(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next belongs to
        // this session only. Other sessions made from the same map do not share it.
        zGLDownLoaderVideoBeanDaoConfig = daoConfigMap.get(ZGLDownLoaderVideoBeanDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice through this session returns
        // the same object. With None, each load builds a new object.
        zGLDownLoaderVideoBeanDaoConfig.initIdentityScope(type);

        zGLDownLoaderVideoFileBeanDaoConfig = daoConfigMap.get(ZGLDownLoaderVideoFileBeanDao.class).clone();
        zGLDownLoaderVideoFileBeanDaoConfig.initIdentityScope(type);

        downloadClassBeanDaoConfig = daoConfigMap.get(DownloadClassBeanDao.class).clone();
        downloadClassBeanDaoConfig.initIdentityScope(type);

        iIPPackageInfoDaoConfig = daoConfigMap.get(IIPPackageInfoDao.class).clone();
        iIPPackageInfoDaoConfig.initIdentityScope(type);

        courseChildDaoConfig = daoConfigMap.get(CourseChildDao.class).clone();
        courseChildDaoConfig.initIdentityScope(type);

        courseInfoDaoConfig = daoConfigMap.get(CourseInfoDao.class).clone();
        courseInfoDaoConfig.initIdentityScope(type);

        imUserEntityDaoConfig = daoConfigMap.get(ImUserEntityDao.class).clone();
        imUserEntityDaoConfig.initIdentityScope(type);

        teacherInfoItemDBDaoConfig = daoConfigMap.get(TeacherInfoItemDBDao.class).clone();
        teacherInfoItemDBDaoConfig.initIdentityScope(type);

        iIPStudyRecordDaoConfig = daoConfigMap.get(IIPStudyRecordDao.class).clone();
        iIPStudyRecordDaoConfig.initIdentityScope(type);

        studyHistoryBeanDaoConfig = daoConfigMap.get(StudyHistoryBeanDao.class).clone();
        studyHistoryBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned config and this session as owner. The DAOs are built only
        // after every config has its identity scope, so each DAO starts with its cache in place.
        zGLDownLoaderVideoBeanDao = new ZGLDownLoaderVideoBeanDao(zGLDownLoaderVideoBeanDaoConfig, this);
        zGLDownLoaderVideoFileBeanDao = new ZGLDownLoaderVideoFileBeanDao(zGLDownLoaderVideoFileBeanDaoConfig, this);
        downloadClassBeanDao = new DownloadClassBeanDao(downloadClassBeanDaoConfig, this);
        iIPPackageInfoDao = new IIPPackageInfoDao(iIPPackageInfoDaoConfig, this);
        courseChildDao = new CourseChildDao(courseChildDaoConfig, this);
        courseInfoDao = new CourseInfoDao(courseInfoDaoConfig, this);
        imUserEntityDao = new ImUserEntityDao(imUserEntityDaoConfig, this);
        teacherInfoItemDBDao = new TeacherInfoItemDBDao(teacherInfoItemDBDaoConfig, this);
        iIPStudyRecordDao = new IIPStudyRecordDao(iIPStudyRecordDaoConfig, this);
        studyHistoryBeanDao = new StudyHistoryBeanDao(studyHistoryBeanDaoConfig, this);

        // registerDao maps an entity class to its DAO. The session's insert, update, delete and
        // load look the DAO up by the class of the object they are given, so an unregistered class
        // would have no DAO.
        registerDao(ZGLDownLoaderVideoBean.class, zGLDownLoaderVideoBeanDao);
        registerDao(ZGLDownLoaderVideoFileBean.class, zGLDownLoaderVideoFileBeanDao);
        // DownloadClassBeanDao is registered for DownloadBean, so a DownloadBean passed to the
        // session's generic methods reaches this DAO.
        registerDao(DownloadBean.class, downloadClassBeanDao);
        registerDao(IIPPackageInfo.class, iIPPackageInfoDao);
        registerDao(CourseChild.class, courseChildDao);
        registerDao(CourseInfo.class, courseInfoDao);
        // The IM user and teacher tables sit in this same database, so clear also drops their
        // cached objects.
        registerDao(ImUserEntity.class, imUserEntityDao);
        registerDao(TeacherInfoItemDB.class, teacherInfoItemDBDao);
        registerDao(IIPStudyRecord.class, iIPStudyRecordDao);
        registerDao(StudyHistoryBean.class, studyHistoryBeanDao);
    }
    
    /**
     * Drops only the cached objects; the next load reads the row from the database again. The DAOs
     * and their registrations stay as they are. After rows change outside these DAOs, cached
     * objects can hold old values until this runs.
     */
    public void clear() {
        zGLDownLoaderVideoBeanDaoConfig.clearIdentityScope();
        zGLDownLoaderVideoFileBeanDaoConfig.clearIdentityScope();
        downloadClassBeanDaoConfig.clearIdentityScope();
        iIPPackageInfoDaoConfig.clearIdentityScope();
        courseChildDaoConfig.clearIdentityScope();
        courseInfoDaoConfig.clearIdentityScope();
        imUserEntityDaoConfig.clearIdentityScope();
        teacherInfoItemDBDaoConfig.clearIdentityScope();
        iIPStudyRecordDaoConfig.clearIdentityScope();
        studyHistoryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call, the one built once in the
     * constructor.
     */
    public ZGLDownLoaderVideoBeanDao getZGLDownLoaderVideoBeanDao() {
        return zGLDownLoaderVideoBeanDao;
    }

    public ZGLDownLoaderVideoFileBeanDao getZGLDownLoaderVideoFileBeanDao() {
        return zGLDownLoaderVideoFileBeanDao;
    }

    /**
     * Returns the DAO registered for DownloadBean entities.
     */
    public DownloadClassBeanDao getDownloadClassBeanDao() {
        return downloadClassBeanDao;
    }

    public IIPPackageInfoDao getIIPPackageInfoDao() {
        return iIPPackageInfoDao;
    }

    public CourseChildDao getCourseChildDao() {
        return courseChildDao;
    }

    public CourseInfoDao getCourseInfoDao() {
        return courseInfoDao;
    }

    public ImUserEntityDao getImUserEntityDao() {
        return imUserEntityDao;
    }

    public TeacherInfoItemDBDao getTeacherInfoItemDBDao() {
        return teacherInfoItemDBDao;
    }

    public IIPStudyRecordDao getIIPStudyRecordDao() {
        return iIPStudyRecordDao;
    }

    public StudyHistoryBeanDao getStudyHistoryBeanDao() {
        return studyHistoryBeanDao;
    }

}
