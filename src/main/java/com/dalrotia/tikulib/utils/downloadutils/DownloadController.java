/*
 * Coordinates every file download in the app: each request is stored in DownloadDb with a status
 * and a rising priority, and at most three run at once, each through a BaseDownController built by
 * DownloadFactory and kept in the controllers map by tag. Controllers report back through the
 * TDownLoadInterface callbacks below. These write the new status to the database and forward it on
 * the UI thread to the one listener registered for that tag. On pause, error, finish or delete
 * they also free the slot and start the highest-priority waiting entry. initDown must run first
 * because it configures the OkGo/OkDownload engine and both ZGL download managers that
 * deleteDownload and getDownLocalLocalPath call.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.text.TextUtils;

import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.beans.youke.ZGLiveAuthEntity;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.manager.youke.StudyRecordManager;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.YoukeInitUtil;
import com.dalrotia.tikulib.utils.zgvideo.ZGLDownLoaderManager_T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppPaths;
import unnamed.DebugLog;
import unnamed.LogUtils2;

/**
 * controller 控制类
 * 视频管理类，里面还要处理优先级管理
 * <p>
 * 下载管理规则：
 * 最大能同时下载个数是3个，如果下载的个数超过一定数量，自动进入等待队列中。
 * 最新下载的文件优先级最高（当前最大优先级+1）。
 * <p>
 * 状态：0 开始，1 等待，2 下载中，3 暂停，4 出错，5 下载完成
 * 每这个下载的file都有一个tag标识
 */
public class DownloadController implements TDownLoadInterface {
    public static final String TAG = "DownloadController";

    /**
     * Controllers currently running, keyed by entity tag; toStart only adds while fewer than three
     * are held, and autoHandNext removes a tag when its download pauses, fails, finishes or is
     * deleted.
     */
    public Map<String, BaseDownController> controllers = new ConcurrentHashMap<>();

    /**
     * One UI listener per tag; the callbacks look it up on the main thread, so a tag without a
     * listener simply gets no UI updates.
     */
    public Map<String, AllDownloadListener> listenrs = new ConcurrentHashMap<>();

    /**
     * Notified through resetPriority after promotePriority reorders the queue; null means nobody
     * is told.
     */
    public DownloadControllerListener controllerListener;

    /**
     * In-memory priority counter; zero or less means it has not yet been seeded from the database,
     * and each new or promoted entry takes the next value.
     */
    public int maxPriority = 0;

    public void setControllerListener(DownloadControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Private so the single instance comes only from OkDownloadHolder.
     */
    private DownloadController() {
    }

    /**
     * 获取最大的优先级
     *
     * @return
     */
    private int getMaxPriority() {
        // Highest priority over all stored entities, finished ones included, or 0 when the table
        // is empty.
        int pri = DownloadDb.getInstance().getMaxPriority();
        return pri;
    }

    /**
     * The holder class is initialised by the JVM on first access, which creates the one controller
     * lazily and guarantees a single instance even under concurrent first calls.
     */
    public static DownloadController getController() {
        return OkDownloadHolder.controller;
    }


    public static class OkDownloadHolder {

        public static final DownloadController controller = new DownloadController();
    }


    /**
     * Only drops the queue-level controllerListener; per-tag listeners in listenrs stay
     * registered.
     */
    public void clearAllOtherListener() {
        controllerListener = null;
    }

    /**
     * 初始化参数 在application内
     *
     * @param isDebug
     */
    public void initDown(boolean isDebug) {
        // In debug builds the stored "save_is_server" flag inverts the second argument passed to
        // PelvavexLiveSDK.init; release builds always pass false.
        if (isDebug) {
            Boolean save_is_server = Sputils.getBoolean("save_is_server", false);
            if (save_is_server) {
                PelvavexLiveSDK.init(TikuSdkUtil.getApplication(), false);
            } else {
                PelvavexLiveSDK.init(TikuSdkUtil.getApplication(), true);
            }

        } else {
            PelvavexLiveSDK.init(TikuSdkUtil.getApplication(), false);
        }
        ZGLDownLoaderManager lDownLoaderManager = ZGLDownLoaderManager.getInstance(TikuSdkUtil.getApplication());
        DebugLog.setLogEnabled(isDebug);
        // 设置下载路径
        lDownLoaderManager.downloadPath(AppUtils.getDownloadFilePath());
        // 最大同时下载数为3
        lDownLoaderManager.maxNum(3);
        // 将所有正在下载的状态下载变为暂停
        lDownLoaderManager.resetStatusOfDownloading2Paused();

        // OkGo must be initialised before OkDownload is configured and its saved tasks are
        // restored from OkGo's own download table.
        OkGo.getInstance().init(TikuSdkUtil.getApplication());
        OkDownload.getInstance()
                .setFolder(AppPaths.downloadFolder);

        // Three core threads match the three-slot limit kept by toStart and by the ZGL manager's
        // maxNum.
        OkDownload.getInstance()
                .getThreadPool()
                .setCorePoolSize(3);
        // 还原你的上一次的状态
        OkDownload.restore(DownloadManager.getInstance().getAll());
        // The second ZGL manager reports through the shared ZGLVideoListener, and its interrupted
        // downloads are reset to paused like the first manager's.
        ZGLDownLoaderManager_T lDownLoaderManager_t = ZGLDownLoaderManager_T.getInstance(TikuSdkUtil.getApplication());
        lDownLoaderManager_t.listener(ZGLVideoListener.getInstance());
        lDownLoaderManager_t.resetStatusOfDownloading2Paused();
    }

    /**
     * 添加监听
     *
     * @param tag
     * @param listener
     */
    public void registerListener(String tag, AllDownloadListener listener) {
        // An empty or null tag is ignored, and only the first listener for a tag is kept; a later
        // one is dropped until removeListener frees the tag.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        AllDownloadListener alreadyListener = listenrs.get(tag);
        if (alreadyListener != null) {
            return;
        }

        listenrs.put(tag, listener);

    }

    /**
     * 移除监听
     *
     * @param tag
     */
    public void removeListener(String tag) {
        listenrs.remove(tag);
    }

    /**
     * 移除所有监听
     */
    public void removeAllListener() {
        listenrs.clear();
    }

    /**
     * 下载之前使用
     *
     * @param downLoadEntity
     */
    public void download(DownLoadEntity downLoadEntity) {
        // An existing record for the tag, whatever its status, ends the call here without
        // restarting it; only new tags are stored as waiting with top priority and then passed to
        // toStart, which runs or queues them.
        boolean alreadyExist = checkIfDownloaded(downLoadEntity);
        if (alreadyExist) {
            return;
        }
        LogUtils2.log(TAG, "下载新的链接" + downLoadEntity.getTag());
        addToDownloadDb(downLoadEntity);
        toStart(downLoadEntity);
    }

    /**
     * 下载时调用
     *
     * @param downLoadEntity
     */
    public void downloadWithPriority(DownLoadEntity downLoadEntity) {
        //最新操作的文件提升优先级（自动排在 下载中队列，等待队列之前，成为第一个），如果正在下载，直接返回
        // 如果不在下载队列中，变更为优先级等待
        DownLoadEntity downLoadEntityExists = DownloadDb.getInstance().get(downLoadEntity.getTag());
        // Only an entry already downloading (status 2) is left alone; paused, failed, waiting or
        // new entries are re-stored and promoted.
        if (downLoadEntityExists != null) {
            if (downLoadEntityExists.getStatus() == 2) {
                //正在下载中不处理
                return;
            }
        }

        // Priority is raised twice on this path: with maxPriority at 8, addToDownloadDb assigns 9
        // and promotePriority then assigns 10, so the entry outranks everything stored so far.
        addToDownloadDb(downLoadEntity);
        promotePriority(downLoadEntity);

    }

    /**
     * 是否已经下载
     *
     * @param downLoadEntity
     * @return
     */
    private boolean checkIfDownloaded(DownLoadEntity downLoadEntity) {
        // Without a tag no lookup is possible, so the entity counts as new.
        if (TextUtils.isEmpty(downLoadEntity.getTag())) {
            return false;
        }
        DownLoadEntity downLoadEntityTemp = DownloadDb.getInstance().get(downLoadEntity.getTag());
        if (downLoadEntityTemp != null) {
            // 如果已经存在，检查是否是pdf类型，是的话更新是否显示状态
            if (downLoadEntityTemp.getType() == 4 || downLoadEntityTemp.getType() == 5) {
                downLoadEntityTemp.setPdfNotShowInDownload(downLoadEntity.getPdfNotShowInDownload());
                DownloadDb.getInstance().insert(downLoadEntityTemp);
            }
            return true;
        }
        return false;

    }

    /**
     * 加到数据库内
     *
     * @param entity
     */
    private void addToDownloadDb(DownLoadEntity entity) {
        // Marks the entity waiting (status 1) and gives it the next counter value: with
        // maxPriority 0 and a stored maximum of 7 the counter is seeded to 7 and the entity gets
        // 8, with an empty table it gets 1. The insert is keyed by tag, so an existing row is
        // overwritten.
        entity.setStatus(1);
        //新加入的优先级最高
        if (maxPriority <= 0) {
            maxPriority = getMaxPriority();
        }
        maxPriority++;
        entity.setPriority(maxPriority);
        //插入或者更新下载数据库
        DownloadDb.getInstance().insert(entity);
    }


    /**
     * 提升优先级的文件+调整正在下载的文件
     *
     * @param downLoadEntityPromote
     */
    public void promotePriority(DownLoadEntity downLoadEntityPromote) {
        String tag = downLoadEntityPromote.getTag();
        // A tag that already holds a running controller keeps its slot and nothing else changes.
        BaseDownController controller = controllers.get(tag);
        //首先判断是否在下载队列中，如果在下载队列中，那么不用管，否则移动到下载队列中，优先级最高
        if (controller != null) {
            //不操作
            return;
        }
        if (maxPriority <= 0) {
            maxPriority = getMaxPriority();
        }
        maxPriority++;
        // 将视频的下载状态置为等待
        downLoadEntityPromote.setPriority(maxPriority);
        downLoadEntityPromote.setStatus(1);
        DownloadDb.getInstance().update(downLoadEntityPromote);

        //改变控制器下载状态
        List<DownLoadEntity> downLoadEntities = getDownloadList();
        List<DownLoadEntity> downLoadingLists = new ArrayList<>();
        if (!ListUtils.isEmpty(downLoadEntities)) {
            for (int i = 0; i < downLoadEntities.size(); i++) {
                DownLoadEntity downLoadEntity = downLoadEntities.get(i);
                if (downLoadEntity.getStatus() == 2) {
                    downLoadingLists.add(downLoadEntity);
                }

            }
        }
        //如果正在下载的大于或者等于3个 那么就停掉第三个
        if (!ListUtils.isEmpty(downLoadingLists)) {
            // With a free slot the promoted entry starts at once; with three or more running, the
            // third in priority order is paused instead, and its onPause callback runs
            // autoHandNext, which starts the first waiting entry of the sorted list, where the
            // promoted entry ranks high because it holds the newest counter value.
            if (downLoadingLists.size() < 3) {
                toStart(downLoadEntityPromote);
            } else {
                DownLoadEntity downLoadEntityExtra = downLoadingLists.get(2);
                if (downLoadEntityExtra != null) {
                    pauseDownload(downLoadEntityExtra);
                } else {
                    pauseMapLast();
                }
            }
        } else {
            //直接开始下载
            toStart(downLoadEntityPromote);
        }

        // Lets the queue screen refresh its ordering after the priority change.
        if (controllerListener != null) {
            controllerListener.resetPriority();
        }
    }

    /**
     * 全部开始下载
     */
    public void startAll() {
        //应该是正在下载的数量 + 等待的数目
        List<DownLoadEntity> listAll = getDownloadList();
        // Splits unfinished entries into running (status 2) and everything else; the second list
        // keeps priority order and also holds waiting, started, failed and paused entries.
        List<DownLoadEntity> listDowning = new ArrayList<>();
        List<DownLoadEntity> listWaiting = new ArrayList<>();
        if (!ListUtils.isEmpty(listAll)) {
            for (DownLoadEntity downLoadEntity : listAll) {
                if (downLoadEntity.getStatus() == 2) {
                    listDowning.add(downLoadEntity);
                } else {
                    listWaiting.add(downLoadEntity);
                }
            }
        }
        //更改等待队列内的状态
        for (DownLoadEntity downLoadEntity : listWaiting) {
            // Only paused entries (status 3) are turned back into waiting; failed ones keep status
            // 4 but can still be passed to toStart below.
            if (downLoadEntity.getStatus() == 3) {
                downLoadEntity.setStatus(1);
                DownloadDb.getInstance().update(downLoadEntity);
            }
        }
        // Free slots are three minus the running count, never below zero: with 1 running and 4
        // others, nums is 2, so the two highest-priority non-running entries go to toStart.
        int nums = 0;
        if (!ListUtils.isEmpty(listDowning)) {
            int size = listDowning.size();
            if (size >= 3) {
                nums = 0;

            } else {
                nums = 3 - size;
            }
        } else {
            nums = 3;
        }
        //确定应该启动的个数
        int needSize = listWaiting.size() >= nums ? nums : listWaiting.size();
        //启动
        for (int i = 0; i < needSize; i++) {
            toStart(listWaiting.get(i));
        }
    }

    /**
     * 暂停所有的下载
     */
    public void pauseAll() {
        // Every unfinished row is saved as paused before the controllers stop, so autoHandNext
        // finds no waiting entry to start afterwards, and emptying the map gives toStart three
        // free slots for later calls.
        List<DownLoadEntity> downLoadEntities = getDownloadList();
        for (DownLoadEntity downLoadEntity : downLoadEntities) {
            downLoadEntity.setStatus(3);
            DownloadDb.getInstance().update(downLoadEntity);
        }
        for (Map.Entry<String, BaseDownController> entry : controllers.entrySet()) {
            BaseDownController value = entry.getValue();
            value.toPause();
        }
        controllers.clear();

    }

    /**
     * 删除正在下载的任务
     */
    public void removeDowning() {
        // Goes through deleteDownload for each unfinished entry, so running ones are removed by
        // their controller and the rest through their backend, and each row is then deleted.
        List<DownLoadEntity> downLoadEntities = getDownloadList();
        if (!ListUtils.isEmpty(downLoadEntities)) {
            for (DownLoadEntity downLoadEntity : downLoadEntities) {
                deleteDownload(downLoadEntity);
            }
        }
    }


    /**
     * 最后一个暂停掉
     */
    private void pauseMapLast() {
        // Picks the last entry in the map's iteration order, which for ConcurrentHashMap follows
        // hashing, not insertion or priority.
        BaseDownController lastController = null;
        for (Map.Entry<String, BaseDownController> entry : controllers.entrySet()) {
            lastController = entry.getValue();
        }
        if (lastController != null) {
            lastController.toPause();
        }

    }


    /**
     * 等待启动
     *
     * @param downLoadEntity
     */
    public void toStart(DownLoadEntity downLoadEntity) {
        String tag = downLoadEntity.getTag();

        // A tag already running is left alone; otherwise the entity gets a new controller and
        // starts if fewer than three are active, or is stored as waiting (status 1) for
        // autoHandNext or startAll to pick up later.
        BaseDownController downloaderController = controllers.get(tag);
        if (downloaderController != null) {
            //如果已经在下载了，直接返回
            return;
        }
        //仅判断队列内的任务数是否已达上限
        if (controllers.size() < 3) {
            //判断是否存在
            BaseDownController downController = controllers.get(tag);
            if (downController == null) {
                //不存在重新创建
                BaseDownController controller = DownloadFactory.getController(downLoadEntity, DownloadController.this);
                //加入进去
                controllers.put(tag, controller);
                //启动对应的tag
                startCurrentTag(tag);
            }
        } else {
            //加入等待队列
            downLoadEntity.setStatus(1);
            //插入或者更新下载数据库
            DownloadDb.getInstance().insert(downLoadEntity);
        }
    }

    /**
     * 删除
     *
     * @param downLoadEntity
     */

    public void deleteDownload(final DownLoadEntity downLoadEntity) {
        // An entity without a tag is not touched at all, including its database row.
        String tag = downLoadEntity.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        BaseDownController downloaderController = controllers.get(tag);
        if (downloaderController != null) {
            // A running download is removed through its own controller; its slot is freed only
            // when onDelete reaches autoHandNext.
            downloaderController.toDelete();
        } else {
            // Without a controller the backend is chosen by method: 2 deletes from the ZGL manager
            // using the student password from the extra data (Xiaoyu when formPackage is 1,
            // otherwise ZGLiveAuthEntity, empty if absent), 3 deletes from the second ZGL manager
            // by tag, and any other value goes to OkGoDownLoadUtils by tag.
            if (downLoadEntity.getMethod() == 2) {
                String stuPassword = "";
                if (downLoadEntity.getFormPackage() == 1) {
                    Xiaoyu xiaoyu = downLoadEntity.getExtra1T(Xiaoyu.class);
                    if (xiaoyu != null) {
                        stuPassword = xiaoyu.getStudent_password();
                    }
                } else {
                    ZGLiveAuthEntity zglAuth = downLoadEntity.getExtra1T(ZGLiveAuthEntity.class);
                    if (zglAuth != null) {
                        stuPassword = zglAuth.getStudent_password();
                    }
                }
                ZGLDownLoaderManager.getInstance(TikuSdkUtil.getApplication())
                        .delete(stuPassword, ZGLDownloadListener.getInstance());
            } else if (downLoadEntity.getMethod() == 3) {
                ZGLDownLoaderManager_T.getInstance(TikuSdkUtil.getApplication())
                        .delete(tag, ZGLVideoListener.getInstance());
            } else {
                OkGoDownLoadUtils.deleteDownload(tag);
            }
        }
        // The database row is deleted in every case that passed the tag check.
        DownloadDb.getInstance().delete(downLoadEntity);
    }

    /**
     * 先去根据tag判断是否存在一样的，如果存在直接删除
     */
    public void deleteDownload(String tag) {
        // Does nothing when no stored entity has this tag.
        DownLoadEntity downLoadEntity = getEntity(tag);
        if (downLoadEntity != null) {
            deleteDownload(downLoadEntity);
        }
    }

    public void pauseDownload(DownLoadEntity downLoadEntity) {
        String tag = downLoadEntity.getTag();
        // Only running downloads can be paused here; an entity without a controller is unaffected
        // and keeps its stored status.
        BaseDownController downloaderController = controllers.get(tag);
        if (downloaderController != null) {
            downloaderController.toPause();
        }
    }

    /**
     * 依次开始
     *
     * @param fileTag
     */
    private void startCurrentTag(String fileTag) {
        BaseDownController controller = controllers.get(fileTag);
        if (controller != null) {
            controller.toStart();
        }
    }


    /**
     * 根据文件的Tag获取OkGo下载的本地路径
     */
    public String getDownLocalLocalPath(DownLoadEntity entity) {
        String lvLocalPath = "";

        // Only method 1 entries are backed by an OkDownload task; other methods, a missing tag or
        // a missing task give an empty string.
        if (entity.getMethod() == 1 && !TextUtils.isEmpty(entity.getTag())) {
            DownloadTask task = OkDownload.getInstance().getTask(entity.getTag());
            if (task != null) {
                lvLocalPath = task.progress.filePath;
            }
        }
        return lvLocalPath;
    }

    public List<DownLoadEntity> getDownloadList() {
        // Unfinished entries (status other than 5), highest priority first; every queue decision
        // in this class relies on this order.
        List<DownLoadEntity> downLoadEntities = DownloadDb.getInstance().getDownloading();
        return downLoadEntities;
    }

    public DownLoadEntity getEntity(String tag) {
        DownLoadEntity entity = DownloadDb.getInstance().get(tag);
        return entity;
    }

    public List<DownLoadEntity> getDownloadDone() {
        List<DownLoadEntity> downLoadEntities = DownloadDb.getInstance().getFinished();
        return downLoadEntities;
    }

    public List<DownLoadEntity> getAllData() {
        return DownloadDb.getInstance().getAll();
    }


    @Deprecated
    public DownLoadEntity getData(String tag) {
        return DownloadDb.getInstance().get(tag);
    }


    /************************************************ 回调处理 *******************/
    @Override
    public void onStart(final DownLoadEntity downLoadEntity) {
        // Status and database are updated on the calling thread; only the listener call is posted
        // to the UI thread, and starting does not touch the controller map.
        downLoadEntity.setStatus(0);
        DownloadDb.getInstance().update(downLoadEntity);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AllDownloadListener allDownloadListener = listenrs.get(downLoadEntity.getTag());
                if (allDownloadListener != null) {
                    LogUtils2.log(TAG, "controller-->onPause1111111");
                    allDownloadListener.onStart(downLoadEntity);
                }
            }
        });
    }

    @Override
    public void onLoading(DownLoadEntity downLoadEntity, final long speed) {
        downLoadEntity.setDownload(10);
        // Every progress report saves the entity as downloading (status 2), which is what
        // promotePriority and startAll count as an occupied slot.
        downLoadEntity.setStatus(2);
        DownloadDb.getInstance().update(downLoadEntity);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AllDownloadListener allDownloadListener = listenrs.get(downLoadEntity.getTag());
                if (allDownloadListener != null) {
                    allDownloadListener.onLoading(downLoadEntity, speed);
                }
            }
        });
    }

    @Override
    public void onPause(DownLoadEntity downLoadEntity) {
        LogUtils2.log(TAG, "controller-->onPause");
        // Saving status 3 before autoHandNext runs keeps the paused entity out of the waiting
        // entries it chooses from.
        downLoadEntity.setStatus(3);
        DownloadDb.getInstance().update(downLoadEntity);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AllDownloadListener allDownloadListener = listenrs.get(downLoadEntity.getTag());
                if (allDownloadListener != null) {
                    LogUtils2.log(TAG, "controller-->onPause1111111");
                    allDownloadListener.onPause(downLoadEntity);
                }
                //在主线程自动更新下一个
                autoHandNext(downLoadEntity);
            }
        });

    }

    /***
     *
     * 1.移除当前下载的tag
     * 2.如果存在在等待队列里，自动下载下一个
     */
    private void autoHandNext(DownLoadEntity downLoadEntity) {
        String tag = downLoadEntity.getTag();
        // Acts only for tags holding a slot, so repeated callbacks for the same tag start at most
        // one successor; the successor is the first status 1 entry in the priority-sorted
        // unfinished list.
        if (controllers.containsKey(tag)) {
            //移除当前的任务，继续处理下一个任务
            List<DownLoadEntity> downLoadEntities = getDownloadList();
            List<DownLoadEntity> downLoadingList = new ArrayList<>();
            if (!ListUtils.isEmpty(downLoadEntities)) {
                for (DownLoadEntity downLoadEntity1 : downLoadEntities) {
                    if (downLoadEntity1.getStatus() == 1) {
                        downLoadingList.add(downLoadEntity1);
                    }
                }
            }
            LogUtils2.log(TAG, "移除tag");
            // Removal must come before toStart, otherwise its size check still counts the ended
            // download's slot.
            controllers.remove(tag);
            if (!ListUtils.isEmpty(downLoadingList)) {
                toStart(downLoadingList.get(0));
            }
        }
    }

    @Override
    public void onError(final DownLoadEntity downLoadEntity, final String message) {
        downLoadEntity.setStatus(4);
        // The failure text is stored on the entity so it survives in the database with status 4.
        downLoadEntity.setHintMessage(message);
        DownloadDb.getInstance().update(downLoadEntity);
        LogUtils2.log(TAG, "controller-->onError");
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AllDownloadListener allDownloadListener = listenrs.get(downLoadEntity.getTag());
                if (allDownloadListener != null) {
                    LogUtils2.log(TAG, "controller-->onError111");
                    allDownloadListener.onError(downLoadEntity, message);
                }
                autoHandNext(downLoadEntity);
            }
        });
    }

    @Override
    public void onFinish(final DownLoadEntity downLoadEntity) {
        LogUtils2.log(TAG, "controller-->onFinish");
        downLoadEntity.setStatus(5);
        DownloadDb.getInstance().update(downLoadEntity);
        // Finished downloads from a Youke package, as decided by YoukeInitUtil from formPackage
        // and formYoukeProduct, also get a study record built from the entity's ComponentModel.
        if (YoukeInitUtil.isYoukePackageDownload(downLoadEntity.getFormPackage(), downLoadEntity.getFormYoukeProduct())) {
            //学习包中视频下载成功存入资源学习记录记录
            StudyRecordManager.addDownloadStudyRecord(downLoadEntity.getComponentModel(ComponentModel.class));
        }
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AllDownloadListener allDownloadListener = listenrs.get(downLoadEntity.getTag());
                if (allDownloadListener != null) {
                    LogUtils2.log(TAG, "controller-->onFinish11111");
                    allDownloadListener.onFinish(downLoadEntity);
                }
                autoHandNext(downLoadEntity);
            }
        });
    }

    /**
     * 删除的回调，自动处理下一个
     *
     * @param downLoadEntity
     */
    @Override
    public void onDelete(DownLoadEntity downLoadEntity) {
        LogUtils2.log(TAG, "controller-->onDelete");
        // Unlike the other callbacks this runs on the calling thread and informs no listener; it
        // only frees the slot and starts the next waiting entry.
        autoHandNext(downLoadEntity);
    }


}
