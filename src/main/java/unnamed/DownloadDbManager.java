/*
 * Lazily created singleton that keeps download tasks (DownloadInfo3) and downloaded files
 * (FileEntity) in the database reached through DownloadConfig's DAO session. Each method fetches
 * the session anew, so DownloadConfig must be set up first. File lookups filter on lesson id plus
 * user id and task lookups on task id plus user id.
 */
package unnamed;

import android.text.TextUtils;

import com.pelvavex.download.db.FileEntityDao;
import com.pelvavex.download.db.TaskEntityDao;
import com.pelvavex.download.download.FileEntity;

import java.util.List;

public class DownloadDbManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile DownloadDbManager mDBManager;

    /**
     * 获取单例
     */
    public static DownloadDbManager getInstance() {
        if (mDBManager == null) {
            synchronized (DownloadDbManager.class) {
                if (mDBManager == null) {
                    mDBManager = new DownloadDbManager();
                }
            }
        }
        return mDBManager;
    }

    /**
     * 保存任务
     */
    public void saveTask(DownloadInfo3 task) {
        // insertOrReplace overwrites a row with the same key instead of failing.
        DownloadConfig.getInstance().getDaoSession().insertOrReplace(task);
    }

    /**
     * 加载所有任务
     */
    public List<DownloadInfo3> loadAllTasks() {
        List<DownloadInfo3> tasks = DownloadConfig.getInstance().getDaoSession().getTaskEntityDao().loadAll();
        return tasks;
    }

    /**
     * 保存Files
     */
    public void saveFiles(List<FileEntity> files) {
        // The whole list is written in a single transaction.
        DownloadConfig.getInstance().getDaoSession().getFileEntityDao().insertOrReplaceInTx(files);
    }

    /**
     * 更新任务
     */
    public void updateTask(DownloadInfo3 task) {
        TaskEntityDao taskDao = DownloadConfig.getInstance().getDaoSession().getTaskEntityDao();
        // Only rows already in the table are updated; an entity without a stored key is left
        // unsaved rather than inserted.
        if (taskDao.hasKey(task)) {
            taskDao.update(task);
        }
    }

    public void deleteFile(String lessonId, String userId) {

        // An empty or null lesson id skips the lookup and deletes nothing.
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        FileEntity downloadEntity = getInstance().queryFile(lessonId, userId);
        if (downloadEntity != null) {
            DownloadConfig.getInstance().getDaoSession().getFileEntityDao().delete(downloadEntity);
        }
    }

    public void updateFile(FileEntity fileEntity) {
        FileEntityDao fileDao = DownloadConfig.getInstance().getDaoSession().getFileEntityDao();
        if (fileDao.hasKey(fileEntity)) {
            fileDao.update(fileEntity);
        }
    }

    /**
     * 删除任务
     */
    public void deleteTask(DownloadInfo3 task, String userId) {

        // Deletion happens only when a task with this key exists for the given user.
        DownloadInfo3 downloadEntity = getInstance().queryTask(task.getKey(), userId);
        if (downloadEntity != null) {
            DownloadConfig.getInstance().getDaoSession().getTaskEntityDao().delete(task);
        }

    }

    /**
     * 查询任务
     */
    public DownloadInfo3 queryTask(String key, String userId) {

        // Both conditions must hold; unique() expects at most one matching row and returns null
        // when there is none.
        DownloadInfo3 taskEntity = DownloadConfig.getInstance().getDaoSession().getTaskEntityDao().queryBuilder()
                .where(TaskEntityDao.Properties.taskId.eq(key), (TaskEntityDao.Properties.userId.eq(userId)))
                .unique();
        return taskEntity;
    }

    /**
     * 删除所有任务
     */
    public void deleteAllTasks() {
        // Clears tasks for every user, not only the current one.
        DownloadConfig.getInstance().getDaoSession().getTaskEntityDao().deleteAll();
    }


    /**
     * 查询文件
     */
    public FileEntity queryFile(String name, String userId) {

        if (TextUtils.isEmpty(name)) {
            return null;
        }
        FileEntity fileEntity = DownloadConfig.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                .where(FileEntityDao.Properties.LessonId.eq(name), FileEntityDao.Properties.UserId.eq(userId)).unique();
        return fileEntity;
    }

    /**
     * 查询用户的所有文件
     */
    public List<FileEntity> queryFilesByName(String userId) {
        // Despite the method name, the only filter is the user id.
        List<FileEntity> fileEntity = DownloadConfig.getInstance().getDaoSession().getFileEntityDao().queryBuilder().where(FileEntityDao.Properties.UserId.eq(userId)).list();
        return fileEntity;
    }

    public void saveFile(FileEntity download) {
        DownloadConfig.getInstance().getDaoSession().getFileEntityDao().insertOrReplace(download);
    }

    public void deleteFileEntity(FileEntity download, String userId) {

        // As in deleteTask, nothing is deleted unless a row for this lesson and user is found
        // first.
        FileEntity downloadEntity = getInstance().queryFile(download.getLessonId(), userId);
        if (downloadEntity != null) {
            DownloadConfig.getInstance().getDaoSession().delete(download);
        }
    }

}
