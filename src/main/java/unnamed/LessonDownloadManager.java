/*
 * Queues lesson downloads as DownloadBean records stored through StudyRecordManager2 and starts
 * them one at a time, handing each to a download manager: ZgDownloadManager for lesson types "9"
 * and "20", VideoDownloadManager when the record hasExtend(), otherwise OnlineDownloadManager.
 * Each record has a task status (1 waiting, 3 downloading, 5 stopped, 10 waiting for network) and
 * a separate wait status, each rewritten by reloading the record by id and updating it.
 * processTaskQueue starts the first waiting task only when the queue is not paused and no record
 * has status 3, and onStopTask calls it again so the next task can start. Listener callbacks
 * raised here are posted to the main looper, and the three managers receive the same listener.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程下载管理器
 */
public class LessonDownloadManager implements DownloadEventListener {


    public static final String TAG = "LessonDownloadManager";


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile LessonDownloadManager instance;

    /**
     * Read inside each posted runnable, so whichever listener is set when the runnable runs gets
     * the callback.
     */
    public DownloadListener2 listener;


    public VideoDownloadManager cloudManager;
    public ZgDownloadManager zgManager;

    public OnlineDownloadManager onlineManager;

    /**
     * Handler on the main looper; every listener callback fired by this class goes through it, so
     * work on background threads still notifies on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * While true, processTaskQueue returns at once; resumeQueue, resumeAllTasks and onStartTask
     * clear it, while pauseQueue sets it.
     */
    public volatile boolean paused = true; // 默认不下载

    /**
     * Takes the three manager singletons once; task routing later uses these fields.
     */
    public LessonDownloadManager() {
        onlineManager = OnlineDownloadManager.getInstance();
        cloudManager = VideoDownloadManager.getInstance();
        zgManager = ZgDownloadManager.getInstance();

        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static LessonDownloadManager getInstance() {
        // The lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (LessonDownloadManager.class) {
                if (instance == null) {
                    instance = new LessonDownloadManager();
                }
            }
        }
        return instance;
    }

    //**********************************************************************
    // ****************************** 进出操作区以下 **************************
    //*********************************************************************


    public void setListener(final DownloadListener2 listener) {
        // Shared with the three managers so their events reach the same receiver as the callbacks
        // posted here.
        this.listener = listener;
        onlineManager.setListener(listener);
        zgManager.setListener(listener);
        cloudManager.setProgressListener(listener);
    }


    /**
     * Order comes from StudyRecordManager2; getTopPriority reads the first entry.
     */
    public List<DownloadBean> getAllTasks() {
        return StudyRecordManager2.getInstance().getAllTasks();
    }

    public List<DownloadBean> getTasksForCourse(String courseId) {
        return StudyRecordManager2.getInstance().getTasksByCourseId(courseId);
    }


    /**
     * release runs right away, but pauseAll stops the tasks on a new thread, so destroy returns
     * before they are stopped.
     */
    public void destroy() {
        OnlineDownloadManager.getInstance().release();
        pauseAll();
    }


    /**
     * A null id or any exception from the lookup yields null, so callers treat a failed query as
     * no task.
     */
    public DownloadBean getTask(String taskId) {
        if (taskId == null) {
            return null;
        }
        try {
            return StudyRecordManager2.getInstance().getTaskById(taskId);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * A new lesson is saved at the level of the first stored task (0 when none exist); an existing
     * record is left alone and nothing is started.
     */
    public void addTaskToQueue(DownloadRecord lesson) {
        Log.d(TAG, "start addTaskToQueue:" + lesson.toString());
        DownloadBean task = getTask(lesson.getLessonId());
        if (task == null) {
            saveLessonTask(lesson, getTopPriority());
        } else {
            // 本地已存在的任务，不用处理。
        }
    }

    /**
     * 判断是否有直播任务
     */
    public boolean hasLiveTask() {
        // True as soon as any stored task has lesson type "6"; an empty store gives false.
        List<DownloadBean> allList = StudyRecordManager2.getInstance().getAllTasks();
        if (ListUtils4.isEmpty(allList)) {
            return false;
        }
        boolean hasZxTask = false;
        for (DownloadBean downloadBean : allList) {
            if (TextUtils.equals(downloadBean.getLessonType(), "6")) {
                hasZxTask = true;
                break;
            }
        }
        return hasZxTask;
    }


    /**
     * Saves each lesson that is not stored yet, then calls resumeQueue, which clears paused and
     * may start the first waiting task.
     */
    public void addTasksToQueue(ArrayList<DownloadRecord> doaddlist) {
        Log.d(TAG, "start addTaskToQueueS:" + doaddlist.toString());
        if (ListUtils4.isEmpty(doaddlist)) {
            return;
        }
        for (DownloadRecord lesson : doaddlist) {
            if (getTask(lesson.getLessonId()) != null) {
                // 本地已存在的任务，不用处理。
                continue;
            } else {
                addTaskToQueue(lesson);
            }
        }
        //添加完成之后开始启动这些队列。
        resumeQueue();
    }


    /**
     * @param lesson 任务
     * @param level  优先级（数字越大，越优先）
     */
    private void addTaskWithLevel(DownloadRecord lesson, int level) {
        Log.d(TAG, "start addTaskToQueue level:" + lesson.toString() + " level:" + level);
        DownloadBean task = getTask(lesson.getLessonId());
        if (task == null) {
            saveLessonTask(lesson, level);
        }
    }


    // 当前等级 top 正在下载的 第一个
    private int getTopPriority() {
        // Level of the first stored task, or 0 when there is none; if that task has level 4,
        // addTaskToQueue saves new lessons at 4 and promoteToFirst raises a task to 5.
        List<DownloadBean> weitingTasks = getAllTasks();
        if (ListUtils4.isEmpty(weitingTasks)) {
            return 0;

        } else {
            return weitingTasks.get(0).getLevel();
        }
    }


    public void promoteToFirst(String lessonId) {
        DownloadBean task = getTask(lessonId);
        // Missing tasks and tasks already downloading (status 3) are ignored.
        if (task == null || task.getTaskStatus() == 3) {
            return;
        }
        Log.d(TAG, " onFirstTask start  :" + lessonId);
        // One above the current top level, so this task outranks the first stored task.
        task.setLevel(getTopPriority() + 1);
        // 置顶数据展现
        task.setTaskStatus(1);
        // 写入课程数据库
        StudyRecordManager2.getInstance().updateTask(task);
        //暂停所有正在下载的任务。
        requeueDoingTasks();

        // 开始当前的置顶任务
        onStartTask(lessonId);
    }

    /**
     * 把doing的任务改为wait
     */
    private void requeueDoingTasks() {
        // Each downloading task gets wait status 1 here and again inside moveTaskToWait, which
        // also sets its task status to 1 and stops it in its manager.
        List<DownloadBean> tasksDoing = StudyRecordManager2.getInstance().getTasksByStatus(3);
        if (!ListUtils4.isEmpty(tasksDoing)) {
            for (DownloadBean task : tasksDoing) {
                saveTaskState(task.getLessonId(), 1);
                moveTaskToWait(task.getLessonId());
            }
        }
    }


    /**
     * 取到 Status 为doing的项目
     * 之后去取第一个Wait 的项目ID
     * 把该项目变更为doing
     */
    public void resumeQueue() {
        // Clearing paused first is what lets processTaskQueue act; it starts at most one task.
        paused = false;
        processTaskQueue();
    }

    public synchronized boolean hasDoingTasks() {
        // Synchronized on this instance, as processTaskQueue is, so this check never runs in the
        // middle of a queue pass.
        List<DownloadBean> tasksDoing = StudyRecordManager2.getInstance().getTasksByStatus(3);
        return !ListUtils4.isEmpty(tasksDoing);

    }


    public boolean hasPausedTasks() {
        // Looks for stopped records (status 5) through findTasksByStatus.
        List<DownloadBean> tasksDoing = StudyRecordManager2.getInstance().findTasksByStatus(5);
        return !ListUtils4.isEmpty(tasksDoing);
    }


    public synchronized void processTaskQueue() {
        // Guards in order: paused, no stored tasks, or a task already at status 3; each ends the
        // pass without starting anything.
        if (paused) {
            // 队列暂停 ，不继续执行。
            return;
        }
        List<DownloadBean> tasks = getAllTasks();
        if (ListUtils4.isEmpty(tasks)) {
            Log.d(TAG, "download task manager no Task:" + tasks.toString());
            return;
        }
        Log.d(TAG, "download task manager processTaskQueue:" + tasks.toString());
        List<DownloadBean> tasksDoing = StudyRecordManager2.getInstance().getTasksByStatus(3);
        if (!ListUtils4.isEmpty(tasksDoing)) {
            // 存在正在下载的任务，不管
            Log.e(TAG, "download task manager  process doingTask:" + 0);
            return;
        }
        // 取出等待中的任务
        List<DownloadBean> waitTasks = StudyRecordManager2.getInstance().queryTasksByStatus(1);

        // 如果有等待中的任务，开始执行。
        if (!ListUtils4.isEmpty(waitTasks)) {
            // Only the first waiting record starts; the others stay at status 1 until a later
            // pass, such as the one onStopTask runs.
            startTask(waitTasks.get(0));
            Log.e(TAG, "download task manager start process waitTasks:" + waitTasks.toString());
            return;
        }
        // 没有等待中的任务，判断是否有需要重新分配的任务

        List<DownloadBean> waitIngTasks = StudyRecordManager2.getInstance().getTasksByStatus(1);

        // Second lookup of status 1, through getTasksByStatus, used only when queryTasksByStatus
        // returned nothing.
        if (ListUtils4.isEmpty(waitIngTasks)) {
            // 没有需要开始的任务。
            return;
        }
        Log.e(TAG, "download task manager start process waitIngTask:" + tasks.toString());
        startTask(waitIngTasks.get(0));
    }


    /**
     * 开始执行任务
     */
    private void startTask(DownloadBean task) {
        Log.d(TAG, " download task manager  start do:" + task.toString());
        // An empty taskId means no download address has been stored yet, so the record goes to
        // onDoingTask; after setTaskPath stores one, onStartTask routes it instead.
        if (TextUtils.isEmpty(task.getTaskId())) {
            //如果没有下载地址直接下载
            onDoingTask(task);
        } else {
            onStartTask(task.getLessonId());
        }
    }

    @Override
    public void onStartTask(final String lessonId) {
        Log.d(TAG, "onStartTask:  id" + lessonId);
        // Starting a single task also unpauses the queue.
        paused = false;
        DownloadBean download = getTask(lessonId);
        if (download == null) {
            return;
        }
        // Already downloading: nothing changes and no onWait is sent.
        if (download.getTaskStatus() == 3) {
            return;
        }

        // The listener hears onWait before the task is handed to a manager.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWait(lessonId);
                }
            }
        });
        //除了完成状态以外，其他的状态全部改为等待
        updateTaskState(lessonId, 1);
        //如果有想缓存任务，设置当前缓存任务为wait状态
        if (hasDoingTasks()) {
            // Checked after this task was set to 1, so only another task at status 3 blocks it;
            // the task then stays queued with wait status 1.
            saveTaskState(lessonId, 1);
            return;
        }
        if (TextUtils.isEmpty(download.getTaskId())) {
            //如果没有下载地址直接下载
            onDoingTask(download);
        } else {
            // Routing rule shared by the stop, wait, doing and destroy paths: types "9" and "20"
            // go to zgManager, otherwise hasExtend picks cloudManager over onlineManager.
            if (TextUtils.equals(download.getLessonType(), "9") || TextUtils.equals(download.getLessonType(), "20")) {
                Log.d(TAG, "onStartTask:  zgDownloadManager" + lessonId);
                Log.d(TAG, "onStartTask:  downloadClassBean.getLessonType()" + download.getLessonType());
                zgManager.onStartTask(lessonId);
            } else {
                Log.d(TAG, "onStartTask:  onlineDownloadManager" + lessonId);

                if (download.hasExtend()) {
                    cloudManager.onStartTask(lessonId);
                } else {
                    onlineManager.onStartTask(lessonId);
                }
            }
            // Wait status goes back to 0 once the task has been handed to a manager.
            saveTaskState(lessonId, 0);
        }
    }

    @Override
    public void onStopTask(final String lessonId) {
        Log.d(TAG, "onStopTask:  id" + lessonId);
        DownloadBean download = getTask(lessonId);
        if (download == null) {
            return;
        }
        // A stopped record has status 5 and wait status 0, so processTaskQueue, which only picks
        // status 1, skips it until resumeAllTasks or onStartTask requeues it.
        updateTaskState(lessonId, 5);//停止
        saveTaskState(lessonId, 0);
        if (TextUtils.equals(download.getLessonType(), "9") || TextUtils.equals(download.getLessonType(), "20")) {
            zgManager.onStopTask(lessonId);
            Log.d(TAG, " zgDownloadManager onStopTask: " + lessonId + " name: " + download.getLessonName());

        } else {
            if (download.hasExtend()) {
                cloudManager.onStopTask(lessonId);
            } else {
                onlineManager.onStopTask(lessonId);
            }
            Log.d(TAG, " onlineDownloadManager onStopTask: " + lessonId + " name: " + download.getLessonName());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStop(lessonId);
                }
            }
        });
        // Frees the slot: unless paused, the next waiting task is started on this call's thread.
        processTaskQueue();
    }

    public void deleteTask(String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }

        // Removes only the stored record; local files and manager state are handled in
        // onDestoryTask.
        DownloadBean downloadClassBean = getTask(lessonId);
        if (downloadClassBean != null) {
            Log.i(TAG, "deleteDownloadManagerTask id = " + lessonId);
            StudyRecordManager2.getInstance().deleteTask(downloadClassBean);
        }
    }

    private void moveTaskToWait(final String lessonId) {
        Log.d(TAG, "onWaitTask:  id" + lessonId);

        DownloadBean download = getTask(lessonId);
        if (download == null) {
            return;
        }
        // 任务切换成为等待
        updateTaskState(lessonId, 1);
        //保存原有的状态
        saveTaskState(lessonId, 1);

        if (TextUtils.equals(download.getLessonType(), "9") || TextUtils.equals(download.getLessonType(), "20")) {
            zgManager.onStopTask(lessonId);
            Log.d(TAG, " zgDownloadManager onStopTask: " + lessonId + " name: " + download.getLessonName());
        } else {
            if (download.hasExtend()) {
                cloudManager.onStopTask(lessonId);
            } else {
                onlineManager.onStopTask(lessonId);
            }
            Log.d(TAG, " onlineDownloadManager onStopTask: " + lessonId + " name: " + download.getLessonName());
        }
        // The onWait notice is posted only when the loaded record's wait status is 1.
        if (download.getWaitStatus() == 1) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    Log.d(TAG, "onStopTask: onWait  id" + lessonId);
                    listener.onWait(lessonId);
                }
            });
        }

    }

    @Override
    public void onDoingTask(DownloadBean task) {
        Log.d(TAG, "onDoingTask:" + task.getLessonId() + task.getLessonName());
        //如果没有下载地址直接下载
        if (TextUtils.isEmpty(task.getTaskId())) {
            // Does nothing when taskId is set; only records without a download address are passed
            // to a manager's onDoingTask.
            if (TextUtils.equals(task.getLessonType(), "9") || TextUtils.equals(task.getLessonType(), "20")) {
                zgManager.onDoingTask(task);
            } else {
                if (task.hasExtend()) {
                    cloudManager.onDoingTask(task);
                } else {
                    onlineManager.onDoingTask(task);
                }
            }
            saveTaskState(task.getLessonId(), 0);
        }
    }

    @Override
    public void onDestoryTask(final String lessonId) {
        Log.d(TAG, "onDestoryTask:  id" + lessonId);
        // Read before deletion because the record's lesson type and extend decide which manager
        // destroys it.
        DownloadBean download = getTask(lessonId);
        if (download == null) {
            return;
        }
        // Local lesson files go first, then the manager is told, then the record is deleted and
        // the listener notified.
        LessonFileUtils.deleteLessonFile(lessonId);
        if (TextUtils.equals(download.getLessonType(), "9") || TextUtils.equals(download.getLessonType(), "20")) {
            zgManager.onDestoryTask(lessonId);
            Log.d(TAG, " zgDownloadManager onDestoryTask:  onlineDownloadManager" + lessonId);
        } else {
            Log.d(TAG, " onlineDownloadManager onDestoryTask:  onlineDownloadManager" + lessonId);
            if (download.hasExtend()) {
                cloudManager.onDestoryTask(lessonId);
            } else {
                onlineManager.onDestoryTask(lessonId);
            }
        }
        deleteTask(lessonId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDestroy(lessonId);
                }
            }
        });
    }

    public void destroyAllTasks() {
        // Works through the list fetched once at the start while each onDestoryTask deletes that
        // task's stored record.
        ArrayList<DownloadBean> allTaskList = (ArrayList) getAllTasks();
        if (allTaskList == null) {
            return;
        }
        Log.d(TAG, "destoryAllTask  tasks: " + allTaskList.toString());
        for (DownloadBean task : allTaskList) {
            onDestoryTask(task.getLessonId());
        }
    }


    //**********************************************************************
    // ****************************** 进出操作区以上 **************************
    //*********************************************************************


    /**
     * 根据Lesson的下载ID去查询数据库
     *
     * @param lesson
     * @return -1 不可观看或者隐藏显示<br> 1 可下载<br> 2 已完成<br> 3 等待；4
     * 可续传状态；5 下载暂停；
     */
    public int getDownloadStatus(Lesson lesson) {
        // Checks run in order and the first match wins: missing data, work lessons and type "5"
        // give -1, type "7" gives 1 without looking at storage, downloaded files give 2, and only
        // then is the stored status mapped; a record at status 6 yields 4, one at status 10 yields
        // 5.
        if (lesson == null || TextUtils.isEmpty(lesson.getLesson_type()) || lesson.getLesson_id() == null) {
            return -1;
        }
        if (lesson.isWorkLesson()) {
            // 课程无法下载
            return -1;
        }
        if (TextUtils.equals(lesson.getLesson_type(), "5")) {
            //不可观看
            return -1;
        }
        if (TextUtils.equals(lesson.getLesson_type(), "7")) {
            return 1;
        }
        if (LessonFileUtils.isLessonDownloaded(lesson)) {
            // 已完成
            return 2;
        }
        DownloadBean task = getTask(lesson.getLesson_id());
        // No stored record means the lesson can still be downloaded.
        if (task == null) {
            return 1;
        }

        switch (task.getTaskStatus()) {
            case 1:
            case 3:
                // 等待或下载中
                return 3;
            case 9:
            case 6:
            case 7:
                // 可续传状态
                return 4;
            case 5:
            case 10:
                // 下载暂停
                return 5;
            // Any other stored status, such as 0, gives -1.
            default:
                return -1;
        }
    }

    /**
     * 暂停所有下载<br> 暂停 并 修改数据库状态
     */
    public void pauseAll() {
        Log.d(TAG, "pauseAll");
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Pausing first makes the processTaskQueue call inside each onStopTask return, so
                // stopping one task does not start the next.
                pauseQueue();
                List<DownloadBean> tasks = getAllTasks();
                if (ListUtils4.isEmpty(tasks)) {
                    return;
                }
                for (DownloadBean task : tasks) {
                    saveTaskState(task.getLessonId(), 0);
                    updateTaskState(task.getLessonId(), 5);
                    onStopTask(task.getLessonId());
                }
                Log.d(TAG, "pauseAll");
            }
        }.start();

    }

    public void pauseQueue() {
        paused = true;
    }


    /**
     * Runs on BackgroundExecutor: clears the paused flag, marks every stored task that is not
     * downloading as waiting, then lets processTaskQueue start one.
     */
    public void resumeAllTasks() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                paused = false;
                List<DownloadBean> tasks = getAllTasks();
                if (ListUtils4.isEmpty(tasks)) {
                    return;
                }
                for (DownloadBean task : tasks) {
                    // Downloading tasks keep status 3; stopped (5) and waiting-for-network (10)
                    // tasks become waiting.
                    if (task.getTaskStatus() == 3) {
                        continue;
                    }
                    updateTaskState(task.getLessonId(), 1);
                }

                // Starts only the first waiting task; the rest stay at status 1.
                processTaskQueue();

            }
        });
    }


    /**
     * 把正在下载的任务转为等待网络状态
     */
    public void startWaitNetTasks() {
        int taskStatus = 3;
        List<DownloadBean> tasks = StudyRecordManager2.getInstance().getTasksByStatus(taskStatus);
        if (ListUtils4.isEmpty(tasks)) {
            return;
        }
        Log.d(TAG, "doWaitNetDownload");
        // Paused before stopping so each onStopTask does not start a replacement download.
        pauseQueue();
        for (final DownloadBean downloadBean : tasks) {
            onStopTask(downloadBean.getLessonId());
            // Replaces the 5 written by onStopTask with 10 so resumeWaitNetTasks can find these
            // tasks; listeners get onStop before onWaitNet because both go through the same
            // handler in that order.
            updateTaskState(downloadBean.getLessonId(), 10);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onWaitNet(downloadBean.getLessonId());
                    }
                }
            });
        }
    }


    public void resumeWaitNetTasks() {
        int taskStatus = 10;
        List<DownloadBean> tasks = StudyRecordManager2.getInstance().getTasksByStatus(taskStatus);
        if (ListUtils4.isEmpty(tasks)) {
            Log.d(TAG, "doResumeWaitNetDownload is null");
            return;
        }
        Log.d(TAG, "doResumeWaitNetDownload");
        // Each task goes through onStartTask, which clears paused; a task stays queued if
        // hasDoingTasks finds another at status 3 by then.
        for (DownloadBean downloadBean : tasks) {
            onStartTask(downloadBean.getLessonId());
        }
    }


    /**
     * 更新下载任务的状态
     */
    public void updateTaskState(String taskId, int taskStatus) {
        // Writes the task status field, while saveTaskState below writes the separate wait status;
        // both reload the record by id and do nothing for an empty id or a missing record.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        DownloadBean task = StudyRecordManager2.getInstance().getTaskById(taskId);
        if (task != null) {
            task.setTaskStatus(taskStatus);
            StudyRecordManager2.getInstance().updateTask(task);
        }
    }

    /**
     * 保存下载任务的等待状态
     */
    private void saveTaskState(String taskId, int taskStatus) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        DownloadBean task = StudyRecordManager2.getInstance().getTaskById(taskId);
        if (task != null) {
            //把等待状态保存起来
            task.setWaitStatus(taskStatus);
            StudyRecordManager2.getInstance().updateTask(task);
        }
    }

    /**
     * 更新下载任务的地址
     */
    public void setTaskPath(String taskId, String taskPath) {
        // The path is stored in the taskId field; once it is non-empty, startTask and onStartTask
        // no longer treat the record as having no download address.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(taskPath)) {
            return;
        }
        DownloadBean task = StudyRecordManager2.getInstance().getTaskById(taskId);
        if (task != null) {
            task.setTaskId(taskPath);
            StudyRecordManager2.getInstance().updateTask(task);
        }
    }


    private void saveLessonTask(DownloadRecord lesson, int level) {

        // Callers check for a stored record first, so the insert path is the usual one; an
        // existing record is written back unchanged.
        DownloadBean downloadBean = getTask(lesson.getLessonId());
        if (downloadBean == null) {
            //插入一条新的任务
            insertLessonTask(lesson, level);
        } else {
            //更新数据表
            StudyRecordManager2.getInstance().updateTask(downloadBean);
        }
    }

    private void insertLessonTask(DownloadRecord lesson, int level) {

        // Returns without saving when the record, its Lesson or the lesson id is missing.
        if (lesson == null) {
            return;
        }
        Lesson sourceLesson = lesson.getLesson();
        if (sourceLesson == null) {
            return;
        }
        if (TextUtils.isEmpty(sourceLesson.getLesson_id())) {
            return;
        }
        LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
        DownloadBean downloadDataFile = new DownloadBean();
        downloadDataFile.setLessonId(sourceLesson.getLesson_id());
        downloadDataFile.setLessonName(sourceLesson.getLesson_name());
        downloadDataFile.setLessonType(sourceLesson.getLesson_type());
        downloadDataFile.setAuthKey(sourceLesson.getOffline_code());
        downloadDataFile.setUrlOffline(sourceLesson.getUrl_download());
        downloadDataFile.setLength(sourceLesson.getVideo_length());
        downloadDataFile.setPassword(sourceLesson.getPassword_w());
        downloadDataFile.setUrlOnline(sourceLesson.getUrl_online());
        downloadDataFile.setPdfPackageId(sourceLesson.getPdfPackageID());
        downloadDataFile.setPdfPackageName(sourceLesson.getPdfPackageName());
        // New records start waiting (status 1) with wait status 0, zero sizes and an empty taskId,
        // so startTask sends them to onDoingTask.
        downloadDataFile.setWaitStatus(0);
        downloadDataFile.setCompletedSize(0);
        downloadDataFile.setTotalSize(0);
        downloadDataFile.setLevel(level);
        downloadDataFile.setUserId(UserSession.getUserName());
        downloadDataFile.setTaskId("");
        downloadDataFile.setLessonParentId(lesson.getLessonParentId());
        downloadDataFile.setTaskStatus(1);
        // Video key and media id are copied into the order info before it is serialized to JSON.
        if (lessonOrderInfo != null) {
            lessonOrderInfo.setVideoKey(sourceLesson.getVideoKey());
            lessonOrderInfo.setVideoId(sourceLesson.getMedia_id());
        }
        downloadDataFile.setLessonOrderInfoExt(GsonUtils.toJson(lessonOrderInfo));
        // The extend value depends on lesson type: "6" takes getExtension, "9" and "20" take
        // getExtend_xiaoyu, "0" takes the media id when it is non-empty; other types set none
        // here.
        switch (sourceLesson.getLesson_type()) {
            case "6":
                downloadDataFile.setExtend(sourceLesson.getExtension());
                break;
            case "9"://课间
            case "20":
                downloadDataFile.setExtend(sourceLesson.getExtend_xiaoyu());
                break;
            case "0":
                if (!TextUtils.isEmpty(sourceLesson.getMedia_id())) {
                    downloadDataFile.setExtend(sourceLesson.getMedia_id());
                }
                break;
        }
        // For new videos the media id replaces whatever the switch set.
        if (sourceLesson.isNewVideo()) {
            downloadDataFile.setExtend(sourceLesson.getMedia_id());
        }

        StudyRecordManager2.getInstance().insertTask(downloadDataFile);

        Log.d(TAG, "insertDB ok :" + sourceLesson.toString());
        Log.d(TAG, "insertDB ok :" + lesson.toString());

    }


    /**
     * This class itself posts only onWait, onStop, onWaitNet and onDestroy, each on the main
     * thread; setListener passes the same listener to the three managers.
     */
    public interface DownloadListener2 {
        void onStart(String lessonId);

        void onProgress(String lessonId, long sizeCompleted, long sizeTotal);

        void onStop(String lessonId);

        void onWait(String lessonId);

        void onWaitNet(String lessonId);

        void onStatusChanged(String lessonId, int taskStatus);

        void onComplete(String lessonId);

        void onDestroy(String lessonId);


    }

}
