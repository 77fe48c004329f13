/*
 * Keeps one app-wide handle on the local study database and wraps its DAOs in one-line reads and
 * writes for pending study records, per-lesson play history, learning packages, course children
 * and download tasks. Every method other than init and getInstance goes through the session that
 * init opens, so calling any DAO method before init throws a NullPointerException. Many methods
 * only forward to another one (save, delete, the getHistory and find variants, the task updaters),
 * so a change in behaviour belongs in the method they forward to. The latest-history query and the
 * download list queries filter on the user name that UserSession gives at the moment of the call.
 */
package unnamed;

import android.content.Context;

import com.dalrotia.onlinesdk.db.CourseChildDao;
import com.dalrotia.onlinesdk.db.DownloadClassBeanDao;
import com.dalrotia.onlinesdk.db.IIPPackageInfoDao;
import com.dalrotia.onlinesdk.db.StudyHistoryBeanDao;
import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo;
import com.dalrotia.onlinesdk.old.bean.CourseChild;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;

import java.util.List;

/**
 * The online class's local database (study records, history, downloads, teachers). init must run
 * before getDaoSession.
 */
public class StudyRecordManager2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; only the session
     * depends on init having run.
     */
    private static final StudyRecordManager2 instance = new StudyRecordManager2();

    private DaoSession3 daoSession;

    public static StudyRecordManager2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Each call opens a new session on study_record.db and replaces the previous reference;
        // anything that kept the old session from getDaoSession still holds that one.
        daoSession = DaoMaster2.newDevSession(context, "study_record.db");
    }

    public DaoSession3 getDaoSession() {
        return daoSession;
    }

    // ---- study records waiting for upload ----

    public IIPStudyRecord getRecord(long id) {
        return daoSession.getIIPStudyRecordDao().load(id);
    }

    public List<IIPStudyRecord> getRecords() {
        return daoSession.getIIPStudyRecordDao().loadAll();
    }

    public long insertRecord(IIPStudyRecord record) {
        // Plain insert here, while saveRecord uses insertOrReplace, so callers that may write a
        // key that already has a row go through saveRecord or save.
        return daoSession.getIIPStudyRecordDao().insert(record);
    }

    public long saveRecord(IIPStudyRecord record) {
        return daoSession.getIIPStudyRecordDao().insertOrReplace(record);
    }

    public long save(IIPStudyRecord record) {
        return saveRecord(record);
    }

    public void saveAll(List<IIPStudyRecord> records) {
        // The whole list is written through a single InTx call rather than a loop of saveRecord
        // calls.
        daoSession.getIIPStudyRecordDao().insertOrReplaceInTx(records);
    }

    public void updateRecord(IIPStudyRecord record) {
        daoSession.getIIPStudyRecordDao().update(record);
    }

    public void deleteRecord(IIPStudyRecord record) {
        daoSession.getIIPStudyRecordDao().delete(record);
    }

    public void delete(IIPStudyRecord record) {
        deleteRecord(record);
    }

    // ---- play history, one row per lesson ----

    public StudyHistoryBean getStudyHistory(String lessonId) {
        // A null lessonId returns null before the DAO is touched; the key lookup has no user
        // filter, unlike getFirstRecord.
        return lessonId == null ? null : daoSession.getStudyHistoryBeanDao().load(lessonId);
    }

    public StudyHistoryBean getHistory(String lessonId) {
        return getStudyHistory(lessonId);
    }

    public StudyHistoryBean getHistoryBean(String lessonId) {
        return getStudyHistory(lessonId);
    }

    public StudyHistoryBean getStudyRecord(String lessonId) {
        return getStudyHistory(lessonId);
    }

    /** The current user's most recently played lesson, or null. */
    public StudyHistoryBean getFirstRecord() {
        // Reads only the current user's rows, newest first, at most one row; the CAST makes
        // lastTime compare as a number, since as text "9" would sort ahead of "10" in DESC order,
        // while as integers 10 comes first.
        List<StudyHistoryBean> list = daoSession.getStudyHistoryBeanDao().queryBuilder()
                .where(StudyHistoryBeanDao.Properties.userId.eq(UserSession.getUserName()))
                .orderRaw("CAST(" + StudyHistoryBeanDao.Properties.lastTime.columnName + " AS INTEGER) DESC")
                .limit(1).list();
        // An empty result, meaning this user has no play history, is returned as null.
        return list.isEmpty() ? null : list.get(0);
    }

    public void insertHistory(StudyHistoryBean history) {
        daoSession.getStudyHistoryBeanDao().insert(history);
    }

    public void updateHistory(StudyHistoryBean history) {
        daoSession.getStudyHistoryBeanDao().update(history);
    }

    public void saveStudyHistory(StudyHistoryBean history) {
        daoSession.getStudyHistoryBeanDao().insertOrReplace(history);
    }

    public void save(StudyHistoryBean history) {
        saveStudyHistory(history);
    }

    // ---- learning packages and courses ----

    public void savePackageInfo(IIPPackageInfo packageInfo) {
        daoSession.getIIPPackageInfoDao().insertOrReplace(packageInfo);
    }

    public IIPPackageInfo getPackageInfo(long packageId) {
        return daoSession.getIIPPackageInfoDao().load(packageId);
    }

    public List<IIPPackageInfo> findByCid(String cid) {
        // Returns every package with this cid, possibly none; there is no user filter.
        return daoSession.getIIPPackageInfoDao().queryBuilder()
                .where(IIPPackageInfoDao.Properties.cid.eq(cid)).list();
    }

    public List<CourseChild> getCourseChildren(String courseId) {
        return daoSession.getCourseChildDao().queryBuilder()
                .where(CourseChildDao.Properties.courseId.eq(courseId)).list();
    }

    // ---- downloads (one row per lesson; lists are the current user's) ----

    public DownloadBean findByLessonId(String lessonId) {
        // A null lessonId short-circuits to null; this key lookup is not scoped to the current
        // user, unlike the list queries below.
        return lessonId == null ? null : daoSession.getDownloadClassBeanDao().load(lessonId);
    }

    public DownloadBean findDownload(String lessonId) {
        return findByLessonId(lessonId);
    }

    public DownloadBean queryDownloadBean(String lessonId) {
        return findByLessonId(lessonId);
    }

    public DownloadBean findByPassword(String password) {
        // With limit(1), if several rows share the value, which one comes back depends on the
        // database's row order.
        List<DownloadBean> list = daoSession.getDownloadClassBeanDao().queryBuilder()
                .where(DownloadClassBeanDao.Properties.password.eq(password)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public DownloadBean getTaskById(String taskId) {
        List<DownloadBean> list = daoSession.getDownloadClassBeanDao().queryBuilder()
                .where(DownloadClassBeanDao.Properties.taskId.eq(taskId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DownloadBean> getAllTasks() {
        // The user name is read on each call, so after a user switch the lists show the new user's
        // tasks.
        return daoSession.getDownloadClassBeanDao().queryBuilder()
                .where(DownloadClassBeanDao.Properties.userId.eq(UserSession.getUserName())).list();
    }

    public List<DownloadBean> getTasksByCourseId(String courseId) {
        return daoSession.getDownloadClassBeanDao().queryBuilder()
                .where(DownloadClassBeanDao.Properties.userId.eq(UserSession.getUserName()),
                        DownloadClassBeanDao.Properties.lessonParentId.eq(courseId)).list();
    }

    public List<DownloadBean> getTasksByStatus(int taskStatus) {
        // Both conditions apply together: only the current user's tasks that have exactly this
        // status.
        return daoSession.getDownloadClassBeanDao().queryBuilder()
                .where(DownloadClassBeanDao.Properties.userId.eq(UserSession.getUserName()),
                        DownloadClassBeanDao.Properties.taskStatus.eq(taskStatus)).list();
    }

    public List<DownloadBean> findTasksByStatus(int taskStatus) {
        return getTasksByStatus(taskStatus);
    }

    public List<DownloadBean> queryTasksByStatus(int taskStatus) {
        return getTasksByStatus(taskStatus);
    }

    public void insertTask(DownloadBean task) {
        // Uses insertOrReplace, so inserting a task for a lesson key that already has a row
        // overwrites that row.
        daoSession.getDownloadClassBeanDao().insertOrReplace(task);
    }

    public void updateTask(DownloadBean task) {
        daoSession.getDownloadClassBeanDao().update(task);
    }

    public void update(DownloadBean task) {
        updateTask(task);
    }

    public void updateDownload(DownloadBean task) {
        updateTask(task);
    }

    public void deleteTask(DownloadBean task) {
        daoSession.getDownloadClassBeanDao().delete(task);
    }

    public void delete(DownloadBean task) {
        deleteTask(task);
    }

    public void deleteDownload(DownloadBean task) {
        deleteTask(task);
    }
}
